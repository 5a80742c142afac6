/*
 * Supplies a particle's position along each axis as doubles, plus an update hook taking that same
 * particle.
 */
package fr.garvania.client.particles.vfx.controllers;

import net.minecraft.client.particle.Particle;

public interface PositionController {

    void update(Particle particle);

    double getPositionX(Particle particle);

    double getPositionY(Particle particle);

    double getPositionZ(Particle particle);

}
