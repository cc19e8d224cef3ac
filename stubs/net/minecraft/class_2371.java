// Stand-in for the host: Minecraft's class_2371 (DefaultedList): a fixed-size list filled with a default
// (ofSize), or an empty growable one (of).
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> delegate;

    public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>()); } // of: empty, growable

    private class_2371(List<E> delegate) { this.delegate = delegate; }

    @SuppressWarnings("unchecked")
    public static <E> class_2371<E> method_10213(int size, E defaultValue) { // ofSize
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        return new class_2371<>(Arrays.asList((E[]) values));
    }

    @Override public E get(int index) { return delegate.get(index); }
    @Override public E set(int index, E value) { return delegate.set(index, value); }
    @Override public void add(int index, E value) { delegate.add(index, value); }
    @Override public E remove(int index) { return delegate.remove(index); }
    @Override public int size() { return delegate.size(); }
}
