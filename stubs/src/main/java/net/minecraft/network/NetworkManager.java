// Stand-in for Minecraft 1.12.2's net.minecraft.network.NetworkManager.
package net.minecraft.network;

import net.minecraft.util.text.ITextComponent;

/** La connexion d'un joueur ; ici en mémoire : ouverte jusqu'à la déconnexion. */
public class NetworkManager {
	private boolean open = true;
	private ITextComponent terminationReason;
	private INetHandler packetListener;

	public void func_150719_a(INetHandler handler) {
		this.packetListener = handler;
	}

	public boolean func_150724_d() {
		return open;
	}

	public void close(ITextComponent message) {
		if (open) {
			open = false;
			terminationReason = message;
		}
	}

	public ITextComponent getExitMessage() {
		return terminationReason;
	}
}
