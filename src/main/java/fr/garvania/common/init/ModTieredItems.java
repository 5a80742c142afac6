/*
 * Builds every tiered weapon, tiered armor piece and fragment item once, as static constants, and
 * hands them to Forge through two event handlers. registerItems runs on the item registry event
 * and registers each constant. registerRenders runs only on the client during model registration
 * and walks tier or metadata values, passing each item to renderWithNBT or renderWithMeta. Those
 * helpers derive a model name from the item's name plus its variant name and print it.
 * renderWithNBT binds a model only for TieredItemSword instances, while renderWithMeta binds one
 * for every item it gets. The two fragment constants are shared by all tiered items as a
 * constructor argument.
 */
package fr.garvania.common.init;

import fr.garvania.common.items.IMetaProvider;
import fr.garvania.common.items.INBTProvider;
import fr.garvania.common.items.armors.ArmorFragmentItem;
import fr.garvania.common.items.armors.TieredItemArmor;
import fr.garvania.common.items.weapons.TieredItemSword;
import fr.garvania.common.items.weapons.WeaponFragmentItem;
import fr.garvania.common.items.weapons.shooting.TieredBazooka;
import fr.garvania.common.items.weapons.shooting.TieredFlintlockPistol;
import fr.garvania.common.items.weapons.shooting.TieredFlintlockRifle;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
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
public class ModTieredItems {
    // Register fragment item
    public static final Item WEAPON_FRAGMENT = new WeaponFragmentItem();
    /**
     * Both fragment fields must stay above the tiered items: static fields initialize in source
     * order, so a tiered item declared before them would receive null as its fragment.
     */
    public static final Item ARMOR_FRAGMENT = new ArmorFragmentItem();

    // Tiered weapons
    public static final Item TIERED_SWORD = new TieredItemSword(
            "tiered_sword",
            ModWeaponMaterials.TIER_1,
            5,
            ModWeaponMaterials.getAllDurabilities(),
            ModWeaponMaterials.getDamageValuesForWeaponType(0),
            ModWeaponMaterials.getSpeedValuesForWeaponType(0),
            WEAPON_FRAGMENT
    );

    /**
     * The sword-class items differ only in name and in the weapon-type index passed to the two
     * ModWeaponMaterials lookups, running from 0 for the sword to 7 for the dagger. The 5 matches
     * the five Tier values, 0 to 4, that registerRenders walks for these items.
     */
    public static final Item TIERED_KATANA = new TieredItemSword(
            "tiered_katana",
            ModWeaponMaterials.TIER_1,
            5,
            ModWeaponMaterials.getAllDurabilities(),
            ModWeaponMaterials.getDamageValuesForWeaponType(1),
            ModWeaponMaterials.getSpeedValuesForWeaponType(1),
            WEAPON_FRAGMENT
    );

    public static final Item TIERED_LONGSWORD = new TieredItemSword(
            "tiered_longsword",
            ModWeaponMaterials.TIER_1,
            5,
            ModWeaponMaterials.getAllDurabilities(),
            ModWeaponMaterials.getDamageValuesForWeaponType(2),
            ModWeaponMaterials.getSpeedValuesForWeaponType(2),
            WEAPON_FRAGMENT
    );

    public static final Item TIERED_BATTLEAXE = new TieredItemSword(
            "tiered_battleaxe",
            ModWeaponMaterials.TIER_1,
            5,
            ModWeaponMaterials.getAllDurabilities(),
            ModWeaponMaterials.getDamageValuesForWeaponType(3),
            ModWeaponMaterials.getSpeedValuesForWeaponType(3),
            WEAPON_FRAGMENT
    );

    public static final Item TIERED_MACE = new TieredItemSword(
            "tiered_mace",
            ModWeaponMaterials.TIER_1,
            5,
            ModWeaponMaterials.getAllDurabilities(),
            ModWeaponMaterials.getDamageValuesForWeaponType(4),
            ModWeaponMaterials.getSpeedValuesForWeaponType(4),
            WEAPON_FRAGMENT
    );

    public static final Item TIERED_LANCE = new TieredItemSword(
            "tiered_lance",
            ModWeaponMaterials.TIER_1,
            5,
            ModWeaponMaterials.getAllDurabilities(),
            ModWeaponMaterials.getDamageValuesForWeaponType(5),
            ModWeaponMaterials.getSpeedValuesForWeaponType(5),
            WEAPON_FRAGMENT
    );

    public static final Item TIERED_TRIDENT = new TieredItemSword(
            "tiered_trident",
            ModWeaponMaterials.TIER_1,
            5,
            ModWeaponMaterials.getAllDurabilities(),
            ModWeaponMaterials.getDamageValuesForWeaponType(6),
            ModWeaponMaterials.getSpeedValuesForWeaponType(6),
            WEAPON_FRAGMENT
    );

    public static final Item TIERED_DAGGER = new TieredItemSword(
            "tiered_dagger",
            ModWeaponMaterials.TIER_1,
            5,
            ModWeaponMaterials.getAllDurabilities(),
            ModWeaponMaterials.getDamageValuesForWeaponType(7),
            ModWeaponMaterials.getSpeedValuesForWeaponType(7),
            WEAPON_FRAGMENT
    );

    /**
     * The three shooting items take only a name, the starting tier and the weapon fragment;
     * registerRenders walks three Tier values, 0 to 2, for them.
     */
    public static final Item TIERED_FLINTLOCK_PISTOL = new TieredFlintlockPistol(
            "tiered_flintlock_pistol",
            ModWeaponMaterials.TIER_1,
            WEAPON_FRAGMENT
    );

    public static final Item TIERED_FLINTLOCK_RIFLE = new TieredFlintlockRifle(
            "tiered_flintlock_rifle",
            ModWeaponMaterials.TIER_1,
            WEAPON_FRAGMENT
    );

    public static final Item TIERED_BAZOOKA = new TieredBazooka(
            "tiered_bazooka",
            ModWeaponMaterials.TIER_1,
            WEAPON_FRAGMENT
    );

    // Tiered armor
    public static final Item TIERED_HELMET = new TieredItemArmor(
            "tiered_base_helmet",
            ModArmorMaterials.BASE_TIER_1,
            1,
            EntityEquipmentSlot.HEAD,
            "base",
            3,
            new int[]{1000,1500,2000},
            ARMOR_FRAGMENT
    );

    /**
     * Each armor piece pairs a slot with a "base" or "marine" set name and a matching material.
     * The 3 and the three-entry int array line up with the three Tier values, 0 to 2, that
     * registerRenders walks for armor. Leggings pass 2 where the other slots pass 1.
     */
    public static final Item TIERED_MARINE_HELMET = new TieredItemArmor(
            "tiered_marine_helmet",
            ModArmorMaterials.MARINE_TIER_1,
            1,
            EntityEquipmentSlot.HEAD,
            "marine",
            3,
            new int[]{1000, 1500, 2000},
            ARMOR_FRAGMENT
    );

    public static final Item TIERED_CHESTPLATE = new TieredItemArmor(
            "tiered_base_chestplate",
            ModArmorMaterials.BASE_TIER_1,
            1,
            EntityEquipmentSlot.CHEST,
            "base",
            3,
            new int[]{1000,1500,2000},
            ARMOR_FRAGMENT
    );

    public static final Item TIERED_MARINE_CHESTPLATE = new TieredItemArmor(
            "tiered_marine_chestplate",
            ModArmorMaterials.MARINE_TIER_1,
            1,
            EntityEquipmentSlot.CHEST,
            "marine",
            3,
            new int[]{1000,1500,2000},
            ARMOR_FRAGMENT
    );

    public static final Item TIERED_LEGGINGS = new TieredItemArmor(
            "tiered_base_leggings",
            ModArmorMaterials.BASE_TIER_1,
            2,
            EntityEquipmentSlot.LEGS,
            "base",
            3,
            new int[]{1000,1500,2000},
            ARMOR_FRAGMENT
    );

    public static final Item TIERED_MARINE_LEGGINGS = new TieredItemArmor(
            "tiered_marine_leggings",
            ModArmorMaterials.MARINE_TIER_1,
            2,
            EntityEquipmentSlot.LEGS,
            "marine",
            3,
            new int[]{1000, 1500, 2000},
            ARMOR_FRAGMENT
    );

    public static final Item TIERED_BOOTS = new TieredItemArmor(
            "tiered_base_boots",
            ModArmorMaterials.BASE_TIER_1,
            1,
            EntityEquipmentSlot.FEET,
            "base",
            3,
            new int[]{1000,1500,2000},
            ARMOR_FRAGMENT
    );

    public static final Item TIERED_MARINE_BOOTS = new TieredItemArmor(
            "tiered_marine_boots",
            ModArmorMaterials.MARINE_TIER_1,
            1,
            EntityEquipmentSlot.FEET,
            "marine",
            3,
            new int[]{1000, 1500, 2000},
            ARMOR_FRAGMENT
    );

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> e) {
        // Every constant above must appear in this method; a field left out is still built but
        // never enters the item registry. The method registers 21 items in all: 2 fragments, 11
        // weapons and 8 armor pieces.
        IForgeRegistry<Item> r = e.getRegistry();

        // Register metadata item
        r.register(WEAPON_FRAGMENT);
        r.register(ARMOR_FRAGMENT);

        // Register tiered item
        // Weapon
        r.register(TIERED_SWORD);
        r.register(TIERED_KATANA);
        r.register(TIERED_LONGSWORD);
        r.register(TIERED_BATTLEAXE);
        r.register(TIERED_MACE);
        r.register(TIERED_LANCE);
        r.register(TIERED_TRIDENT);
        r.register(TIERED_DAGGER);
        r.register(TIERED_FLINTLOCK_PISTOL);
        r.register(TIERED_FLINTLOCK_RIFLE);
        r.register(TIERED_BAZOOKA);

        // Armor
        r.register(TIERED_HELMET);
        r.register(TIERED_MARINE_HELMET);
        r.register(TIERED_CHESTPLATE);
        r.register(TIERED_MARINE_CHESTPLATE);
        r.register(TIERED_LEGGINGS);
        r.register(TIERED_MARINE_LEGGINGS);
        r.register(TIERED_BOOTS);
        r.register(TIERED_MARINE_BOOTS);

    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void registerRenders(ModelRegistryEvent e) {
        // Fragment
        for (int i = 0; i < 5; i++) {
            renderWithMeta(WEAPON_FRAGMENT, i);
        }
        for (int i = 0; i < 3; i++) {
            renderWithMeta(ARMOR_FRAGMENT, i);
        }

        // Tiered items
        // Weapon
        for(int i = 0; i < 5; i++) {
            // A fresh compound is made on each pass, so each Tier value stays separate, while
            // every item in the same pass reads the same tag.
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("Tier", i);
            renderWithNBT(TIERED_SWORD, tag);
            renderWithNBT(TIERED_KATANA, tag);
            renderWithNBT(TIERED_LONGSWORD, tag);
            renderWithNBT(TIERED_BATTLEAXE, tag);
            renderWithNBT(TIERED_MACE, tag);
            renderWithNBT(TIERED_LANCE, tag);
            renderWithNBT(TIERED_TRIDENT, tag);
            renderWithNBT(TIERED_DAGGER, tag);
        }

        for(int i = 0; i < 3; i++) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("Tier", i);
            renderWithNBT(TIERED_FLINTLOCK_PISTOL, tag);
            renderWithNBT(TIERED_FLINTLOCK_RIFLE, tag);
            renderWithNBT(TIERED_BAZOOKA, tag);
        }

        // Armor
        for(int i = 0; i < 3; i++) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("Tier", i);
            renderWithNBT(TIERED_HELMET, tag);
            renderWithNBT(TIERED_MARINE_HELMET, tag);
            renderWithNBT(TIERED_CHESTPLATE, tag);
            renderWithNBT(TIERED_MARINE_CHESTPLATE, tag);
            renderWithNBT(TIERED_LEGGINGS, tag);
            renderWithNBT(TIERED_MARINE_LEGGINGS, tag);
            renderWithNBT(TIERED_BOOTS, tag);
            renderWithNBT(TIERED_MARINE_BOOTS, tag);
        }
    }

    /**
     * The cast requires the item to implement INBTProvider, or a ClassCastException is thrown.
     * finalPath adds "_" and the variant name the item reports for the tag, and it is only
     * printed. Only TieredItemSword instances get a model, always at metadata 0 and under the bare
     * path, so the five Tier passes bind the same location five times. Items of other classes get
     * only the log line.
     */
    private static void renderWithNBT(Item i, NBTTagCompound tag) {
        INBTProvider nbtProvider = (INBTProvider) i;

        // The first five characters of the name are dropped; a name shorter than five characters
        // makes substring throw.
        String path = i.func_77658_a().substring(5);
        String finalPath = path + "_" + nbtProvider.getVariantName(tag);

        System.out.println("Registering model path: " + finalPath);

        if (i instanceof TieredItemSword) {
            ModelLoader.setCustomModelResourceLocation(
                    i, 0, new ModelResourceLocation(new ResourceLocation("garvania", path), "inventory")
            );
        }
    }

    /**
     * Names models the same way as renderWithNBT, but keys them by metadata through IMetaProvider,
     * which the item must implement. A sword-class item binds the bare path at the given meta. Any
     * other item binds path + "_" + its variant name. For example, meta 3 of the weapon fragment
     * maps to its trimmed name, then "_", then getVariantName(3).
     */
    private static void renderWithMeta(Item i, int meta) {
        IMetaProvider metaProvider = (IMetaProvider) i;

        String path = i.func_77658_a().substring(5);
        String finalPath = path + "_" + metaProvider.getVariantName(meta);

        System.out.println("Registering model path: " + finalPath);

        if (i instanceof TieredItemSword) {
            ModelLoader.setCustomModelResourceLocation(
                    i, meta, new ModelResourceLocation(new ResourceLocation("garvania", path), "inventory")
            );
        }
        else {
            // Each metadata value gets its own model location here, so every fragment variant can
            // have a separate model.
            ModelLoader.setCustomModelResourceLocation(
                    i, meta, new ModelResourceLocation(new ResourceLocation("garvania", finalPath), "inventory")
            );
        }
    }
}
