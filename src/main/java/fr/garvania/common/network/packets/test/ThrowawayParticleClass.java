/*
 * Spawns two electric particles in front of the client's player: a ring one block along the view
 * direction, and a line seven blocks above that point.
 */
package fr.garvania.common.network.packets.test;

import fr.garvania.client.particles.minks.ElectricLineParticle;
import fr.garvania.client.particles.minks.ElectricRingParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ThrowawayParticleClass {

	@SideOnly(Side.CLIENT)
	public static void addParticle() {
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		double posX = player.field_70165_t;
		double posY = player.field_70163_u;
		double posZ = player.field_70161_v;
		float yaw = player.field_70177_z;
		float pitch = player.field_70125_A;
		// The three offsets form a unit vector from yaw and pitch; for example, yaw 90 and pitch 0
		// give (-1, 0, 0), and yaw 0 and pitch 0 give (0, 0, 1).
		double offsetX = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
		double offsetY = -Math.sin(Math.toRadians(pitch));
		double offsetZ = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
		posX += offsetX;
		posY += offsetY;
		posZ += offsetZ;
		Minecraft.func_71410_x().field_71452_i.func_78873_a(new ElectricRingParticle(player.field_70170_p, posX, posY, posZ));
		// The line particle shares the ring's X and Z but sits 7 higher.
		Minecraft.func_71410_x().field_71452_i.func_78873_a(new ElectricLineParticle(player.field_70170_p, posX, posY + 7, posZ));
	}

}
