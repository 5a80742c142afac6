/*
 * Supplies a particle's motion along each axis as doubles, plus an update hook taking that same
 * particle.
 */
package fr.garvania.client.particles.vfx.controllers;

import net.minecraft.client.particle.Particle;

public interface MotionController {

    void update(Particle particle);

    double getMotionX(Particle particle);

    double getMotionY(Particle particle);

    double getMotionZ(Particle particle);

}
