/*
 * Ability variant whose cooldown is kept per Item on the player's item cooldown tracker rather
 * than by ability id, so abilities sharing an item share one cooldown. Callers should use the item
 * overloads; the one-argument overrides only forward to them.
 */
package fr.garvania.common.api.abilities;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public abstract class AbstractItemAbility extends AbstractAbility {
    public AbstractItemAbility(ResourceLocation icon, String id) {
        super(icon, id);
    }

    @Override
    @Deprecated
    public void serverExecution(EntityPlayerMP playerMP) {
        serverExecution(playerMP, null);
    }
    public void serverExecution(EntityPlayerMP playerMP, Item item) {
        executeAndManageCooldown(playerMP, item);
    }

    protected void executeAndManageCooldown(EntityPlayerMP player, Item item) {
        if(!canExecute(player, item)) return;
        execute(player);
        postExecution(player, item);
    }

    @Override
    @Deprecated
    protected boolean canExecute(EntityPlayerMP player) {
        return canExecute(player, null);
    }

    protected boolean canExecute(EntityPlayerMP player, @Nonnull Item item) {
        // An item with no cooldown entry is usable; otherwise it is usable only once the remaining
        // cooldown reads zero or less.
        if(!player.func_184811_cZ().func_185141_a(item)) return true;
        return player.func_184811_cZ().func_185143_a(item, 0.0F) <= 0.0F;
    }

    @Override
    @Deprecated
    protected void postExecution(EntityPlayerMP player) {
        postExecution(player, null);
    }

    protected void postExecution(EntityPlayerMP player, @Nonnull Item item) {
        // Converts milliseconds back to ticks by integer division; e.g. 2000 ms gives 40 ticks and
        // 120 ms truncates to 2.
        player.func_184811_cZ().func_185145_a(item, this.cooldownInMilliseconds / 50);
    }
}
