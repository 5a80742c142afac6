/*
 * Seats and lays players on blocks. Sitting spawns or reuses a seat entity at the given
 * coordinates and mounts the player on it. Laying drops shoulder entities, shrinks the player's
 * hitbox and moves the player onto the block. Standing up restores the hitbox, moves the player
 * off the stored laid-down block and clears the laid-down flag. Player state is reached through
 * mixin interfaces cast from the player.
 */
package fr.garvania.common.api.utils;

import fr.garvania.common.entity.EntitySeat;
import fr.garvania.common.mixin.EntityPlayerAccessor;
import fr.garvania.common.mixinaccessors.IMixinEntityPlayerLaidDown;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SeatUtils {
    /**
     * Always returns true, whether or not a seat was used; the client side does nothing, and a
     * sneaking player is never seated. A new seat is spawned only when no seat already sits at
     * exactly these coordinates.
     */
    public static boolean sitOnBlock(World world, double x, double y, double z, EntityPlayer player, double yOffset) {
        if(!world.field_72995_K) {
            if (player.func_70093_af()) return true;
            if (checkForExistingSeat(world, x, y, z, player)) return true;

            EntitySeat seat = new EntitySeat(world, x, y, z, yOffset);
            world.func_72838_d(seat);
            player.func_184220_m(seat);
        }
        return true;
    }

    private static boolean checkForExistingSeat(World world, double x, double y, double z, EntityPlayer player) {
        if(!world.field_72995_K) {
            // Searches the unit cube at the coordinates grown by one block each way, e.g. x=10
            // scans 9 to 12, then matches seats by exact coordinate equality.
            AxisAlignedBB searchBox = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1).func_186662_g(1);
            List<EntitySeat> seats = world.func_72872_a(EntitySeat.class, searchBox);

            for (EntitySeat seat : seats) {
                if (seat.blockPosX == x && seat.blockPosY == y && seat.blockPosZ == z) {
                    // An occupied seat is not shared, but still counts as found, so no second seat
                    // is spawned.
                    if (!seat.func_184207_aI()) {
                        player.func_184220_m(seat);
                    }
                    return true;
                }
            }
        }

        return false;
    }

    public static void layPlayerOnBlock(World world, double x, double y, double z, EntityPlayer player, @Nullable EnumFacing enumfacing, BlockPos bedLocation) {
        EntityPlayerAccessor entityPlayerAccessor = (EntityPlayerAccessor) player;
        // Shoulder entities are released and the hitbox shrunk to 0.2 before repositioning.
        entityPlayerAccessor.invokeSpawnShoulderEntities();
        entityPlayerAccessor.invokeSetSize(0.2F, 0.2F);

        if (enumfacing != null) {
            System.out.println("enumfacing: " + enumfacing);
            float xOffset;
            float zOffset;

            // Each offset adds the facing's unit step times a factor to a base; e.g. WEST (x step
            // -1) gives x 1-0.5=0.5 and EAST gives 0+0.5=0.5, both centred; SOUTH gives z 0.9,
            // NORTH z -0.4, and a vertical facing gives 0.5, 0.5.
            if (enumfacing == EnumFacing.WEST) {
                System.out.println("westes");
                xOffset = 1f + (float) enumfacing.func_82601_c() * 0.5f;
                zOffset = 0.5f + (float) enumfacing.func_82599_e() * 0.5f;
            } else if (enumfacing == EnumFacing.SOUTH) {
                System.out.println("soud");
                xOffset = 0.5f + (float) enumfacing.func_82601_c() * 0.4f;
                zOffset = 0.5f + (float) enumfacing.func_82599_e() * 0.4f;
            } else if (enumfacing == EnumFacing.NORTH) {
                System.out.println("northaa");
                xOffset = 0.5f + (float) enumfacing.func_82601_c() * 0.4f;
                zOffset = 0.0f + (float) enumfacing.func_82599_e() * 0.4f;
            } else if (enumfacing == EnumFacing.EAST) {
                xOffset = 0.0f + (float) enumfacing.func_82601_c() * 0.5f;
                zOffset = 0.5f + (float) enumfacing.func_82599_e() * 0.5f;
            } else {
                xOffset = 0.5f + (float) enumfacing.func_82601_c() * 0.4f;
                zOffset = 0.5f + (float) enumfacing.func_82599_e() * 0.4f;
            }
            entityPlayerAccessor.invokeSetRenderOffsetForSleep(enumfacing);
            // Height is always 0.6875 above the bed block's base, with or without a facing.
            player.func_70107_b((double) ((float) bedLocation.func_177958_n() + xOffset), (double) ((float) bedLocation.func_177956_o() + 0.6875f), (double) ((float) bedLocation.func_177952_p() + zOffset));
        } else {
            System.out.println("Setting new position... Old position: " + player.func_180425_c() + " New: " + (double) ((float) bedLocation.func_177958_n() + 0.5f) + "," + (double) ((float) bedLocation.func_177956_o() + 0.6875f) + "," + (double) ((float) bedLocation.func_177952_p() + 0.5f));
            player.func_70107_b((double) ((float) bedLocation.func_177958_n() + 0.5f), (double) ((float) bedLocation.func_177956_o() + 0.6875f), (double) ((float) bedLocation.func_177952_p() + 0.5f));
        }
    }

    public static void standUpPlayer(World world, EntityPlayer player) {
        IMixinEntityPlayerLaidDown playerMixin = (IMixinEntityPlayerLaidDown) player;
        BlockPos laidDownPosition = playerMixin.garvaNiaMod$getLaidPosition();
        EntityPlayerAccessor entityPlayerAccessor = (EntityPlayerAccessor) player;
        // Restores the 0.6 by 1.8 hitbox before moving the player.
        entityPlayerAccessor.invokeSetSize(0.6F, 1.8F);
        IBlockState iblockstate = laidDownPosition == null ? null : world.func_180495_p(laidDownPosition);

        if (laidDownPosition != null) {
            // The block state is non-null here; the block's own spawn position is asked first,
            // falling back to the block directly above.
            BlockPos blockpos = iblockstate.func_177230_c().getBedSpawnPosition(iblockstate, world, laidDownPosition, player);
            if (blockpos == null) blockpos = laidDownPosition.func_177984_a();
            player.func_70107_b((double) ((float) blockpos.func_177958_n() + 0.5f), (double) ((float) blockpos.func_177956_o() + 0.1f), (double) ((float) blockpos.func_177952_p() + 0.5f));
        }

        // The laid-down flag is cleared even when no position was stored.
        playerMixin.garvaNiaMod$setLaidDown(false);
    }
}
