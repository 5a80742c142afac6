/*
 * Exposes a Tessellator and the BufferBuilder it supplies as constants, set once when the
 * interface initialises.
 */
package fr.garvania.client.gui.component.fontv3;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;

public interface Wrapper
{
    Tessellator TESSELLATOR = Tessellator.func_178181_a();
    BufferBuilder BUILDER = TESSELLATOR.func_178180_c();
}
