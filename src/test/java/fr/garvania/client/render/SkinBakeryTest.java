/*
 * Checks that a skin chosen on the modifications screen is baked and worn only during a render
 * pass, and that a classic skin loads unchanged. The first test sends a ModificationSyncPacket and
 * ticks the server once. It then fakes frames by posting Pre and Post render events until the
 * custom texture shows up between them. Last, it reads the baked image from TextureCache. The
 * second test writes a made-up 64x64 skin to a temporary file, loads it through its URL with
 * TextureManager and reads back two pixels.
 */
package fr.garvania.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import fr.garvania.client.ClientTestServer;
import fr.garvania.client.render.texture.TextureCache;
import fr.garvania.client.render.texture.TextureManager;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.ModificationSyncPacket;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * OptimizedPlayerTextureBakery : la peau choisie à l'écran des modifications est cuite dans la peau du joueur, posée
 * pendant son rendu (RenderPlayerEvent.Pre) et retirée après (Post).
 */
class SkinBakeryTest {

	@Test
	void theChosenSkinIsBakedAndWornWhileThePlayerIsDrawn() throws InterruptedException {
		EntityPlayerSP client = ClientTestServer.client();
		ResourceLocation defaultSkin = client.func_110306_p();
		// The colour 0xFF8D33 sent here is what the test later expects, with full alpha added, at
		// the face and torso pixels of the baked image.
		ModPackets.NETWORK.sendToServer(new ModificationSyncPacket(new ArrayList<String>(), new ArrayList<String>(), "default", "minks_female_fit", 0xFF8D33, 0));
		ClientTestServer.tick(1);
		// The expected location is custom_ followed by the player's id with its dashes removed, in
		// the garvania namespace.
		ResourceLocation custom = new ResourceLocation("garvania", "textures/players/custom_" + client.func_110124_au().toString().replace("-", ""));

		ResourceLocation worn = null;
		// Baking may finish only after the packet is handled, so this polls up to 200 frames 10 ms
		// apart, about two seconds. It stops as soon as a Pre event puts the custom skin on.
		for (int frame = 0; frame < 200 && !custom.equals(worn); frame++) {
			Thread.sleep(10);
			MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(client, null, 0.0F, 0.0D, 0.0D, 0.0D));
			// The skin is read between Pre and Post, because only inside that window is the baked
			// skin worn.
			worn = client.func_110306_p();
			MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(client, null, 0.0F, 0.0D, 0.0D, 0.0D));
		}
		assertEquals(custom, worn);
		// The cache key is the player id plus the hash of the current modifications, so it is
		// computed after the sync has been applied.
		TextureCache.CachedTexture baked = TextureCache.getInstance().getCachedTexture(client.func_110124_au(),
				CapabilityHelper.getPlayerModifications(client).computeHash());
		assertEquals(0xFFFF8D33, baked.image.getRGB(8, 8)); // le visage
		assertEquals(0xFFFF8D33, baked.image.getRGB(20, 20)); // le torse
		// After the last Post the player again reports the skin captured before the sync.
		assertEquals(defaultSkin, client.func_110306_p());
		assertTrue(defaultSkin.func_110623_a().endsWith("steve.png"));
	}

	/** TextureManager : une peau classique (bras larges, colonne x = 54 remplie) n'est pas prise pour une fine ni fusionnée. */
	@Test
	void aClassicSkinIsKeptAsIs() throws Exception {
		ClientTestServer.mc();
		BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
		// Paints x 0 to 55 on rows 16 to 31, so column x = 54 is filled; this is what marks the
		// skin as wide-armed rather than slim.
		for (int x = 0; x < 56; x++) {
			for (int y = 16; y < 32; y++) {
				skin.setRGB(x, y, 0xFF336699); // jambe droite, torse, bras droit sur 4 pixels
			}
		}
		File file = File.createTempFile("classique", ".png");
		ImageIO.write(skin, "png", file);
		UUID id = UUID.randomUUID();
		TextureManager.getInstance().loadPlayerBaseSkin(id, file.toURI().toURL().toString());
		BufferedImage loaded = TextureManager.getInstance().getPlayerBaseSkin(id);
		assertEquals(0xFF336699, loaded.getRGB(54, 20));
		// Shifting by 24 keeps only the alpha byte, so (56, 32), outside the painted area, must
		// stay fully transparent.
		assertEquals(0, loaded.getRGB(56, 32) >>> 24, "rien n'est ajouté hors de la peau");
		file.delete();
	}
}
