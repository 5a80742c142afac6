// Stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.PlayerControllerMP.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

/** The client's game-mode controller (Minecraft.field_71442_b in the client start). */
public class PlayerControllerMP {

	/** attackEntity: the attack goes to the server, where that player attacks the entity of the same id. */
	public void func_78764_a(EntityPlayer playerIn, Entity targetEntity) {
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		EntityPlayerMP attacker = server == null ? null : server.func_184103_al().func_177451_a(playerIn.func_110124_au());
		Entity target = attacker == null ? null : attacker.field_70170_p.func_73045_a(targetEntity.func_145782_y());
		if (target != null) {
			attacker.attack(target);
		}
	}

	/** isInCreativeMode */
	public boolean func_78758_h() {
		return false;
	}
}
