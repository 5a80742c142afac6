package fr.garvania.common.capability.thirst;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Standard interface for the Thirst system.
 */
public interface IThirst
{
    /**
     * Contract for thirst state: accessors for level, saturation and exhaustion, drink to refill,
     * addExhaustion to drain, and clientSync to push state to one player.
     */
    float getThirstLevel();

    void setThirstLevel(float level);

    public float getThirstSaturation();

    void setThirstSaturation(float saturation);

    void drink(float water, float saturation);

    void addExhaustion(EntityPlayerMP player, float amount);

    float getExhaustion();

    void setExhaustion(float exhaustion);

    void clientSync(EntityPlayerMP player);
}
