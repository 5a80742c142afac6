// Stand-in for Minecraft 1.12.2's net.minecraft.potion.PotionUtils.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** A stack's potion effects live in its "CustomPotionEffects" tag. */
public class PotionUtils {

	/** getEffectsFromStack */
	public static List<PotionEffect> func_185189_a(ItemStack stack) {
		return func_185185_a(stack.func_77978_p());
	}

	/** getEffectsFromTag */
	public static List<PotionEffect> func_185185_a(NBTTagCompound tag) {
		List<PotionEffect> list = new ArrayList<PotionEffect>();
		func_185193_a(tag, list);
		return list;
	}

	/** addCustomPotionEffectToList */
	public static void func_185193_a(NBTTagCompound tag, List<PotionEffect> effectList) {
		if (tag != null && tag.func_150297_b("CustomPotionEffects", 9)) {
			NBTTagList list = tag.getTagList("CustomPotionEffects", 10);
			for (int i = 0; i < list.tagCount(); ++i) {
				PotionEffect effect = PotionEffect.readFromNBT(list.getCompoundTagAt(i));
				if (effect != null) {
					effectList.add(effect);
				}
			}
		}
	}

	/** appendEffects */
	public static ItemStack func_185184_a(ItemStack itemIn, Collection<PotionEffect> effects) {
		if (effects.isEmpty()) {
			return itemIn;
		}
		NBTTagCompound tag = itemIn.func_77942_o() ? itemIn.func_77978_p() : new NBTTagCompound();
		NBTTagList list = tag.func_150297_b("CustomPotionEffects", 9) ? tag.getTagList("CustomPotionEffects", 10) : new NBTTagList();
		for (PotionEffect effect : effects) {
			NBTTagCompound written = effect.writeToNBT(new NBTTagCompound());
			if (written != null) {
				list.appendTag(written);
			}
		}
		tag.func_74782_a("CustomPotionEffects", list);
		itemIn.func_77982_d(tag);
		return itemIn;
	}
}
