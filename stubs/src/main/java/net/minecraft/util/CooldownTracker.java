// Stand-in for Minecraft 1.12.2's net.minecraft.util.CooldownTracker.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.item.Item;

/** Les délais d'utilisation des objets d'un joueur, comptés en ticks. */
public class CooldownTracker {
	private static final class Cooldown {
		final int createTicks;
		final int expireTicks;

		Cooldown(int createTicks, int expireTicks) {
			this.createTicks = createTicks;
			this.expireTicks = expireTicks;
		}
	}

	private final Map<Item, Cooldown> cooldowns = new HashMap<Item, Cooldown>();
	private int ticks;

	public boolean func_185141_a(Item item) {
		return func_185143_a(item, 0.0F) > 0.0F;
	}

	/** Part restante du délai (1 = vient de commencer, 0 = fini). */
	public float func_185143_a(Item item, float partialTicks) {
		Cooldown c = cooldowns.get(item);
		if (c == null) {
			return 0.0F;
		}
		float total = (float) (c.expireTicks - c.createTicks);
		float left = (float) c.expireTicks - ((float) ticks + partialTicks);
		return total <= 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, left / total));
	}

	public void func_185144_a() {
		++ticks;
		Iterator<Cooldown> it = cooldowns.values().iterator();
		while (it.hasNext()) {
			if (it.next().expireTicks <= ticks) {
				it.remove();
			}
		}
	}

	public void func_185145_a(Item item, int ticksIn) {
		cooldowns.put(item, new Cooldown(ticks, ticks + ticksIn));
	}

	public void removeCooldown(Item item) {
		cooldowns.remove(item);
	}
}
