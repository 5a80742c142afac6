/*
 * A bow item that stores a damage value given at construction and writes it onto each arrow passed
 * to customizeArrow.
 */
package fr.garvania.common.items.weapons.shooting.bow;

import fr.garvania.GarvaNia;

import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;

public class KabutoItem extends ItemBow {
	private final double customDamage;

	public KabutoItem(String name, double damage, int durability) {
		((Item) this.setRegistryName(name)).func_77655_b(name);
		this.func_77656_e(durability);
		this.func_77637_a(GarvaNia.WEAPONS);
		this.customDamage = damage;
	}

	@Override
	public EntityArrow customizeArrow(EntityArrow arrow) {
		// The arrow is changed in place and returned, so the caller gets the same object back.
		arrow.func_70239_b(this.customDamage);
		return arrow;
	}
}
