// Stand-in for Minecraft 1.12.2's net.minecraft.stats.StatList.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class StatList {

	private static final Map<Item, StatBase> OBJECT_USE_STATS = new HashMap<Item, StatBase>();

	/** getObjectUseStats: one "used" statistic per item, made on first use. */
	public static StatBase func_188057_b(Item item) {
		if (item == null) {
			return null;
		}
		StatBase stat = OBJECT_USE_STATS.get(item);
		if (stat == null) {
			stat = new StatBase("stat.useItem." + (item.getRegistryName() != null ? item.getRegistryName().toString() : item.toString()));
			OBJECT_USE_STATS.put(item, stat);
		}
		return stat;
	}
}
