/*
 * Registers client-side item models for tiered weapons, armor and fragments. The Forge event bus
 * calls registerModels, which binds metadata 0 of each weapon and armor item to its registry-name
 * model and binds each fragment metadata to a numbered tier model. Separately, init attaches a
 * "tier" property to the same weapons and armor. The event does not trigger init, so it must be
 * called from elsewhere. A new tiered item has to be added both to the property list and to the
 * matching model list.
 */
package fr.garvania.client.model;

import fr.garvania.common.init.ModTieredItems;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Classe responsable de l'enregistrement des modèles côté client
 */
@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "garvania", value = Side.CLIENT)
public class ClientModTieredItems {

    /**
     * Nothing in this class calls this, so the tier properties exist only after outside code runs
     * it.
     */
    public static void init() {
        registerItemModelProperties();
    }

    /**
     * Enregistre les propriétés de modèle pour les items qui utilisent un modèle dynamique basé sur le tier
     */
    public static void registerItemModelProperties() {
        // Enregistrement des propriétés pour tous les items à tier
        registerTierProperty(ModTieredItems.TIERED_KATANA);
        registerTierProperty(ModTieredItems.TIERED_SWORD);
        registerTierProperty(ModTieredItems.TIERED_LONGSWORD);
        registerTierProperty(ModTieredItems.TIERED_BATTLEAXE);
        registerTierProperty(ModTieredItems.TIERED_MACE);
        registerTierProperty(ModTieredItems.TIERED_LANCE);
        registerTierProperty(ModTieredItems.TIERED_TRIDENT);
        registerTierProperty(ModTieredItems.TIERED_DAGGER);
        registerTierProperty(ModTieredItems.TIERED_FLINTLOCK_PISTOL);
        registerTierProperty(ModTieredItems.TIERED_FLINTLOCK_RIFLE);
        registerTierProperty(ModTieredItems.TIERED_BAZOOKA);

        // Armures
        registerTierProperty(ModTieredItems.TIERED_HELMET);
        registerTierProperty(ModTieredItems.TIERED_MARINE_HELMET);
        registerTierProperty(ModTieredItems.TIERED_CHESTPLATE);
        registerTierProperty(ModTieredItems.TIERED_MARINE_CHESTPLATE);
        registerTierProperty(ModTieredItems.TIERED_LEGGINGS);
        registerTierProperty(ModTieredItems.TIERED_MARINE_LEGGINGS);
        registerTierProperty(ModTieredItems.TIERED_BOOTS);
        registerTierProperty(ModTieredItems.TIERED_MARINE_BOOTS);
    }

    /**
     * Enregistre une propriété de tier pour un item
     */
    private static void registerTierProperty(Item item) {
        // The lambda takes the stack, world and entity but reads only the stack, so a null world
        // or entity causes no failure here.
        item.func_185043_a(new ResourceLocation("tier"),
                (stack, worldIn, entityIn) -> {
                    // If this check on the stack fails, the result is 0.0F, so stacks without tier
                    // data resolve as tier 0. Otherwise the integer stored under "Tier" is widened
                    // to float, so 3 becomes 3.0F.
                    if (stack.func_77942_o()) {
                        return stack.func_77978_p().func_74762_e("Tier");
                    }
                    return 0.0F;
                });
    }

    /**
     * Enregistre tous les modèles de manière explicite
     * Cette méthode s'appelle automatiquement lors de l'enregistrement des modèles
     */
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        // Weapons
        registerWeaponModels();

        // Armors
        registerArmorModels();

        // Fragments
        registerFragmentModels();
    }

    /**
     * This mirrors the weapon part of the property list. An item left out here gets no model
     * binding from this class, even if it has a tier property.
     */
    private static void registerWeaponModels() {
        registerBaseModel(ModTieredItems.TIERED_KATANA);
        registerBaseModel(ModTieredItems.TIERED_SWORD);
        registerBaseModel(ModTieredItems.TIERED_LONGSWORD);
        registerBaseModel(ModTieredItems.TIERED_BATTLEAXE);
        registerBaseModel(ModTieredItems.TIERED_MACE);
        registerBaseModel(ModTieredItems.TIERED_LANCE);
        registerBaseModel(ModTieredItems.TIERED_TRIDENT);
        registerBaseModel(ModTieredItems.TIERED_DAGGER);
        registerBaseModel(ModTieredItems.TIERED_FLINTLOCK_PISTOL);
        registerBaseModel(ModTieredItems.TIERED_FLINTLOCK_RIFLE);
        registerBaseModel(ModTieredItems.TIERED_BAZOOKA);
    }

    private static void registerArmorModels() {
        registerBaseModel(ModTieredItems.TIERED_HELMET);
        registerBaseModel(ModTieredItems.TIERED_MARINE_HELMET);
        registerBaseModel(ModTieredItems.TIERED_CHESTPLATE);
        registerBaseModel(ModTieredItems.TIERED_MARINE_CHESTPLATE);
        registerBaseModel(ModTieredItems.TIERED_LEGGINGS);
        registerBaseModel(ModTieredItems.TIERED_MARINE_LEGGINGS);
        registerBaseModel(ModTieredItems.TIERED_BOOTS);
        registerBaseModel(ModTieredItems.TIERED_MARINE_BOOTS);
    }

    /**
     * Metadata is a zero-based tier. Weapon fragments cover meta 0 to 4 and armor fragments cover
     * meta 0 to 2. A higher meta gets no model binding here.
     */
    private static void registerFragmentModels() {
        for (int i = 0; i < 5; i++) {
            registerVariantModel(ModTieredItems.WEAPON_FRAGMENT, i);
        }

        for (int i = 0; i < 3; i++) {
            registerVariantModel(ModTieredItems.ARMOR_FRAGMENT, i);
        }
    }

    /**
     * Enregistre le modèle de base (meta 0) pour un item
     */
    private static void registerBaseModel(Item item) {
        // The namespaced "domain:path" form keeps the item's own domain in the model location. A
        // null registry name would throw here, so items must be registered before their models.
        String itemPath = item.getRegistryName().toString();
        ModelLoader.setCustomModelResourceLocation(
                item,
                0,
                new ModelResourceLocation(itemPath, "inventory"));
    }

    /**
     * Enregistre un modèle de variante pour les fragments
     */
    private static void registerVariantModel(Item item, int meta) {
        // The suffix is one-based: meta 0 maps to "<name>_tier_1" and meta 4 maps to
        // "<name>_tier_5".
        String itemPath = item.getRegistryName().toString() + "_tier_" + (meta + 1);
        ModelLoader.setCustomModelResourceLocation(
                item,
                meta,
                new ModelResourceLocation(itemPath, "inventory"));
    }
}
