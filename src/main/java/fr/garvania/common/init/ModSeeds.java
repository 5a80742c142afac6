/*
 * Builds every seed item as a constant when the class loads, pairing each with a plant block from
 * ModBlocks and a product from ModItems or ModFoods. It then registers them during Forge's item
 * registry event and, on the client only, binds each to an inventory model during the model
 * registry event. A seed added here needs three entries: the constant, its registry call and its
 * render call. If one is left out, the item is either unregistered or has no model mapping.
 */
package fr.garvania.common.init;

import fr.garvania.common.items.crops.SeedItem;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = "garvania")

public class ModSeeds
{
	
	//Init plantes
	public static final Item ALCHEMILLE_SEED = new SeedItem("seed_alchemille", ModBlocks.ALCHEMILLE_PLANT, ModItems.ALCHEMILLE);
	/**
	 * Each constant reads plant block and product fields from ModBlocks and ModItems during class
	 * initialization, so those fields must already be set when ModSeeds loads. A field that is
	 * still null at that moment is passed to SeedItem as null.
	 */
	public static final Item ANCOLI_SEED = new SeedItem("seed_ancoli", ModBlocks.ANCOLI_PLANT, ModItems.ANCOLI);
	public static final Item ANTHURIUM_SEED = new SeedItem("seed_anthurium", ModBlocks.ANTHURIUM_PLANT, ModItems.ANTHURIUM);
	public static final Item	BAIE_ROUGE_SEED = new SeedItem("seed_baie_rouge", ModBlocks.BAIE_ROUGE_PLANT, ModItems.BAIE_ROUGE);
	public static final Item	HERBE_MEDICINALE_SEED = new SeedItem("seed_herbe_medicinale", ModBlocks.HERBE_MEDICINALE_PLANT, ModItems.HERBE_MEDICINALE);
	public static final Item	LAVANDE_SEED = new SeedItem("seed_lavande", ModBlocks.LAVANDE_PLANT, ModItems.LAVANDE);
	public static final Item	NARCOBERRY_SEED = new SeedItem("seed_narcoberry", ModBlocks.NARCOBERRY_PLANT, ModItems.NARCOBERRY);
	public static final Item	ORIGAN_SEED = new SeedItem("seed_origan", ModBlocks.ORIGAN_PLANT, ModItems.ORIGAN);
	public static final Item	TABAC_SEED = new SeedItem("seed_tabac", ModBlocks.TABAC_PLANT, ModItems.TABAC);
	
	
	//Init plantes alimentaires
	public static final Item FRAISE_SEED = new SeedItem("seed_fraise", ModBlocks.FRAISE_PLANT, ModFoods.FRAISE);
	/**
	 * This group and the vegetable group below take their product from ModFoods rather than
	 * ModItems, so ModFoods must be initialized before this class as well.
	 */
	public static final Item KIWI_SEED = new SeedItem("seed_kiwi", ModBlocks.KIWI_PLANT, ModFoods.KIWI);
	public static final Item RAISIN_SEED = new SeedItem("seed_raisin", ModBlocks.RAISIN_PLANT, ModFoods.RAISIN);
	public static final Item RAISIN_BLANC_SEED = new SeedItem("seed_raisin_blanc", ModBlocks.RAISIN_BLANC_PLANT, ModFoods.RAISIN_BLANC);
	
	/**
	 * The vegetable seeds follow the same pattern: the seed_ prefix plus the crop name, the
	 * ModBlocks plant and the ModFoods item of the same name.
	 */
	public static final Item AUBERGINE_SEED = new SeedItem("seed_aubergine", ModBlocks.AUBERGINE_PLANT, ModFoods.AUBERGINE);
	public static final Item BASILIC_SEED = new SeedItem("seed_basilic", ModBlocks.BASILIC_PLANT, ModFoods.BASILIC);
	public static final Item BETTERAVE_SEED = new SeedItem("seed_betterave", ModBlocks.BETTERAVE_PLANT, ModFoods.BETTERAVE);
	public static final Item BLE_SEED = new SeedItem("seed_ble", ModBlocks.BLE_PLANT, ModFoods.BLE);
	public static final Item BROCOLI_SEED = new SeedItem("seed_brocoli", ModBlocks.BROCOLI_PLANT, ModFoods.BROCOLI);
	public static final Item CAROTTE_SEED = new SeedItem("seed_carotte", ModBlocks.CAROTTE_PLANT, ModFoods.CAROTTE);
	public static final Item CHOU_FLEUR_SEED = new SeedItem("seed_chou_fleur", ModBlocks.CHOU_FLEUR_PLANT, ModFoods.CHOU_FLEUR);
	public static final Item CONCOMBRE_SEED = new SeedItem("seed_concombre", ModBlocks.CONCOMBRE_PLANT, ModFoods.CONCOMBRE);
	public static final Item COURGETTE_SEED = new SeedItem("seed_courgette", ModBlocks.COURGETTE_PLANT, ModFoods.COURGETTE);
	public static final Item HARICOT_SEED = new SeedItem("seed_haricot", ModBlocks.HARICOT_PLANT, ModFoods.HARICOT);
	public static final Item MAIS_SEED = new SeedItem("seed_mais", ModBlocks.MAIS_PLANT, ModFoods.MAIS);
	public static final Item NAVET_SEED = new SeedItem("seed_navet", ModBlocks.NAVET_PLANT, ModFoods.NAVET);
	public static final Item OIGNON_SEED = new SeedItem("seed_oignon", ModBlocks.OIGNON_PLANT, ModFoods.OIGNON);
	public static final Item PATATE_SEED = new SeedItem("seed_patate", ModBlocks.PATATE_PLANT, ModFoods.PATATE);
	public static final Item PERSIL_SEED = new SeedItem("seed_persil", ModBlocks.PERSIL_PLANT, ModFoods.PERSIL);
	public static final Item PETIT_POIS_SEED = new SeedItem("seed_petit_pois", ModBlocks.PETIT_POIS_PLANT, ModFoods.PETIT_POIS);
	public static final Item PIMENT_SEED = new SeedItem("seed_piment", ModBlocks.PIMENT_PLANT, ModFoods.PIMENT);
	public static final Item POIREAU_SEED = new SeedItem("seed_poireau", ModBlocks.POIREAU_PLANT, ModFoods.POIREAU);
	public static final Item POIVRON_SEED = new SeedItem("seed_poivron", ModBlocks.POIVRON_PLANT, ModFoods.POIVRON);
	public static final Item POTIRON_SEED = new SeedItem("seed_potiron", ModBlocks.POTIRON_PLANT, ModFoods.POTIRON);
	public static final Item RADIS_SEED = new SeedItem("seed_radis", ModBlocks.RADIS_PLANT, ModFoods.RADIS);
	public static final Item RIZ_SEED = new SeedItem("seed_riz", ModBlocks.RIZ_PLANT, ModFoods.RIZ);
	public static final Item SALADE_SEED = new SeedItem("seed_salade", ModBlocks.SALADE_PLANT, ModFoods.SALADE);
	public static final Item SOJA_SEED = new SeedItem("seed_soja", ModBlocks.SOJA_PLANT, ModFoods.SOJA);
	public static final Item TOMATE_SEED = new SeedItem("seed_tomate", ModBlocks.TOMATE_PLANT, ModFoods.TOMATE);
	
	
	/**
	 * Runs when Forge fires the item registry event. It registers the seeds in the same order as
	 * they are declared, keeping the two groups of the field list.
	 */
	@SubscribeEvent
	public static void registerItems(final RegistryEvent.Register<Item> event) 
	{
		// Registration goes through the registry carried by the event, which is the item registry
		// being filled at this stage.
		final IForgeRegistry<Item> registry = event.getRegistry();
		
		//Init plantes
		registry.register(ALCHEMILLE_SEED);
		registry.register(ANCOLI_SEED);
		registry.register(ANTHURIUM_SEED);
		registry.register(BAIE_ROUGE_SEED);
		registry.register(HERBE_MEDICINALE_SEED);
		registry.register(LAVANDE_SEED);
		registry.register(NARCOBERRY_SEED);
		registry.register(ORIGAN_SEED);
		registry.register(TABAC_SEED);
		
		//Init plantes alimentaires
		registry.register(FRAISE_SEED);
		registry.register(KIWI_SEED);
		registry.register(RAISIN_SEED);
		registry.register(RAISIN_BLANC_SEED);
		
		// Vegetable seeds, in the same order as their field declarations, so the three lists can
		// be checked against each other line by line.
		registry.register(AUBERGINE_SEED);
		registry.register(BASILIC_SEED);
		registry.register(BETTERAVE_SEED);
		registry.register(BLE_SEED);
		registry.register(BROCOLI_SEED);
		registry.register(CAROTTE_SEED);
		registry.register(CHOU_FLEUR_SEED);
		registry.register(CONCOMBRE_SEED);
		registry.register(COURGETTE_SEED);
		registry.register(HARICOT_SEED);
		registry.register(MAIS_SEED);
		registry.register(NAVET_SEED);
		registry.register(OIGNON_SEED);
		registry.register(PATATE_SEED);
		registry.register(PERSIL_SEED);
		registry.register(PETIT_POIS_SEED);
		registry.register(PIMENT_SEED);
		registry.register(POIREAU_SEED);
		registry.register(POIVRON_SEED);
		registry.register(POTIRON_SEED);
		registry.register(RADIS_SEED);
		registry.register(RIZ_SEED);
		registry.register(SALADE_SEED);
		registry.register(SOJA_SEED);
		// A constant left out of this list still exists in code but is never registered, so the
		// game does not know the item.
		registry.register(TOMATE_SEED);
	}

	
	@SubscribeEvent
	@SideOnly(Side.CLIENT)
    public static void registerRenders(final ModelRegistryEvent event) 
    {
		//Init plantes
		registerRender(ALCHEMILLE_SEED);
		registerRender(ANCOLI_SEED);
		registerRender(ANTHURIUM_SEED);
		registerRender(BAIE_ROUGE_SEED);
		registerRender(HERBE_MEDICINALE_SEED);
		registerRender(LAVANDE_SEED);
		registerRender(NARCOBERRY_SEED);
		registerRender(ORIGAN_SEED);
		registerRender(TABAC_SEED);
		
		//Init plantes alimentaires
		registerRender(FRAISE_SEED);
		registerRender(KIWI_SEED);
		registerRender(RAISIN_SEED);
		registerRender(RAISIN_BLANC_SEED);
		
		registerRender(AUBERGINE_SEED);
		registerRender(BASILIC_SEED);
		registerRender(BETTERAVE_SEED);
		registerRender(BLE_SEED);
		registerRender(BROCOLI_SEED);
		registerRender(CAROTTE_SEED);
		registerRender(CHOU_FLEUR_SEED);
		registerRender(CONCOMBRE_SEED);
		registerRender(COURGETTE_SEED);
		registerRender(HARICOT_SEED);
		registerRender(MAIS_SEED);
		registerRender(NAVET_SEED);
		registerRender(OIGNON_SEED);
		registerRender(PATATE_SEED);
		registerRender(PERSIL_SEED);
		registerRender(PETIT_POIS_SEED);
		registerRender(PIMENT_SEED);
		registerRender(POIREAU_SEED);
		registerRender(POIVRON_SEED);
		registerRender(POTIRON_SEED);
		registerRender(RADIS_SEED);
		registerRender(RIZ_SEED);
		registerRender(SALADE_SEED);
		registerRender(SOJA_SEED);
		registerRender(TOMATE_SEED);
    }
	
	
	/**
	 * Maps metadata 0 of the item to the model garvania:<path>#inventory, where the path comes
	 * from the item's own string, trimmed as below.
	 */
	private static void registerRender(final Item item)
    {
        // substring(5) drops the first five characters of the string that func_77658_a returns. If
        // that string were "item.seed_tabac", the model would be garvania:seed_tabac#inventory. A
        // string shorter than five characters throws StringIndexOutOfBoundsException.
        ModelLoader.setCustomModelResourceLocation
        (
            item, 0, new ModelResourceLocation
            ( 
                new ResourceLocation("garvania", item.func_77658_a().substring(5)), "inventory"
            )
        );
    }
	
}
