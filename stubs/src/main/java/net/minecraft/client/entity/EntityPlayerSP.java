// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.EntityPlayerSP.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.util.MovementInput;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/** The client's own player. The chat it is shown (sendMessage) is printed and kept, in order. */
public class EntityPlayerSP extends AbstractClientPlayer {
	/** connection */
	public final NetHandlerPlayClient connection;
	/** movementInput */
	public MovementInput field_71158_b;
	/** mc */
	protected Minecraft field_71159_c;
	private final List<ITextComponent> chat = new ArrayList<ITextComponent>();

	public EntityPlayerSP(Minecraft mcIn, World worldIn, GameProfile profile, NetHandlerPlayClient netHandler) {
		super(worldIn, profile);
		this.connection = netHandler;
		this.field_71159_c = mcIn;
		this.field_71158_b = new MovementInput();
	}

	/** sendMessage: the line goes to the client's chat (here: printed and kept). */
	@Override
	public void func_145747_a(ITextComponent component) {
		this.chat.add(component);
		System.out.println("[chat client] " + component.func_150260_c());
	}

	/** The chat lines shown to this player so far (what the chat window would list). */
	public List<ITextComponent> getChatLines() {
		return this.chat;
	}
}
