// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemStack.
package net.minecraft.item;

import java.util.Objects;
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

/**
 * A count of one item with damage and an optional tag; the empty state is cached by
 * updateEmptyState on construction and on each count change, and getItem and getCount read that
 * cache.
 */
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
		// Damage outside the range Minecraft allows (below -32768 or above 65535) never makes a
		// stack empty in this stub, unlike Minecraft, which treats such a stack as empty.
		if (this.item == null || this.item == Items.AIR) return true;
		return this.stackSize <= 0;
	}

	/** getItem: air for an empty stack */
	public Item func_77973_b() {
		return this.isEmpty ? Items.AIR : this.item;
	}

	public ItemStack onItemUseFinish(World worldIn, EntityLivingBase entityLiving) {
		return this.func_77973_b().func_77654_b(this, worldIn, entityLiving);
	}

	/** writes id, Count, Damage and tag */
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

	/** isItemStackDamageable */
	public boolean func_77984_f() {
		if (this.isEmpty) return false;
		return this.func_77973_b().getMaxDamage(this) > 0;
	}

	/** isItemDamaged */
	public boolean func_77951_h() {
		return this.func_77984_f() && this.func_77952_i() > 0;
	}

	/** getItemDamage */
	public int func_77952_i() {
		return this.func_77973_b().getDamage(this);
	}

	/** getMetadata */
	public int func_77960_j() {
		return this.itemDamage;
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
		// Rand and damager are ignored here, so Unbreaking never spares damage and no damage
		// trigger fires, unlike Minecraft.
		if (!this.func_77984_f()) return false;
		this.func_77964_b(this.func_77952_i() + amount);
		return this.func_77952_i() > this.func_77958_k();
	}

	/** damageItem: a broken stack shrinks by one */
	public void func_77972_a(int amount, EntityLivingBase entityIn) {
		// Creative players are damaged here too, unlike Minecraft, which skips them; no breaking
		// animation or stat follows a break either.
		if (this.func_96631_a(amount, entityIn.func_70681_au(), entityIn instanceof EntityPlayerMP ? (EntityPlayerMP) entityIn : null)) {
			this.func_190918_g(1);
			this.func_77964_b(0);
		}
	}

	public void hitEntity(EntityLivingBase entityIn, EntityPlayer playerIn) {
		this.func_77973_b().func_77644_a(this, entityIn, playerIn);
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
		if (stackA.func_190926_b() || stackB.func_190926_b()) return stackA.func_190926_b() && stackB.func_190926_b();
		return Objects.equals(stackA.stackTagCompound, stackB.stackTagCompound);
	}

	/** item, count, damage and tag */
	public static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB) {
		return func_77970_a(stackA, stackB) && stackA.func_190916_E() == stackB.func_190916_E() && (stackA.func_190926_b() || stackA.func_77969_a(stackB));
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

	@Override
	public String toString() {
		return this.stackSize + "x" + this.func_77973_b().func_77658_a() + "@" + this.itemDamage;
	}

	/** onCrafting */
	public void func_77980_a(World worldIn, EntityPlayer playerIn, int amount) {
		// Amount is ignored here, while Minecraft also adds it to the player's crafting stat for
		// the item.
		this.func_77973_b().func_77622_d(this, worldIn, playerIn);
	}

	public int getMaxItemUseDuration() {
		return this.func_77973_b().func_77626_a(this);
	}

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

	/** setTagCompound */
	public void func_77982_d(@Nullable NBTTagCompound nbt) {
		this.stackTagCompound = nbt;
	}

	/** getDisplayName */
	public String func_82833_r() {
		return this.func_77973_b().func_77653_i(this);
	}

	/** hasEffect: the glint of an enchanted stack (one with enchantments in its "ench" list) */
	public boolean func_77962_s() {
		return this.stackTagCompound != null && !this.stackTagCompound.getTagList("ench", 10).func_82582_d();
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
