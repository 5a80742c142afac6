/*
 * Client-side proxy: at each phase it runs the shared proxy setup first and then adds what only
 * the client needs. Pre-init registers client config, key bindings, entity renderers, local
 * commands, tiered-item models and shaders. Init registers HUD components and the cannon
 * renderers. Post-init registers particles and adds a custom layer to every player renderer. It
 * also binds item models by variant and holds the static font used for GUI text.
 */
package fr.garvania.client;

import fr.garvania.client.commands.CapabilityTestClientCommand;
import fr.garvania.client.commands.ClientParticleTestCommand;
import fr.garvania.client.commands.FPSTestCommand;
import fr.garvania.client.commands.TestShader;
import fr.garvania.client.config.ClientConfig;
import fr.garvania.client.gui.component.fontv3.IFont;
import fr.garvania.client.gui.component.fontv3.Lang;
import fr.garvania.client.gui.component.fontv3.StyledFont;
import fr.garvania.client.gui.hud.HudHandler;
import fr.garvania.client.model.ClientModTieredItems;
import fr.garvania.client.model.layers.LayerCustomSkinRender;
import fr.garvania.client.particles.ModParticles;
import fr.garvania.client.render.ShaderHelper;
import fr.garvania.client.render.tesr.CannonTEISR;
import fr.garvania.client.render.tesr.RenderTileCannon;
import fr.garvania.common.CommonProxy;
import fr.garvania.common.blocks.canons.TileEntityCannon;
import fr.garvania.common.init.ModBlocks;
import fr.garvania.common.init.ModEntities;
import fr.garvania.common.init.ModKeybindings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.item.Item;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

public class ClientProxy extends CommonProxy {

	/**
	 * Created when the class is first loaded and shared by every caller through this static field.
	 */
	public static IFont text = new StyledFont("minecraft.ttf", 64, 0, 0, 1, Lang.FR);
	public static final String FONT_DIR = "/assets/garvania/font/";
	public static int fontSize = 0;


	@SubscribeEvent
	public static void onKey(InputEvent.KeyInputEvent e) {
	}




	@Override
	public void registerItemRenderer(Item item, int meta, String id) {
		// Binds the given metadata to the model named by the item's registry name plus id as the
		// variant. For example, an item registered as garvania:x with meta 0 and id inventory
		// resolves to garvania:x#inventory.
		ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(item.getRegistryName(), id));
	}



	@Override
	public void preInit(FMLPreInitializationEvent e) {
		// Common setup runs first, so everything it registers already exists before the
		// client-only steps that follow.
		super.preInit(e);
		ClientConfig.registerConfig(e);
		ModKeybindings.registerKeybindings();

		ModEntities.registerEntitiesRender();
		// These go to the client command handler, so they run locally and are never sent to the
		// server.
		ClientCommandHandler.instance.func_71560_a(new ClientParticleTestCommand());
		ClientCommandHandler.instance.func_71560_a(new CapabilityTestClientCommand());
		ClientCommandHandler.instance.func_71560_a(new FPSTestCommand());
		ClientCommandHandler.instance.func_71560_a(new TestShader());

		// Initialiser les modèles 3D des outils à tiers
		ClientModTieredItems.init();

		// Initialiser les shaders
		ShaderHelper.initShaders();
	}

	@Override
	public void init(FMLInitializationEvent e) {
		super.init(e);
		HudHandler.registerComponents();
		System.out.println("ClientProxy init");

		// CANNON_ITEM is read at init. If it is still null, neither the block renderer nor the
		// item renderer is bound, and only an error line is printed.
		if (ModBlocks.CANNON_ITEM != null) {
			System.out.println("Setting TEISR for: " + ModBlocks.CANNON_ITEM.getRegistryName());
			// Instance unique du Renderer
			RenderTileCannon blockRenderer = new RenderTileCannon();
			// A single renderer instance serves both the placed block and the item stack, so the
			// item reuses the block's drawing code.
			ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCannon.class, blockRenderer);

			// Passer le même renderer au TEISR
			ModBlocks.CANNON_ITEM.setTileEntityItemStackRenderer(new CannonTEISR(blockRenderer));
		} else {
			System.err.println("ERROR: ModBlocks.CANNON_ITEM was null during ClientProxy init! TEISR not registered.");
		}
	}

	@Override
	public void postInit(FMLPostInitializationEvent e) {
		 super.postInit(e);
		 // Particles are registered only after the common post-init has finished.
		 ModParticles.registerParticles();
		// Layers are added last, once the render manager and its player renderers have been built.
		addRenderLayers();
	}

	private void addRenderLayers() {
		// The skin map holds one player renderer per skin model, the default arms and the slim
		// arms. Adding the layer to each one covers every player, whichever model they use.
		for (RenderPlayer playerRender : Minecraft.func_71410_x().func_175598_ae().getSkinMap().values()) {
			playerRender.func_177094_a(new LayerCustomSkinRender(playerRender));
		}
	}

}
