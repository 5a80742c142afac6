/*
 * Applies depth-based underwater pressure to server-side players on each tick, sparing
 * fishman-race players. onPlayerTick filters the tick, applyPressureEffects checks the race
 * capability and asks getPressure for a value, and the value picks one of three bands. Below 3.0
 * nothing happens; from 3.0 the player loses air faster, gets two potion effects and bubbles; from
 * 4.0 they instead take periodic damage and bubbles.
 */
package fr.garvania.common.handlers;

import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber
public class PressureHandler {
    private static final double SURFACE_PRESSURE = 1.0;
    /**
     * Each block of depth adds 0.1, so a depth of 20 gives 1.0 + 2.0 = 3.0, the dangerous band,
     * and a depth of 30 reaches the lethal 4.0.
     */
    private static final double PRESSURE_INCREASE_PER_BLOCK = 0.1;
    private static final double DANGEROUS_PRESSURE_THRESHOLD = 3.0;
    private static final double LETHAL_PRESSURE_THRESHOLD = 4.0;
    private static final float DROWNING_DAMAGE = 4.0F;
    private static final int EFFECT_DURATION = 40; // 2 seconds
    private static final int DAMAGE_INTERVAL = 20; // 1 second
    private static final int AIR_REDUCTION_INTERVAL = 5; // Every 5 ticks (0.25 seconds)
    private static final int AIR_REDUCTION_AMOUNT = 2; // Reduce 2 air points

    public static double getPressure(EntityPlayer player) {
        // Players failing this check always get plain surface pressure, so neither threshold can
        // trigger.
        if (!player.func_70090_H()) return SURFACE_PRESSURE;
        
        BlockPos pos = player.func_180425_c();
        BlockPos surface = pos;
        // Walks upward from the player's block while the block keeps Material.field_151586_h,
        // stopping at the world's height bound so the loop always ends.
        while (surface.func_177956_o() < player.field_70170_p.func_72800_K() && 
               player.field_70170_p.func_180495_p(surface).func_185904_a() == Material.field_151586_h) {
            surface = surface.func_177984_a();
        }
        
        // If the player's own block fails the material test, the loop never runs and depth is 0,
        // giving surface pressure.
        int depth = surface.func_177956_o() - pos.func_177956_o();
        return SURFACE_PRESSURE + (depth * PRESSURE_INCREASE_PER_BLOCK);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so effects apply once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;
        
        EntityPlayer player = event.player;
        
        // Ne traiter que les joueurs serveur qui sont dans l'eau
        if (!(player instanceof EntityPlayerMP) || !player.func_70090_H()) return;
        
        applyPressureEffects((EntityPlayerMP) player);
    }
    
    public static void applyPressureEffects(EntityPlayer player) {
        // Fishmen are immune to pressure
        IGarvaNiaData playerData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        // A missing capability counts as not immune, so such players still feel pressure.
        if (playerData != null && isFishman(playerData)) return;

        double pressure = getPressure(player);
        
        // Au niveau ou au-dessus du seuil létal
        if (pressure >= LETHAL_PRESSURE_THRESHOLD) {
            // Dégâts permanents
            if (player.field_70173_aa % DAMAGE_INTERVAL == 0 && !player.field_70170_p.field_72995_K) {
                // The tick-count modulo means 4 damage at most once every 20 ticks, and only where
                // field_72995_K is false.
                player.func_70097_a(DamageSource.field_76369_e, DROWNING_DAMAGE);
            }
            
            spawnPressureBubbles(player);
            
        } 
        // Au niveau ou au-dessus du seuil dangereux
        else if (pressure >= DANGEROUS_PRESSURE_THRESHOLD) {
            // Réduction d'air plus fréquente
            if (player.field_70173_aa % AIR_REDUCTION_INTERVAL == 0) {
                int currentAir = player.func_70086_ai();
                // Every fifth tick removes 2 air, clamped at 0 so the value never goes negative.
                player.func_70050_g(Math.max(0, currentAir - AIR_REDUCTION_AMOUNT));
            }
            
            // Effets de pression standards
            player.func_70690_d(new PotionEffect(MobEffects.field_76419_f, EFFECT_DURATION, 0, false, true));
            // Both effects last 40 ticks and are reapplied each tick, so they stay active while
            // the player remains in this band.
            player.func_70690_d(new PotionEffect(MobEffects.field_76421_d, EFFECT_DURATION, 0, false, true));
            
            spawnPressureBubbles(player);
        }
    }
    
    private static boolean isFishman(IGarvaNiaData playerData) {
        // Matches either the FISHMAN constant by identity or any race whose name equals "fishman"
        // ignoring case; a null race yields false.
        return playerData.getRace() == GarvaNiaRaces.FISHMAN || 
               (playerData.getRace() != null && "fishman".equalsIgnoreCase(playerData.getRace().getName()));
    }
    
    private static void spawnPressureBubbles(EntityPlayer player) {
        // Runs only where field_72995_K is true, and then on about one tick in five.
        if (player.field_70170_p.field_72995_K && player.field_70170_p.field_73012_v.nextFloat() < 0.2) {
            for (int i = 0; i < 2; i++) {
                // Offsets centre x and z on the player within field_70130_N, while y spans upward
                // through field_70131_O.
                double xOffset = (player.field_70170_p.field_73012_v.nextDouble() - 0.5) * player.field_70130_N;
                double yOffset = player.field_70170_p.field_73012_v.nextDouble() * player.field_70131_O;
                double zOffset = (player.field_70170_p.field_73012_v.nextDouble() - 0.5) * player.field_70130_N;
                
                // Each bubble is given a small upward velocity of 0.1 on y.
                player.field_70170_p.func_175688_a(
                    EnumParticleTypes.WATER_BUBBLE,
                    player.field_70165_t + xOffset,
                    player.field_70163_u + yOffset,
                    player.field_70161_v + zOffset,
                    0, 0.1, 0
                );
            }
        }
    }
}
