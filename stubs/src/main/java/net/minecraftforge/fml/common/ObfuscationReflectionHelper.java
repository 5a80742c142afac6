// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.ObfuscationReflectionHelper.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;

import net.minecraftforge.fml.relauncher.ReflectionHelper;

/** Les stand-ins gardent les noms SRG : le nom donné est cherché tel quel. */
public class ObfuscationReflectionHelper {
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames) {
		return ReflectionHelper.getPrivateValue(classToAccess, instance, fieldNames);
	}

	public static Field findField(Class<?> clazz, String fieldName) {
		return ReflectionHelper.findField(clazz, fieldName);
	}
}
