// Stand-in for Minecraft 1.12.2's net.minecraft.stats.StatList.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class StatList {

	private static final Map<Item, StatBase> OBJECT_USE_STATS = new HashMap<Item, StatBase>();

	/** getObjectUseStats: the "used" statistic of the item, made on first use */
	public static StatBase func_188057_b(Item item) {
		return OBJECT_USE_STATS.computeIfAbsent(item, i -> new StatBase());
	}
}
