/*
 * Holds weapon material data: one extra tool material, added to Minecraft's ToolMaterial enum when
 * the class loads, and an enum of upgrade tables, one per weapon type. Each ModWeaponUpgrades
 * constant holds three parallel five-entry arrays for durability, damage and speed, which are read
 * through plain getters.
 */
package fr.garvania.common.init;

import net.minecraft.item.Item;
import net.minecraftforge.common.util.EnumHelper;

public class ModToolMaterials {
    // Values are HarvestLevel, MaxUses, Efficiency, Damage, Enchantability.
    public static final Item.ToolMaterial IMPROVE_MAT = EnumHelper.addToolMaterial("improve_mat", 0, 1, 1f, 0f, 15);

    // Per-tier durability, damage and speed upgrades for each weapon type.
    public enum ModWeaponUpgrades {
        /**
         * Entry i of a row's durability, damage and speed arrays belong together. Every durability
         * array ends in -1, while damage and speed hold five plain values. For example, TRIDENT at
         * index 2 gives 14700, 6.0 and -0.1.
         */
        TRIDENT(new int[]{6000, 9000, 14700, 20000, -1}, new float[]{5.0F, 6.0F, 6.0F, 7.0F, 8.0F}, new float[]{-0.1F, -0.1F, -0.1F, -0.1F, 0.1F}),
        LANCE(new int[]{4500, 7200, 10500, 14000, -1}, new float[]{3.0F, 4.0F, 4.0F, 5.0F, 6.0F}, new float[]{-0.1F, -0.1F, 0.0F, 0.1F, 0.2F}),
        BATTE(new int[]{4000, 7200, 10400, 13000, -1}, new float[]{2.0F, 3.0F, 3.0F, 3.0F, 4.0F}, new float[]{-0.7F, -0.7F, -0.7F, -0.6F, -0.6F}),
        KATANA(new int[]{5000, 8000, 11800, 14000, -1}, new float[]{3.0F, 5.0F, 6.0F, 6.0F, 7.0F}, new float[]{0.0F, 0.0F, 0.1F, 0.1F, 0.3F}),
        SABER(new int[]{4000, 7400, 10800, 15200, -1}, new float[]{4.0F, 4.0F, 5.0F, 6.0F, 8.0F}, new float[]{-0.2F, -0.1F, -0.1F, 0.0F, 0.0F}),
        MARINE_SABER(new int[]{4200, 7000, 11000, 16000, -1}, new float[]{4.0F, 5.0F, 6.0F, 7.0F, 9.0F}, new float[]{-0.1F, 0.0F, 0.0F, 0.1F, 0.1F}),
        MACHETTE(new int[]{3600, 6300, 10000, 13000, -1}, new float[]{3.0F, 4.0F, 5.0F, 6.0F, 6.5F}, new float[]{-0.2F, -0.2F, -0.2F, -0.1F, 0.0F}),
        LONGSWORD(new int[]{5200, 9500, 15900, 24000, -1}, new float[]{6.0F, 7.0F, 8.0F, 8.0F, 10.0F}, new float[]{-0.4F, -0.4F, -0.4F, -0.2F, -0.2F}),
        MACE(new int[]{4800, 7500, 11000, 16000, -1}, new float[]{5.0F, 6.0F, 6.0F, 7.0F, 9.0F}, new float[]{-0.8F, -0.8F, -0.7F, -0.6F, -0.6F}),
        BATTLEAXE(new int[]{5000, 8300, 11000, 18000, -1}, new float[]{6.0F, 6.0F, 7.0F, 8.0F, 12.0F}, new float[]{-0.8F, -0.8F, -0.9F, -0.8F, -0.8F});

        /**
         * The getters return these arrays themselves rather than copies, so a caller that writes
         * into one changes the table for every later reader.
         */
        private final int[] durability;
        private final float[] damage;
        private final float[] speed;

        ModWeaponUpgrades(int[] durabilityUpgrades, float[] damageUpgrades, float[] speedUpgrades) {
            this.durability = durabilityUpgrades;
            this.damage = damageUpgrades;
            this.speed = speedUpgrades;
        }

        public int[] getDurability() {
            return durability;
        }

        public float[] getDamage() {
            return damage;
        }

        public float[] getSpeed() {
            return speed;
        }
    }
}
