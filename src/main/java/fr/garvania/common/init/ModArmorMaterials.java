package fr.garvania.common.init;

import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;

public class ModArmorMaterials {

    // --- Constantes de durabilité de base ---
	private static final int TIER1_DURABILITY = 1000;    private static final int TIER2_DURABILITY = 1500;    private static final int TIER3_DURABILITY = 2000;
    // --- Constantes d'emplacements de base ---
    private static final int[] TIER1_DAMAGE_REDUCTION = {1, 2, 3, 1};
    private static final int[] TIER2_DAMAGE_REDUCTION = {3, 4, 6, 2};
    private static final int[] TIER3_DAMAGE_REDUCTION = {4, 6, 9, 4};
    // --- Constantes pour le matériel marin ---
    private static final int MARINE_TIER1_BASE_DURABILITY = 1000;
    private static final int MARINE_TIER2_BASE_DURABILITY = 1500;
    private static final int MARINE_TIER3_BASE_DURABILITY = 2000;

    private static final int[] MARINE_TIER1_DAMAGE_REDUCTION = {1, 3, 3, 1};
    private static final int[] MARINE_TIER2_DAMAGE_REDUCTION = {3, 5, 6, 2};
    private static final int[] MARINE_TIER3_DAMAGE_REDUCTION = {4, 7, 9, 4};

    // --- Matériaux BASE ---
    public static final ItemArmor.ArmorMaterial BASE_TIER_1 = EnumHelper.addArmorMaterial(
            "garvania:base_tier_1",
            "garvania:base_tier_1",
            TIER1_DURABILITY,
            TIER1_DAMAGE_REDUCTION,
            15,
            SoundEvents.field_187725_r,
            0.0F
    );

    public static final ItemArmor.ArmorMaterial BASE_TIER_2 = EnumHelper.addArmorMaterial(
            "garvania:base_tier_2",
            "garvania:base_tier_2",
            TIER2_DURABILITY,
            TIER2_DAMAGE_REDUCTION,
            15,
            SoundEvents.field_187725_r,
            1.0F
    );

    public static final ItemArmor.ArmorMaterial BASE_TIER_3 = EnumHelper.addArmorMaterial(
            "garvania:base_tier_3",
            "garvania:base_tier_3",
            TIER3_DURABILITY,
            TIER3_DAMAGE_REDUCTION,
            15,
            SoundEvents.field_187716_o,
            2.0F
    );

    // --- Matériaux MARINE ---
    public static final ItemArmor.ArmorMaterial MARINE_TIER_1 = EnumHelper.addArmorMaterial(
            "garvania:marine_tier_1",
            "garvania:marine_tier_1",
            MARINE_TIER1_BASE_DURABILITY,
            MARINE_TIER1_DAMAGE_REDUCTION,
            15,
            SoundEvents.field_187725_r,
            0.0F
    );

    public static final ItemArmor.ArmorMaterial MARINE_TIER_2 = EnumHelper.addArmorMaterial(
            "garvania:marine_tier_2",
            "garvania:marine_tier_2",
            MARINE_TIER2_BASE_DURABILITY,
            MARINE_TIER2_DAMAGE_REDUCTION,
            15,
            SoundEvents.field_187725_r,
            1.0F
    );

    public static final ItemArmor.ArmorMaterial MARINE_TIER_3 = EnumHelper.addArmorMaterial(
            "garvania:marine_tier_3",
            "garvania:marine_tier_3",
            MARINE_TIER3_BASE_DURABILITY,
            MARINE_TIER3_DAMAGE_REDUCTION,
            15,
            SoundEvents.field_187716_o,
            2.0F
    );

    /**
     * Retourne le matériel approprié pour un tier et un type d'armure donnés.
     * @param tier Le tier de l'armure (0, 1, ou 2)
     * @param armorType Le type d'armure ("base" ou "marine")
     * @return Le matériel correspondant à la combinaison tier/type
     */
    public static ItemArmor.ArmorMaterial getMaterialForTierAndType(int tier, String armorType) {
        // Si le type est marine, retourne le matériel marin correspondant au tier
        if ("marine".equals(armorType.toLowerCase())) {
            switch (tier) {
                case 0: return MARINE_TIER_1;
                case 1: return MARINE_TIER_2;
                case 2: return MARINE_TIER_3;
                default: return MARINE_TIER_1;
            }
        }

        // Sinon, retourne le matériel de base (par défaut ou si explicitement "base")
        switch (tier) {
            case 0: return BASE_TIER_1;
            case 1: return BASE_TIER_2;
            case 2: return BASE_TIER_3;
            default: return BASE_TIER_1;
        }
    }

    // Alias de BASE_TIER_1
    public static final ItemArmor.ArmorMaterial TIER_1 = BASE_TIER_1;
}
