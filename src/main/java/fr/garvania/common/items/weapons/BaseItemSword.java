/*
 * Base melee weapon whose damage and durability come from the constructor instead of the tool
 * material. In the main hand its attribute modifiers add the stored damage and a fixed speed
 * offset, both under fixed UUIDs, and each hit costs one point of durability.
 */
package fr.garvania.common.items.weapons;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import fr.garvania.GarvaNia;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

/**
 * Base des armes de mêlée du mod : nom, onglet, dégâts et durabilité donnés à la construction.
 */
public class BaseItemSword extends ItemSword {

    /**
     * Shared with TieredItemSword, so both put their modifiers under the same ids.
     */
    protected static final UUID ATTACK_DAMAGE_MODIFIER = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID ATTACK_SPEED_MODIFIER = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    /** Vitesse d'attaque d'une épée (4.0 de base - 2.4). */
    protected static final double SWORD_ATTACK_SPEED = -2.4D;

    // Dégâts de l'arme (même nom que le champ d'ItemSword, privé en vanilla)
    protected float field_150934_a;

    public BaseItemSword(String name, ToolMaterial mat, float attackDamage, int durability) {
        super(mat);
        this.setRegistryName(name);
        this.func_77655_b(name);
        this.func_77637_a(GarvaNia.WEAPONS);
        this.func_77625_d(1);
        // Replaces the durability the material set in the super constructor.
        this.func_77656_e(durability);
        // Assigned after super, so this field, not the material, drives the damage modifier below.
        this.field_150934_a = attackDamage;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        Multimap<String, AttributeModifier> multimap = HashMultimap.create();

        // Any other slot gets an empty map, so the weapon gives nothing from the off hand or
        // armour slots.
        if (slot == EntityEquipmentSlot.MAINHAND) {
            // Operation 0 adds to the base value: a damage of 6 gives a player 1 + 6 = 7 attack
            // damage, and the speed becomes 4.0 - 2.4 = 1.6.
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                    new AttributeModifier(ATTACK_DAMAGE_MODIFIER, "Weapon modifier", (double) this.field_150934_a, 0));
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                    new AttributeModifier(ATTACK_SPEED_MODIFIER, "Weapon modifier", SWORD_ATTACK_SPEED, 0));
        }

        return multimap;
    }
}
