/*
 * Spawns one expanding ring of falling-block entities per call to run, centred on centerLoc, with
 * radiusStart as the current ring radius. Each call lifts every column of the ring, skips
 * positions recorded by earlier calls, and then grows the radius by interval. Once the radius
 * reaches radius it clears the ripple held by RippleEvents. Otherwise it asks RippleEvents to call
 * again after a delay, so progress lives in this instance and scheduling lives in RippleEvents'
 * static fields.
 */
package fr.garvania.common.utils.shockwave;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class Ripple {
    private final World world;
    private final BlockPos centerLoc;
    private double radiusStart;
    private double radius;
    private final double interval;
    private double height;
    private List<IBlockState> blocks;
    /**
     * Collects every position already turned into an entity, so later rings skip blocks they have
     * already lifted.
     */
    private CopyOnWriteArrayList<BlockPos> summonedLocations; // Use a thread-safe list
    private final Object lock = new Object(); // Lock for synchronization

    private int delayTicks = 0;
    private boolean continueRipple = false;

    public Ripple(World world, BlockPos centerLoc, double radiusStart, double radius, double interval, double height) {
        this.world = world;
        this.centerLoc = centerLoc;
        this.radiusStart = radiusStart;
        this.radius = radius;
        this.interval = interval;
        this.height = height;
        this.summonedLocations = new CopyOnWriteArrayList<>(); // Initialize the thread-safe list
    }

    public void run() {
        double x = centerLoc.func_177958_n();
        double y = centerLoc.func_177956_o();
        double z = centerLoc.func_177952_p();

        int iii = 0;

        List<BlockPos> newLocs = new ArrayList<>();
        List<EntityFallingBlock> fallingBlocksToSpawn = new ArrayList<>();

        // interval is the angular step in radians and also the radius growth per call, so it must
        // be positive for this loop to end; with 0.5 the angles are 0, 0.5 … 6.0, which is 13
        // columns.
        for (double theta = 0; theta <= 2 * Math.PI; theta += interval) {
            double dx = radiusStart * Math.cos(theta);
            double dz = radiusStart * Math.sin(theta);

            // height is a double, so a height of 2.5 still lifts three layers (0, 1 and 2).
            for (int i = 0; i < height; i++) {
                    BlockPos newLoc = new BlockPos(x + dx, y + i, z + dz);
                    if (!summonedLocations.contains(newLoc)) {
                        // The entity copies the block state currently in the world at newLoc.
                        EntityFallingBlock fallingBlock = new EntityFallingBlock(
                                world,
                                newLoc.func_177958_n(),
                                newLoc.func_177956_o(),
                                newLoc.func_177952_p(),
                                world.func_180495_p(newLoc)
                        );

                        NBTTagCompound entityData = new NBTTagCompound();
                        // Records the block's starting coordinates as an int array under the key
                        // OrigPos in the entity's custom data.
                        entityData.func_74783_a("OrigPos", new int[]{newLoc.func_177958_n(), newLoc.func_177956_o(), newLoc.func_177952_p()});

                        fallingBlock.getEntityData().func_179237_a(entityData);
                        fallingBlock.func_96094_a("garvania-shockwave");

                        fallingBlock.func_70107_b(newLoc.func_177958_n(), newLoc.func_177956_o(), newLoc.func_177952_p());
                        fallingBlock.field_145813_c = false; // Don't drop an item
                        fallingBlock.field_145812_b = -500; // Initialize fallTime field

                        Vec3d centerVec = new Vec3d(x, y, z);
                        Vec3d blockPosVec = new Vec3d(newLoc.func_177958_n(), newLoc.func_177956_o(), newLoc.func_177952_p());
                        // The vector points from the block toward the centre and is scaled to
                        // length 0.2; negating its x and z below turns it outward, so a block 3
                        // east of the centre at the same height gets x speed +0.2.
                        Vec3d velocity = centerVec.func_178788_d(blockPosVec).func_72432_b().func_186678_a(0.2);

                        // Push outward from the center and upward
                        fallingBlock.field_70159_w = -velocity.field_72450_a;
                        // Vertical speed is a fixed 0.5 and does not use the y part of the
                        // direction vector.
                        fallingBlock.field_70181_x = 0.5;
                        fallingBlock.field_70179_y = -velocity.field_72449_c;

                        fallingBlocksToSpawn.add(fallingBlock);
                        newLocs.add(newLoc);
                    }
                }
        }

        // Add all new locations to the summoned list in a thread-safe manner
        synchronized (lock) {
            summonedLocations.addAll(newLocs);
        }

        // Spawn all falling blocks
        for (EntityFallingBlock fallingBlock : fallingBlocksToSpawn) {
            world.func_72838_d(fallingBlock);

            iii++;
        }

        // For example, radiusStart 1, radius 3 and interval 0.5 give rings at 1, 1.5, 2 and 2.5,
        // and the call that reaches 3 stops.
        radiusStart += interval;

        if (radiusStart >= radius) {
            System.out.println("stop");
            RippleEvents.continueRipple = false;
            RippleEvents.setRipple(null);
        } else {
            System.out.println("ContinueRippleWithDelay");
            RippleEvents.continueRippleWithDelay(3);
        }

        System.out.println("FINAL : " + iii);
    }
    /**
     * Writes RippleEvents' static fields rather than this instance's, and narrows the delay to
     * int.
     */
    public void continueRippleWithDelay(long delay) {
        RippleEvents.delayTicks = (int) delay;
        RippleEvents.continueRipple = true;
    }
}
