/*
 * Entry point that Forge loads: it declares the mod's creative tabs, receives the mod instance and
 * the side proxy, and runs setup at each loading phase. Pre-initialization does most of the work
 * itself and calls the proxy partway through. Initialization and post-initialization only hand off
 * to the proxy. Commands are registered separately each time a server starts. The tabs, the
 * logger, INSTANCE and proxy are static fields shared with the rest of the mod.
 */
package fr.garvania;

import fr.garvania.common.CommonProxy;
import fr.garvania.common.api.jobs.dto.LevelUpReward;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.forge.recipes.ForgeRecipeManager;
import fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.recipes.BancDeMedicamentRecipeManager;
import fr.garvania.common.capability.CapabilityRegistration;
import fr.garvania.common.capability.knockout.KOCapabilityAttachment;
import fr.garvania.common.events.ScaleEvents;
import fr.garvania.common.events.SmokeEffectHandler;
import fr.garvania.common.events.TieredItemEvents;
import fr.garvania.common.events.TieredItemHandler;
import fr.garvania.common.events.WeaponZoomEvents;
import fr.garvania.common.events.abilities.FishmanEvents;
import fr.garvania.common.init.ModBeverages;
import fr.garvania.common.init.ModBlocks;
import fr.garvania.common.init.ModConfiguration;
import fr.garvania.common.init.ModEntities;
import fr.garvania.common.init.ModFoods;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModSeeds;
import fr.garvania.common.init.ModTieredItems;
import fr.garvania.common.init.ModTools;
import fr.garvania.common.init.ModWeapons;
import fr.garvania.common.items.weapons.shooting.TieredFlintlockRifle;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.utils.ClusterConfigManager;
import fr.garvania.common.utils.TemperatureConfigManager;
import fr.garvania.common.utils.TemperatureZoneConfigManager;
import fr.garvania.common.utils.XPConfigManager;
import fr.garvania.common.utils.handlers.JobsGuiHandler;
import fr.garvania.server.commands.CapabilityTestCommand;
import fr.garvania.server.commands.ClusterConfigCommand;
import fr.garvania.server.commands.ClusterConfigSaveCommand;
import fr.garvania.server.commands.ClusterDebugCommand;
import fr.garvania.server.commands.EnergyGiveCommand;
import fr.garvania.server.commands.GiveUpCommand;
import fr.garvania.server.commands.JobXpGiveCommand;
import fr.garvania.server.commands.LimitCommand;
import fr.garvania.server.commands.ParticleTestCommand;
import fr.garvania.server.commands.ResetUserCommands;
import fr.garvania.server.commands.ReviveCommand;
import fr.garvania.server.commands.ScaleIncreaseCommand;
import fr.garvania.server.commands.SetLevelCommand;
import fr.garvania.server.commands.StatsTestCommand;
import fr.garvania.server.commands.TemperatureConfigCommand;
import fr.garvania.server.commands.TemperatureConfigSaveCommand;
import fr.garvania.server.commands.TemperatureDebugCommand;
import fr.garvania.server.commands.TemperatureZoneCommand;
import fr.garvania.server.commands.TemperatureZoneSaveCommand;
import fr.garvania.server.commands.XPConfigCommand;
import fr.garvania.server.commands.XPInfoCommand;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.geckolib3.GeckoLib;

@Mod(modid = "garvania", name = "GarvaNia", version = Reference.MOD_VERSION)
public class GarvaNia {

	/**
	 * Logger named after the mod id, shared through this static field by any class that wants to
	 * log under the mod's name.
	 */
	public final static Logger LOGGER = LogManager.getLogger(Reference.MOD_ID);

	/**
	 * Each tab below is an anonymous subclass whose only override supplies the stack drawn as the
	 * tab's icon, and the string passed in is the tab's label key. The icon stack is built anew on
	 * every call rather than kept in a field.
	 */
	public static final CreativeTabs WEAPONS = new CreativeTabs("garvania.weapons") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ModWeapons.ACE);
		}
	};
	public static final CreativeTabs ARMORS = new CreativeTabs("garvania.armors") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ModTieredItems.TIERED_MARINE_HELMET);
		}
	};
	public static final CreativeTabs BLOCKS = new CreativeTabs("garvania.blocks") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ModBlocks.POLLEN_PRISMATIQUE);
		}
	};
	public static final CreativeTabs MONEY = new CreativeTabs("garvania.money") {
		@Override
		public ItemStack func_78016_d() {
			// Uses metadata 6 of the item, so the icon shows that variant rather than the default
			// one.
			return new ItemStack(ModItems.BERRY, 1, 6);
		}
	};
	public static final CreativeTabs CROPS = new CreativeTabs("garvania.crops") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ModSeeds.PIMENT_SEED);
		}
	};
	public static final CreativeTabs FOOD = new CreativeTabs("garvania.food") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ModFoods.BURGER);
		}
	};
	public static final CreativeTabs BEVERAGE = new CreativeTabs("garvania.beverage") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ModBeverages.COLA);
		}
	};
	public static final CreativeTabs ITEMS = new CreativeTabs("garvania.items") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ModTools.THERMOMETER);
		}
	};
	public static final CreativeTabs JOBS = new CreativeTabs("garvania.jobs") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ModBlocks.PILON);
		}
	};

	/**
	 * Forge fills this field with the loaded mod object before any phase handler runs; the GUI
	 * handler registration below depends on it being set.
	 */
	@Mod.Instance(Reference.MOD_ID)
	public static GarvaNia INSTANCE;

	/**
	 * Forge picks one of these two class names by side and injects that object here, so calls on
	 * proxy reach ClientProxy on a client and ServerProxy on a dedicated server.
	 */
	@SidedProxy(
		clientSide = Reference.PROXY_CLIENT,
		serverSide = Reference.PROXY_SERVER
	)
	public static CommonProxy proxy;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent e) {
		
		ModPackets.init();
		ModConfiguration.registerConfig(e);
		GeckoLib.initialize();
		
		// Entities are registered before the proxy's pre-init runs, so the client proxy registers
		// their renderers only after the entities themselves exist.
		ModEntities.registerEntities();
		proxy.preInit(e);
		// Instances are registered here, so the non-static subscriber methods of these objects
		// receive events.
		MinecraftForge.EVENT_BUS.register(new ScaleEvents());
		MinecraftForge.EVENT_BUS.register(new FishmanEvents());
		// Class objects are registered here instead, so Forge picks up only their static
		// subscriber methods.
		MinecraftForge.EVENT_BUS.register(KOCapabilityAttachment.class);
		MinecraftForge.EVENT_BUS.register(TieredFlintlockRifle.class);
		MinecraftForge.EVENT_BUS.register(new WeaponZoomEvents());
		CapabilityRegistration.registerCapabilities();
		TieredItemEvents.registerEvents();
		TieredItemHandler.registerEvents();
		SmokeEffectHandler.registerEvents();
		// Binds JobsGuiHandler to this mod through INSTANCE, so GUI-open requests made for this
		// mod are routed to it.
		NetworkRegistry.INSTANCE.registerGuiHandler(INSTANCE, new JobsGuiHandler());
		LevelUpReward.initializeAllJobsRewards();
		TemperatureConfigManager.initialize(e);
		ClusterConfigManager.initialize(e);
		XPConfigManager.initialize(e);
		TemperatureZoneConfigManager.initialize(e);
		ForgeRecipeManager.initializeAdapters();
		BancDeMedicamentRecipeManager.initialize();
		
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent e) {
		// Only hands off, so what runs in this phase depends on which proxy Forge injected.
		proxy.init(e);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent e) {
		// Also only hands off; on the client this is where particles and player render layers are
		// set up.
		proxy.postInit(e);
	}
	
	@Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // Runs at every server start, including the integrated server of a single-player world.
        // Each fresh server instance therefore gets its own set of newly built command objects.
        event.registerServerCommand(new ResetUserCommands());
        event.registerServerCommand(new ScaleIncreaseCommand());
        event.registerServerCommand(new EnergyGiveCommand());
        event.registerServerCommand(new StatsTestCommand());
        event.registerServerCommand(new ParticleTestCommand());
        event.registerServerCommand(new SetLevelCommand());
        event.registerServerCommand(new GiveUpCommand());
        event.registerServerCommand(new JobXpGiveCommand());
        event.registerServerCommand(new CapabilityTestCommand());
        event.registerServerCommand(new LimitCommand());
        event.registerServerCommand(new ReviveCommand());
        event.registerServerCommand(new TemperatureConfigCommand());
        event.registerServerCommand(new TemperatureConfigSaveCommand());
        event.registerServerCommand(new TemperatureDebugCommand());
        event.registerServerCommand(new ClusterConfigCommand());
        event.registerServerCommand(new ClusterConfigSaveCommand());
        event.registerServerCommand(new ClusterDebugCommand());
        event.registerServerCommand(new XPConfigCommand());
        event.registerServerCommand(new XPInfoCommand());
        event.registerServerCommand(new TemperatureZoneCommand());
        event.registerServerCommand(new TemperatureZoneSaveCommand());
    }
}
