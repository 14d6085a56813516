/*
 * Pairs a value with an int index; both are set once in the constructor and only read afterwards.
 */
package net.pelrerio.rx.collections.util;

/**
 * An immutable value with its index.
 */
public final class Indexed<T> {

    private final int index;
    private final T value;

    public Indexed(final int index, final T value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public T getValue() {
        return value;
    }

}
