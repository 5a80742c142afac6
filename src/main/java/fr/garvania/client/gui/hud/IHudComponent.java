/*
 * The single draw callback that HudHandler invokes on each registered element, passing the client,
 * the scaled resolution and the player.
 */
package fr.garvania.client.gui.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;

public interface IHudComponent {
    void render(Minecraft mc, ScaledResolution resolution, EntityPlayer player);
}
