// Stand-in for Forge 1.12.2's net.minecraftforge.fml.relauncher.ReflectionHelper.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {
	public static class UnableToFindFieldException extends RuntimeException {
		public UnableToFindFieldException(String[] fieldNames, Exception e) {
			super(String.join(", ", fieldNames), e);
		}
	}

	/** Le premier champ déclaré par la classe sous l'un de ces noms, rendu accessible. */
	public static Field findField(Class<?> clazz, String... fieldNames) {
		Exception failed = null;
		for (String name : fieldNames) {
			try {
				Field f = clazz.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (Exception e) {
				failed = e;
			}
		}
		throw new UnableToFindFieldException(fieldNames, failed);
	}

	@SuppressWarnings("unchecked")
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames) {
		try {
			return (T) findField(classToAccess, fieldNames).get(instance);
		} catch (IllegalAccessException e) {
			throw new UnableToFindFieldException(fieldNames, e);
		}
	}
}
