/*
 * Turns a right-click into an area strike on the server. Once the cooldown has passed, each living
 * entity returned for a box around the player takes this.field_150934_a damage credited to the
 * player, and the cooldown restarts. On the client, or while the cooldown is still running, the
 * use fails and nothing changes.
 */
package fr.garvania.common.items.weapons.specials;

import fr.garvania.common.items.ICooldownWeapon;
import fr.garvania.common.items.weapons.BaseItemSword;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class MurakumogiriItem extends BaseItemSword implements ICooldownWeapon {

    public MurakumogiriItem(String name, ToolMaterial mat, float attackDamage, int durability) {
        super(name, mat, attackDamage, durability);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {

        // The stack comes from whichever hand triggered the use, and the cooldown is checked and
        // reset on that stack.
        ItemStack stack = playerIn.func_184586_b(handIn);

        // Client calls and calls made during the cooldown fall through to FAIL.
        if(!worldIn.field_72995_K && this.cooldownPassed(stack)) {
            double x = playerIn.field_70165_t;
            double y = playerIn.field_70163_u;
            double z = playerIn.field_70161_v;
            double radius = 2.0D;

            // The box reaches radius 2 each way horizontally, and upward from the player's y by
            // field_70131_O; for example, a player at x=10 covers x 8 to 12.
            AxisAlignedBB hitbox = new AxisAlignedBB(x - radius, y, z - radius, x + radius, y + playerIn.field_70131_O, z + radius);
            List<Entity> entities = worldIn.func_72839_b(playerIn, hitbox);
            entities.removeIf(ent -> !(ent instanceof EntityLivingBase));
            entities.forEach(ent -> ent.func_70097_a(DamageSource.func_76365_a(playerIn), this.field_150934_a));

            // The reset runs even when the box held no living entity, so an empty use still spends
            // the cooldown.
            this.resetCooldown(stack);
            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
        }

        return ActionResult.newResult(EnumActionResult.FAIL, stack);
    }

    @Override
    public int getCooldown() {
        return 30;
    }
}
