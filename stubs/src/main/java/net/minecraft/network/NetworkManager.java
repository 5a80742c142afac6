// Stand-in for Minecraft 1.12.2's net.minecraft.network.NetworkManager.
package net.minecraft.network;

import net.minecraft.util.text.ITextComponent;

/** La connexion d'un joueur ; ici en mémoire : ouverte jusqu'à la déconnexion, qui en garde la raison. */
public class NetworkManager {
	private boolean open = true;
	private ITextComponent exitMessage;

	public boolean func_150724_d() {
		return open;
	}

	/** Ferme la connexion ; la première raison donnée reste. */
	public void close(ITextComponent message) {
		if (open) {
			open = false;
			exitMessage = message;
		}
	}

	public ITextComponent getExitMessage() {
		return exitMessage;
	}
}
