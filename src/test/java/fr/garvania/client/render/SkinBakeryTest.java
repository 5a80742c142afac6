package fr.garvania.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import fr.garvania.client.ClientTestServer;
import fr.garvania.client.render.texture.TextureCache;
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
		ModPackets.NETWORK.sendToServer(new ModificationSyncPacket(new ArrayList<String>(), new ArrayList<String>(), "default", "minks_female_fit", 0xFF8D33, 0));
		ClientTestServer.tick(1);
		ResourceLocation custom = new ResourceLocation("garvania", "textures/players/custom_" + client.func_110124_au().toString().replace("-", ""));

		ResourceLocation worn = null;
		for (int frame = 0; frame < 200 && !custom.equals(worn); frame++) {
			Thread.sleep(10);
			MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(client, null, 0.0F, 0.0D, 0.0D, 0.0D));
			worn = client.func_110306_p();
			MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(client, null, 0.0F, 0.0D, 0.0D, 0.0D));
		}
		assertEquals(custom, worn);
		TextureCache.CachedTexture baked = TextureCache.getInstance().getCachedTexture(client.func_110124_au(),
				CapabilityHelper.getPlayerModifications(client).computeHash());
		assertEquals(0xFFFF8D33, baked.image.getRGB(8, 8)); // le visage
		assertEquals(0xFFFF8D33, baked.image.getRGB(20, 20)); // le torse
		assertEquals(defaultSkin, client.func_110306_p());
		assertTrue(defaultSkin.func_110623_a().endsWith("steve.png"));
	}
}
