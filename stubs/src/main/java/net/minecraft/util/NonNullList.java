// Stand-in for Minecraft 1.12.2's net.minecraft.util.NonNullList.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class NonNullList<E> extends AbstractList<E> {

	private final List<E> delegate;
	private final E defaultElement;

	protected NonNullList(List<E> delegate, E defaultElement) {
		this.delegate = delegate;
		this.defaultElement = defaultElement;
	}

	/** create: an empty list that grows */
	public static <E> NonNullList<E> func_191196_a() {
		return new NonNullList<E>(new ArrayList<E>(), null);
	}

	/** withSize: a fixed-size list filled with fill */
	public static <E> NonNullList<E> func_191197_a(int size, E fill) {
		Validate.notNull(fill);
		Object[] array = new Object[size];
		Arrays.fill(array, fill);
		@SuppressWarnings("unchecked")
		List<E> list = (List<E>) Arrays.asList(array);
		return new NonNullList<E>(list, fill);
	}

	@Override
	public E get(int index) {
		return this.delegate.get(index);
	}

	@Override
	public E set(int index, E element) {
		Validate.notNull(element);
		return this.delegate.set(index, element);
	}

	@Override
	public void add(int index, E element) {
		Validate.notNull(element);
		this.delegate.add(index, element);
	}

	@Override
	public E remove(int index) {
		return this.delegate.remove(index);
	}

	@Override
	public int size() {
		return this.delegate.size();
	}

	@Override
	public void clear() {
		if (this.defaultElement == null) {
			super.clear();
		} else {
			for (int i = 0; i < this.size(); ++i) {
				this.set(i, this.defaultElement);
			}
		}
	}
}
