// Stand-in for Forge's net.minecraftforge.common.util.EnumHelper.
package net.minecraftforge.common.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.SoundEvent;

/**
 * Adds values to an enum at run time. Java cannot call an enum's constructor reflectively, so the new constant is
 * allocated bare (sun.misc.Unsafe, reached by reflection), given its name and ordinal, and its instance fields are
 * filled from the arguments in declaration order; the enum's values() then includes it.
 */
public class EnumHelper {

	public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage,
			int enchantability) {
		return addEnum(Item.ToolMaterial.class, name, new Class<?>[] {int.class, int.class, float.class, float.class, int.class},
				harvestLevel, maxUses, efficiency, damage, enchantability);
	}

	public static ItemArmor.ArmorMaterial addArmorMaterial(String name, String textureName, int durability, int[] reductionAmounts,
			int enchantability, SoundEvent soundOnEquip, float toughness) {
		return addEnum(ItemArmor.ArmorMaterial.class, name,
				new Class<?>[] {String.class, int.class, int[].class, int.class, SoundEvent.class, float.class},
				textureName, durability, reductionAmounts, enchantability, soundOnEquip, toughness);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Enum<?>> T addEnum(Class<T> enumType, String enumName, Class<?>[] paramTypes, Object... paramValues) {
		try {
			Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
			Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
			theUnsafe.setAccessible(true);
			Object unsafe = theUnsafe.get(null);
			Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
			Method objectFieldOffset = unsafeClass.getMethod("objectFieldOffset", Field.class);

			T[] oldValues = (T[]) enumType.getMethod("values").invoke(null);
			// Forge builds the new constant through the enum's constructor, but nothing here runs
			// it, so field initialisers and constructor code are skipped and any field no argument
			// reaches keeps zero or null.
			T value = (T) allocate.invoke(unsafe, enumType);
			put(unsafe, unsafeClass, value, (Long) objectFieldOffset.invoke(unsafe, Enum.class.getDeclaredField("name")), String.class, enumName);
			put(unsafe, unsafeClass, value, (Long) objectFieldOffset.invoke(unsafe, Enum.class.getDeclaredField("ordinal")), int.class,
					oldValues.length);

			List<Field> fields = new ArrayList<Field>();
			for (Field f : enumType.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) fields.add(f);
			}
			// each argument fills the next field of its type; an argument with no such field is not kept
			int next = 0;
			for (int i = 0; i < paramTypes.length; ++i) {
				int j = next;
				while (j < fields.size() && !fields.get(j).getType().equals(paramTypes[i])) ++j;
				if (j == fields.size()) continue;
				next = j + 1;
				put(unsafe, unsafeClass, value, (Long) objectFieldOffset.invoke(unsafe, fields.get(j)), paramTypes[i], paramValues[i]);
			}

			// Only the synthetic values array is replaced; Forge also clears the Class's cached
			// constant table and name map, which this stub leaves as they are, so valueOf may miss
			// the new constant once they are built.
			for (Field f : enumType.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && f.isSynthetic() && f.getType().isArray()
						&& f.getType().getComponentType() == enumType) {
					T[] newValues = (T[]) Array.newInstance(enumType, oldValues.length + 1);
					System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
					newValues[oldValues.length] = value;
					Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, f);
					long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, f);
					unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, newValues);
				}
			}
			return value;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void put(Object unsafe, Class<?> unsafeClass, Object target, long offset, Class<?> type, Object v) throws Exception {
		if (type == int.class) {
			unsafeClass.getMethod("putInt", Object.class, long.class, int.class).invoke(unsafe, target, offset, ((Number) v).intValue());
		} else if (type == float.class) {
			unsafeClass.getMethod("putFloat", Object.class, long.class, float.class).invoke(unsafe, target, offset, ((Number) v).floatValue());
		} else if (type == boolean.class) {
			unsafeClass.getMethod("putBoolean", Object.class, long.class, boolean.class).invoke(unsafe, target, offset, (Boolean) v);
		} else {
			unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, target, offset, v);
		}
	}
}
