// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.Loader.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Trouve et charge le mod. Les classes compilées avec ce Loader (le dossier des classes du mod) sont lues comme Forge
 * lit ses données ASM : on cherche dans leurs octets les annotations @Mod, @Mod.Instance, @SidedProxy,
 * @CapabilityInject, @Mod.EventBusSubscriber, puis on les lit par réflexion. Ensuite, dans l'ordre de Forge :
 * construction (instance, proxy du côté lancé, capabilities, abonnés au bus), preInit, événements de registre
 * (blocs, objets, recettes), recettes JSON, init, postInit ; serverStarting à part.
 */
public class Loader {
	private static final String[] ANNOTATIONS = { "Lnet/minecraftforge/fml/common/Mod;", "Lnet/minecraftforge/fml/common/Mod$Instance;",
			"Lnet/minecraftforge/fml/common/SidedProxy;", "Lnet/minecraftforge/common/capabilities/CapabilityInject;",
			"Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;" };

	private static String activeModId = "minecraft";

	/** Le domaine des noms de registre donnés sans domaine : minecraft, puis celui du mod dès sa construction. */
	public static String activeModId() {
		return activeModId;
	}

	private final File gameDir;
	private final Side side;
	private final List<Class<?>> annotated = new ArrayList<Class<?>>();
	private Class<?> modClass;
	private Object mod;

	public Loader(File gameDir, Side side) {
		this.gameDir = gameDir;
		this.side = side;
	}

	/** Tout le chargement jusqu'à postInit compris. */
	public void loadMods() {
		try {
			File root = new File(Loader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			scan(root, root);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		touchVanilla();
		construct();
		File configDir = new File(gameDir, "config");
		configDir.mkdirs();
		fire(new FMLPreInitializationEvent(configDir));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.RECIPES));
		if (side == Side.CLIENT) {
			try {
				MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.ModelRegistryEvent());
			} catch (Throwable t) {
				followedNotRun("ModelRegistryEvent", t);
			}
		}
		System.out.println("[hôte] " + CraftingHelper.loadRecipes(activeModId) + " recette(s) JSON chargée(s) pour " + activeModId);
		fire(new FMLInitializationEvent());
		fire(new FMLPostInitializationEvent());
	}

	public void serverStarting(MinecraftServer server) {
		fire(new FMLServerStartingEvent(server));
	}

	/** Les classes de ce dossier qui portent l'une des annotations lues par le chargement. */
	private void scan(File root, File dir) throws IOException, ClassNotFoundException {
		for (File f : dir.listFiles()) {
			if (f.isDirectory()) {
				scan(root, f);
			} else if (f.getName().endsWith(".class")) {
				String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
				for (String annotation : ANNOTATIONS) {
					if (text.contains(annotation)) {
						String path = root.toURI().relativize(f.toURI()).getPath();
						annotated.add(Class.forName(path.substring(0, path.length() - ".class".length()).replace('/', '.'), false,
								Loader.class.getClassLoader()));
						break;
					}
				}
			}
		}
	}

	/** Les classes vanilla qui s'enregistrent dans les registres à leur chargement, sous le domaine minecraft. */
	private static void touchVanilla() {
		for (String name : new String[] { "net.minecraft.init.Blocks", "net.minecraft.init.Items", "net.minecraft.world.biome.Biome",
				"net.minecraft.init.MobEffects", "net.minecraft.init.SoundEvents" }) {
			try {
				Class.forName(name, true, Loader.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private void construct() {
		for (Class<?> c : annotated) {
			if (c.isAnnotationPresent(Mod.class)) {
				modClass = c;
				activeModId = c.getAnnotation(Mod.class).modid();
				mod = newInstance(c);
				System.out.println("[hôte] mod " + activeModId + " (" + c.getName() + ") construit");
			}
		}
		for (Class<?> c : annotated) {
			for (Field f : c.getDeclaredFields()) {
				if (f.isAnnotationPresent(Mod.Instance.class)) {
					setStatic(f, mod);
				}
			}
		}
		for (Class<?> c : annotated) {
			for (Field f : c.getDeclaredFields()) {
				SidedProxy proxy = f.getAnnotation(SidedProxy.class);
				if (proxy != null) {
					try {
						setStatic(f, newInstance(Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide())));
					} catch (ClassNotFoundException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
		for (Class<?> c : annotated) {
			CapabilityManager.INSTANCE.injectCapabilities(c);
		}
		for (Class<?> c : annotated) {
			Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
				MinecraftForge.EVENT_BUS.register(c);
			}
		}
	}

	private static Object newInstance(Class<?> c) {
		try {
			Constructor<?> ctor = c.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ctor.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Sets a static field, a final one too (as Forge does), once its class is initialised. */
	public static void setStatic(Field f, Object value) {
		try {
			f.setAccessible(true);
			Class.forName(f.getDeclaringClass().getName(), true, f.getDeclaringClass().getClassLoader());
			if (Modifier.isFinal(f.getModifiers())) {
				Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
				Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
				theUnsafe.setAccessible(true);
				Object unsafe = theUnsafe.get(null);
				Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, f);
				long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, f);
				unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
			} else {
				f.set(null, value);
			}
		} catch (Exception e) {
			throw new RuntimeException("Cannot set " + f, e);
		}
	}

	/**
	 * Appelle les méthodes @Mod.EventHandler du mod qui prennent cet événement. Côté client, une erreur (un appel GL
	 * direct sans contexte, typiquement) est signalée « suivi, pas exécuté » et le chargement continue.
	 */
	private void fire(FMLEvent event) {
		for (Method m : modClass.getDeclaredMethods()) {
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(mod, event);
				} catch (java.lang.reflect.InvocationTargetException e) {
					if (side != Side.CLIENT) {
						throw new RuntimeException(m.getName() + "(" + event.getClass().getSimpleName() + ")", e.getCause());
					}
					followedNotRun(m.getName() + "(" + event.getClass().getSimpleName() + ")", e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	/** Signale ce que le client n'a pas pu exécuter (pas de contexte GL ici) : où, et pourquoi. */
	public static void followedNotRun(String what, Throwable t) {
		StackTraceElement where = null;
		for (StackTraceElement el : t.getStackTrace()) {
			if (el.getClassName().startsWith("fr.")) {
				where = el;
				break;
			}
		}
		System.out.println("[hôte] suivi, pas exécuté : " + what + " — " + t + (where != null ? " à " + where : ""));
	}
}
