/*
 * Armor piece whose tier is stored in the stack's NBT under "Tier". getTier reads and clamps that
 * value, and the other per-stack results derive from it: durability through the durabilities
 * array, armor and toughness through the tier's material, the translation key, the model variant
 * and the tooltip. Creative tabs list one stack per tier. handleArmorBreak tells the player the
 * piece broke and hands out a fragment of the same tier.
 */
package fr.garvania.common.items.armors;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import fr.garvania.GarvaNia;
import fr.garvania.common.init.ModArmorMaterials;
import fr.garvania.common.items.INBTProvider;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Pièce d'armure à tiers : le tier est gardé dans le NBT "Tier" (comme TieredShootingWeapon),
 * la durabilité en dépend, et la protection vient du matériau du tier
 * (ModArmorMaterials.getMaterialForTierAndType).
 */
public class TieredItemArmor extends ItemArmor implements INBTProvider {
    protected final EntityEquipmentSlot slot;
    protected final String armorType;
    protected final int maxTier;
    /**
     * Indexed by tier, so it needs at least maxTier entries. getMaxDamage indexes it with the
     * clamped tier and does no bounds check of its own.
     */
    protected final int[] durabilities;
    /**
     * May be null, in which case breaking the piece gives no fragment.
     */
    protected final Item fragmentItem;

    public TieredItemArmor(String name, ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot,
            String armorType, int maxTier, int[] durabilities, Item fragmentItem) {
        super(material, renderIndex, slot);

        this.slot = slot;
        this.armorType = armorType;
        this.maxTier = maxTier;
        this.durabilities = durabilities;
        this.fragmentItem = fragmentItem;

        this.setRegistryName(name);
        this.func_77655_b(name);
        this.func_77637_a(GarvaNia.ARMORS);
        this.func_77627_a(true);
        // Durability is provided per tier through getMaxDamage(ItemStack)
        this.func_77656_e(0);
    }

    /**
     * Reuses the new stack's tag if it has one, else makes a new one, then writes the tier
     * unclamped. Readers clamp it later.
     */
    public ItemStack createTieredArmor(int tier) {
        ItemStack stack = new ItemStack(this);
        NBTTagCompound nbt = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        nbt.func_74768_a("Tier", tier);
        stack.func_77982_d(nbt);
        return stack;
    }

    public int getTier(ItemStack stack) {
        return stack.func_77942_o() ? this.getTier(stack.func_77978_p()) : 0;
    }

    public int getTier(NBTTagCompound nbt) {
        int tier = nbt.func_74764_b("Tier") ? nbt.func_74762_e("Tier") : 0;
        // Clamps into 0 to maxTier - 1. With maxTier 3, a stored 7 reads as 2 and -1 reads as 0. A
        // missing tag or key gives 0.
        return Math.max(0, Math.min(tier, this.maxTier - 1));
    }

    public ArmorMaterial getMaterialForTier(int tier) {
        return ModArmorMaterials.getMaterialForTierAndType(tier, this.armorType);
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
        // Fraction of durability used: 30 damage on a tier with a maximum of 120 gives 0.25.
        return (double) stack.func_77952_i() / (double) this.getMaxDamage(stack);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.func_194125_a(tab)) {
            for (int tier = 0; tier < this.maxTier; ++tier) {
                items.add(this.createTieredArmor(tier));
            }
        }
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot equipmentSlot, ItemStack stack) {
        // Starts empty, so every slot other than this piece's own slot gets no modifiers at all.
        Multimap<String, AttributeModifier> multimap = HashMultimap.create();

        if (equipmentSlot == this.slot) {
            ArmorMaterial material = this.getMaterialForTier(this.getTier(stack));
            // Un UUID par emplacement, pour que les pièces ne se remplacent pas entre elles
            UUID uuid = UUID.nameUUIDFromBytes(("garvania:tiered_armor:" + equipmentSlot.name()).getBytes(StandardCharsets.UTF_8));
            // Values come from the tier's material, not the material given to the constructor:
            // armor for this slot plus the material's toughness. Both are added as flat amounts
            // with operation 0.
            multimap.put(SharedMonsterAttributes.field_188791_g.func_111108_a(),
                    new AttributeModifier(uuid, "Armor modifier", (double) material.func_78044_b(equipmentSlot), 0));
            multimap.put(SharedMonsterAttributes.field_189429_h.func_111108_a(),
                    new AttributeModifier(uuid, "Armor toughness", (double) material.func_189416_e(), 0));
        }

        return multimap;
    }

    public void handleArmorBreak(ItemStack stack, EntityPlayer player) {
        int tier = getTier(stack);

        // The broken item's name is translated and formatted here, then passed as the argument of
        // the break message.
        player.func_145747_a(new TextComponentTranslation("message.armor_break",
                new Object[] { (new TextComponentTranslation(this.func_77658_a() + ".name")).func_150254_d() }));

        if (this.fragmentItem != null) {
            // The fragment's metadata equals the armor's tier, matching the meta-as-tier scheme of
            // TieredFragmentItem. If the inventory cannot take it, it is dropped at the player.
            ItemStack fragmentStack = new ItemStack(this.fragmentItem, 1, tier);
            if (!player.field_71071_by.func_70441_a(fragmentStack)) {
                player.func_71019_a(fragmentStack, false);
            }
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Tier 0 gives the suffix .tier1, so the lang file needs one key per tier.
        return super.func_77658_a() + ".tier" + (this.getTier(stack) + 1);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        int tier = this.getTier(stack);
        int maxDamage = this.getMaxDamage(stack);

        tooltip.add(TextFormatting.AQUA + "Tier " + (tier + 1));
        // Shows remaining durability over maximum: 30 damage on a piece with 120 durability prints
        // 90 / 120.
        tooltip.add(TextFormatting.GRAY + "Durabilité: " + (maxDamage - stack.func_77952_i()) + " / " + maxDamage);
    }

    @Override
    public String getVariantName(NBTTagCompound nbt) {
        return "tier_" + (this.getTier(nbt) + 1);
    }
}
