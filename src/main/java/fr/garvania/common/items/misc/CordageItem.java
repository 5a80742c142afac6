/*
 * Lets a player use cordage on another player to start a leash attempt, or to release a player
 * they already hold. All leash state lives in PlayerLeashHandler, which this item only queries and
 * drives. Checks run in a fixed order, and each refusal sends the user its own translated message.
 */
package fr.garvania.common.items.misc;

import fr.garvania.GarvaNia;
import fr.garvania.common.handlers.PlayerLeashHandler;
import fr.garvania.common.items.BaseItem;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CordageItem extends BaseItem {

    public CordageItem() {
        // 16 fills the same BaseItem slot into which ColaPotion passes its maxStackSize.
        super("cordage", GarvaNia.ITEMS, 16);
    }

    @Override
    public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target,
                                            EnumHand hand) {
        World world = playerIn.field_70170_p;

        // If the player's func_184811_cZ tracker reports this item, the interaction ends with
        // false before any leash state is read.
        if (playerIn.func_184811_cZ().func_185141_a(this)) {
            return false;
        }

        if (!world.field_72995_K && target instanceof EntityPlayer && target != playerIn) {
            EntityPlayer targetPlayer = (EntityPlayer) target;
            UUID targetUUID = targetPlayer.func_110124_au();
            UUID holderUUID = playerIn.func_110124_au();

            // The holder is compared by reference. This branch comes first so that using cordage
            // on your own captive releases them instead of hitting the already-leashed refusal.
            if (PlayerLeashHandler.isLeashed(targetPlayer)
                    && PlayerLeashHandler.getLeashHolder(targetPlayer) == playerIn) {
                // Release is keyed by the holder's UUID, not the target's.
                PlayerLeashHandler.unleashHeldPlayer(holderUUID);
                return true;
            } else if (PlayerLeashHandler.isLeashed(targetPlayer)) {
                playerIn.func_146105_b(new TextComponentTranslation("message.cordage.fail.target_already_leashed",
                        targetPlayer.func_70005_c_()), true);
                return false;
            } else if (PlayerLeashHandler.isTargetInLeashAttempt(targetUUID)) {
                playerIn.func_146105_b(new TextComponentTranslation("message.cordage.fail.target_being_leashed",
                        targetPlayer.func_70005_c_()), true);
                return false;
            } else if (PlayerLeashHandler.isAttemptingLeash(holderUUID)) {
                playerIn.func_146105_b(new TextComponentTranslation("message.cordage.fail.holder_already_attempting",
                        new Object[0]), true);
                return false;
            } else {
                // Reached only when the target is neither leashed nor being leashed and the user
                // has no attempt of their own. The result is whatever the handler reports.
                boolean started = PlayerLeashHandler.startLeashAttempt(playerIn, targetPlayer, hand, this);
                return started;
            }
        }
        return false;
    }
}
