/*
 * Computes an ambient temperature in °C for a world position from a static table of per-biome
 * maximum temperatures, the blocks around the position and the time of day, plus helpers that look
 * at a player's equipment and held items. getFinalEnvironmentTemperature drives the path: it first
 * asks TemperatureZones for a zone value and returns it if it differs from the biome's registered
 * value. Otherwise it takes the biome maximum, adds the day/night modifier, lowers it by altitude,
 * adds the net heat/cold source effect and finally raises it to at least 20 near a warming block.
 * Every lookup reads static sets and a map filled in the static initializer, which
 * registerBiomeTemperature can later extend or overwrite.
 */
package fr.garvania.common.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public class BiomeTemperatures {
    /**
     * Keyed by the biome registry name as a string, the same form getBiomeTemperature builds with
     * getRegistryName().toString(); values are peak temperatures, since the day/night modifier
     * only subtracts.
     */
    private static final Map<String, Double> BIOME_MAX_TEMPERATURES = new HashMap<>();
    private static final Set<Block> WARMING_BLOCKS = new HashSet<>();
    private static final Set<Block> HEAT_SOURCES = new HashSet<>();
    private static final Set<Block> COLD_SOURCES = new HashSet<>();
    /**
     * Used for any biome name absent from the map, both for the normal calculation and as the
     * baseline passed to TemperatureZones.
     */
    private static final double DEFAULT_TEMPERATURE = 20;
    /**
     * Full night drop; getDayNightModifier scales it between this value and zero.
     */
    private static final double NIGHT_TEMPERATURE_MODIFIER = -10;
    private static final double WATER_COOLING_MULTIPLIER = 1.05;
    /**
     * Half-width of the 9x9x9 scanned cube and also the distance at which a source's effect falls
     * to zero.
     */
    private static final int HEAT_SOURCE_CHECK_RADIUS = 4;
    /**
     * Half-width of the 5x5x5 cube, 125 positions including pos itself, scanned by
     * isNearWarmingBlock.
     */
    private static final int WARMING_BLOCK_CHECK_RADIUS = 2;

    static {
        // Names must match registry names exactly; a misspelled or missing biome silently falls
        // back to DEFAULT_TEMPERATURE.
        registerBiomeTemperature("minecraft:ocean", 8);
        registerBiomeTemperature("minecraft:deep_ocean", 4);
        registerBiomeTemperature("minecraft:plains", 18);
        registerBiomeTemperature("minecraft:forest", 15);
        registerBiomeTemperature("minecraft:birch_forest", 15);
        registerBiomeTemperature("minecraft:birch_forest_hills", 15);
        registerBiomeTemperature("minecraft:roofed_forest", 15);
        registerBiomeTemperature("minecraft:swampland", 22);
        registerBiomeTemperature("minecraft:river", 12);
        registerBiomeTemperature("minecraft:stone_beach", 20);
        
        // Biomes de montagne
        registerBiomeTemperature("minecraft:extreme_hills", 10);
        registerBiomeTemperature("minecraft:extreme_hills_with_trees", 10);
        registerBiomeTemperature("minecraft:smaller_extreme_hills", 10);
        registerBiomeTemperature("minecraft:mutated_extreme_hills", 10);
        registerBiomeTemperature("minecraft:mutated_extreme_hills_with_trees", 10);
        
        // Biomes chauds
        registerBiomeTemperature("minecraft:beaches", 25);
        registerBiomeTemperature("minecraft:desert", 40);
        registerBiomeTemperature("minecraft:desert_hills", 40);
        registerBiomeTemperature("minecraft:savanna", 30);
        registerBiomeTemperature("minecraft:savanna_rock", 30);
        registerBiomeTemperature("minecraft:jungle", 35);
        registerBiomeTemperature("minecraft:jungle_hills", 35);
        registerBiomeTemperature("minecraft:jungle_edge", 35);
        registerBiomeTemperature("minecraft:mesa", 33);
        registerBiomeTemperature("minecraft:mesa_rock", 33);
        registerBiomeTemperature("minecraft:mesa_clear_rock", 33);
        
        // Biomes très froids
        registerBiomeTemperature("minecraft:ice_flats", -5);
        registerBiomeTemperature("minecraft:ice_mountains", -5);
        registerBiomeTemperature("minecraft:frozen_river", -5);
        registerBiomeTemperature("minecraft:frozen_ocean", -5);
        registerBiomeTemperature("minecraft:cold_beach", -5);
        
        // Biomes de taïga
        registerBiomeTemperature("minecraft:taiga", -8);
        registerBiomeTemperature("minecraft:taiga_hills", -8);
        registerBiomeTemperature("minecraft:taiga_cold", -8);
        registerBiomeTemperature("minecraft:taiga_cold_hills", -8);
        registerBiomeTemperature("minecraft:mutated_taiga", -8);
        registerBiomeTemperature("minecraft:mutated_taiga_cold", -8);
        
        // Autres biomes
        registerBiomeTemperature("minecraft:extreme_hills_with_snow", 0);
        registerBiomeTemperature("minecraft:mushroom_island", 20);
        registerBiomeTemperature("minecraft:mushroom_island_shore", 20);
        registerBiomeTemperature("minecraft:sky", 0); // Pour l'End
        
        // Blocs qui réchauffent
        WARMING_BLOCKS.add(Blocks.field_150478_aa);
        WARMING_BLOCKS.add(Blocks.field_150429_aA);
        WARMING_BLOCKS.add(Blocks.field_150426_aN);
        WARMING_BLOCKS.add(Blocks.field_150470_am);
        WARMING_BLOCKS.add(Blocks.field_150428_aP);
        WARMING_BLOCKS.add(Blocks.field_180398_cJ);
        
        // Sources de chaleur qui affectent la température d'un biome
        HEAT_SOURCES.add(Blocks.field_150480_ab);
        HEAT_SOURCES.add(Blocks.field_150353_l);
        HEAT_SOURCES.add(Blocks.field_150356_k);
        // Cold sources go into a separate set so getHeatSourceEffect can subtract their strength
        // instead of adding it.
        COLD_SOURCES.add(Blocks.field_150432_aD);
        COLD_SOURCES.add(Blocks.field_150403_cj);
        COLD_SOURCES.add(Blocks.field_185778_de);
        COLD_SOURCES.add(Blocks.field_150433_aE);
        COLD_SOURCES.add(Blocks.field_150431_aC);
    }

    public static void registerBiomeTemperature(String biomeName, double temperature) {
        // Overwrites an existing entry for the same name, so a later call replaces the value set
        // in the static block.
        BIOME_MAX_TEMPERATURES.put(biomeName, temperature);
    }
    
    public static Map<String, Double> getAllBiomeTemperatures() {
        // Returns a copy, so callers can modify the result without changing the registry.
        return new HashMap<>(BIOME_MAX_TEMPERATURES);
    }
    
    /**
     * Stops at the first match, so the result only says whether any warming block lies in the
     * cube, not how many or how close.
     */
    public static boolean isNearWarmingBlock(World world, BlockPos pos) {
        for (int x = -WARMING_BLOCK_CHECK_RADIUS; x <= WARMING_BLOCK_CHECK_RADIUS; x++) {
            for (int y = -WARMING_BLOCK_CHECK_RADIUS; y <= WARMING_BLOCK_CHECK_RADIUS; y++) {
                for (int z = -WARMING_BLOCK_CHECK_RADIUS; z <= WARMING_BLOCK_CHECK_RADIUS; z++) {
                    BlockPos checkPos = pos.func_177982_a(x, y, z);
                    if (WARMING_BLOCKS.contains(world.func_180495_p(checkPos).func_177230_c())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Only the strongest heat source and the strongest cold source count, each scaled linearly by
     * distance, and their difference is multiplied by 4. Example: heat at distance 1 gives 0.75
     * and cold at distance 3 gives 0.25, so the result is (0.75 - 0.25) * 4 = 2.0; the range is -4
     * to +4.
     */
    public static double getHeatSourceEffect(World world, BlockPos pos) {
        double maxEffect = 0;
        double maxCold = 0;
        
        for (int x = -HEAT_SOURCE_CHECK_RADIUS; x <= HEAT_SOURCE_CHECK_RADIUS; x++) {
            for (int y = -HEAT_SOURCE_CHECK_RADIUS; y <= HEAT_SOURCE_CHECK_RADIUS; y++) {
                for (int z = -HEAT_SOURCE_CHECK_RADIUS; z <= HEAT_SOURCE_CHECK_RADIUS; z++) {
                    BlockPos checkPos = pos.func_177982_a(x, y, z);
                    Block block = world.func_180495_p(checkPos).func_177230_c();
                    
                    if (HEAT_SOURCES.contains(block) || COLD_SOURCES.contains(block)) {
                        // Calculer l'effet en fonction de la distance (plus proche = plus fort)
                        double distance = Math.sqrt(x*x + y*y + z*z);
                        double effect = (HEAT_SOURCE_CHECK_RADIUS - distance) / HEAT_SOURCE_CHECK_RADIUS;
                        // Cube corners lie up to about 6.93 away, beyond the radius, which would
                        // give a negative effect; clamping to zero keeps them from counting.
                        effect = Math.max(0.0, effect);
                        
                        if (COLD_SOURCES.contains(block)) {
                            maxCold = Math.max(maxCold, effect);
                        } else {
                            maxEffect = Math.max(maxEffect, effect);
                        }
                    }
                }
            }
        }
        
        return (maxEffect - maxCold) * 4.0; // Bonus maximal de 4°C près d'une source de chaleur
    }
    
    public static double getWaterEffect(World world, BlockPos pos) {
        // Checks only the block at pos itself, returning 1.05 when its material is
        // Material.field_151586_h and a neutral 1.0 otherwise.
        if(world.func_180495_p(pos).func_185904_a() == Material.field_151586_h) {
            return WATER_COOLING_MULTIPLIER;
        }
        else {
        	return 1.0;
        }
    }

    /**
     * Piecewise linear over the 24000-tick day: -10 at tick 0, rising to 0 at 6000, falling back
     * to -10 at 18000 and holding there until the day wraps. Example: tick 3000 gives -10 * (1 -
     * 0.5) = -5, and tick 12000 gives -10 * (6000 / 12000) = -5.
     */
    public static double getDayNightModifier(long worldTime) {
        long timeOfDay = worldTime % 24000;
        
        if (timeOfDay <= 6000) {
            return NIGHT_TEMPERATURE_MODIFIER * (1 - (timeOfDay / 6000.0));
        } else if (timeOfDay <= 18000) {
            return NIGHT_TEMPERATURE_MODIFIER * ((timeOfDay - 6000) / 12000.0);
        } else {
            return NIGHT_TEMPERATURE_MODIFIER;
        }
    }

    /**
     * Example: a desert at tick 3000 gives 40 + -5 = 35; an unregistered biome at tick 0 gives 20
     * - 10 = 10.
     */
    public static double getBiomeTemperature(Biome biome, long worldTime) {
        String biomeName = biome.getRegistryName().toString();
        double maxTemp = BIOME_MAX_TEMPERATURES.getOrDefault(biomeName, DEFAULT_TEMPERATURE);
        return maxTemp + getDayNightModifier(worldTime);
    }

    /**
     * Cooling starts only above y 110 but is measured from y 64, so y 111 drops by 0.47 at once
     * and y 164 drops by 1.0.
     */
    public static double getAdjustedTemperature(double baseTemp, int y) {
        if (y > 110) {
            return baseTemp - ((y - 64) / 100.0);
        }
        return baseTemp;
    }

    /**
     * Each stack whose func_190926_b() returns false subtracts 0.1 from a multiplier that starts
     * at 1.0, so four such stacks give 0.6.
     */
    public static double getArmorInsulation(EntityPlayer player) {
        double insulation = 0;
        
        for (ItemStack armor : player.func_184193_aE()) {
            if (!armor.func_190926_b()) {
                insulation += 0.1;
            }
        }
        
        return 1.0 - insulation;
    }
    
    public static double getFinalEnvironmentTemperature(World world, BlockPos pos, long worldTime) {
        // Vérifier si une zone de température spécifique s'applique
        Double zoneTemp = getZoneTemperatureIfApplicable(world, pos);
        if (zoneTemp != null) {
            return zoneTemp;
        }
        
        // Si aucune zone spécifique, utiliser la méthode par défaut
        Biome biome = world.func_180494_b(pos);
        // Altitude is applied after the day/night modifier so it lowers whatever the time-adjusted
        // base is.
        double baseTemp = getBiomeTemperature(biome, worldTime);
        double adjustedTemp = getAdjustedTemperature(baseTemp, pos.func_177956_o());
        
        // Appliquer les effets environnementaux
        adjustedTemp += getHeatSourceEffect(world, pos);
        
        // Applied last, so a warming block sets a floor of 20 even after a cold source or high
        // altitude has lowered the value; a taiga night at -18 becomes 20, while a desert at 35
        // stays 35.
        if (isNearWarmingBlock(world, pos)) {
            adjustedTemp = Math.max(adjustedTemp, 20.0);
        }
        
        return adjustedTemp;
    }
    
    /**
     * Compares against the registered peak value without the day/night modifier; a zone
     * temperature within 0.01 of that value cannot be told apart from no zone and yields null, so
     * the normal calculation runs.
     */
    private static Double getZoneTemperatureIfApplicable(World world, BlockPos pos) {
        // Vérifier si la température est différente de la température par défaut du biome
        Biome biome = world.func_180494_b(pos);
        String biomeName = biome.getRegistryName().toString();
        double defaultTemp = BIOME_MAX_TEMPERATURES.getOrDefault(biomeName, DEFAULT_TEMPERATURE);
        
        // Obtenir la température depuis TemperatureZones
        double zoneTemp = TemperatureZones.getZoneTemperature(world, pos, defaultTemp);
        
        // Si la température est différente de la valeur par défaut, c'est qu'une zone s'applique
        if (Math.abs(zoneTemp - defaultTemp) > 0.01) {
            return zoneTemp;
        }
        
        return null;
    }
    
    /**
     * True when either hand holds an item equal to the item form of Blocks.field_150478_aa or
     * Blocks.field_150429_aA; the func_190926_b check on each hand comes first and skips the item
     * comparison when it returns true.
     */
    public static boolean isHoldingTorch(EntityPlayer player) {
        ItemStack mainHand = player.func_184614_ca();
        ItemStack offHand = player.func_184592_cb();
        
        boolean mainHandTorch = !mainHand.func_190926_b() && 
            (Item.func_150898_a(Blocks.field_150478_aa).equals(mainHand.func_77973_b()) || 
             Item.func_150898_a(Blocks.field_150429_aA).equals(mainHand.func_77973_b()));
             
        boolean offHandTorch = !offHand.func_190926_b() && 
            (Item.func_150898_a(Blocks.field_150478_aa).equals(offHand.func_77973_b()) || 
             Item.func_150898_a(Blocks.field_150429_aA).equals(offHand.func_77973_b()));
             
        return mainHandTorch || offHandTorch;
    }
}
