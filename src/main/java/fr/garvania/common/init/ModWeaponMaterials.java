package fr.garvania.common.init;

import net.minecraft.item.Item;
import net.minecraftforge.common.util.EnumHelper;

public class ModWeaponMaterials {

    public static final Item.ToolMaterial TIER_1 = EnumHelper.addToolMaterial("tier_1", 0, 1000, 1.0F, 3.0F, 10);
    public static final Item.ToolMaterial TIER_2 = EnumHelper.addToolMaterial("tier_2", 0, 2000, 1.0F, 4.0F, 12);
    public static final Item.ToolMaterial TIER_3 = EnumHelper.addToolMaterial("tier_3", 0, 3000, 1.0F, 5.0F, 15);
    public static final Item.ToolMaterial TIER_4 = EnumHelper.addToolMaterial("tier_4", 0, 4000, 1.0F, 6.0F, 18);
    public static final Item.ToolMaterial TIER_5 = EnumHelper.addToolMaterial("tier_5", 0, 5000, 1.0F, 8.0F, 22);

    // Types d'armes (utilisés comme index pour les tableaux de dégâts et vitesses)
    public static final int WEAPON_TYPE_SWORD      = 0; // Sabre
    public static final int WEAPON_TYPE_KATANA     = 1; // Katana
    public static final int WEAPON_TYPE_LONGSWORD  = 2; // Épée lourde
    public static final int WEAPON_TYPE_BATTLEAXE  = 3; // Hache de combat
    public static final int WEAPON_TYPE_MACE       = 4; // Massue (+ recul)
    public static final int WEAPON_TYPE_LANCE      = 5; // Lance (+ portée)
    public static final int WEAPON_TYPE_TRIDENT    = 6; // Trident (+ aquatique)
    public static final int WEAPON_TYPE_DAGGER     = 7; // Dague (+ rapide, - portée)

    // Port\u00e9e par type d'arme (ajout\u00e9e au reach de base)
    public static final float LANCE_REACH   = 0.4F;
    public static final float DAGGER_REACH  = -0.3F;
    public static final float DEFAULT_REACH = 0.0F;

    // Bonus de recul par type d'arme (0 = normal, >0 = force du knockback)
    public static final int MACE_KNOCKBACK_LEVEL = 2;

    // Bonus aquatique du trident (dégâts supplémentaires dans l'eau)
    public static final float TRIDENT_WATER_DAMAGE_BONUS = 2.0F;

    // Durabilités par tier
    private static final int[] TIER_DURABILITIES = { 1000, 2000, 3000, 4000, 5000 };

    /*
     * Dégâts de base : DAMAGE_VALUES[weaponType][tier]
     */
    private static final float[][] WEAPON_DAMAGE_VALUES = {
        /*                    T1     T2     T3     T4     T5   */
        /* Sabre       */ {  4.0F,  4.0F,  5.0F,  6.0F,  8.0F },
        /* Katana      */ {  3.0F,  5.0F,  6.0F,  7.0F,  7.0F },
        /* Épée lourde */ {  6.0F,  7.0F,  8.0F,  8.0F, 10.0F },
        /* Hache       */ {  6.0F,  6.0F,  7.0F,  8.0F, 12.0F },
        /* Massue      */ {  5.0F,  6.0F,  6.0F,  7.0F,  9.0F },
        /* Lance       */ {  3.0F,  4.0F,  4.0F,  5.0F,  6.0F },
        /* Trident     */ {  5.0F,  6.0F,  6.0F,  7.0F,  8.0F },
        /* Dague       */ {  3.0F,  4.0F,  5.0F,  6.0F,  6.5F },
    };

    /*
     * Modificateurs de vitesse : SPEED_VALUES[weaponType][tier]
     */
    private static final float[][] WEAPON_SPEED_VALUES = {
        /*                    T1     T2     T3     T4     T5   */
        /* Sabre       */ { -0.2F, -0.1F, -0.1F,  0.0F,  0.0F },
        /* Katana      */ {  0.0F,  0.0F,  0.1F,  0.1F,  0.2F },
        /* Épée lourde */ { -0.4F, -0.4F, -0.4F, -0.2F, -0.2F },
        /* Hache       */ { -0.8F, -0.8F, -0.8F, -0.7F, -0.6F },
        /* Massue      */ { -0.8F, -0.8F, -0.7F, -0.6F, -0.6F },
        /* Lance       */ { -0.1F, -0.1F,  0.0F,  0.0F,  0.1F },
        /* Trident     */ { -0.1F, -0.1F,  0.0F,  0.0F,  0.1F },
        /* Dague       */ {  0.4F,  0.4F,  0.5F,  0.6F,  0.7F },
    };

    // ==== Accesseurs ====

    /**
     * Durabilité pour un tier donné (0-indexé).
     */
    public static int getDurabilityForTier(int tier) {
        if (tier < 0 || tier >= TIER_DURABILITIES.length) tier = 0;
        return TIER_DURABILITIES[tier];
    }

    /**
     * Tableau de toutes les durabilités (0-indexé par tier).
     */
    public static int[] getAllDurabilities() {
        return TIER_DURABILITIES;
    }

    /**
     * Dégâts de base d'un type d'arme pour chaque tier.
     * @param weaponType index dans le tableau (WEAPON_TYPE_*)
     * @return tableau [tier0dmg, tier1dmg, ..., tier4dmg]
     */
    public static float[] getDamageValuesForWeaponType(int weaponType) {
        if (weaponType < 0 || weaponType >= WEAPON_DAMAGE_VALUES.length) weaponType = 0;
        return WEAPON_DAMAGE_VALUES[weaponType];
    }

    /**
     * Vitesse d'attaque d'un type d'arme pour chaque tier.
     * @param weaponType index dans le tableau (WEAPON_TYPE_*)
     * @return tableau [tier0speed, tier1speed, ..., tier4speed]
     */
    public static float[] getSpeedValuesForWeaponType(int weaponType) {
        if (weaponType < 0 || weaponType >= WEAPON_SPEED_VALUES.length) weaponType = 0;
        return WEAPON_SPEED_VALUES[weaponType];
    }

    // ==== Vérificateurs de propriétés spéciales ====

    /**
     * Indique si l'arme est une lance (portée étendue).
     */
    public static boolean isLance(int weaponType) {
        return weaponType == WEAPON_TYPE_LANCE;
    }

    /**
     * Indique si l'arme est une dague (portée réduite + attaque rapide).
     */
    public static boolean isDagger(int weaponType) {
        return weaponType == WEAPON_TYPE_DAGGER;
    }

    /**
     * Indique si l'arme est une massue (recul / knockback important).
     */
    public static boolean isMace(int weaponType) {
        return weaponType == WEAPON_TYPE_MACE;
    }

    /**
     * Indique si l'arme est un trident (bonus de dégâts dans l'eau).
     */
    public static boolean isTrident(int weaponType) {
        return weaponType == WEAPON_TYPE_TRIDENT;
    }

    // ==== Portée (reach) ====

    /**
     * Bonus de portée à ajouter au reach de base.
     * <ul>
     *   <li>Lance  : +0.4</li>
     *   <li>Dague  : −0.3</li>
     *   <li>Autres : 0.0 (inchangée)</li>
     * </ul>
     */
    public static float getReachForWeaponType(int weaponType) {
        if (isLance(weaponType))  return LANCE_REACH;
        if (isDagger(weaponType)) return DAGGER_REACH;
        return DEFAULT_REACH;
    }

    // ==== Knockback (recul) ====

    /**
     * Niveau de knockback amélioré pour la massue.
     * Retourne une valeur supérieure à 0 pour la massue, 0 sinon.
     */
    public static int getKnockbackLevelForWeaponType(int weaponType) {
        if (isMace(weaponType)) return MACE_KNOCKBACK_LEVEL;
        return 0;
    }

    // ==== Bonus dégâts contextuels ====

    /**
     * Bonus de dégâts contextuels selon le type d'arme et l'état du joueur.
     * <ul>
     *   <li>Trident + joueur dans l'eau : +{@value #TRIDENT_WATER_DAMAGE_BONUS}</li>
     * </ul>
     *
     * @param weaponType  type d'arme
     * @param isPlayerInWater true si le joueur est dans l'eau
     * @return bonus de dégâts à ajouter à la valeur de base
     */
    public static float calculateBonusDamage(int weaponType, boolean isPlayerInWater) {
        if (isTrident(weaponType) && isPlayerInWater) return TRIDENT_WATER_DAMAGE_BONUS;
        return 0.0F;
    }
}
