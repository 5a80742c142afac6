// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.EventBus.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Bus d'événements : register(Classe) inscrit ses méthodes @SubscribeEvent statiques, register(objet) ses méthodes
 * d'instance (publiques, comme Forge) ; post(event) appelle, par priorité puis ordre d'inscription, celles dont le paramètre accepte l'événement
 * (et, pour un GenericEvent, dont l'argument de type est le type générique de l'événement).
 * Les méthodes et classes marquées @SideOnly pour l'autre côté que celui lancé n'existent pas et sont ignorées.
 */
public class EventBus {
	private static final class Listener {
		final Object owner;
		final Object target;
		final Method method;
		final Class<?> eventType;
		final Type genericFilter;
		final EventPriority priority;
		final boolean receiveCanceled;
		final long order;

		Listener(Object owner, Object target, Method method, Class<?> eventType, Type genericFilter, SubscribeEvent sub, long order) {
			this.owner = owner;
			this.target = target;
			this.method = method;
			this.eventType = eventType;
			this.genericFilter = genericFilter;
			this.priority = sub.priority();
			this.receiveCanceled = sub.receiveCanceled();
			this.order = order;
		}
	}

	private static final Comparator<Listener> ORDER = new Comparator<Listener>() {
		@Override
		public int compare(Listener a, Listener b) {
			int c = a.priority.compareTo(b.priority);
			return c != 0 ? c : Long.compare(a.order, b.order);
		}
	};

	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<Object, Boolean> registered = new HashMap<Object, Boolean>();
	private final Map<Class<?>, List<Listener>> cache = new HashMap<Class<?>, List<Listener>>();
	private long counter;

	public synchronized void register(Object target) {
		if (registered.containsKey(target)) {
			return;
		}
		boolean isClass = target instanceof Class;
		Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
		if (isClientOnly(clazz)) {
			return;
		}
		List<Listener> found = new ArrayList<Listener>();
		Method[] methods;
		try {
			// comme Forge : les méthodes publiques (héritées comprises)
			methods = clazz.getMethods();
		} catch (Throwable t) {
			throw new RuntimeException("Cannot read the @SubscribeEvent methods of " + clazz.getName(), t);
		}
		for (Method m : methods) {
			if (m.isBridge() || m.isSynthetic() || Modifier.isStatic(m.getModifiers()) != isClass) {
				continue;
			}
			SubscribeEvent sub = findAnnotation(clazz, m);
			if (sub == null || isClientOnly(m)) {
				continue;
			}
			Class<?>[] params = m.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
				throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires " + params.length
						+ " arguments. Event handler methods must require a single argument, and it must be an Event.");
			}
			Type filter = null;
			if (GenericEvent.class.isAssignableFrom(params[0])) {
				Type p = m.getGenericParameterTypes()[0];
				if (p instanceof ParameterizedType) {
					Type arg = ((ParameterizedType) p).getActualTypeArguments()[0];
					if (arg instanceof ParameterizedType) {
						arg = ((ParameterizedType) arg).getRawType();
					}
					if (arg instanceof Class) {
						filter = arg;
					}
				}
			}
			m.setAccessible(true);
			found.add(new Listener(target, isClass ? null : target, m, params[0], filter, sub, counter++));
		}
		registered.put(target, Boolean.TRUE);
		listeners.addAll(found);
		cache.clear();
	}

	/** L'annotation sur la méthode, ou sur la méthode qu'elle redéfinit dans une classe mère ou une interface. */
	private static SubscribeEvent findAnnotation(Class<?> clazz, Method m) {
		SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
		if (sub != null || Modifier.isStatic(m.getModifiers())) {
			return sub;
		}
		List<Class<?>> types = new ArrayList<Class<?>>();
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			types.add(c);
			types.addAll(Arrays.asList(c.getInterfaces()));
		}
		for (Class<?> c : types) {
			try {
				sub = c.getDeclaredMethod(m.getName(), m.getParameterTypes()).getAnnotation(SubscribeEvent.class);
				if (sub != null) {
					return sub;
				}
			} catch (NoSuchMethodException e) {
				// pas déclarée ici
			}
		}
		return null;
	}

	/** Marqué @SideOnly pour l'autre côté que celui lancé : absent à l'exécution (Forge l'enlève des classes). */
	private static boolean isClientOnly(java.lang.reflect.AnnotatedElement e) {
		SideOnly so = e.getAnnotation(SideOnly.class);
		return so != null && so.value() != FMLCommonHandler.instance().getSide();
	}

	private synchronized List<Listener> listenersFor(Class<?> eventClass) {
		List<Listener> list = cache.get(eventClass);
		if (list == null) {
			list = new ArrayList<Listener>();
			for (Listener l : listeners) {
				if (l.eventType.isAssignableFrom(eventClass)) {
					list.add(l);
				}
			}
			Collections.sort(list, ORDER);
			cache.put(eventClass, list);
		}
		return list;
	}

	/** Renvoie true si l'événement a été annulé. */
	public boolean post(Event event) {
		List<Listener> list = listenersFor(event.getClass());
		Type generic = event instanceof GenericEvent ? ((GenericEvent<?>) event).getGenericType() : null;
		for (Listener l : list) {
			if (l.genericFilter != null && generic != null && !l.genericFilter.equals(generic)) {
				continue;
			}
			if (event.isCanceled() && !l.receiveCanceled) {
				continue;
			}
			try {
				l.method.invoke(l.target, event);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error) {
					throw (Error) cause;
				}
				throw new RuntimeException(cause);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return event.isCancelable() && event.isCanceled();
	}
}
