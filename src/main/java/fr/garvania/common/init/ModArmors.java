/*
 * Builds four chef armor pieces, one for each of the head, chest, legs and feet, as static
 * constants. It hands them to Forge through two handlers on the mod event bus: one adds each piece
 * to the item registry, and the other, on the client only, binds each piece's metadata 0 inventory
 * model. Both handlers list the same four constants, so a new piece must be added to the fields
 * and to both lists.
 */
package fr.garvania.common.init;

import fr.garvania.common.items.armors.ChefHatArmor;
import fr.garvania.common.items.armors.ChefItemArmor;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.inventory.EntityEquipmentSlot;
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
public class ModArmors {

	// Variables de durabilité
	private static final int TIER1_DURABILITY = 25000;
	private static final int TIER2_DURABILITY = 30000;
	private static final int TIER3_DURABILITY = 40000;
	public static final Item TOQUE_CUISINIER = new ChefHatArmor("toque_cuisinier", ModArmorMaterials.TIER_1, 0, EntityEquipmentSlot.HEAD, TIER1_DURABILITY);
	public static final Item HAUT_CUISINIER = new ChefItemArmor("haut_cuisinier", ModArmorMaterials.TIER_1, 0, EntityEquipmentSlot.CHEST, TIER1_DURABILITY, false);
	public static final Item PANTALON_CUISINIER = new ChefItemArmor("pantalon_cuisinier", ModArmorMaterials.TIER_1, 0, EntityEquipmentSlot.LEGS, TIER1_DURABILITY, false);
	public static final Item CHAUSSURE_CUISINIER = new ChefItemArmor("chaussure_cuisinier", ModArmorMaterials.TIER_1, 0, EntityEquipmentSlot.FEET, TIER1_DURABILITY, false);

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		IForgeRegistry<Item> registry = event.getRegistry();

		registry.register(TOQUE_CUISINIER);
		registry.register(HAUT_CUISINIER);
		registry.register(PANTALON_CUISINIER);
		registry.register(CHAUSSURE_CUISINIER);
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public static void registerRenders(ModelRegistryEvent event) {
		registerRender(TOQUE_CUISINIER);
		registerRender(HAUT_CUISINIER);
		registerRender(PANTALON_CUISINIER);
		registerRender(CHAUSSURE_CUISINIER);
	}

	/**
	 * The model path is the string from func_77658_a with its first five characters dropped,
	 * looked up under the garvania namespace with the inventory variant; a string shorter than
	 * five characters makes substring throw StringIndexOutOfBoundsException.
	 */
	private static void registerRender(Item item) {
		ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(
				new ResourceLocation("garvania", item.func_77658_a().substring(5)), "inventory"));
	}


}
