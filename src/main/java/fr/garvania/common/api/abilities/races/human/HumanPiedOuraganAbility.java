/*
 * Human race ability that fires an EntityPiedOuragan from the player. The singleton is built with
 * a 5000 ms cooldown. Its execute derives a motion vector from the player's angles and a target
 * point. It then builds the entity with that motion and schedules adding it to the player's world.
 */
package fr.garvania.common.api.abilities.races.human;

import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.HumanRace;
import fr.garvania.common.entity.EntityNewWaterDrop;
import fr.garvania.common.entity.EntityPiedOuragan;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

public class HumanPiedOuraganAbility extends AbstractRaceAbility<HumanRace> {

    public static final HumanPiedOuraganAbility INSTANCE = new HumanPiedOuraganAbility();

    private HumanPiedOuraganAbility() {
        super(false, 35, new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/humain_pied.png"), "human:pied_ouragan");
        setCooldownInMilliseconds(5000);
    }

    @Override
    protected void execute(EntityPlayerMP player) {
        // The target point is the first player vector plus the second one scaled by 16, and
        // getMotionVector aims along it.
        Vec3d looking = player.func_174824_e(1).func_178787_e(player.func_70676_i(1).func_186678_a(16));
        // Because outGoingYaw is 0, the halved yaw passed to getMotionVector and the yaw given to
        // the entity are both 0.
        double outGoingYaw = 0;

        Vec3d motion = EntityNewWaterDrop.getMotionVector(player.field_70177_z, player.field_70125_A, outGoingYaw / 2, player.field_70125_A, looking, new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v));


        EntityPiedOuragan waterShark = new EntityPiedOuragan(player.field_70170_p, player, motion.field_72450_a, motion.field_72448_b, motion.field_72449_c, outGoingYaw);

        // Sets the entity's y to the player's y plus half of field_70131_O, so y 64 and 1.8 give
        // 64.9.
        waterShark.field_70163_u = player.field_70163_u + player.field_70131_O * 0.5d;

        // Adding the entity is passed as a lambda to func_152344_a, so it happens when that
        // scheduled task runs.
        player.func_184102_h().func_152344_a(() -> player.func_71121_q().func_72838_d(waterShark));
    }
}
