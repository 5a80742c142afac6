/*
 * Runs a cannon block's server-side state: a nearby player who controls it steers its yaw and
 * pitch within limits each tick, and a fire request consumes the loaded gunpowder and cannonball,
 * starts a cooldown and a looping shoot animation, then spawns the cannonball entity after a short
 * delay. Each state change raises a sync flag, and the next server tick sends one block update so
 * clients get the NBT record written by the same method used for saving. Clients read that record
 * back, and its shooting flag drives the GeckoLib controller. Firing needs triggerFireSequence to
 * be called on the server with both components loaded, and the tick method must keep running for
 * the ball to be spawned.
 */
package fr.garvania.common.blocks.canons;

import fr.garvania.common.entity.projectile.EntityCannonBall;
import fr.garvania.common.init.ModBlocks;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * TileEntity for the Cannon block.
 * Handles state (angles, controller, animation, loaded components),
 * projectile spawning, cooldowns, and GeckoLib animation triggers.
 */
public class TileEntityCannon extends TileEntity implements IAnimatable, ITickable {

    // GeckoLib Animation Factory
    private final AnimationFactory factory = new AnimationFactory(this);
    /**
     * Both feed the projectile speed as a product of range modifiers and are saved by name; the
     * defaults apply until a setter or saved data changes them.
     */
    private CannonMaterial material = CannonMaterial.STEEL; // Default material
    private CannonLength length = CannonLength.SMALL; // Default length

    // Cannon State
    @Nullable
    private UUID controllingPlayerUUID = null; // UUID of the player controlling the cannon
    /**
     * Yaw is stored relative to the direction opposite the block's facing and clamped to -5..5
     * degrees; pitch is clamped to -30..45, and positive pitch aims down, as the spawn vector
     * shows.
     */
    private float cannonYaw = 0; // Horizontal rotation (Yaw)
    private float cannonPitch = 0; // Vertical rotation (Pitch)
    private boolean needsSync = false; // Flag to indicate data needs client sync
    /**
     * Set by handleUpdateTag and cleared at the start of every tick on both sides, so it lasts at
     * most until the next update.
     */
    private boolean justActedUpon = false; // Set when update data is received

    private boolean isShooting = false; // Flag for shooting animation state
    /**
     * Counts down once per server tick; 30 ticks is one and a half seconds at the standard 20
     * ticks a second.
     */
    private int shootAnimationTicks = 0; // Ticks remaining for shooting animation
    private static final int SHOOT_ANIMATION_LENGTH = 30;

    // Firing Sequence State
    private boolean isFiringSequenceActive = false; // Is the firing animation/delay active?
    /**
     * Timing: the delay is set to 13 at the trigger and reaches 0 on the 13th tick, so the ball
     * leaves 13 ticks after the trigger while the 40-tick cooldown is already running.
     */
    private int shotDelayTicks = -1; // Ticks until the projectile is actually spawned (-1 = inactive)
    private static final int SHOT_DELAY = 13; // Delay in ticks after triggering firing sequence

    private int cooldownTicks = 0;
    private static final int MAX_COOLDOWN = 40; // Cooldown time after shot

    // Loaded Components
    private boolean hasGunpowder = false;
    private boolean hasCannonball = false;

    // --- GeckoLib Animation Methods ---
    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Reads isShooting, which clients receive through the synced NBT; the shoot animation is
        // set to loop, so it plays until the flag goes false and STOP is returned.
        if (this.isShooting) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Canon_long.shoot", true));
            return PlayState.CONTINUE;
        }
        return PlayState.STOP; // Stop animation if not firing
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Zero transition ticks, so the animation starts and stops without blending.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    // --- Helper Methods ---
    public IBlockState getCannonBlockState() {
        // Reads the live state when the tile entity has a world and position; otherwise it returns
        // the cannon block's default state so callers still get a usable state.
        if (this.field_145850_b != null && this.field_174879_c != null) {
            return this.field_145850_b.func_180495_p(this.field_174879_c);
        }
        // Fallback if world/pos are null
        return ModBlocks.CANNON.func_176223_P();
    }

    @Nullable
    public EntityPlayer getControllingPlayer(World world) {
        if (world != null && this.controllingPlayerUUID != null) {
            // Resolves the UUID only within the given world; a player who left yields null, which
            // the tick method treats as losing control.
            return world.func_152378_a(this.controllingPlayerUUID); // Use func_152378_a for UUID
        }
        return null;
    }

    /**
     * Acts only when the value differs, then flags a client sync and a save; null releases
     * control.
     */
    public void setControllingPlayer(@Nullable UUID playerUUID) {
        if (this.controllingPlayerUUID != playerUUID) {
            this.controllingPlayerUUID = playerUUID;
            this.needsSync = true; // Mark for sync
            this.func_70296_d(); // Mark TE as dirty for saving
        }
    }

    /**
     * Starts only the animation, consuming nothing and spawning nothing; a call while already
     * shooting does not restart the timer, unlike triggerFireSequence.
     */
    public void triggerShootAnimation() {
        if (!this.isShooting) {
            this.isShooting = true;
            this.shootAnimationTicks = SHOOT_ANIMATION_LENGTH;
            this.needsSync = true;
            this.func_70296_d();
        }
    }

    /** Initiates the delayed firing sequence if conditions are met. */
    public boolean triggerFireSequence(@Nullable EntityPlayer controller) {
        // All conditions must hold: server side, cooldown over, no sequence pending, and both
        // components loaded; a call on the client returns false.
        if (!this.field_145850_b.field_72995_K && this.cooldownTicks <= 0 && !this.isFiringSequenceActive && hasGunpowder && hasCannonball) {
            this.isFiringSequenceActive = true;
            this.shotDelayTicks = SHOT_DELAY; // Start the countdown for projectile spawn
            // Cooldown starts at the trigger, not at the spawn, so triggers are at least 40 ticks
            // apart and 27 cooldown ticks remain after the ball appears.
            this.cooldownTicks = MAX_COOLDOWN; // Start the cooldown immediately
            this.isShooting = true;
            this.shootAnimationTicks = SHOOT_ANIMATION_LENGTH; // Restart animation timer
            this.needsSync = true;
            // Components are cleared before the ball exists, so the cannon reads as empty for the
            // whole delay.
            setHasCannonball(false); // Consume components from TE state
            setHasGunpowder(false);
            this.func_70296_d(); // Mark TE dirty
            return true; // Sequence started
        }
        return false; // Sequence did not start (e.g., cooldown, already firing, missing components)
    }

    @Override
    public void func_73660_a() { // update() in 1.12.2
        if (!this.field_145850_b.field_72995_K) {
            this.justActedUpon = false; // Reset flag each server tick

            // --- Controller Check and Angle Update ---
            boolean controllerStillValid = false;
            if (this.controllingPlayerUUID != null) {
                EntityPlayer controller = getControllingPlayer(this.field_145850_b);

                // Control holds only while the player is alive and the squared distance to the
                // block is under 100, that is closer than 10 blocks; sneaking releases it.
                if (controller != null && !controller.field_70128_L && controller.func_174818_b(this.func_174877_v()) < 100) {
                    if (controller.func_70093_af()) { // isSneaking
                        // controllerStillValid stays false here, so the later release repeats the
                        // call with null, which is then a no-op.
                        setControllingPlayer(null);
                    } else {
                        controllerStillValid = true;
                        float targetYaw = controller.field_70177_z;
                        float targetPitch = controller.field_70125_A;

                        // Get cannon facing direction from blockstate
                        IBlockState blockState = this.field_145850_b.func_180495_p(this.field_174879_c);
                        EnumFacing facing = EnumFacing.NORTH; // Default facing
                        // Falls back to NORTH if the block here is not a cannon or has no FACING
                        // property.
                        if (blockState.func_177230_c() instanceof BlockCannon && blockState.func_177227_a().contains(BlockCannon.FACING)) {
                            facing = blockState.func_177229_b(BlockCannon.FACING);
                        }

                        // Horizontal angle of the opposite facing
                        float blockAngleOffset = facing.func_176734_d().func_185119_l();

                        // Clamp pitch
                        targetPitch = MathHelper.func_76131_a(targetPitch, -30, 45);

                        // Calculate relative yaw
                        targetYaw = MathHelper.func_76142_g(controller.field_70177_z - blockAngleOffset);

                        // Clamp yaw
                        targetYaw = MathHelper.func_76131_a(targetYaw, -5, 5);

                        // Update state if angle changed significantly
                        if (Math.abs(targetYaw - this.cannonYaw) > 0.1f || Math.abs(targetPitch - this.cannonPitch) > 0.1f) {
                            // Example: facing EAST gives the opposite, WEST, at 90 degrees; a
                            // player yaw of 100 wraps to 10 relative and is clamped to 5. The
                            // 0.1-degree threshold stops tiny jitters from causing a sync every
                            // tick.
                            this.cannonYaw = targetYaw;
                            this.cannonPitch = targetPitch;
                            this.needsSync = true;
                        }
                    }
                }
                // Covers a controller who is offline, dead, too far or sneaking; each is released
                // through the setter, which syncs only once.
                if (!controllerStillValid) {
                    setControllingPlayer(null);
                }
            }

            // --- Timer Updates ---
            boolean needsSave = false;

            // Cooldown
            if (this.cooldownTicks > 0) {
                // Marks the tile entity for saving on every tick of the countdown so the remaining
                // cooldown survives a reload.
                this.cooldownTicks--;
                this.func_70296_d(); // Cooldown state should persist
            }

            // Firing Sequence Delay
            if (this.isFiringSequenceActive) {
                this.shotDelayTicks--;
                // Spawns even if no player controls the cannon at that moment; the ball then has
                // no thrower.
                if (this.shotDelayTicks <= 0) {
                    // Time to actually spawn the projectile
                    EntityPlayer controller = getControllingPlayer(this.field_145850_b);
                    spawnCannonball(controller);
                    this.isFiringSequenceActive = false; // Sequence finished
                    // -1 marks the timer as idle until the next trigger sets it again.
                    this.shotDelayTicks = -1; // Reset timer
                }
                needsSave = true;
            }

            // Shooting Animation Timer
            if (this.isShooting) {
                this.shootAnimationTicks--;
                if (this.shootAnimationTicks <= 0) {
                    this.isShooting = false;
                    // Syncing here lets clients see isShooting go false, so the predicate stops
                    // the loop.
                    this.needsSync = true; // Sync when animation stops
                }
                needsSave = true;
            }

            // --- Synchronization and Saving ---
            if (this.needsSync) {
                // Passing the same state as old and new with flag 3 changes nothing in the world
                // but pushes this tile entity's update packet to clients; clearing the flag
                // afterwards lets one sync cover every change made this tick.
                this.field_145850_b.func_184138_a(this.field_174879_c, this.field_145850_b.func_180495_p(this.field_174879_c), this.field_145850_b.func_180495_p(this.field_174879_c), 3);
                this.needsSync = false;
            }
            if (needsSave) { // Mark for save if any timed state changed
                this.func_70296_d();
            }

        } else { // world.isRemote
            this.justActedUpon = false;
        }
    }


    // --- NBT (Save/Load) ---
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) { // writeToNBT
        // Also serves as the client sync payload through getUpdateTag, so every field written
        // here, including the controller UUID and cooldown, reaches clients.
        super.func_189515_b(compound);
        compound.func_74776_a("CannonYaw", this.cannonYaw);
        compound.func_74776_a("CannonPitch", this.cannonPitch);
        if (this.controllingPlayerUUID != null) {
            compound.func_186854_a("ControllerUUID", this.controllingPlayerUUID); // Use UUID specific method
        }
        compound.func_74757_a("IsShooting", this.isShooting);
        compound.func_74768_a("ShootTicks", this.shootAnimationTicks);
        compound.func_74768_a("Cooldown", this.cooldownTicks);
        // A null material or length is written as the default's name, so the tag always holds a
        // name to read back.
        compound.func_74778_a("CannonMaterial", this.material == null ? CannonMaterial.STEEL.func_176610_l() : this.material.func_176610_l()); // Save material name
        compound.func_74778_a("CannonLength", this.length == null ? CannonLength.SMALL.func_176610_l() : this.length.func_176610_l());
        compound.func_74757_a("HasGunpowder", this.hasGunpowder);
        compound.func_74757_a("HasCannonball", this.hasCannonball);
        // isFiringSequenceActive and shotDelayTicks are not saved
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) { // readFromNBT
        super.func_145839_a(compound);
        // Absent numeric and boolean keys read as 0 or false; the UUID key is checked first, so a
        // tag without it clears control.
        this.cannonYaw = compound.func_74760_g("CannonYaw");
        this.cannonPitch = compound.func_74760_g("CannonPitch");
        if (compound.func_186855_b("ControllerUUID")) {
            this.controllingPlayerUUID = compound.func_186857_a("ControllerUUID");
        } else {
            this.controllingPlayerUUID = null;
        }
        this.isShooting = compound.func_74767_n("IsShooting");
        this.shootAnimationTicks = compound.func_74762_e("ShootTicks");
        this.cooldownTicks = compound.func_74762_e("Cooldown");
        this.material = CannonMaterial.fromName(compound.func_74779_i("CannonMaterial"));
        this.length = CannonLength.fromName(compound.func_74779_i("CannonLength"));
        this.hasGunpowder = compound.func_74767_n("HasGunpowder");
        this.hasCannonball = compound.func_74767_n("HasCannonball");
    }

    // --- Data Syncing ---
    @Override
    public SPacketUpdateTileEntity func_189518_D_() { // getUpdatePacket
        // Uses type id 3 and the full update tag; the client applies it in onDataPacket.
        return new SPacketUpdateTileEntity(this.field_174879_c, 3, this.func_189517_E_());
    }

    @Override
    public NBTTagCompound func_189517_E_() { // getUpdateTag
        return this.func_189515_b(new NBTTagCompound());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        handleUpdateTag(pkt.func_148857_g());
    }

    public void handleUpdateTag(NBTTagCompound tag) {
        // Applies the server's full state, then marks the cannon as just acted upon until the next
        // tick clears it.
        this.func_145839_a(tag);
        this.justActedUpon = true;
    }

    // --- Logic: Firing ---

    /** Spawns the actual cannonball entity. Called from update() after the shot delay. */
    private void spawnCannonball(@Nullable EntityPlayer controller) {
        IBlockState blockState = getCannonBlockState();
        CannonLength length = getCannonLength();

        // Same facing lookup and NORTH fallback as the tick method, so the ball leaves along the
        // axis the yaw was measured from.
        EnumFacing facing = EnumFacing.NORTH;
        if (blockState.func_177230_c() instanceof BlockCannon && blockState.func_177227_a().contains(BlockCannon.FACING)) {
            facing = blockState.func_177229_b(BlockCannon.FACING);
        }
        float blockAngleOffset = facing.func_176734_d().func_185119_l();
        float effectiveYaw = this.cannonYaw + blockAngleOffset;

        // Example: facing NORTH gives offset 0; yaw 0 and pitch 0 give forward (0, 0, 1), toward
        // +Z, while pitch 45 gives about (0, -0.71, 0.71), pointing downward.
        float yawRad = effectiveYaw * (float)Math.PI / 180.0F;
        float pitchRad = this.cannonPitch * (float)Math.PI / 180.0F;
        float fwdX = -MathHelper.func_76126_a(yawRad) * MathHelper.func_76134_b(pitchRad);
        float fwdY = -MathHelper.func_76126_a(pitchRad);
        float fwdZ = MathHelper.func_76134_b(yawRad) * MathHelper.func_76134_b(pitchRad);
        Vec3d forwardVector = new Vec3d(fwdX, fwdY, fwdZ).func_72432_b();

        double spawnOffsetDist = 1.5;
        // Example: a block at (10, 64, 10) firing along (0, 0, 1) spawns the ball at (10.5, 64.8,
        // 12.0), 1.5 blocks out from a point 0.8 above the base.
        Vec3d cannonCenter = new Vec3d(this.field_174879_c.func_177958_n() + 0.5, this.field_174879_c.func_177956_o() + 0.8, this.field_174879_c.func_177952_p() + 0.5);
        Vec3d spawnPos = cannonCenter.func_178787_e(forwardVector.func_186678_a(spawnOffsetDist));

        // Speed multiplies the length and material modifiers; with inaccuracy 0 the shot gets no
        // random spread.
        float speed = length.getRangeModifier() * this.material.getRangeModifier();
        float inaccuracy = 0.0f;

        // --- Create and Spawn Entity ---
        EntityCannonBall cannonball = new EntityCannonBall(this.material, length, this.field_145850_b, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
        // The thrower is set only when a controlling player was found.
        if (controller != null) cannonball.setThrower(controller);
        cannonball.func_70186_c(forwardVector.field_72450_a, forwardVector.field_72448_b, forwardVector.field_72449_c, speed, inaccuracy);
        this.field_145850_b.func_72838_d(cannonball);

        // Sound and particles
        this.field_145850_b.func_184133_a(null, this.field_174879_c, SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 2.0F, 1.0F / (this.field_145850_b.field_73012_v.nextFloat() * 0.4F + 0.8F));
        // Particles go out through the server world only; the sound pitch above is 1 divided by a
        // random 0.8..1.2, so it falls between about 0.83 and 1.25.
        if (this.field_145850_b instanceof WorldServer) {
            ((WorldServer)this.field_145850_b).func_175739_a(EnumParticleTypes.LAVA,
                    spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c, 15, 0.2, 0.2, 0.2, 0);
            ((WorldServer)this.field_145850_b).func_175739_a(EnumParticleTypes.SMOKE_LARGE,
                    spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c, 10, 0.3, 0.3, 0.3, 0);
        }
    }


    // --- Component Status & Setters ---
    public void setHasGunpowder(boolean hasGunpowder) {
        // Acts only on a real change, then syncs and saves; triggerFireSequence uses these setters
        // to clear the loaded components.
        if (this.hasGunpowder != hasGunpowder) {
            this.hasGunpowder = hasGunpowder;
            this.needsSync = true;
            this.func_70296_d();
        }
    }

    public void setHasCannonball(boolean hasCannonball) {
        if (this.hasCannonball != hasCannonball) {
            this.hasCannonball = hasCannonball;
            this.needsSync = true;
            this.func_70296_d();
        }
    }

    public boolean hasGunpowder() { return this.hasGunpowder; }
    public boolean hasCannonball() { return this.hasCannonball; }


    // --- Getters for state ---
    public CannonMaterial getCannonMaterial() { return this.material; }
    public CannonLength getCannonLength() { return this.length; }
    /**
     * Unlike the component setters, these raise neither the sync flag nor a save.
     */
    public void setMaterial(CannonMaterial type) { this.material = type; }
    public void setLength(CannonLength length) { this.length = length; }
    /**
     * True for the 40 ticks after each successful trigger.
     */
    public boolean isOnCooldown() { return this.cooldownTicks > 0; }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    public float getCannonYaw() { return this.cannonYaw; }
    public float getCannonPitch() { return this.cannonPitch; }
    public boolean isControlled() { return this.controllingPlayerUUID != null; }
    public boolean isController(UUID uuid) { return this.controllingPlayerUUID != null && this.controllingPlayerUUID.equals(uuid); }
    /**
     * True while a player is recorded as controller, or from an update packet until the next tick
     * clears the flag.
     */
    public boolean isControlledBySomeoneOrActedUpon() { return isControlled() || this.justActedUpon; }
}
