// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayerMP.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.server.SPacketChat;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

/** The server's player. The host gives it its connection (field_71135_a); what is sent to it goes through there. */
public class EntityPlayerMP extends EntityPlayer {

	/** connection */
	public NetHandlerPlayServer field_71135_a;
	/** mcServer */
	public final MinecraftServer field_71133_b;

	public EntityPlayerMP(MinecraftServer server, WorldServer worldIn, GameProfile profile) {
		super(worldIn, profile);
		this.field_71133_b = server;
	}

	/** getServerWorld */
	public WorldServer func_71121_q() {
		return (WorldServer) this.field_70170_p;
	}

	/** getServer */
	public MinecraftServer func_184102_h() {
		return this.field_71133_b;
	}

	/** canUseCommand: level 0 for everyone, above that for operators. */
	@Override
	public boolean func_70003_b(int permLevel, String commandName) {
		if (permLevel <= 0) {
			return true;
		}
		return this.field_71133_b != null && this.field_71133_b.func_184103_al().isOp(this.func_146103_bH());
	}

	/** sendMessage: a chat packet to the player. */
	@Override
	public void func_145747_a(ITextComponent component) {
		if (this.field_71135_a != null) {
			this.field_71135_a.func_147359_a(new SPacketChat(component));
		}
	}

	@Override
	public void func_146105_b(ITextComponent message, boolean actionBar) {
		this.func_145747_a(message);
	}

	/** onUpdate: the open container sends its changes and closes when it may no longer be used. */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		this.openContainer.func_75142_b();
		if (this.openContainer != this.field_71069_bz && !this.openContainer.func_75145_c(this)) {
			this.closeScreen();
		}
	}
}
