// Stand-in for Forge 1.12.2's net.minecraftforge.registries.IForgeRegistryEntry.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {
	V setRegistryName(ResourceLocation name);

	ResourceLocation getRegistryName();

	@SuppressWarnings("unchecked")
	abstract class Impl<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V> {
		private ResourceLocation registryName;
		private final Class<V> registryType;

		protected Impl() {
			// le type de registre : l'argument V donné à Impl par la classe qui l'étend directement (Item, Block, IRecipe…)
			Class<?> c = getClass();
			while (c.getSuperclass() != Impl.class) {
				c = c.getSuperclass();
			}
			java.lang.reflect.Type t = c.getGenericSuperclass();
			if (t instanceof java.lang.reflect.ParameterizedType) {
				t = ((java.lang.reflect.ParameterizedType) t).getActualTypeArguments()[0];
			}
			if (t instanceof java.lang.reflect.ParameterizedType) {
				t = ((java.lang.reflect.ParameterizedType) t).getRawType();
			}
			registryType = (Class<V>) (t instanceof Class ? (Class<?>) t : c);
		}

		public final V setRegistryName(String name) {
			if (registryName != null) {
				throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
			}
			int colon = name.indexOf(':');
			registryName = colon >= 0 ? new ResourceLocation(name) : new ResourceLocation(Loader.activeModId(), name);
			return (V) this;
		}

		public final V setRegistryName(String modID, String name) {
			return setRegistryName(modID + ":" + name);
		}

		@Override
		public final V setRegistryName(ResourceLocation name) {
			return setRegistryName(name.toString());
		}

		@Override
		public final ResourceLocation getRegistryName() {
			return registryName;
		}
	}
}
