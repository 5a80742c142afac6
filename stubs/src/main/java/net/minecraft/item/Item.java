// Stand-in for Minecraft 1.12.2's net.minecraft.item.Item.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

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
	private static final List<Item> ID_TO_ITEM = new ArrayList<Item>();
	private static final Map<Item, Integer> ITEM_TO_ID = new IdentityHashMap<Item, Integer>();

	/** ATTACK_DAMAGE_MODIFIER */
	protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
	/** ATTACK_SPEED_MODIFIER */
	protected static final UUID field_185050_h = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
	protected static Random field_77697_d = new Random();

	protected int maxStackSize = 64;
	private int maxDamage;
	protected boolean hasSubtypes;
	private CreativeTabs creativeTab;
	private String unlocalizedName;
	private Item field_77700_c;
	private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<ResourceLocation, IItemPropertyGetter>();

	public Item() {
	}

	/** getIdFromItem */
	public static int func_150891_b(Item item) {
		if (item == null) return 0;
		synchronized (ID_TO_ITEM) {
			Integer id = ITEM_TO_ID.get(item);
			if (id == null) {
				id = ID_TO_ITEM.size() + 1;
				ID_TO_ITEM.add(item);
				ITEM_TO_ID.put(item, id);
			}
			return id;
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

	/** addPropertyOverride */
	public final void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
		this.properties.put(key, getter);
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

	/** getItemStackLimit (vanilla, no stack) */
	@Deprecated
	public int func_77639_j() {
		return this.maxStackSize;
	}

	/** getMetadata: the damage value used as metadata by blocks */
	public int func_77647_b(int damage) {
		return 0;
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

	/** getMaxDamage (vanilla, no stack) */
	@Deprecated
	public int func_77612_l() {
		return this.maxDamage;
	}

	/** setMaxDamage */
	public Item func_77656_e(int maxDamage) {
		this.maxDamage = maxDamage;
		return this;
	}

	/** isDamageable */
	public boolean func_77645_m() {
		return this.maxDamage > 0 && (!this.hasSubtypes || this.maxStackSize == 1);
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
		return "item." + this.unlocalizedName;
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
		return (this.func_77667_c(stack) + ".name").trim();
	}

	/** hasEffect: enchantment glint */
	public boolean func_77636_d(ItemStack stack) {
		return stack.func_77948_v();
	}

	/** getSubItems */
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (this.func_194125_a(tab)) {
			items.add(new ItemStack(this));
		}
	}

	/** isInCreativeTab */
	protected boolean func_194125_a(CreativeTabs targetTab) {
		CreativeTabs tab = this.func_77640_w();
		return tab != null && (targetTab == CreativeTabs.field_78027_g || targetTab == tab);
	}

	/** getCreativeTab */
	@Nullable
	public CreativeTabs func_77640_w() {
		return this.creativeTab;
	}

	/** setCreativeTab */
	public Item func_77637_a(CreativeTabs tab) {
		this.creativeTab = tab;
		return this;
	}

	/** setContainerItem: what stays in the grid after crafting */
	public Item func_77642_a(Item containerItem) {
		this.field_77700_c = containerItem;
		return this;
	}

	/** getItemAttributeModifiers (vanilla) */
	@Deprecated
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
		return HashMultimap.<String, AttributeModifier>create();
	}

	// ---- Forge's additions ----

	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
		return this.func_111205_h(slot);
	}

	public boolean hasContainerItem(ItemStack stack) {
		return this.field_77700_c != null;
	}

	public ItemStack getContainerItem(ItemStack itemStack) {
		return this.hasContainerItem(itemStack) ? new ItemStack(this.field_77700_c) : ItemStack.field_190927_a;
	}

	public int getItemStackLimit(ItemStack stack) {
		return this.func_77639_j();
	}

	public int getMaxDamage(ItemStack stack) {
		return this.func_77612_l();
	}

	public int getDamage(ItemStack stack) {
		return stack.itemDamage();
	}

	public void setDamage(ItemStack stack, int damage) {
		stack.setItemDamageRaw(damage < 0 ? 0 : damage);
	}

	public boolean isDamaged(ItemStack stack) {
		return stack.func_77952_i() > 0;
	}

	public int getMetadata(ItemStack stack) {
		return stack.itemDamage();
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

	public boolean hasEffect(ItemStack stack) {
		return this.func_77636_d(stack);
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

	public static enum ToolMaterial {
		WOOD(0, 59, 2.0F, 0.0F, 15),
		STONE(1, 131, 4.0F, 1.0F, 5),
		IRON(2, 250, 6.0F, 2.0F, 14),
		DIAMOND(3, 1561, 8.0F, 3.0F, 10),
		GOLD(0, 32, 12.0F, 0.0F, 22);

		private final int harvestLevel;
		private final int maxUses;
		private final float efficiency;
		private final float attackDamage;
		private final int enchantability;

		private ToolMaterial(int harvestLevel, int maxUses, float efficiency, float damageVsEntity, int enchantability) {
			this.harvestLevel = harvestLevel;
			this.maxUses = maxUses;
			this.efficiency = efficiency;
			this.attackDamage = damageVsEntity;
			this.enchantability = enchantability;
		}

		/** getMaxUses */
		public int func_77997_a() {
			return this.maxUses;
		}

		/** getAttackDamage */
		public float func_78000_c() {
			return this.attackDamage;
		}
	}
}
