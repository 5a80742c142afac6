/*
 * Single-method callback that receives a sphere render object and a Forge side, either client or
 * server.
 */
package fr.garvania.client.render.sphere;

import net.minecraftforge.fml.relauncher.Side;

public interface SphereCallback {
    void callback(SphereRenderObject sphereRenderObject, Side side);
}
