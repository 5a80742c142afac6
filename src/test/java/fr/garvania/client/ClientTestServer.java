package fr.garvania.client;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import fr.garvania.client.gui.component.AbstractUI;
import fr.garvania.client.gui.component.button.GuiComponent;
import fr.garvania.client.gui.component.button.GuiTexturedButton;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Le client des tests : le mod démarré côté client par l'hôte ({@link ServerLaunchWrapper#start(File, String, Side)}
 * avec {@link Side#CLIENT}), une seule fois par JVM, dans un dossier de jeu temporaire neuf. {@link #player()} est le
 * joueur côté serveur, {@link #client()} le même joueur vu par son client (Minecraft.func_71410_x().field_71439_g).
 * Chaque {@link #tick(int)} fait aussi avancer l'écran ouvert (func_73876_c) : jamais avec un GuiTextField actif (son
 * fixedUpdate lit Keyboard, qui n'existe pas sans fenêtre). Rien n'est dessiné.
 */
public final class ClientTestServer {

	public static final String PLAYER = "TesteurClient";

	private static File dir;

	private ClientTestServer() {
	}

	/** Le joueur côté serveur ; démarre l'hôte (côté client) au premier appel. */
	public static synchronized EntityPlayerMP player() {
		// Only the folder is made once; start is called on every use with the same folder and
		// player.
		if (dir == null) {
			try {
				dir = Files.createTempDirectory("garvania-client-test-").toFile();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return ServerLaunchWrapper.start(dir, PLAYER, Side.CLIENT);
	}

	public static EntityPlayerSP client() {
		player();
		return Minecraft.func_71410_x().field_71439_g;
	}

	public static Minecraft mc() {
		player();
		return Minecraft.func_71410_x();
	}

	public static void tick(int n) {
		player();
		ServerLaunchWrapper.tick(n);
	}

	/** Une commande tapée dans le chat du client ; renvoie le résultat de la commande. */
	public static int clientCommand(String line) {
		player();
		return ServerLaunchWrapper.runClientCommand(line);
	}

	/** L'écran ouvert sur le client. */
	public static GuiScreen screen() {
		return mc().field_71462_r;
	}

	/** Un clic gauche de la souris en (x, y), pixels de l'écran ouvert (mouseClicked puis mouseReleased). */
	public static void click(GuiScreen screen, double x, double y) {
		// Coordinates are truncated to int; button 0 is the left button.
		invoke(screen, "func_73864_a", new Class<?>[] {int.class, int.class, int.class}, (int) x, (int) y, 0);
		invoke(screen, "func_146286_b", new Class<?>[] {int.class, int.class, int.class}, (int) x, (int) y, 0);
	}

	/** Un clic au centre de ce composant. */
	public static void click(GuiScreen screen, GuiComponent c) {
		// The centre of the component, truncated to whole pixels by the call it makes.
		click(screen, c.getAbsoluteX() + c.width / 2, c.getAbsoluteY() + c.height / 2);
	}

	/** Des touches tapées dans l'écran (keyTyped, sans code de touche). */
	public static void type(GuiScreen screen, String text) {
		for (char ch : text.toCharArray()) {
			// Each character is sent with key code 0, so handlers that match on the code alone see
			// nothing.
			invoke(screen, "func_73869_a", new Class<?>[] {char.class, int.class}, ch, 0);
		}
	}

	/** Les composants de premier niveau de cet écran, de cette classe, dans l'ordre d'ajout. */
	public static <T extends GuiComponent> List<T> components(AbstractUI ui, Class<T> type) {
		List<T> out = new ArrayList<T>();
		for (GuiComponent c : ui.getComponents()) {
			if (type.isInstance(c)) {
				out.add(type.cast(c));
			}
		}
		return out;
	}

	/** Le bouton de l'écran dont la texture finit par ce nom de fichier (le n-ième, à partir de 0). */
	public static GuiTexturedButton button(AbstractUI ui, String textureFile, int n) {
		for (GuiTexturedButton b : components(ui, GuiTexturedButton.class)) {
			// n-- runs only after the texture matches, so n counts matching buttons only; with n =
			// 1 the second match is returned.
			if (b.getTexture() != null && b.getTexture().func_110623_a().endsWith("/" + textureFile) && n-- == 0) {
				return b;
			}
		}
		// Reached when fewer than n + 1 buttons match.
		throw new AssertionError("pas de bouton " + textureFile + " sur " + ui.getClass().getSimpleName());
	}

	private static void invoke(Object target, String name, Class<?>[] types, Object... args) {
		// getDeclaredMethod sees only methods declared on that exact class, so each superclass is
		// tried in turn.
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod(name, types);
				// Needed for protected methods such as the screen's input handlers.
				m.setAccessible(true);
				m.invoke(target, args);
				return;
			} catch (NoSuchMethodException e) {
				// plus haut
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			} catch (InvocationTargetException e) {
				// Unwrapped so the test fails with the handler's own exception, not the reflective
				// wrapper.
				Throwable t = e.getCause();
				if (t instanceof RuntimeException) {
					throw (RuntimeException) t;
				}
				throw new IllegalStateException(t);
			}
		}
		throw new IllegalStateException(name + " absent de " + target.getClass());
	}
}
