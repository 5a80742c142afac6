/*
 * Declares three drink items and registers them with Forge in the same two steps as the armor
 * class: the item registry handler adds them, and a client-only model handler points each one at
 * its inventory model. Both bottles are given a new ItemStack of ModItems.FIOLE_VIDE, and reading
 * that field loads ModItems while this class initialises.
 */
package fr.garvania.common.init;

import fr.garvania.GarvaNia;
import fr.garvania.common.items.jobs.cook.CookBeverageItem;
import fr.garvania.common.items.potions.ColaPotion;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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
public class ModBeverages {

	public static final Item BOUTEILLE_EAU = new CookBeverageItem("bouteille_eau", 8, 0.5F, false, new ItemStack(ModItems.FIOLE_VIDE), 2, 0.0F, 6, 0F, 6);
	public static final Item BOUTEILLE_VIN_ROUGE = new CookBeverageItem("bouteille_vin_rouge", 4, 0.2F, false, new ItemStack(ModItems.FIOLE_VIDE), 10, 0.0F, 8, 0F, 8);
	/**
	 * COLA is built by a different class from the bottles and takes GarvaNia.BEVERAGE and one
	 * number instead of the bottles' long list of numbers.
	 */
	public static final Item COLA = new ColaPotion("cola", GarvaNia.BEVERAGE, 8);


	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		IForgeRegistry<Item> registry = event.getRegistry();

		registry.register(BOUTEILLE_EAU);
		registry.register(BOUTEILLE_VIN_ROUGE);
		registry.register(COLA);
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public static void registerRenders(ModelRegistryEvent event) {
		registerRender(BOUTEILLE_EAU);
		registerRender(BOUTEILLE_VIN_ROUGE);
		registerRender(COLA);
	}
	/**
	 * This uses the same path rule as the armor class: the first five characters of func_77658_a's
	 * string are dropped, and the remaining text names the garvania inventory model.
	 */
	private static void registerRender(Item item) {
		ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(
				new ResourceLocation("garvania", item.func_77658_a().substring(5)), "inventory"));
	}

}
