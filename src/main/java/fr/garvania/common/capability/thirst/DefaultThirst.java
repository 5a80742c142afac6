/*
 * Tracks a player's thirst as a level kept between 0 and 20, a saturation buffer, and an
 * exhaustion accumulator. Each update call builds a drain modifier from the biome value, the
 * player's temperature capability and racial data. It then feeds activity-based exhaustion into
 * addExhaustion, where every 4 points of exhaustion take one point first from saturation, then
 * from the level. Finally, update applies damage and potion effects by thirst band whenever world
 * time hits that band's interval. drink refills, syncStats copies values between instances, and
 * clientSync sends this state to one player.
 */
package fr.garvania.common.capability.thirst;

import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.temperature.ITemperature;
import fr.garvania.common.capability.temperature.TemperatureProvider;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.ThirstSyncPacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.biome.Biome;

/**
 * Implementation of IThirst.
 * Handles thirst depletion based on activity, temperature and biome.
 */
public class DefaultThirst implements IThirst
{
    private float thirstLevel = 20.0f;
    private float thirstSaturation = 5.0f;
    private float exhaustion = 0.0f;

    private static final float MAX_EXHAUSTION = 4.0f;
    public static final DamageSource THIRST = new DamageSource("thirst").func_76348_h();

    @Override
    public float getThirstLevel()
    {
        return this.thirstLevel;
    }

    @Override
    public void setThirstLevel(float level)
    {
        // Clamped to 0..20, so 25 becomes 20 and -3 becomes 0.
        this.thirstLevel = Math.min(20.0f, Math.max(0.0f, level));
    }

    @Override
    public float getThirstSaturation()
    {
        return this.thirstSaturation;
    }

    @Override
    public void setThirstSaturation(float saturation)
    {
        // Only a lower bound applies, so this setter can leave saturation above the level, unlike
        // drink.
        this.thirstSaturation = Math.max(0.0f, saturation);
    }

    @Override
    public void drink(float water, float saturation)
    {
        this.thirstLevel = Math.min(this.thirstLevel + water, 20.0f);
        // Saturation is capped at the new level. For example, level 4 with saturation 3 after
        // drink(2, 5) gives level 6 and saturation min(8, 6) = 6.
        this.thirstSaturation = Math.min(this.thirstSaturation + saturation, this.thirstLevel);
    }

    @Override
    public void addExhaustion(EntityPlayerMP player, float amount)
    {
        // Zero or negative amounts are ignored, so exhaustion never goes down here.
        if (amount <= 0.0f) return;
        
        // Only 60% counts: an amount of 0.008 adds 0.0048.
        this.exhaustion += amount * 0.6f;

        // The loop handles amounts that cross the threshold more than once: exhaustion 9 removes
        // two points and leaves 1.
        while (this.exhaustion >= MAX_EXHAUSTION)
        {
            this.exhaustion -= MAX_EXHAUSTION;
            
            if (this.thirstSaturation > 0.0f)
            {
                // A partial saturation such as 0.5 drops to 0, and the following removal hits the
                // level.
                this.thirstSaturation = Math.max(0.0f, this.thirstSaturation - 1.0f);
            }
            else
            {
                this.thirstLevel = Math.max(0.0f, this.thirstLevel - 1.0f);
            }
        }
    }

    @Override
    public float getExhaustion()
    {
        return this.exhaustion;
    }

    @Override
    public void setExhaustion(float exhaustion)
    {
        // Unclamped; a negative value delays the next removal.
        this.exhaustion = exhaustion;
    }

    @Override
    public void clientSync(EntityPlayerMP player)
    {
        ModPackets.NETWORK.sendTo(new ThirstSyncPacket(this), player);
    }

    /**
     * Level and saturation pass through the target's setters and are clamped there. Exhaustion is
     * copied as is.
     */
    public static void syncStats(IThirst thirstOrig, IThirst thirstNew)
    {
        thirstNew.setThirstLevel(thirstOrig.getThirstLevel());
        thirstNew.setThirstSaturation(thirstOrig.getThirstSaturation());
        thirstNew.setExhaustion(thirstOrig.getExhaustion());
    }

    /**
     * Calculates thirst consumption modifiers based on player data.
     * @return Resistance multiplier (lower is better resistance).
     */
    private float getRacialResistance(EntityPlayer player)
    {
        // FISHMAN gets 0.5, CYBORG 0.8, any other race 1.0. Each level then cuts this by 0.5%, and
        // the result never goes below 0.25. A level 40 CYBORG gets 0.8 × 0.8 = 0.64. Level 200 or
        // above would reach 0 or less, so the floor gives 0.25.
        float resistance = 1.0f;

        IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (data != null)
        {
            GarvaNiaRaces race = data.getRace();
            int level = data.getLevel();

            if (race == GarvaNiaRaces.FISHMAN)
                resistance = 0.5f;
            else if (race == GarvaNiaRaces.CYBORG)
                resistance = 0.8f;

            resistance *= (1.0f - (float) level * 0.005f);
        }
        return Math.max(0.25f, resistance);
    }

    public void update(EntityPlayer player)
    {
        // When either check holds, thirst is reset to full and nothing drains or applies effects.
        if (player.field_70170_p.field_72995_K || player.func_184812_l_())
        {
            this.thirstLevel = 20.0f;
            this.thirstSaturation = 5.0f;
            return;
        }

        float racialResistance = this.getRacialResistance(player);
        float biomeModifier = 1.0f;

        Biome biome = player.field_70170_p.func_180494_b(player.func_180425_c());
        // The biome value at the player's position chooses 1.5 above 0.9, 1.2 above 0.6, and
        // otherwise stays at 1.0.
        if (biome.func_180626_a(player.func_180425_c()) > 0.9F)
            biomeModifier = 1.5f;
        else if (biome.func_180626_a(player.func_180425_c()) > 0.6F)
            biomeModifier = 1.2f;

        if (player.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null) != null)
        {
            final ITemperature temp = player.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null);
            // Above 38 the modifier grows 10% per degree: at 40 the factor is 1.2, so a 1.5 biome
            // becomes 1.8.
            if (temp.getTemperature() > 38.0)
                biomeModifier *= (1.0f + ((float)temp.getTemperature() - 38.0f) / 10.0f);
        }

        // For example, 1.8 × 0.64 = 1.152.
        final float finalModifier = biomeModifier * racialResistance;

        // Only the first matching activity adds exhaustion per call. The idle rate of 0.002 at
        // modifier 1 stores 0.0012, so about 3334 calls remove one point.
        if (player.func_70051_ag())
            this.addExhaustion((EntityPlayerMP) player, 0.008f * finalModifier);
        else if (player.func_70090_H() && player.field_70181_x < 0.0)
            this.addExhaustion((EntityPlayerMP) player, 0.005f * finalModifier);
        else if (player.field_70143_R > 0.0f)
            this.addExhaustion((EntityPlayerMP) player, 0.004f * finalModifier);
        else if (player.field_82175_bq)
            this.addExhaustion((EntityPlayerMP) player, 0.004f * finalModifier);
        else 
            this.addExhaustion((EntityPlayerMP) player, 0.002f * finalModifier);

        // Effects based on thirst level
        if (this.thirstLevel <= 0.0f)
        {
            if (player.field_70170_p.func_72820_D() % 60L == 0L) { // 3 seconds
                player.func_70097_a(DamageSource.field_76366_f, 1.5f);
                player.func_70690_d(new PotionEffect(MobEffects.field_76419_f, 240, 2)); // Mining fatigue
                player.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 240, 2)); // Weakness
                player.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 240, 1)); // Slowness
            }
        }
        else if (this.thirstLevel <= 3.0f)
        {
            if (player.field_70170_p.func_72820_D() % 100L == 0L) { // 5 seconds
                player.func_70097_a(DamageSource.field_76366_f, 1.0f);
                player.func_70690_d(new PotionEffect(MobEffects.field_76419_f, 220, 1));
                player.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 220, 1));
            }
        }
        else if (this.thirstLevel <= 6.0f)
        {
            if (player.field_70170_p.func_72820_D() % 200L == 0L) { // 10 seconds
                player.func_70690_d(new PotionEffect(MobEffects.field_76419_f, 200, 0));
                player.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 200, 0));
            }
        }
        else if (this.thirstLevel <= 10.0f)
        {
            if (player.field_70170_p.func_72820_D() % 300L == 0L) { // 15 seconds
                player.func_70690_d(new PotionEffect(MobEffects.field_76419_f, 160, 0));
            }
        }
    }
}
