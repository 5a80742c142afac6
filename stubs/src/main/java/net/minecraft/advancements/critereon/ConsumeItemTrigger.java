// Stand-in for Minecraft 1.12.2's net.minecraft.advancements.critereon.ConsumeItemTrigger.
package net.minecraft.advancements.critereon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/** No advancements are loaded here: nothing waits on this trigger. */
public class ConsumeItemTrigger {

	/** trigger */
	public void func_193148_a(EntityPlayerMP player, ItemStack item) {
	}
}
