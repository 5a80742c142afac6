// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.CapabilityManager.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Registre des capabilities. Les champs/méthodes statiques marqués @CapabilityInject sont annoncés par l'hôte
 * (injectCapabilities) et remplis dès que leur capability est enregistrée.
 */
public class CapabilityManager {
	public static final CapabilityManager INSTANCE = new CapabilityManager();

	private final Map<String, Capability<?>> providers = new java.util.HashMap<String, Capability<?>>();
	private final List<Member> pending = new ArrayList<Member>();
	private final Map<Member, Boolean> injected = new IdentityHashMap<Member, Boolean>();

	private static final class Member {
		final Field field;
		final Method method;
		final String capName;

		Member(Field field, Method method, String capName) {
			this.field = field;
			this.method = method;
			this.capName = capName;
		}
	}

	/** Écrit un champ static final (comme le fait Forge) : par sun.misc.Unsafe, lu par réflexion. */
	private static void setStaticFinal(Field field, Object value) throws Exception {
		Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
		Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
		long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
		unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
	}

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		if (storage == null) {
			throw new IllegalArgumentException("Attempted to register a capability with no storage implementation");
		}
		if (factory == null) {
			throw new IllegalArgumentException("Attempted to register a capability with no default implementation factory");
		}
		String realName = type.getName().intern();
		if (providers.containsKey(realName)) {
			throw new IllegalStateException("Can not register a capability implementation multiple times: " + realName);
		}
		Capability<T> cap = new Capability<T>(realName, storage, factory);
		providers.put(realName, cap);
		for (Member m : pending) {
			if (m.capName.equals(realName)) {
				inject(m, cap);
			}
		}
	}

	/** Annonce les membres @CapabilityInject d'une classe ; ceux dont la capability existe déjà sont remplis de suite. */
	public void injectCapabilities(Class<?> clazz) {
		Field[] fields;
		Method[] methods;
		try {
			fields = clazz.getDeclaredFields();
			methods = clazz.getDeclaredMethods();
		} catch (Throwable t) {
			return;
		}
		for (Field f : fields) {
			CapabilityInject ann = f.getAnnotation(CapabilityInject.class);
			if (ann != null) {
				if (!Modifier.isStatic(f.getModifiers())) {
					throw new IllegalStateException("Unable to inject capability into non-static field " + f);
				}
				addPending(new Member(f, null, ann.value().getName()));
			}
		}
		for (Method m : methods) {
			CapabilityInject ann = m.getAnnotation(CapabilityInject.class);
			if (ann != null && Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == 1) {
				addPending(new Member(null, m, ann.value().getName()));
			}
		}
	}

	private void addPending(Member m) {
		pending.add(m);
		Capability<?> cap = providers.get(m.capName);
		if (cap != null) {
			inject(m, cap);
		}
	}

	private void inject(Member m, Capability<?> cap) {
		if (injected.containsKey(m)) {
			return;
		}
		injected.put(m, Boolean.TRUE);
		try {
			if (m.field != null) {
				m.field.setAccessible(true);
				// la classe doit être initialisée d'abord, sinon son initialiseur remettrait le champ à null
				Class.forName(m.field.getDeclaringClass().getName(), true, m.field.getDeclaringClass().getClassLoader());
				if (Modifier.isFinal(m.field.getModifiers())) {
					setStaticFinal(m.field, cap);
				} else {
					m.field.set(null, cap);
				}
			} else {
				m.method.setAccessible(true);
				m.method.invoke(null, cap);
			}
		} catch (Exception e) {
			throw new RuntimeException("Unable to inject capability " + m.capName + " at " + (m.field != null ? m.field : m.method), e);
		}
	}
}
