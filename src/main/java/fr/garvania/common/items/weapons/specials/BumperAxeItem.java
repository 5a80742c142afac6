/*
 * Slows a living target reached at the edge of a swing. A player's swing traces up to customRange,
 * collects the living entities in the box between the eye position and the trace hit point, and
 * passes the first of them to func_77644_a only if it stands more than 5 away. That method adds
 * slowness when the target has none and the world flag field_72995_K is false.
 */
package fr.garvania.common.items.weapons.specials;

import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.items.weapons.BaseItemSword;

import java.util.List;
import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class BumperAxeItem extends BaseItemSword {

    /**
     * Length of the swing trace, which is longer than the distance-5 cut-off used below.
     */
    private double customRange = 6D;

    public BumperAxeItem(String name, ToolMaterial mat, float attackDamage, int durability) {
        super(name, mat, attackDamage, durability);
    }

    @Override
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {

        // Swings by anything other than a player keep the parent behaviour.
        if(!(entityLiving instanceof EntityPlayer)) return super.onEntitySwing(entityLiving, stack);
        EntityPlayer player = (EntityPlayer)entityLiving;
        RayTraceResult rayTrace = PlayerUtils.rayTrace(player, customRange, 1.0F);
        // requireNonNull throws when the trace returns null.
        Vec3d hitVec = Objects.requireNonNull(rayTrace).field_72307_f;
        Vec3d pEyes = player.func_174824_e(1.0F);
        World world = player.field_70170_p;

        AxisAlignedBB hitbox = new AxisAlignedBB(pEyes.field_72450_a, pEyes.field_72448_b, pEyes.field_72449_c, hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c);
        List<Entity> entities = world.func_72839_b(player, hitbox);
        // The box can also hold non-living entities, so these are dropped before the first element
        // is taken.
        entities.removeIf(entity -> !(entity instanceof EntityLivingBase));

        if(!entities.isEmpty()) {
            Entity ent = entities.get(0);

            if(ent instanceof EntityLivingBase) {
                // A close target is skipped. At distance 4 the swing returns true with no
                // slowness, while at 5.5 it reaches func_77644_a.
                if(player.func_70032_d(ent) <= 5) return true;
                func_77644_a(stack, (EntityLivingBase)ent, player);
            }
        }
        return true;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {

        // Check if player is truly the attacker
        if(attacker instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) attacker;
            World world = player.field_70170_p;

            if(!world.field_72995_K) {
                Potion slowness = Objects.requireNonNull(Potion.func_180142_b("slowness"));

                // A target that already has slowness keeps it unchanged, so repeated hits neither
                // refresh nor stack the effect.
                if(!target.func_70651_bq().stream().anyMatch(effect -> effect.func_188419_a() == slowness)) {
                    target.func_70690_d(new PotionEffect(slowness, 60, 0));
                }
            }
        }
        // Returns true whether or not the effect was added.
        return true;
    }
}
