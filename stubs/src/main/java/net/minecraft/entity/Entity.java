// Stand-in for Minecraft 1.12.2's net.minecraft.entity.Entity.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class Entity implements ICommandSender, ICapabilityProvider {

	private static int nextEntityID;

	private int entityId = nextEntityID++;
	protected UUID entityUniqueID = UUID.randomUUID();
	private final List<Entity> riddenByEntities = new ArrayList<Entity>();
	private Entity ridingEntity;
	private String customName = "";
	private boolean sprinting;
	private boolean sneaking;
	private int air = 300;
	private int fire;
	private NBTTagCompound customEntityData;
	private CapabilityDispatcher capabilities;
	private AxisAlignedBB boundingBox = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);

	/** world */
	public World field_70170_p;
	/** posX, posY, posZ */
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	/** prevPosX, prevPosY, prevPosZ */
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	/** lastTickPosX, lastTickPosY, lastTickPosZ */
	public double field_70142_S;
	public double field_70137_T;
	public double field_70136_U;
	/** motionX, motionY, motionZ */
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	/** rotationYaw, rotationPitch, prevRotationYaw, prevRotationPitch */
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70127_C;
	/** onGround */
	public boolean field_70122_E;
	/** isDead */
	public boolean field_70128_L;
	/** width, height */
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	/** velocityChanged */
	public boolean field_70133_I;
	/** stepHeight */
	public float field_70138_W;
	/** fallDistance */
	public float field_70143_R;
	/** rand */
	protected Random field_70146_Z = new Random();
	/** isAirBorne */
	public boolean field_70160_al;
	/** hurtResistantTime */
	public int field_70172_ad;
	/** ticksExisted */
	public int field_70173_aa;
	/** dataManager */
	protected EntityDataManager field_70180_af;
	/** dimension */
	public int field_71093_bK;

	public Entity(World worldIn) {
		// Unlike Minecraft, the dimension is not taken from the world's provider, so it stays 0
		// until set or read from NBT.
		this.field_70170_p = worldIn;
		this.field_70180_af = new EntityDataManager();
		this.func_70107_b(0.0D, 0.0D, 0.0D);
		this.func_70088_a();
		this.capabilities = ForgeEventFactory.gatherCapabilities(this);
	}

	/** entityInit */
	protected abstract void func_70088_a();

	/** readEntityFromNBT */
	protected abstract void func_70037_a(NBTTagCompound compound);

	/** writeEntityToNBT */
	protected abstract void func_70014_b(NBTTagCompound compound);

	/** getEntityId */
	public int func_145782_y() {
		return this.entityId;
	}

	/** setEntityId: the client's copy of an entity carries the server's id. */
	public void setEntityId(int id) {
		this.entityId = id;
	}

	/** getUniqueID */
	public UUID func_110124_au() {
		return this.entityUniqueID;
	}

	/** getEntityWorld */
	public World func_130014_f_() {
		return this.field_70170_p;
	}

	public void setWorld(World worldIn) {
		this.field_70170_p = worldIn;
	}

	/** setSize */
	protected void func_70105_a(float width, float height) {
		this.field_70130_N = width;
		this.field_70131_O = height;
		// Rebuilds the box centred on the current position, unlike Minecraft, which keeps the
		// box's minimum corner and extends the new size from it.
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	/** setDead */
	public void func_70106_y() {
		this.field_70128_L = true;
	}

	/** isEntityAlive */
	public boolean func_70089_S() {
		return !this.field_70128_L;
	}

	/** setPosition */
	public void func_70107_b(double x, double y, double z) {
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		double half = this.field_70130_N / 2.0D;
		this.boundingBox = new AxisAlignedBB(x - half, y, z - half, x + half, y + this.field_70131_O, z + half);
	}

	/** getEntityBoundingBox */
	public AxisAlignedBB func_174813_aQ() {
		return this.boundingBox;
	}

	/** getPositionVector */
	public Vec3d func_174791_d() {
		return new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	/** getPositionEyes */
	public Vec3d func_174824_e(float partialTicks) {
		if (partialTicks == 1.0F) {
			return new Vec3d(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
		}
		double x = this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks;
		double y = this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks + this.func_70047_e();
		double z = this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks;
		return new Vec3d(x, y, z);
	}

	/** getPosition */
	public BlockPos func_180425_c() {
		return new BlockPos(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v);
	}

	/** getLookVec */
	public Vec3d func_70040_Z() {
		return this.func_70676_i(1.0F);
	}

	/** getLook */
	public Vec3d func_70676_i(float partialTicks) {
		if (partialTicks == 1.0F) {
			return Vec3d.func_189986_a(this.field_70125_A, this.field_70177_z);
		}
		float pitch = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * partialTicks;
		float yaw = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * partialTicks;
		return Vec3d.func_189986_a(pitch, yaw);
	}

	/** getDistanceSq(BlockPos) */
	public double func_174818_b(BlockPos pos) {
		return this.func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	/** setLocationAndAngles */
	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		this.field_70169_q = this.field_70142_S = x;
		this.field_70167_r = this.field_70137_T = y;
		this.field_70166_s = this.field_70136_U = z;
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
		this.func_70107_b(x, y, z);
	}

	/** setPositionAndUpdate */
	public void func_70634_a(double x, double y, double z) {
		this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
	}

	/** addVelocity */
	public void func_70024_g(double x, double y, double z) {
		this.field_70159_w += x;
		this.field_70181_x += y;
		this.field_70179_y += z;
		this.field_70160_al = true;
	}

	/** onUpdate: remembers the last tick's position and rotation, burns, counts ticks; what falls out of the world goes. */
	public void func_70071_h_() {
		this.field_70169_q = this.field_70142_S = this.field_70165_t;
		this.field_70167_r = this.field_70137_T = this.field_70163_u;
		this.field_70166_s = this.field_70136_U = this.field_70161_v;
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		if (this.fire > 0) {
			// An entity immune to fire loses all its burn time at once, unlike Minecraft, which
			// takes four ticks off per tick.
			if (this.func_70045_F() || this.func_70090_H()) {
				this.fire = 0;
			} else if (this.fire-- % 20 == 0) {
				this.func_70097_a(DamageSource.field_76372_a, 1.0F);
			}
		}
		if (this.field_70163_u < -64.0D) {
			this.func_70106_y();
		}
		// Counted here, unlike Minecraft, where the world's entity update raises ticksExisted
		// before calling onUpdate, so an override that skips super still counts there.
		++this.field_70173_aa;
	}

	/** Moves by that much; blocks whose material is solid stop the entity (feet, head and sides checked block by block). */
	public void move(double x, double y, double z) {
		double nx = this.field_70165_t + x;
		double ny = this.field_70163_u + y;
		double nz = this.field_70161_v + z;
		boolean landed = false;
		if (this.field_70170_p != null) {
			if (x != 0.0D || z != 0.0D) {
				// Tests two points and stops both horizontal axes, unlike Minecraft's move, which
				// sweeps the bounding box against collision boxes axis by axis, slides along walls
				// and steps up by stepHeight.
				if (this.solidAt(nx, this.field_70163_u + 0.01D, nz) || this.solidAt(nx, this.field_70163_u + Math.min(1.0D, this.field_70131_O - 0.01D), nz)) {
					nx = this.field_70165_t;
					nz = this.field_70161_v;
					this.field_70159_w = 0.0D;
					this.field_70179_y = 0.0D;
				}
			}
			if (y < 0.0D) {
				int from = MathHelper.func_76128_c(this.field_70163_u - 1.0E-4D);
				int to = MathHelper.func_76128_c(ny);
				for (int by = from; by >= to; --by) {
					if (this.solidAt(nx, by + 0.5D, nz)) {
						if (ny < by + 1.0D) {
							ny = by + 1.0D;
							landed = true;
						}
						break;
					}
				}
			} else if (y > 0.0D && this.solidAt(nx, ny + this.field_70131_O, nz)) {
				ny = this.field_70163_u;
				this.field_70181_x = 0.0D;
			}
		}
		this.func_70107_b(nx, ny, nz);
		if (landed) {
			this.field_70181_x = 0.0D;
			if (this.field_70143_R > 0.0F) {
				this.fall(this.field_70143_R);
				this.field_70143_R = 0.0F;
			}
		} else if (y < 0.0D) {
			this.field_70143_R -= (float) y;
		}
		// A move with no vertical part keeps the old onGround, unlike Minecraft, where onGround is
		// true only after a downward move that was stopped.
		this.field_70122_E = landed || (y == 0.0D && this.field_70122_E);
	}

	private boolean solidAt(double x, double y, double z) {
		BlockPos pos = new BlockPos(x, y, z);
		return this.field_70170_p.func_180495_p(pos).func_185904_a().isSolid();
	}

	/** What landing after falling that far does (living entities take damage). */
	protected void fall(float distance) {
	}

	/** attackEntityFrom */
	public boolean func_70097_a(DamageSource source, float amount) {
		this.field_70133_I = true;
		return false;
	}

	/** handleStatusUpdate */
	public void func_70103_a(byte id) {
	}

	/** applyEnchantments: no enchantments act in the stand-in. */
	protected void func_174815_a(EntityLivingBase attacker, Entity target) {
	}

	/** setFire */
	public void func_70015_d(int seconds) {
		// Unlike Minecraft, Fire Protection on a living entity's armour does not shorten the burn.
		this.fire = Math.max(this.fire, seconds * 20);
	}

	public void extinguish() {
		this.fire = 0;
	}

	public boolean isBurning() {
		return this.fire > 0 && !this.func_70045_F();
	}

	/** isImmuneToFire */
	public boolean func_70045_F() {
		return false;
	}

	/** isSprinting */
	public boolean func_70051_ag() {
		return this.sprinting;
	}

	/** setSprinting */
	public void func_70031_b(boolean sprinting) {
		this.sprinting = sprinting;
	}

	/** isSneaking */
	public boolean func_70093_af() {
		return this.sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	/** getAir */
	public int func_70086_ai() {
		return this.air;
	}

	/** setAir */
	public void func_70050_g(int air) {
		this.air = air;
	}

	/** canBeCollidedWith */
	public boolean func_70067_L() {
		return false;
	}

	/** getCollisionBorderSize */
	public float func_70111_Y() {
		return 0.0F;
	}

	/** getEyeHeight */
	public float func_70047_e() {
		return this.field_70131_O * 0.85F;
	}

	/** getDistanceSq(x, y, z) */
	public double func_70092_e(double x, double y, double z) {
		double dx = this.field_70165_t - x;
		double dy = this.field_70163_u - y;
		double dz = this.field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** getDistance(x, y, z) */
	public double func_70011_f(double x, double y, double z) {
		return Math.sqrt(this.func_70092_e(x, y, z));
	}

	/** getDistanceSq(Entity) */
	public double func_70068_e(Entity other) {
		return this.func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
	}

	/** getDistance(Entity) */
	public float func_70032_d(Entity other) {
		return (float) Math.sqrt(this.func_70068_e(other));
	}

	/** isBeingRidden */
	public boolean func_184207_aI() {
		return !this.riddenByEntities.isEmpty();
	}

	/** isRiding */
	public boolean func_184218_aH() {
		return this.ridingEntity != null;
	}

	/** getRidingEntity */
	public Entity func_184187_bx() {
		return this.ridingEntity;
	}

	public List<Entity> getPassengers() {
		return new ArrayList<Entity>(this.riddenByEntities);
	}

	/** startRiding */
	public boolean func_184220_m(Entity entityIn) {
		if (entityIn == this || this.ridingEntity == entityIn) {
			return false;
		}
		// Skips Minecraft's checks that the mount can be ridden, has room for a passenger and is
		// not itself riding this entity, directly or through others.
		this.dismountRidingEntity();
		this.ridingEntity = entityIn;
		entityIn.riddenByEntities.add(this);
		return true;
	}

	public void dismountRidingEntity() {
		if (this.ridingEntity != null) {
			this.ridingEntity.riddenByEntities.remove(this);
			this.ridingEntity = null;
		}
	}

	/** setCustomNameTag */
	public void func_96094_a(String name) {
		this.customName = name;
	}

	/** hasCustomName */
	public boolean func_145818_k_() {
		return !this.customName.isEmpty();
	}

	/** getName */
	public String func_70005_c_() {
		// Without a custom name this gives the Java class's simple name, unlike Minecraft, which
		// translates the name the entity is registered under.
		return this.func_145818_k_() ? this.customName : this.getClass().getSimpleName();
	}

	/** isInvisibleToPlayer: nothing is hidden on the server. */
	public boolean func_98034_c(net.minecraft.entity.player.EntityPlayer player) {
		return false;
	}

	/** getAlwaysRenderNameTagForRender */
	public boolean func_94059_bO() {
		return false;
	}

	/** getHorizontalFacing */
	public EnumFacing func_174811_aO() {
		return EnumFacing.fromYaw((double) this.field_70177_z);
	}

	/** playSound: no sound plays in the stand-in. */
	public void func_184185_a(SoundEvent soundIn, float volume, float pitch) {
	}

	// ---------------------------------------------------------------- command sender

	/** sendMessage: an entity with no player behind it drops the message. */
	public void func_145747_a(ITextComponent component) {
	}

	/** canUseCommand */
	public boolean func_70003_b(int permLevel, String commandName) {
		return true;
	}

	// ---------------------------------------------------------------- Forge data and capabilities

	/** Forge: free NBT kept with the entity ("ForgeData"). */
	public NBTTagCompound getEntityData() {
		if (this.customEntityData == null) {
			this.customEntityData = new NBTTagCompound();
		}
		return this.customEntityData;
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		return this.capabilities != null && this.capabilities.hasCapability(capability, facing);
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		return this.capabilities == null ? null : this.capabilities.getCapability(capability, facing);
	}

	// ---------------------------------------------------------------- NBT

	/** Where the entity is, its name, Forge's data and capabilities, then what its class keeps (func_70014_b); the host saves players. */
	public NBTTagCompound writeToNBT(NBTTagCompound compound) {
		// Keys differ from Minecraft's, which keeps position, motion and rotation in Pos, Motion
		// and Rotation lists and also saves fire, air, fall distance and UUID.
		compound.func_74780_a("PosX", this.field_70165_t);
		compound.func_74780_a("PosY", this.field_70163_u);
		compound.func_74780_a("PosZ", this.field_70161_v);
		compound.func_74776_a("Yaw", this.field_70177_z);
		compound.func_74776_a("Pitch", this.field_70125_A);
		compound.func_74768_a("Dimension", this.field_71093_bK);
		if (!this.customName.isEmpty()) {
			compound.func_74778_a("CustomName", this.customName);
		}
		if (this.customEntityData != null) {
			compound.func_74782_a("ForgeData", this.customEntityData);
		}
		if (this.capabilities != null) {
			compound.func_74782_a("ForgeCaps", this.capabilities.serializeNBT());
		}
		this.func_70014_b(compound);
		return compound;
	}

	/** Reads back what writeToNBT wrote. */
	public void readFromNBT(NBTTagCompound compound) {
		this.func_70012_b(compound.func_74769_h("PosX"), compound.func_74769_h("PosY"), compound.func_74769_h("PosZ"),
				compound.func_74760_g("Yaw"), compound.func_74760_g("Pitch"));
		this.field_71093_bK = compound.func_74762_e("Dimension");
		if (compound.func_150297_b("CustomName", 8)) {
			this.customName = compound.func_74779_i("CustomName");
		}
		if (compound.func_150297_b("ForgeData", 10)) {
			this.customEntityData = compound.func_74775_l("ForgeData");
		}
		if (this.capabilities != null && compound.func_150297_b("ForgeCaps", 10)) {
			this.capabilities.deserializeNBT(compound.func_74775_l("ForgeCaps"));
		}
		this.func_70037_a(compound);
	}

	// ---------------------------------------------------------------- world queries used by moving entities

	/**
	 * Stand-in helper for projectiles: what this step's motion hits, the nearest entity on the way (not the shooter while
	 * it is younger than shooterTicks), else the first block, or null.
	 */
	protected RayTraceResult hitOnMove(Entity shooter, int shooterTicks) {
		Vec3d start = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3d end = new Vec3d(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		RayTraceResult hit = this.field_70170_p == null ? null : this.field_70170_p.func_72933_a(start, end);
		if (hit != null) {
			end = hit.field_72307_f;
		}
		double best = Double.MAX_VALUE;
		for (Entity entity : this.entitiesAroundForMove(this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_186662_g(1.0D))) {
			if (!entity.func_70067_L() || entity == shooter && this.field_70173_aa < shooterTicks) {
				continue;
			}
			RayTraceResult entityHit = entity.func_174813_aQ().func_186662_g(0.3D).func_72327_a(start, end);
			if (entityHit != null && start.func_72436_e(entityHit.field_72307_f) < best) {
				best = start.func_72436_e(entityHit.field_72307_f);
				hit = new RayTraceResult(entity, entity.func_174791_d());
			}
		}
		return hit;
	}

	/** Stand-in helper: the other entities whose boxes meet the given box. */
	protected List<Entity> entitiesAroundForMove(AxisAlignedBB box) {
		return this.field_70170_p == null ? new ArrayList<Entity>() : this.field_70170_p.func_72839_b(this, box);
	}

	/** isInWater */
	public boolean func_70090_H() {
		// Looks only at the block under the feet, unlike Minecraft, which returns a flag set each
		// tick by testing a slightly reduced bounding box against water.
		return this.field_70170_p != null
				&& this.field_70170_p.func_180495_p(new BlockPos(this.field_70165_t, this.field_70163_u + 0.01D, this.field_70161_v))
						.func_185904_a() == Material.field_151586_h;
	}

	/** isInsideOfMaterial: the block at eye height is of that material. */
	public boolean func_70055_a(Material material) {
		// Compares only the material, unlike Minecraft, which for a liquid also needs the eyes to
		// be below that liquid's surface.
		return this.field_70170_p != null
				&& this.field_70170_p.func_180495_p(new BlockPos(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v))
						.func_185904_a() == material;
	}

	/** getServer */
	@Override
	public net.minecraft.server.MinecraftServer func_184102_h() {
		return this.field_70170_p == null ? null : this.field_70170_p.func_73046_m();
	}

	/** Stand-in helper: adds a new entity to this entity's world. */
	protected void spawnInWorld(Entity entity) {
		if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
			this.field_70170_p.func_72838_d(entity);
		}
	}
}
