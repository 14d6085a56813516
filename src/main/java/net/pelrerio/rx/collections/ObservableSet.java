/*
 * Keeps elements in a HashSet and emits an element on the added or removed subject only when the
 * set really changes. Adding a present element or removing an absent one returns false and emits
 * nothing.
 */
package net.pelrerio.rx.collections;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

/**
 * A set that emits each element that it gains or loses.
 */
public class ObservableSet<E> {

    private final Set<E> items = new HashSet<>();
    private final PublishSubject<E> added = PublishSubject.create();
    private final PublishSubject<E> removed = PublishSubject.create();

    public Observable<E> observable() {
        return Observable.fromIterable(items);
    }

    public Observable<E> onAdded() {
        return added;
    }

    public Observable<E> onRemoved() {
        return removed;
    }

    /**
     * The set's own add result gates the emission. For example, a second add("c") returns false
     * and sends no event.
     */
    public boolean add(final E item) {
        if (items.add(item)) {
            added.onNext(item);
            return true;
        }
        return false;
    }

    public boolean remove(final E item) {
        if (items.remove(item)) {
            removed.onNext(item);
            return true;
        }
        return false;
    }

}
