// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.EventBus.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
		final Object target;
		final Method method;
		final Class<?> eventType;
		final Type genericFilter;
		final EventPriority priority;

		Listener(Object target, Method method, Class<?> eventType, Type genericFilter, EventPriority priority) {
			this.target = target;
			this.method = method;
			this.eventType = eventType;
			this.genericFilter = genericFilter;
			this.priority = priority;
		}
	}

	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Set<Object> registered = new HashSet<Object>();
	private final Map<Class<?>, List<Listener>> cache = new HashMap<Class<?>, List<Listener>>();

	public synchronized void register(Object target) {
		boolean isClass = target instanceof Class;
		Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
		if (isClientOnly(clazz) || !registered.add(target)) {
			return;
		}
		// comme Forge : les méthodes publiques (héritées comprises)
		for (Method m : clazz.getMethods()) {
			if (m.isBridge() || m.isSynthetic() || Modifier.isStatic(m.getModifiers()) != isClass) {
				continue;
			}
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			Class<?>[] params = m.getParameterTypes();
			if (sub == null || isClientOnly(m) || params.length != 1) {
				continue;
			}
			Type filter = null;
			if (GenericEvent.class.isAssignableFrom(params[0])) {
				Type p = m.getGenericParameterTypes()[0];
				if (p instanceof ParameterizedType) {
					Type arg = ((ParameterizedType) p).getActualTypeArguments()[0];
					if (arg instanceof ParameterizedType) {
						arg = ((ParameterizedType) arg).getRawType();
					}
					filter = arg instanceof Class ? arg : null;
				}
			}
			m.setAccessible(true);
			listeners.add(new Listener(isClass ? null : target, m, params[0], filter, sub.priority()));
		}
		cache.clear();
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
			list.sort(Comparator.comparing((Listener l) -> l.priority));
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
			if (event.isCanceled()) {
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
		return event.isCanceled();
	}
}
