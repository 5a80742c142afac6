// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayer.
package net.minecraft.entity.player;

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
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public abstract class EntityPlayer extends EntityLivingBase {

	/** Forge's reach distance attribute. */
	public static final IAttribute REACH_DISTANCE = new RangedAttribute(null, "generic.reachDistance", 5.0D, 0.0D, 1024.0D);

	/** inventory */
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	/** capabilities */
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	/** inventoryContainer */
	public Container field_71069_bz;
	/** The container the player has open (its own inventory's when none). */
	public Container openContainer;

	private final GameProfile gameProfile;
	private final FoodStats foodStats = new FoodStats();
	private final CooldownTracker cooldownTracker = new CooldownTracker();
	private String displayname;

	public EntityPlayer(World worldIn, GameProfile gameProfileIn) {
		super(worldIn);
		this.entityUniqueID = gameProfileIn.getId();
		this.gameProfile = gameProfileIn;
		this.field_71069_bz = new ContainerPlayer();
		this.openContainer = this.field_71069_bz;
		this.func_70105_a(0.6F, 1.8F);
	}

	/** Back to the player's own inventory. */
	public void closeScreen() {
		if (this.openContainer != this.field_71069_bz) {
			this.openContainer.func_75134_a(this);
		}
		this.openContainer = this.field_71069_bz;
	}

	/**
	 * Forge: opens the mod's GUI; on the server the Container its IGuiHandler gives becomes the open container, and
	 * the client of that player (FML's OpenGui message) shows the screen its IGuiHandler gives.
	 */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
		if (this.field_70170_p == null || this.field_70170_p.field_72995_K || !(this instanceof EntityPlayerMP)) {
			return;
		}
		Container container = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, (EntityPlayerMP) this, modGuiId, world, x, y, z);
		if (container != null) {
			this.closeScreen();
			this.openContainer = container;
			if (this == SimpleNetworkWrapper.getClientPlayer() && FMLCommonHandler.instance().getSide() == Side.CLIENT) {
				NetworkRegistry.INSTANCE.openLocalGui(mod, modGuiId, x, y, z);
			}
		}
	}

	/** Forge: the bed (spawn) position kept for that dimension; no bed is ever set in the stand-in. */
	public BlockPos getBedLocation(int dimension) {
		return null;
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

	/** Forge: asks for the display name again (PlayerEvent.NameFormat) and keeps the one that the handlers leave. */
	public void refreshDisplayName() {
		PlayerEvent.NameFormat event = new PlayerEvent.NameFormat(this, this.func_70005_c_());
		MinecraftForge.EVENT_BUS.post(event);
		this.displayname = event.getDisplayname();
	}

	/** Forge: the name the player is shown by (chat, player list). */
	public String getDisplayNameString() {
		if (this.displayname == null) {
			this.refreshDisplayName();
		}
		return this.displayname;
	}

	/** getCooldownTracker */
	public CooldownTracker func_184811_cZ() {
		return this.cooldownTracker;
	}

	/** getFoodStats */
	public FoodStats func_71024_bL() {
		return this.foodStats;
	}

	/** canEat: hungry, or the food can always be eaten. */
	public boolean func_71043_e(boolean ignoreHunger) {
		return ignoreHunger || this.foodStats.func_75116_a() < 20;
	}

	/** isCreative */
	public boolean func_184812_l_() {
		return this.field_71075_bZ.field_75098_d;
	}

	/** addStat: no statistics are kept. */
	public void func_71029_a(StatBase stat) {
	}

	/** canPlayerEdit: every player may edit the world (there is no adventure mode). */
	public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) {
		return true;
	}

	/** dropItem: the stack becomes an item entity thrown ahead of the player, which it cannot pick up for two seconds. */
	public EntityItem func_71019_a(ItemStack droppedItem, boolean traceItem) {
		if (droppedItem.func_190926_b()) {
			return null;
		}
		EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u - 0.3D + this.func_70047_e(),
				this.field_70161_v, droppedItem);
		item.setPickupDelay(40);
		Vec3d look = this.func_70040_Z();
		item.field_70159_w = look.field_72450_a * 0.3D;
		item.field_70181_x = look.field_72448_b * 0.3D + 0.1D;
		item.field_70179_y = look.field_72449_c * 0.3D;
		this.spawnInWorld(item);
		return item;
	}

	/** sendStatusMessage: action bar or chat; a player with no client only keeps it as chat. */
	public void func_146105_b(ITextComponent message, boolean actionBar) {
	}

	/**
	 * The player hits the target with its attack damage attribute and the held item takes the hit. A player hit keeps
	 * its motion: its own client would move it.
	 */
	public void attack(Entity target) {
		if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) {
			return;
		}
		float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		double mx = target.field_70159_w;
		double my = target.field_70181_x;
		double mz = target.field_70179_y;
		if (damage > 0.0F && target.func_70097_a(DamageSource.func_76365_a(this), damage)) {
			if (target instanceof EntityPlayerMP) {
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
		default:
			return this.field_71071_by.field_70460_b.get(armorIndex(slot));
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
		default:
			this.field_71071_by.field_70460_b.set(armorIndex(slot), stack);
			break;
		}
	}

	/** Where the armour inventory keeps that slot: feet, legs, chest, head. */
	private static int armorIndex(EntityEquipmentSlot slot) {
		return slot == EntityEquipmentSlot.FEET ? 0 : slot == EntityEquipmentSlot.LEGS ? 1 : slot == EntityEquipmentSlot.CHEST ? 2 : 3;
	}

	@Override
	public EnumHandSide func_184591_cq() {
		return EnumHandSide.RIGHT;
	}

	@Override
	public float func_70047_e() {
		return this.field_70131_O * 0.9F;
	}

	/** A player whose abilities disable damage takes none. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return !this.field_71075_bZ.disableDamage && super.func_70097_a(source, amount);
	}

	@Override
	public void func_70071_h_() {
		FMLCommonHandler.instance().onPlayerPreTick(this);
		super.func_70071_h_();
		this.cooldownTracker.tick();
		this.field_71071_by.tickItems();
		FMLCommonHandler.instance().onPlayerPostTick(this);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74782_a("Inventory", this.field_71071_by.writeToNBT(new NBTTagList()));
		compound.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
		this.foodStats.writeToNBT(compound);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		this.field_71071_by.readFromNBT(compound.getTagList("Inventory", 10));
		this.field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
		this.foodStats.readFromNBT(compound);
	}

	/** spawnShoulderEntities: no entity rides a player's shoulder in the stand-in, so none is let down. */
	protected void func_192030_dg() {
	}

	/** setRenderOffsetForSleep: only moves the drawn body, and nothing is drawn here. */
	protected void func_175139_a(EnumFacing facing) {
	}
}
