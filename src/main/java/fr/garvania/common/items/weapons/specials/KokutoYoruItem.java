/*
 * Gives a sword a reach attack on swing. When a player swings and cooldownPassed holds, it
 * ray-traces up to customRange ahead, gathers the living entities inside the box between the eye
 * point and the hit point, and strikes the first one. The cooldown is reset only when a strike
 * happens, so a swing that finds nothing can fire again on the next swing.
 */
package fr.garvania.common.items.weapons.specials;

import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.items.ICooldownWeapon;
import fr.garvania.common.items.weapons.BaseItemSword;

import java.util.List;
import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class KokutoYoruItem extends BaseItemSword implements ICooldownWeapon {

    /**
     * Ray-trace reach; with the threshold of 5 below, only targets past 5 and within this range
     * are struck this way.
     */
    private double customRange = 7D;

    public KokutoYoruItem(String name, ToolMaterial mat, float attackDamage, int durability) {
        super(name, mat, attackDamage, durability);
    }

    @Override
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {

        if(!(entityLiving instanceof EntityPlayer)) return super.onEntitySwing(entityLiving, stack);
        if(cooldownPassed(stack)) {
            EntityPlayer player = (EntityPlayer)entityLiving;
            RayTraceResult rayTrace = PlayerUtils.rayTrace(player, customRange, 1.0F);
            // requireNonNull throws if the ray trace returns null, rather than skipping the swing.
            Vec3d hitVec = Objects.requireNonNull(rayTrace).field_72307_f;
            Vec3d pEyes = player.func_174824_e(1.0F);
            World world = player.field_70170_p;

            // The two points are opposite corners of an axis-aligned box, so a diagonal look
            // covers a wider volume than the ray itself.
            AxisAlignedBB hitbox = new AxisAlignedBB(pEyes.field_72450_a, pEyes.field_72448_b, pEyes.field_72449_c, hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c);
            List<Entity> entities = world.func_72839_b(player, hitbox);
            entities.removeIf(entity -> !(entity instanceof EntityLivingBase));

            if(!entities.isEmpty()) {
                // Takes the first entry in the order func_72839_b returned.
                Entity ent = entities.get(0);

                if(ent instanceof EntityLivingBase) {
                    // Returns before resetting the cooldown when func_70032_d for the target is 5
                    // or less, so such swings do not spend it.
                    if(player.func_70032_d(ent) <= 5) return true;
                    resetCooldown(stack);
                    ent.func_70097_a(DamageSource.func_76365_a(player), this.field_150934_a);
                    this.func_77644_a(stack, (EntityLivingBase)ent, player);
                }
            }
        }
        return true;
    }

    @Override
    public int getCooldown() {
        return 30;
    }
}
