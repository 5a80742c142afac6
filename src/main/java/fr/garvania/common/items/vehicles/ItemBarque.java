/*
 * Boat item that spawns an EntityBoatBark where the player looks, up to PLACE_DISTANCE blocks
 * away, with liquids counted as hits so the boat can sit on water. The ray is cast on both sides,
 * but only the server spawns the entity and reduces the stack.
 */
package fr.garvania.common.items.vehicles;

import fr.garvania.GarvaNia;
import fr.garvania.common.entity.EntityBoatBark;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Barque : posée (eau comprise) là où le joueur regarde, jusqu'à 5 blocs.
 */
public class ItemBarque extends Item {

    private static final double PLACE_DISTANCE = 5.0D;

    public ItemBarque() {
        this.setRegistryName("barque");
        this.func_77655_b("barque");

        this.func_77637_a(GarvaNia.ITEMS);
        this.func_77625_d(1);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);

        Vec3d eyes = playerIn.func_174824_e(1.0F);
        Vec3d look = playerIn.func_70676_i(1.0F);
        // End of the ray is the eye position plus the unit look vector times 5: looking straight
        // down from eyes at y=65 ends the ray at y=60.
        Vec3d end = eyes.func_72441_c(look.field_72450_a * PLACE_DISTANCE, look.field_72448_b * PLACE_DISTANCE, look.field_72449_c * PLACE_DISTANCE);
        // Les liquides arrêtent le rayon : la barque se pose sur l'eau
        RayTraceResult result = worldIn.func_147447_a(eyes, end, true, false, false);

        // A miss, or a hit on anything but a block, returns PASS and keeps the stack.
        if (result == null || result.field_72313_a != RayTraceResult.Type.BLOCK) {
            return new ActionResult<>(EnumActionResult.PASS, stack);
        }

        if (!worldIn.field_72995_K) {
            Vec3d hit = result.field_72307_f;
            EntityBoatBark barque = new EntityBoatBark(worldIn, hit.field_72450_a, hit.field_72448_b, hit.field_72449_c);
            // The boat takes the player's yaw, so it faces the way the player looks.
            barque.field_70177_z = playerIn.field_70177_z;
            worldIn.func_72838_d(barque);

            // Creative players keep the item.
            if (!playerIn.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
            }
        }

        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }
}
