// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.Loader.
package net.minecraftforge.fml.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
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
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Trouve et charge les mods, côté serveur dédié. Les classes compilées du classpath (dossiers, et jars hors du dépôt
 * Maven) sont lues comme Forge lit ses données ASM : on cherche dans leur octets les annotations @Mod,
 * @Mod.EventBusSubscriber, @CapabilityInject, @SidedProxy, @Mod.Instance, @GameRegistry.ObjectHolder, puis on vérifie
 * par réflexion. Ensuite, dans l'ordre de Forge : construction (instance, proxy serveur, capabilities, abonnés au bus),
 * preInit, événements de registre (blocs, objets, puis le reste), recettes JSON, init, postInit ; serverStarting à part.
 */
public class Loader {
	private static String activeModId = "minecraft";

	public static String activeModId() {
		return activeModId;
	}

	public static void setActiveModId(String modId) {
		activeModId = modId == null ? "minecraft" : modId;
	}

	private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
	private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
	private static final String INSTANCE = "Lnet/minecraftforge/fml/common/Mod$Instance;";
	private static final String PROXY = "Lnet/minecraftforge/fml/common/SidedProxy;";
	private static final String CAP_INJECT = "Lnet/minecraftforge/common/capabilities/CapabilityInject;";
	private static final String HOLDER = "Lnet/minecraftforge/fml/common/registry/GameRegistry$ObjectHolder;";

	private static final class ModEntry {
		final String modid;
		final Class<?> modClass;
		Object instance;

		ModEntry(String modid, Class<?> modClass) {
			this.modid = modid;
			this.modClass = modClass;
		}
	}

	private final File gameDir;
	private final ClassLoader classLoader;
	private final List<ModEntry> mods = new ArrayList<ModEntry>();
	private final List<String> subscriberClasses = new ArrayList<String>();
	private final List<String> instanceClasses = new ArrayList<String>();
	private final List<String> proxyClasses = new ArrayList<String>();
	private final List<String> capInjectClasses = new ArrayList<String>();
	private final List<String> holderClasses = new ArrayList<String>();

	private final Side side;

	public Loader(File gameDir, Side side) {
		this.gameDir = gameDir;
		this.side = side;
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		this.classLoader = cl != null ? cl : Loader.class.getClassLoader();
	}

	/** Tout le chargement jusqu'à postInit compris. */
	public void loadMods() {
		discover();
		touchVanilla();
		construct();
		File configDir = new File(gameDir, "config");
		configDir.mkdirs();
		for (ModEntry mod : mods) {
			setActiveModId(mod.modid);
			fire(mod, new FMLPreInitializationEvent(configDir, mod.modid));
		}
		fireRegistryEvents();
		for (ModEntry mod : mods) {
			setActiveModId(mod.modid);
			int n = CraftingHelper.loadRecipes(mod.modid);
			System.out.println("[hôte] " + n + " recette(s) JSON chargée(s) pour " + mod.modid);
		}
		for (ModEntry mod : mods) {
			setActiveModId(mod.modid);
			fire(mod, new FMLInitializationEvent());
		}
		for (ModEntry mod : mods) {
			setActiveModId(mod.modid);
			fire(mod, new FMLPostInitializationEvent());
		}
		setActiveModId(mods.size() == 1 ? mods.get(0).modid : null);
	}

	public void serverStarting(MinecraftServer server) {
		for (ModEntry mod : mods) {
			setActiveModId(mod.modid);
			fire(mod, new FMLServerStartingEvent(server));
		}
		setActiveModId(mods.size() == 1 ? mods.get(0).modid : null);
	}

	// ---- découverte ----

	private Set<File> classRoots() {
		Set<File> roots = new LinkedHashSet<File>();
		CodeSource cs = Loader.class.getProtectionDomain().getCodeSource();
		if (cs != null && cs.getLocation() != null) {
			addRoot(roots, cs.getLocation());
		}
		for (ClassLoader cl = classLoader; cl != null; cl = cl.getParent()) {
			if (cl instanceof URLClassLoader) {
				for (URL u : ((URLClassLoader) cl).getURLs()) {
					addRoot(roots, u);
				}
			}
		}
		String cp = System.getProperty("java.class.path", "");
		for (String s : cp.split(File.pathSeparator)) {
			if (!s.isEmpty()) {
				roots.add(new File(s).getAbsoluteFile());
			}
		}
		Set<File> kept = new LinkedHashSet<File>();
		for (File f : roots) {
			String p = f.getPath().replace('\\', '/');
			if (f.isDirectory() || (f.isFile() && p.endsWith(".jar") && !p.contains("/.m2/") && !p.contains("/repository/")
					&& !p.contains("/jre/lib/") && !p.contains("/plexus-classworlds"))) {
				kept.add(f);
			}
		}
		return kept;
	}

	private static void addRoot(Set<File> roots, URL u) {
		if ("file".equals(u.getProtocol())) {
			try {
				roots.add(new File(u.toURI()).getAbsoluteFile());
			} catch (Exception e) {
				roots.add(new File(u.getPath()).getAbsoluteFile());
			}
		}
	}

	private void discover() {
		for (File root : classRoots()) {
			try {
				if (root.isDirectory()) {
					scanDir(root, root);
				} else {
					JarFile jar = new JarFile(root);
					try {
						Enumeration<JarEntry> entries = jar.entries();
						while (entries.hasMoreElements()) {
							JarEntry e = entries.nextElement();
							if (e.getName().endsWith(".class")) {
								examine(e.getName(), read(jar.getInputStream(e)));
							}
						}
					} finally {
						jar.close();
					}
				}
			} catch (IOException e) {
				System.err.println("[hôte] cannot scan " + root + ": " + e);
			}
		}
	}

	private void scanDir(File root, File dir) throws IOException {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		Arrays.sort(files);
		for (File f : files) {
			if (f.isDirectory()) {
				scanDir(root, f);
			} else if (f.getName().endsWith(".class")) {
				String rel = root.toURI().relativize(f.toURI()).getPath();
				examine(rel, read(new java.io.FileInputStream(f)));
			}
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	private void examine(String path, byte[] bytes) {
		if (path.startsWith("META-INF/") || path.endsWith("module-info.class") || path.endsWith("package-info.class")) {
			return;
		}
		String text = new String(bytes, StandardCharsets.ISO_8859_1);
		String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
		if (text.contains(MOD)) {
			try {
				Class<?> c = Class.forName(name, false, classLoader);
				Mod mod = c.getAnnotation(Mod.class);
				if (mod != null && !containsMod(mod.modid())) {
					mods.add(new ModEntry(mod.modid(), c));
				}
			} catch (Throwable t) {
				System.err.println("[hôte] cannot load " + name + ": " + t);
			}
		}
		addIf(text, SUBSCRIBER, name, subscriberClasses);
		addIf(text, INSTANCE, name, instanceClasses);
		addIf(text, PROXY, name, proxyClasses);
		addIf(text, CAP_INJECT, name, capInjectClasses);
		addIf(text, HOLDER, name, holderClasses);
	}

	private boolean containsMod(String modid) {
		for (ModEntry m : mods) {
			if (m.modid.equals(modid)) {
				return true;
			}
		}
		return false;
	}

	private static void addIf(String text, String descriptor, String name, List<String> list) {
		if (text.contains(descriptor) && !list.contains(name)) {
			list.add(name);
		}
	}

	private Class<?> load(String name) {
		try {
			return Class.forName(name, false, classLoader);
		} catch (Throwable t) {
			System.err.println("[hôte] cannot load " + name + ": " + t);
			return null;
		}
	}

	// ---- construction ----

	/** Les classes vanilla qui s'enregistrent dans les registres à leur chargement, sous le domaine minecraft. */
	private void touchVanilla() {
		setActiveModId("minecraft");
		for (String name : new String[] { "net.minecraft.init.Blocks", "net.minecraft.init.Items", "net.minecraft.world.biome.Biome",
				"net.minecraft.init.MobEffects", "net.minecraft.init.SoundEvents" }) {
			try {
				Class.forName(name, true, classLoader);
			} catch (ClassNotFoundException e) {
				// absente du stand-in : rien à enregistrer
			}
		}
	}

	private void construct() {
		if (mods.isEmpty()) {
			throw new IllegalStateException("No @Mod class found on the classpath");
		}
		for (ModEntry mod : mods) {
			setActiveModId(mod.modid);
			try {
				java.lang.reflect.Constructor<?> ctor = mod.modClass.getDeclaredConstructor();
				ctor.setAccessible(true);
				mod.instance = ctor.newInstance();
			} catch (Exception e) {
				throw new RuntimeException("Cannot construct mod " + mod.modid, e);
			}
			System.out.println("[hôte] mod " + mod.modid + " (" + mod.modClass.getName() + ") construit");
		}
		// @Mod.Instance : dans la classe du mod (valeur vide) ou ailleurs (valeur = modid)
		for (String name : instanceClasses) {
			Class<?> c = load(name);
			if (c == null) {
				continue;
			}
			for (Field f : c.getDeclaredFields()) {
				Mod.Instance ann = f.getAnnotation(Mod.Instance.class);
				if (ann == null || !Modifier.isStatic(f.getModifiers())) {
					continue;
				}
				for (ModEntry mod : mods) {
					if (ann.value().equals(mod.modid) || (ann.value().isEmpty() && c == mod.modClass)) {
						setStatic(f, mod.instance);
					}
				}
			}
		}
		// @SidedProxy : le proxy serveur
		for (String name : proxyClasses) {
			Class<?> c = load(name);
			if (c == null) {
				continue;
			}
			for (Field f : c.getDeclaredFields()) {
				SidedProxy ann = f.getAnnotation(SidedProxy.class);
				if (ann == null) {
					continue;
				}
				if (!Modifier.isStatic(f.getModifiers())) {
					throw new IllegalStateException("@SidedProxy field must be static: " + f);
				}
				try {
					Class<?> proxyClass = Class.forName(side == Side.CLIENT ? ann.clientSide() : ann.serverSide(), true, classLoader);
					java.lang.reflect.Constructor<?> ctor = proxyClass.getDeclaredConstructor();
					ctor.setAccessible(true);
					setStatic(f, ctor.newInstance());
				} catch (Exception e) {
					throw new RuntimeException("Cannot create the " + side + " proxy for " + f, e);
				}
			}
		}
		// @CapabilityInject : remplis quand la capability est enregistrée
		for (String name : capInjectClasses) {
			Class<?> c = load(name);
			if (c != null) {
				CapabilityManager.INSTANCE.injectCapabilities(c);
			}
		}
		// @Mod.EventBusSubscriber : côté serveur
		for (String name : subscriberClasses) {
			Class<?> c = load(name);
			if (c == null) {
				continue;
			}
			Mod.EventBusSubscriber ann = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (ann == null || !Arrays.asList(ann.value()).contains(side)) {
				continue;
			}
			if (!ann.modid().isEmpty() && !containsMod(ann.modid())) {
				continue;
			}
			try {
				MinecraftForge.EVENT_BUS.register(c);
			} catch (Throwable t) {
				// une classe qu'elle nomme manque au classpath : Forge planterait ici ; on le signale et on continue
				System.err.println("[hôte] @Mod.EventBusSubscriber " + name + " non inscrit : " + t);
			}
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
	private void fire(ModEntry mod, FMLEvent event) {
		for (Method m : mod.modClass.getDeclaredMethods()) {
			if (m.getAnnotation(Mod.EventHandler.class) == null || m.getParameterTypes().length != 1
					|| !m.getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				m.setAccessible(true);
				m.invoke(Modifier.isStatic(m.getModifiers()) ? null : mod.instance, event);
			} catch (java.lang.reflect.InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (side == Side.CLIENT) {
					followedNotRun(mod.modid + " " + m.getName() + "(" + event.getClass().getSimpleName() + ")", cause);
				} else {
					throw new RuntimeException("Mod " + mod.modid + " failed in " + m.getName() + "(" + event.getClass().getSimpleName() + ")", cause);
				}
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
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

	// ---- registres ----

	private void fireRegistryEvents() {
		setActiveModId(mods.size() == 1 ? mods.get(0).modid : null);
		post("blocks", ForgeRegistries.BLOCKS);
		post("items", ForgeRegistries.ITEMS);
		post("potions", ForgeRegistries.POTIONS);
		post("biomes", ForgeRegistries.BIOMES);
		post("soundevents", ForgeRegistries.SOUND_EVENTS);
		post("recipes", ForgeRegistries.RECIPES);
		applyObjectHolders();
		if (side == Side.CLIENT) {
			try {
				MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.ModelRegistryEvent());
			} catch (Throwable t) {
				followedNotRun("ModelRegistryEvent", t);
			}
		}
	}

	private static <T extends IForgeRegistryEntry<T>> void post(String name, IForgeRegistry<T> registry) {
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<T>(new ResourceLocation("minecraft", name), registry));
	}

	/** @GameRegistry.ObjectHolder : chaque champ public static final prend l'objet enregistré sous son nom. */
	private void applyObjectHolders() {
		List<IForgeRegistry<?>> registries = Arrays.<IForgeRegistry<?>>asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
				ForgeRegistries.POTIONS, ForgeRegistries.BIOMES, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.RECIPES);
		for (String name : holderClasses) {
			Class<?> c = load(name);
			if (c == null) {
				continue;
			}
			GameRegistry.ObjectHolder classAnn = c.getAnnotation(GameRegistry.ObjectHolder.class);
			for (Field f : c.getDeclaredFields()) {
				int mod = f.getModifiers();
				GameRegistry.ObjectHolder fieldAnn = f.getAnnotation(GameRegistry.ObjectHolder.class);
				ResourceLocation key;
				if (fieldAnn != null) {
					String v = fieldAnn.value();
					key = v.indexOf(':') >= 0 ? new ResourceLocation(v)
							: new ResourceLocation(classAnn != null ? classAnn.value() : activeModId(), v);
				} else if (classAnn != null && Modifier.isPublic(mod) && Modifier.isStatic(mod) && Modifier.isFinal(mod)) {
					key = new ResourceLocation(classAnn.value(), f.getName());
				} else {
					continue;
				}
				for (IForgeRegistry<?> reg : registries) {
					if (!reg.getRegistrySuperType().isAssignableFrom(f.getType())) {
						continue;
					}
					Object value = reg.getValue(key);
					if (value == null || !f.getType().isInstance(value)) {
						continue;
					}
					try {
						f.setAccessible(true);
						if (f.get(null) != value) {
							setStatic(f, value);
						}
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
