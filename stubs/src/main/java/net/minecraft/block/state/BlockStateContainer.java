// Stand-in for Minecraft 1.12.2's net.minecraft.block.state.BlockStateContainer.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Every combination of a block's property values, one shared state object each. */
public class BlockStateContainer {
	private final Block block;
	private final ImmutableMap<String, IProperty<?>> properties;
	private final ImmutableList<IBlockState> validStates;
	private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> byValues = new LinkedHashMap<Map<IProperty<?>, Comparable<?>>, StateImplementation>();

	public BlockStateContainer(Block block, IProperty<?>... properties) {
		this.block = block;
		ImmutableMap.Builder<String, IProperty<?>> pb = ImmutableMap.builder();
		for (IProperty<?> p : properties) {
			pb.put(p.func_177701_a(), p);
		}
		this.properties = pb.build();
		List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
		combos.add(new LinkedHashMap<IProperty<?>, Comparable<?>>());
		for (IProperty<?> p : properties) {
			List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
			for (Map<IProperty<?>, Comparable<?>> combo : combos) {
				for (Comparable<?> v : p.func_177700_c()) {
					Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<IProperty<?>, Comparable<?>>(combo);
					m.put(p, v);
					next.add(m);
				}
			}
			combos = next;
		}
		ImmutableList.Builder<IBlockState> sb = ImmutableList.builder();
		for (Map<IProperty<?>, Comparable<?>> combo : combos) {
			StateImplementation s = new StateImplementation(block, ImmutableMap.copyOf(combo), this);
			this.byValues.put(s.func_177228_b(), s);
			sb.add(s);
		}
		this.validStates = sb.build();
	}

	public IBlockState func_177621_b() {
		return this.validStates.get(0);
	}

	@Override
	public String toString() {
		return "BlockStateContainer{block=" + this.block.getRegistryName() + ", properties=" + this.properties.keySet() + "}";
	}

	public static class StateImplementation implements IBlockState {
		private final Block block;
		private final ImmutableMap<IProperty<?>, Comparable<?>> properties;
		private final BlockStateContainer container;

		protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties, BlockStateContainer container) {
			this.block = block;
			this.properties = properties;
			this.container = container;
		}

		@Override
		public Collection<IProperty<?>> func_177227_a() {
			return this.properties.keySet();
		}

		@Override
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
			Comparable<?> v = this.properties.get(property);
			if (v == null) {
				throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.container);
			}
			return property.func_177699_b().cast(v);
		}

		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
			Comparable<?> old = this.properties.get(property);
			if (old == null) {
				throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.container);
			}
			if (old.equals(value)) return this;
			if (!property.func_177700_c().contains(value)) {
				throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + this.block.getRegistryName()
						+ ", it is not an allowed value");
			}
			Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<IProperty<?>, Comparable<?>>(this.properties);
			m.put(property, value);
			return this.container.byValues.get(m);
		}

		@Override
		public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() {
			return this.properties;
		}

		@Override
		public Block func_177230_c() {
			return this.block;
		}

		@Override
		public Material func_185904_a() {
			return this.block.func_149688_o(this);
		}

		@Override
		public boolean func_185914_p() {
			return this.block.func_149662_c(this);
		}

		@Override
		public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) {
			return this.block.func_185496_a(this, world, pos);
		}

		@Override
		public AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) {
			return this.block.func_180646_a(this, world, pos);
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder(String.valueOf(this.block.getRegistryName()));
			if (!this.properties.isEmpty()) {
				sb.append('[');
				boolean first = true;
				for (Map.Entry<IProperty<?>, Comparable<?>> e : this.properties.entrySet()) {
					if (!first) sb.append(',');
					first = false;
					sb.append(e.getKey().func_177701_a()).append('=').append(nameOf(e.getKey(), e.getValue()));
				}
				sb.append(']');
			}
			return sb.toString();
		}

		@SuppressWarnings("unchecked")
		private static <T extends Comparable<T>> String nameOf(IProperty<T> property, Comparable<?> value) {
			return property.func_177702_a((T) value);
		}
	}
}
