// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayer.
package net.minecraft.entity.player;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.stats.StatBase;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends EntityLivingBase {

	/** Forge's reach distance attribute. */
	public static final IAttribute REACH_DISTANCE = new RangedAttribute(null, "generic.reachDistance", 5.0D, 0.0D, 1024.0D);

	/** inventory */
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	/** capabilities */
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	/** inventoryContainer */
	public Container field_71069_bz;
	/** openContainer */
	public Container openContainer;
	/** experienceLevel, experienceTotal, experience */
	public int field_71068_ca;
	public int field_71067_cb;
	public float field_71106_cc;

	private final GameProfile gameProfile;
	private FoodStats foodStats = new FoodStats();
	private String displayname;
	private int windowId;
	private final CooldownTracker cooldownTracker = new CooldownTracker();
	private final java.util.Map<Integer, BlockPos> spawnPoints = new java.util.HashMap<Integer, BlockPos>();
	private final java.util.Map<Integer, Boolean> spawnForced = new java.util.HashMap<Integer, Boolean>();
	private final java.util.Map<StatBase, Integer> stats = new java.util.HashMap<StatBase, Integer>();

	public EntityPlayer(World worldIn, GameProfile gameProfileIn) {
		super(worldIn);
		this.entityUniqueID = gameProfileIn.getId() != null ? gameProfileIn.getId()
				: UUID.nameUUIDFromBytes(("OfflinePlayer:" + gameProfileIn.getName()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
		this.gameProfile = gameProfileIn;
		this.field_71069_bz = new ContainerPlayer(this.field_71071_by, worldIn != null && worldIn.field_72995_K, this);
		this.openContainer = this.field_71069_bz;
		this.func_70105_a(0.6F, 1.8F);
	}

	/** closeScreen: back to the player's own inventory. */
	public void closeScreen() {
		if (this.openContainer != this.field_71069_bz) {
			this.openContainer.func_75134_a(this);
		}
		this.openContainer = this.field_71069_bz;
	}

	/** Forge: opens the mod's GUI; on the server the Container its IGuiHandler gives becomes the open container. */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
		if (this.field_70170_p == null || this.field_70170_p.field_72995_K || !(this instanceof EntityPlayerMP)) {
			return;
		}
		Container container = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, (EntityPlayerMP) this, modGuiId, world, x, y, z);
		if (container != null) {
			this.closeScreen();
			this.windowId = this.windowId % 100 + 1;
			container.field_75152_c = this.windowId;
			this.openContainer = container;
		}
	}

	/** Forge: the bed (spawn) position kept for that dimension, or null. */
	public BlockPos getBedLocation(int dimension) {
		return this.spawnPoints.get(dimension);
	}

	/** Forge: whether the spawn of that dimension is forced. */
	public boolean isSpawnForced(int dimension) {
		Boolean forced = this.spawnForced.get(dimension);
		return forced != null && forced;
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	protected void applyEntityAttributes() {
		super.applyEntityAttributes();
		this.func_110140_aT().registerAttribute(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
		this.func_110140_aT().registerAttribute(SharedMonsterAttributes.field_188790_f);
		this.func_110140_aT().registerAttribute(REACH_DISTANCE);
	}

	/** getGameProfile */
	public GameProfile func_146103_bH() {
		return this.gameProfile;
	}

	@Override
	public String func_70005_c_() {
		return this.gameProfile.getName();
	}

	/** Forge: forgets the cached display name so it is asked again. */
	public void refreshDisplayName() {
		this.displayname = null;
	}

	/** getCooldownTracker */
	public CooldownTracker func_184811_cZ() {
		return this.cooldownTracker;
	}

	/** getFoodStats */
	public FoodStats func_71024_bL() {
		return this.foodStats;
	}

	/** canEat */
	public boolean func_71043_e(boolean ignoreHunger) {
		return (ignoreHunger || this.foodStats.func_75121_c()) && !this.field_71075_bZ.disableDamage;
	}

	/** addExhaustion */
	public void func_71020_j(float exhaustion) {
		if (!this.field_71075_bZ.disableDamage) {
			this.foodStats.func_75113_a(exhaustion);
		}
	}

	/** isCreative */
	public boolean func_184812_l_() {
		return this.field_71075_bZ.field_75098_d;
	}

	/** isSpectator */
	public boolean func_175149_v() {
		return false;
	}

	/** addStat */
	public void func_71029_a(StatBase stat) {
		this.func_71064_a(stat, 1);
	}

	/** addStat(stat, amount) */
	public void func_71064_a(StatBase stat, int amount) {
		if (stat != null) {
			Integer old = this.stats.get(stat);
			this.stats.put(stat, (old == null ? 0 : old) + amount);
		}
	}

	/** canPlayerEdit */
	public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) {
		return this.field_71075_bZ.field_75099_e;
	}

	/** dropItem(stack, traceItem) */
	public EntityItem func_71019_a(ItemStack droppedItem, boolean traceItem) {
		return this.func_146097_a(droppedItem, false, traceItem);
	}

	/** dropItem(stack, dropAround, traceItem): the stack becomes an item entity in front of the player. */
	public EntityItem func_146097_a(ItemStack droppedItem, boolean dropAround, boolean traceItem) {
		if (droppedItem.func_190926_b()) {
			return null;
		}
		EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u - 0.3D + this.func_70047_e(),
				this.field_70161_v, droppedItem);
		item.func_174867_a(40);
		if (dropAround) {
			float f = this.field_70146_Z.nextFloat() * 0.5F;
			float f1 = this.field_70146_Z.nextFloat() * ((float) Math.PI * 2F);
			item.field_70159_w = -Math.sin(f1) * f;
			item.field_70179_y = Math.cos(f1) * f;
			item.field_70181_x = 0.2D;
		} else {
			float yaw = this.field_70177_z * 0.017453292F;
			float pitch = this.field_70125_A * 0.017453292F;
			item.field_70159_w = -Math.sin(yaw) * Math.cos(pitch) * 0.3D;
			item.field_70179_y = Math.cos(yaw) * Math.cos(pitch) * 0.3D;
			item.field_70181_x = -Math.sin(pitch) * 0.3D + 0.1D;
		}
		this.joinWorld(item);
		return item;
	}

	/** Hook for the spawn of a dropped item; the world spawns it when it can. */
	protected void joinWorld(EntityItem item) {
		this.spawnInWorld(item);
	}

	/** sendStatusMessage: action bar or chat; a player with no client only keeps it as chat. */
	public void func_146105_b(ITextComponent message, boolean actionBar) {
	}

	/** attackTargetEntityWithCurrentItem: hits with the attack damage attribute, knocks back, lets the held item react. */
	public void attack(Entity target) {
		if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) {
			return;
		}
		float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		if (damage <= 0.0F) {
			return;
		}
		double mx = target.field_70159_w;
		double my = target.field_70181_x;
		double mz = target.field_70179_y;
		if (target.func_70097_a(DamageSource.func_76365_a(this), damage)) {
			int knockback = this.func_70051_ag() ? 1 : 0;
			if (knockback > 0 && target instanceof EntityLivingBase) {
				((EntityLivingBase) target).func_70653_a(this, (float) knockback * 0.5F,
						Math.sin(this.field_70177_z * 0.017453292F), -Math.cos(this.field_70177_z * 0.017453292F));
				this.field_70159_w *= 0.6D;
				this.field_70179_y *= 0.6D;
				this.func_70031_b(false);
			}
			if (target instanceof EntityPlayerMP && target.field_70133_I) {
				target.field_70133_I = false;
				target.field_70159_w = mx;
				target.field_70181_x = my;
				target.field_70179_y = mz;
			}
			ItemStack held = this.func_184614_ca();
			if (!held.func_190926_b() && target instanceof EntityLivingBase) {
				held.hitEntity((EntityLivingBase) target, this);
				if (held.func_190926_b()) {
					this.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
				}
			}
			this.func_71020_j(0.1F);
		}
	}

	@Override
	public Iterable<ItemStack> func_184193_aE() {
		return this.field_71071_by.field_70460_b;
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		switch (slot) {
		case MAINHAND:
			return this.field_71071_by.getCurrentItem();
		case OFFHAND:
			return this.field_71071_by.offHandInventory.get(0);
		case FEET:
			return this.field_71071_by.field_70460_b.get(0);
		case LEGS:
			return this.field_71071_by.field_70460_b.get(1);
		case CHEST:
			return this.field_71071_by.field_70460_b.get(2);
		default:
			return this.field_71071_by.field_70460_b.get(3);
		}
	}

	@Override
	public void setItemStackToSlot(EntityEquipmentSlot slot, ItemStack stack) {
		switch (slot) {
		case MAINHAND:
			this.field_71071_by.mainInventory.set(this.field_71071_by.field_70461_c, stack);
			break;
		case OFFHAND:
			this.field_71071_by.offHandInventory.set(0, stack);
			break;
		case FEET:
			this.field_71071_by.field_70460_b.set(0, stack);
			break;
		case LEGS:
			this.field_71071_by.field_70460_b.set(1, stack);
			break;
		case CHEST:
			this.field_71071_by.field_70460_b.set(2, stack);
			break;
		default:
			this.field_71071_by.field_70460_b.set(3, stack);
			break;
		}
	}

	@Override
	public EnumHandSide func_184591_cq() {
		return EnumHandSide.RIGHT;
	}

	@Override
	public float func_70047_e() {
		return this.func_70093_af() ? this.field_70131_O * 0.85F - 0.08F : this.field_70131_O * 0.9F;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (this.field_71075_bZ.disableDamage && !source.func_76357_e()) {
			return false;
		}
		return super.func_70097_a(source, amount);
	}

	@Override
	public void func_70071_h_() {
		FMLCommonHandler.instance().onPlayerPreTick(this);
		super.func_70071_h_();
		this.cooldownTracker.func_185144_a();
		this.foodStats.func_75118_a(this);
		this.field_71071_by.tickItems();
		FMLCommonHandler.instance().onPlayerPostTick(this);
	}

	@Override
	protected void func_70609_aI() {
		// A dead player stays until respawn.
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74782_a("Inventory", this.field_71071_by.writeToNBT(new NBTTagList()));
		compound.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
		compound.func_74768_a("XpLevel", this.field_71068_ca);
		compound.func_74768_a("XpTotal", this.field_71067_cb);
		compound.func_74776_a("XpP", this.field_71106_cc);
		this.foodStats.func_75117_b(compound);
		this.field_71075_bZ.func_75091_a(compound);
		NBTTagList spawns = new NBTTagList();
		for (java.util.Map.Entry<Integer, BlockPos> entry : this.spawnPoints.entrySet()) {
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74768_a("Dim", entry.getKey());
			tag.func_74768_a("SpawnX", entry.getValue().func_177958_n());
			tag.func_74768_a("SpawnY", entry.getValue().func_177956_o());
			tag.func_74768_a("SpawnZ", entry.getValue().func_177952_p());
			tag.func_74757_a("SpawnForced", this.isSpawnForced(entry.getKey()));
			spawns.appendTag(tag);
		}
		compound.func_74782_a("Spawns", spawns);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		this.field_71071_by.readFromNBT(compound.getTagList("Inventory", 10));
		this.field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
		this.field_71068_ca = compound.func_74762_e("XpLevel");
		this.field_71067_cb = compound.func_74762_e("XpTotal");
		this.field_71106_cc = compound.func_74760_g("XpP");
		this.foodStats.func_75112_a(compound);
		this.readSpawnsAndAbilities(compound);
	}

	/** Reads the spawn points and abilities saved by func_70014_b. */
	protected void readSpawnsAndAbilities(NBTTagCompound compound) {
		this.field_71075_bZ.func_75095_b(compound);
		NBTTagList spawns = compound.getTagList("Spawns", 10);
		for (int i = 0; i < spawns.tagCount(); ++i) {
			NBTTagCompound tag = spawns.getCompoundTagAt(i);
			int dim = tag.func_74762_e("Dim");
			this.spawnPoints.put(dim, new BlockPos(tag.func_74762_e("SpawnX"), tag.func_74762_e("SpawnY"), tag.func_74762_e("SpawnZ")));
			this.spawnForced.put(dim, tag.func_74767_n("SpawnForced"));
		}
	}

	@Override
	public void func_70636_d() {
		if (this.field_71075_bZ.field_75100_b) {
			double motionY = this.field_70181_x;
			super.func_70636_d();
			this.field_70181_x = motionY * 0.6D;
			this.field_70143_R = 0.0F;
		} else {
			super.func_70636_d();
		}
	}

	/** spawnShoulderEntities: no entity rides a player's shoulder in the stand-in, so none is let down. */
	protected void func_192030_dg() {
	}

	/** setRenderOffsetForSleep: only moves the drawn body, and nothing is drawn here. */
	protected void func_175139_a(EnumFacing facing) {
	}
}
