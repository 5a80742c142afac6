/*
 * Tiered melee weapon whose tier lives in the stack's NBT "Tier". The tier picks, from parallel
 * per-tier arrays, the durability, damage and attack-speed offset used by getMaxDamage, the
 * attribute modifiers, the tooltip and the names. The weapon type, found by substring match on the
 * registry name, sets reach and knockback through ModWeaponMaterials. handleWeaponBreak, when
 * called, tells the player and hands back a fragment whose metadata is the tier.
 */
package fr.garvania.common.items.weapons;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import fr.garvania.common.init.ModWeaponMaterials;
import fr.garvania.common.items.INBTProvider;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Arme de mêlée à tiers : le tier est gardé dans le NBT "Tier" (comme TieredShootingWeapon),
 * la durabilité, les dégâts et la vitesse d'attaque en dépendent.
 * Le type d'arme (sabre, lance, massue...) est déduit du nom et donne la portée et le recul.
 */
public class TieredItemSword extends BaseItemSword implements INBTProvider, IReachWeapon, IKnockbackWeapon {
    /**
     * Number of tiers; tiers run from 0 to maxTier - 1, and each array below needs at least
     * maxTier entries for getTier's clamped index to stay in range.
     */
    protected final int maxTier;
    protected final int[] durabilities;
    protected final float[] damages;
    protected final float[] speeds;
    protected final Item fragmentItem;
    protected final int weaponType;

    public TieredItemSword(String name, ToolMaterial material, int maxTier, int[] durabilities, float[] damages,
            float[] speeds, Item fragmentItem) {
        // Tier 0 values seed the base class, so the arrays must not be empty.
        super(name, material, damages[0], durabilities[0]);

        this.maxTier = maxTier;
        this.durabilities = durabilities;
        this.damages = damages;
        this.speeds = speeds;
        this.fragmentItem = fragmentItem;

        // Checked in this order and the first match wins: a name holding both "katana" and "lance"
        // is a katana, and no match gives the plain sword type.
        if (name.contains("katana"))
            this.weaponType = ModWeaponMaterials.WEAPON_TYPE_KATANA;
        else if (name.contains("longsword"))
            this.weaponType = ModWeaponMaterials.WEAPON_TYPE_LONGSWORD;
        else if (name.contains("battleaxe"))
            this.weaponType = ModWeaponMaterials.WEAPON_TYPE_BATTLEAXE;
        else if (name.contains("mace"))
            this.weaponType = ModWeaponMaterials.WEAPON_TYPE_MACE;
        else if (name.contains("lance"))
            this.weaponType = ModWeaponMaterials.WEAPON_TYPE_LANCE;
        else if (name.contains("trident"))
            this.weaponType = ModWeaponMaterials.WEAPON_TYPE_TRIDENT;
        else if (name.contains("dagger"))
            this.weaponType = ModWeaponMaterials.WEAPON_TYPE_DAGGER;
        else
            this.weaponType = ModWeaponMaterials.WEAPON_TYPE_SWORD;

        this.func_77627_a(true);
        // Durability is provided per tier through getMaxDamage(ItemStack)
        this.func_77656_e(0);
    }

    public ItemStack createTieredWeapon(int tier) {
        ItemStack stack = new ItemStack(this);
        // A fresh stack has no tag here, so a new compound is made.
        NBTTagCompound nbt = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        nbt.func_74768_a("Tier", tier);
        stack.func_77982_d(nbt);
        return stack;
    }

    public int getTier(ItemStack stack) {
        // A stack without NBT counts as tier 0.
        return stack.func_77942_o() ? this.getTier(stack.func_77978_p()) : 0;
    }

    public int getTier(NBTTagCompound nbt) {
        int tier = nbt.func_74764_b("Tier") ? nbt.func_74762_e("Tier") : 0;
        // Clamped into 0..maxTier-1: with maxTier 5 a stored 7 gives 4, -2 gives 0, and a missing
        // key gives 0.
        return Math.max(0, Math.min(tier, this.maxTier - 1));
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        return this.durabilities[this.getTier(stack)];
    }

    @Override
    public boolean func_77645_m() {
        return true;
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return stack.func_77951_h();
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // Fraction of durability used: 30 damage on a 120-durability tier gives 0.25.
        return (double) stack.func_77952_i() / (double) this.getMaxDamage(stack);
    }

    @Override
    public boolean func_77614_k() {
        return true;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.func_194125_a(tab)) {
            for (int tier = 0; tier < this.maxTier; ++tier) {
                items.add(this.createTieredWeapon(tier));
            }
        }
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        Multimap<String, AttributeModifier> multimap = HashMultimap.create();

        if (slot == EntityEquipmentSlot.MAINHAND) {
            int tier = this.getTier(stack);
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                    new AttributeModifier(ATTACK_DAMAGE_MODIFIER, "Weapon modifier", (double) this.damages[tier], 0));
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                    new AttributeModifier(ATTACK_SPEED_MODIFIER, "Weapon modifier", SWORD_ATTACK_SPEED + this.speeds[tier], 0));
        }

        return multimap;
    }

    /**
     * Only sends the message and gives the fragment; the broken stack itself is not touched here.
     */
    public void handleWeaponBreak(ItemStack stack, EntityPlayer player) {
        int tier = getTier(stack);

        player.func_145747_a(new TextComponentTranslation("message.weapon_break",
                new Object[] { (new TextComponentTranslation(this.func_77658_a() + ".name")).func_150254_d() }));

        if (this.fragmentItem != null) {
            // Fragment metadata is the tier index, so a weapon shown as tier 3 gives a fragment
            // with meta 2.
            ItemStack fragmentStack = new ItemStack(this.fragmentItem, 1, tier);
            // If the inventory cannot take it, the fragment is dropped at the player.
            if (!player.field_71071_by.func_70441_a(fragmentStack)) {
                player.func_71019_a(fragmentStack, false);
            }
        }
    }

    @Override
    public float getReach(ItemStack stack, EntityPlayer player) {
        return ModWeaponMaterials.getReachForWeaponType(this.weaponType);
    }

    @Override
    public float getKnockback(ItemStack stack, EntityLivingBase attacker, EntityLivingBase target) {
        return ModWeaponMaterials.getKnockbackLevelForWeaponType(this.weaponType);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Tiers are shown 1-based: index 0 gives "<name>.tier1".
        return super.func_77658_a() + ".tier" + (this.getTier(stack) + 1);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        int tier = this.getTier(stack);
        int maxDamage = this.getMaxDamage(stack);

        tooltip.add(TextFormatting.AQUA + "Tier " + (tier + 1));
        tooltip.add(TextFormatting.GRAY + "Durabilité: " + (maxDamage - stack.func_77952_i()) + " / " + maxDamage);
        tooltip.add(TextFormatting.RED + "Dégâts: " + this.damages[tier]);
    }

    @Override
    public String getVariantName(NBTTagCompound nbt) {
        // Same 1-based numbering as the name: NBT tier 1 gives "tier_2".
        return "tier_" + (this.getTier(nbt) + 1);
    }
}
