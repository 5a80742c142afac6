// Stand-in for Minecraft 1.12.2's net.minecraft.item.Item.
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {

	/** Block -> its ItemBlock (filled by ItemBlock's constructor) */
	private static final Map<Block, Item> BLOCK_TO_ITEM = new IdentityHashMap<Block, Item>();
	/** numeric ids, given in order of first request */
	private static final Map<Item, Integer> ITEM_TO_ID = new IdentityHashMap<Item, Integer>();

	protected static Random field_77697_d = new Random();

	private int maxStackSize = 64;
	private int maxDamage;
	private boolean hasSubtypes;
	private CreativeTabs creativeTab;
	private String unlocalizedName;

	public Item() {
	}

	/** getIdFromItem */
	public static int func_150891_b(Item item) {
		if (item == null) return 0;
		synchronized (ITEM_TO_ID) {
			return ITEM_TO_ID.computeIfAbsent(item, i -> ITEM_TO_ID.size() + 1);
		}
	}

	/** getItemFromBlock: the block's ItemBlock, or air */
	public static Item func_150898_a(Block block) {
		Item air = net.minecraft.init.Items.AIR; // first, so that the vanilla ItemBlocks exist
		Item item = block == null ? null : BLOCK_TO_ITEM.get(block);
		return item == null ? air : item;
	}

	static void registerItemBlock(Block block, Item item) {
		BLOCK_TO_ITEM.put(block, item);
	}

	/** addPropertyOverride: the properties choose models, which nothing draws here */
	public final void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
	}

	/** setMaxStackSize */
	public Item func_77625_d(int maxStackSize) {
		this.maxStackSize = maxStackSize;
		return this;
	}

	/** onItemUse */
	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing,
			float hitX, float hitY, float hitZ) {
		return EnumActionResult.PASS;
	}

	/** getDestroySpeed */
	public float func_150893_a(ItemStack stack, IBlockState state) {
		return 1.0F;
	}

	/** onItemRightClick */
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		return new ActionResult<ItemStack>(EnumActionResult.PASS, playerIn.func_184586_b(handIn));
	}

	/** onItemUseFinish */
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
		return stack;
	}

	/** getHasSubtypes */
	public boolean func_77614_k() {
		return this.hasSubtypes;
	}

	/** setHasSubtypes */
	public Item func_77627_a(boolean hasSubtypes) {
		this.hasSubtypes = hasSubtypes;
		return this;
	}

	/** setMaxDamage */
	public Item func_77656_e(int maxDamage) {
		this.maxDamage = maxDamage;
		return this;
	}

	/** isDamageable */
	public boolean func_77645_m() {
		return this.maxDamage > 0;
	}

	/** hitEntity */
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		return false;
	}

	/** itemInteractionForEntity */
	public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand) {
		return false;
	}

	/** setUnlocalizedName */
	public Item func_77655_b(String unlocalizedName) {
		this.unlocalizedName = unlocalizedName;
		return this;
	}

	/** getUnlocalizedName */
	public String func_77658_a() {
		return "item." + this.unlocalizedName;
	}

	/** getUnlocalizedName for a stack */
	public String func_77667_c(ItemStack stack) {
		return this.func_77658_a();
	}

	/** onUpdate: each tick while in an entity's inventory */
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
	}

	/** onCreated: crafted or smelted */
	public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn) {
	}

	/** getItemUseAction */
	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.NONE;
	}

	/** getMaxItemUseDuration */
	public int func_77626_a(ItemStack stack) {
		return 0;
	}

	/** onPlayerStoppedUsing */
	public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) {
	}

	/** addInformation: tooltip lines */
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
	}

	/** getItemStackDisplayName: the translation key of the stack (no language files are loaded) */
	public String func_77653_i(ItemStack stack) {
		return this.func_77667_c(stack) + ".name";
	}

	/** getSubItems */
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (this.func_194125_a(tab)) {
			items.add(new ItemStack(this));
		}
	}

	/** isInCreativeTab */
	protected boolean func_194125_a(CreativeTabs targetTab) {
		return targetTab != null && targetTab == this.creativeTab;
	}

	/** setCreativeTab */
	public Item func_77637_a(CreativeTabs tab) {
		this.creativeTab = tab;
		return this;
	}

	// ---- Forge's additions ----

	/** the attribute modifiers the item gives in that slot (none by default) */
	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
		return HashMultimap.<String, AttributeModifier>create();
	}

	public ItemStack getContainerItem(ItemStack itemStack) {
		return ItemStack.field_190927_a;
	}

	public int getItemStackLimit(ItemStack stack) {
		return this.maxStackSize;
	}

	public int getMaxDamage(ItemStack stack) {
		return this.maxDamage;
	}

	public int getDamage(ItemStack stack) {
		return stack.itemDamage();
	}

	public void setDamage(ItemStack stack, int damage) {
		stack.setItemDamageRaw(damage < 0 ? 0 : damage);
	}

	public boolean showDurabilityBar(ItemStack stack) {
		return stack.func_77951_h();
	}

	public double getDurabilityForDisplay(ItemStack stack) {
		return (double) stack.func_77952_i() / (double) stack.func_77958_k();
	}

	/** the harvest level of this item for a tool class; -1 when it is no such tool */
	public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState blockState) {
		return -1;
	}

	/** called before a block is broken by a player holding this; true cancels the break */
	public boolean onBlockStartBreak(ItemStack itemstack, BlockPos pos, EntityPlayer player) {
		return false;
	}

	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
		return false;
	}

	@Nullable
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped _default) {
		return null;
	}

	@Nullable
	public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
		return null;
	}

	private net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer teisr;

	/** Forge (client): the renderer of this item's stacks */
	public void setTileEntityItemStackRenderer(@Nullable net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer teisr) {
		this.teisr = teisr;
	}

	@Nullable
	public net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer getTileEntityItemStackRenderer() {
		return this.teisr;
	}

	@Override
	public String toString() {
		ResourceLocation name = this.getRegistryName();
		return name != null ? name.toString() : super.toString();
	}

	/** The mod's weapons give their own damage and durability: a material is only a name here. */
	public static enum ToolMaterial {
		IRON, DIAMOND;
	}
}
