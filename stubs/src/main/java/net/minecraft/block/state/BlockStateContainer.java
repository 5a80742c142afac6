// Stand-in for Minecraft 1.12.2's net.minecraft.block.state.BlockStateContainer.
package net.minecraft.block.state;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;

/** A block's states: one shared state object for each set of property values, made when first asked for. */
public class BlockStateContainer {
	private final Block block;
	private final Map<Map<IProperty<?>, Comparable<?>>, IBlockState> states = new HashMap<Map<IProperty<?>, Comparable<?>>, IBlockState>();
	private final IBlockState baseState;

	public BlockStateContainer(Block block, IProperty<?>... properties) {
		this.block = block;
		Map<IProperty<?>, Comparable<?>> first = new HashMap<IProperty<?>, Comparable<?>>();
		for (IProperty<?> p : properties) {
			first.put(p, p.allowedValues().iterator().next());
		}
		this.baseState = this.stateWith(first);
	}

	/** The state with the first value of each property. */
	public IBlockState func_177621_b() {
		return this.baseState;
	}

	private synchronized IBlockState stateWith(Map<IProperty<?>, Comparable<?>> values) {
		IBlockState state = this.states.get(values);
		if (state == null) {
			state = new State(values);
			this.states.put(values, state);
		}
		return state;
	}

	private class State implements IBlockState {
		private final Map<IProperty<?>, Comparable<?>> values;

		State(Map<IProperty<?>, Comparable<?>> values) {
			this.values = values;
		}

		@Override
		public Collection<IProperty<?>> func_177227_a() {
			return this.values.keySet();
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
			// A property the block lacks gives null here, where Minecraft throws
			// IllegalArgumentException.
			return (T) this.values.get(property);
		}

		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
			Map<IProperty<?>, Comparable<?>> m = new HashMap<IProperty<?>, Comparable<?>>(this.values);
			// Any property or value is accepted here, unlike Minecraft, which throws for ones the
			// block lacks or disallows.
			m.put(property, value);
			return BlockStateContainer.this.stateWith(m);
		}

		@Override
		public Block func_177230_c() {
			return BlockStateContainer.this.block;
		}

		@Override
		public Material func_185904_a() {
			return BlockStateContainer.this.block.func_149688_o(this);
		}
	}
}
