/*
 * Base for server-side abilities built as a template: serverExecution runs canExecute as a gate,
 * and only if it passes calls execute and then postExecution, where subclasses apply cooldowns.
 * Cooldown length is kept in milliseconds and stays 0 until a setter runs.
 */
package fr.garvania.common.api.abilities;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

public abstract class AbstractAbility {
    protected int cooldownInMilliseconds;
    protected ResourceLocation icon;
    protected String id;

    public AbstractAbility(ResourceLocation icon, String id) {
        this(false, icon, id);
    }

    /**
     * Only this constructor can subscribe the instance to the Forge event bus; the public one
     * passes false, so abilities built through it receive no events.
     */
    protected AbstractAbility(boolean isEventHandler, ResourceLocation icon, String id) {
        if (isEventHandler) MinecraftForge.EVENT_BUS.register(this);

        this.icon = icon;
        this.id = id;
    }

    protected abstract void execute(EntityPlayerMP player);

    public void serverExecution(EntityPlayerMP playerMP) {
        executeAndManageCooldown(playerMP);
    }

    /**
     * Manage if possible the ability execution.
     * @param player player using the abilities
     */
    protected void executeAndManageCooldown(EntityPlayerMP player) {
        if(!canExecute(player)) return;
        execute(player);
        postExecution(player);
    }

    protected abstract boolean canExecute(EntityPlayerMP player);

    protected abstract void postExecution(EntityPlayerMP player);

    public ResourceLocation getIcon() {
        return icon;
    }

    public void setCooldownInMilliseconds(int cooldownInMilliseconds) {
        this.cooldownInMilliseconds = cooldownInMilliseconds;
    }

    /**
     * Set the ability cooldown. The time will be calculated in ticks (ticks = seconds * 20)
     */
    public void setCooldownInTicks(int cooldownInTicks) {
        // Converts at 50 ms per tick; e.g. 40 ticks becomes 2000 ms. Tick counts above about 42.9
        // million overflow the int.
        this.cooldownInMilliseconds = cooldownInTicks * 50;
    }

    public int getCooldownInMilliseconds() {
        return this.cooldownInMilliseconds;
    }
}
