// Stand-in for Forge 1.12.2's net.minecraftforge.fml.relauncher.ReflectionHelper.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {
	/** Le premier champ déclaré par la classe sous l'un de ces noms, rendu accessible. */
	public static Field findField(Class<?> clazz, String... fieldNames) {
		for (String name : fieldNames) {
			try {
				Field f = clazz.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// le nom suivant
			}
		}
		throw new IllegalArgumentException(clazz.getName() + " has no field " + String.join(", ", fieldNames));
	}

	@SuppressWarnings("unchecked")
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames) {
		try {
			return (T) findField(classToAccess, fieldNames).get(instance);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
