// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.CapabilityManager.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import net.minecraftforge.fml.common.Loader;

/**
 * Registre des capabilities. Les champs statiques marqués @CapabilityInject sont annoncés par l'hôte
 * (injectCapabilities) et remplis dès que leur capability est enregistrée.
 */
public class CapabilityManager {
	public static final CapabilityManager INSTANCE = new CapabilityManager();

	private final Map<Class<?>, Capability<?>> capabilities = new HashMap<Class<?>, Capability<?>>();
	private final List<Field> pending = new ArrayList<Field>();

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		capabilities.put(type, new Capability<T>(type.getName(), storage));
		for (Field f : pending) {
			inject(f);
		}
	}

	/** Annonce les champs @CapabilityInject d'une classe ; ceux dont la capability existe déjà sont remplis de suite. */
	public void injectCapabilities(Class<?> clazz) {
		for (Field f : clazz.getDeclaredFields()) {
			if (f.getAnnotation(CapabilityInject.class) != null) {
				pending.add(f);
				inject(f);
			}
		}
	}

	private void inject(Field f) {
		Capability<?> cap = capabilities.get(f.getAnnotation(CapabilityInject.class).value());
		if (cap != null) {
			Loader.setStatic(f, cap);
		}
	}
}
