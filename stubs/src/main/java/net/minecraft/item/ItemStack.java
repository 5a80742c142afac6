// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemStack.
package net.minecraft.item;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ItemStack {

	/** EMPTY */
	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	private final Item item;
	private int stackSize;
	private int itemDamage;
	private NBTTagCompound stackTagCompound;
	private boolean isEmpty;

	public ItemStack(Block block) {
		this(block, 1);
	}

	public ItemStack(Block block, int amount) {
		this(block, amount, 0);
	}

	public ItemStack(Block block, int amount, int meta) {
		this(Item.func_150898_a(block), amount, meta);
	}

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int amount) {
		this(item, amount, 0);
	}

	public ItemStack(Item item, int amount, int meta) {
		this(item, amount, meta, null);
	}

	public ItemStack(Item item, int amount, int meta, @Nullable NBTTagCompound capNBT) {
		this.item = item;
		this.stackSize = amount;
		this.itemDamage = meta < 0 ? 0 : meta;
		this.updateEmptyState();
	}

	/** reads a stack written by writeToNBT: id, Count, Damage, tag */
	public ItemStack(NBTTagCompound compound) {
		Item read = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.func_74779_i("id")));
		this.item = read == null ? Items.AIR : read;
		this.stackSize = compound.getByte("Count");
		this.itemDamage = Math.max(0, compound.getShort("Damage"));
		if (compound.func_150297_b("tag", 10)) {
			this.stackTagCompound = compound.func_74775_l("tag").copy();
		}
		this.updateEmptyState();
	}

	private void updateEmptyState() {
		this.isEmpty = this.func_190926_b();
	}

	/** isEmpty */
	public boolean func_190926_b() {
		if (this == field_190927_a) return true;
		if (this.item == null || this.item == Items.AIR) return true;
		return this.stackSize <= 0;
	}

	/** splitStack: takes amount off this stack into a new one */
	public ItemStack splitStack(int amount) {
		if (this.func_190926_b()) return field_190927_a;
		int i = Math.min(amount, this.stackSize);
		ItemStack split = this.func_77946_l();
		split.func_190920_e(i);
		this.func_190918_g(i);
		return split;
	}

	/** getItem: air for an empty stack */
	public Item func_77973_b() {
		return this.isEmpty ? Items.AIR : this.item;
	}

	/** useItemRightClick */
	public net.minecraft.util.ActionResult<ItemStack> func_77957_a(World worldIn, EntityPlayer playerIn, net.minecraft.util.EnumHand hand) {
		return this.func_77973_b().func_77659_a(worldIn, playerIn, hand);
	}

	/** onItemUseFinish */
	public ItemStack onItemUseFinish(World worldIn, EntityLivingBase entityLiving) {
		return this.func_77973_b().func_77654_b(this, worldIn, entityLiving);
	}

	/** writeToNBT */
	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
		ResourceLocation name = this.func_77973_b().getRegistryName();
		nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
		nbt.setByte("Count", (byte) this.stackSize);
		nbt.setShort("Damage", (short) this.itemDamage);
		if (this.stackTagCompound != null) {
			nbt.func_74782_a("tag", this.stackTagCompound.copy());
		}
		return nbt;
	}

	/** getMaxStackSize */
	public int func_77976_d() {
		return this.func_77973_b().getItemStackLimit(this);
	}

	/** isStackable */
	public boolean isStackable() {
		return this.func_77976_d() > 1 && (!this.func_77984_f() || !this.func_77951_h());
	}

	/** isItemStackDamageable */
	public boolean func_77984_f() {
		if (this.isEmpty) return false;
		if (this.func_77973_b().getMaxDamage(this) <= 0) return false;
		return this.stackTagCompound == null || !this.stackTagCompound.func_74767_n("Unbreakable");
	}

	/** getHasSubtypes */
	public boolean getHasSubtypes() {
		return this.func_77973_b().func_77614_k();
	}

	/** isItemDamaged */
	public boolean func_77951_h() {
		return this.func_77984_f() && this.func_77973_b().isDamaged(this);
	}

	/** getItemDamage */
	public int func_77952_i() {
		return this.func_77973_b().getDamage(this);
	}

	/** getMetadata */
	public int func_77960_j() {
		return this.func_77973_b().getMetadata(this);
	}

	/** setItemDamage */
	public void func_77964_b(int meta) {
		this.func_77973_b().setDamage(this, meta);
	}

	/** the stored damage, for Item's Forge hooks */
	int itemDamage() {
		return this.itemDamage;
	}

	void setItemDamageRaw(int damage) {
		this.itemDamage = damage;
	}

	/** getMaxDamage */
	public int func_77958_k() {
		return this.func_77973_b().getMaxDamage(this);
	}

	/** attemptDamageItem: true when the stack broke */
	public boolean func_96631_a(int amount, Random rand, @Nullable EntityPlayerMP damager) {
		if (!this.func_77984_f()) return false;
		this.func_77964_b(this.func_77952_i() + amount);
		return this.func_77952_i() > this.func_77958_k();
	}

	/** damageItem: creative players are spared; a broken stack shrinks by one */
	public void func_77972_a(int amount, EntityLivingBase entityIn) {
		if (entityIn instanceof EntityPlayer && ((EntityPlayer) entityIn).field_71075_bZ.field_75098_d) return;
		if (!this.func_77984_f()) return;
		if (this.func_96631_a(amount, entityIn.func_70681_au(), entityIn instanceof EntityPlayerMP ? (EntityPlayerMP) entityIn : null)) {
			this.func_190918_g(1);
			this.func_77964_b(0);
		}
	}

	/** hitEntity */
	public void hitEntity(EntityLivingBase entityIn, EntityPlayer playerIn) {
		this.func_77973_b().func_77644_a(this, entityIn, playerIn);
	}

	/** interactWithEntity */
	public boolean func_111282_a(EntityPlayer playerIn, EntityLivingBase entityIn, net.minecraft.util.EnumHand hand) {
		return this.func_77973_b().func_111207_a(this, playerIn, entityIn, hand);
	}

	/** copy */
	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(this.item, this.stackSize, this.itemDamage);
		if (this.stackTagCompound != null) {
			copy.stackTagCompound = this.stackTagCompound.copy();
		}
		return copy;
	}

	/** areItemStackTagsEqual */
	public static boolean func_77970_a(ItemStack stackA, ItemStack stackB) {
		if (stackA.func_190926_b() && stackB.func_190926_b()) return true;
		if (stackA.func_190926_b() || stackB.func_190926_b()) return false;
		if (stackA.stackTagCompound == null && stackB.stackTagCompound != null) return false;
		return stackA.stackTagCompound == null || stackA.stackTagCompound.equals(stackB.stackTagCompound);
	}

	/** areItemStacksEqual: item, count, damage and tag */
	public static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB) {
		if (stackA.func_190926_b() && stackB.func_190926_b()) return true;
		return !stackA.func_190926_b() && !stackB.func_190926_b() && stackA.isItemStackEqual(stackB);
	}

	private boolean isItemStackEqual(ItemStack other) {
		return this.stackSize == other.stackSize && this.func_77973_b() == other.func_77973_b()
				&& this.itemDamage == other.itemDamage && func_77970_a(this, other);
	}

	/** areItemsEqual: item and damage */
	public static boolean func_179545_c(ItemStack stackA, ItemStack stackB) {
		if (stackA == stackB) return true;
		return !stackA.func_190926_b() && !stackB.func_190926_b() && stackA.func_77969_a(stackB);
	}

	/** isItemEqual: same item and damage */
	public boolean func_77969_a(ItemStack other) {
		return !other.func_190926_b() && this.item == other.item && this.itemDamage == other.itemDamage;
	}

	/** getUnlocalizedName */
	public String func_77977_a() {
		return this.func_77973_b().func_77667_c(this);
	}

	@Override
	public String toString() {
		return this.stackSize + "x" + this.func_77973_b().func_77658_a() + "@" + this.itemDamage;
	}

	/** updateAnimation: the item's tick in an inventory */
	public void tickInInventory(World worldIn, net.minecraft.entity.Entity entityIn, int inventorySlot, boolean isCurrentItem) {
		if (!this.func_190926_b()) {
			this.func_77973_b().func_77663_a(this, worldIn, entityIn, inventorySlot, isCurrentItem);
		}
	}

	/** onCrafting */
	public void func_77980_a(World worldIn, EntityPlayer playerIn, int amount) {
		this.func_77973_b().func_77622_d(this, worldIn, playerIn);
	}

	/** getMaxItemUseDuration */
	public int getMaxItemUseDuration() {
		return this.func_77973_b().func_77626_a(this);
	}

	/** onPlayerStoppedUsing */
	public void onPlayerStoppedUsing(World worldIn, EntityLivingBase entityLiving, int timeLeft) {
		this.func_77973_b().func_77615_a(this, worldIn, entityLiving, timeLeft);
	}

	/** hasTagCompound */
	public boolean func_77942_o() {
		return !this.isEmpty && this.stackTagCompound != null;
	}

	/** getTagCompound */
	@Nullable
	public NBTTagCompound func_77978_p() {
		return this.stackTagCompound;
	}

	/** getSubCompound */
	@Nullable
	public NBTTagCompound func_179543_a(String key) {
		return this.stackTagCompound != null && this.stackTagCompound.func_150297_b(key, 10) ? this.stackTagCompound.func_74775_l(key) : null;
	}

	/** setTagCompound */
	public void func_77982_d(@Nullable NBTTagCompound nbt) {
		this.stackTagCompound = nbt;
	}

	/** getDisplayName: display.Name if set, else the item's name */
	public String func_82833_r() {
		NBTTagCompound display = this.func_179543_a("display");
		if (display != null && display.func_150297_b("Name", 8)) {
			return display.func_74779_i("Name");
		}
		return this.func_77973_b().func_77653_i(this);
	}

	/** hasEffect: enchantment glint */
	public boolean func_77962_s() {
		return this.func_77973_b().hasEffect(this);
	}

	/** isItemEnchanted */
	public boolean func_77948_v() {
		return this.stackTagCompound != null && this.stackTagCompound.func_150297_b("ench", 9)
				&& !this.stackTagCompound.getTagList("ench", 10).func_82582_d();
	}

	/** getCount */
	public int func_190916_E() {
		return this.isEmpty ? 0 : this.stackSize;
	}

	/** setCount */
	public void func_190920_e(int size) {
		if (this == field_190927_a) return; // the shared empty stack stays empty
		this.stackSize = size;
		this.updateEmptyState();
	}

	/** grow */
	public void func_190917_f(int quantity) {
		this.func_190920_e(this.stackSize + quantity);
	}

	/** shrink */
	public void func_190918_g(int quantity) {
		this.func_190917_f(-quantity);
	}
}
