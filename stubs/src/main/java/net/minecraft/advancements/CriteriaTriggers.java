// Stand-in for Minecraft 1.12.2's net.minecraft.advancements.CriteriaTriggers.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ConsumeItemTrigger;

public class CriteriaTriggers {

	/** CONSUME_ITEM */
	public static final ConsumeItemTrigger field_193138_y = new ConsumeItemTrigger();
}
