/*
 * Supplies a particle's colour as an int, plus an update hook taking the particle.
 */
package fr.garvania.client.particles.vfx.controllers;

import net.minecraft.client.particle.Particle;

public interface ColorController {

    void update(Particle particle);

    int getColor(Particle particle);

}
