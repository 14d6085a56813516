/*
 * Keeps elements in an ArrayList and reports each insertion, removal and in-place replacement,
 * paired with its index, on one of three subjects. Each mutator changes the list first and emits
 * only if that call returns, so a bad index throws and emits nothing. Subscribers get only changes
 * made after they subscribe.
 */
package net.pelrerio.rx.collections;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import net.pelrerio.rx.collections.util.Indexed;

/**
 * A list that emits each add, remove and replacement with its index.
 */
public class ObservableList<E> {

    private final List<E> items = new ArrayList<>();
    private final PublishSubject<Indexed<E>> added = PublishSubject.create();
    private final PublishSubject<Indexed<E>> removed = PublishSubject.create();
    private final PublishSubject<Indexed<E>> updated = PublishSubject.create();

    /**
     * Iterates the live list when subscribed, so each subscriber reads the contents as they stand
     * at that moment.
     */
    public Observable<E> observable() {
        return Observable.fromIterable(items);
    }

    public Observable<Indexed<E>> onAdded() {
        return added;
    }

    public Observable<Indexed<E>> onRemoved() {
        return removed;
    }

    public Observable<Indexed<E>> onUpdatedChanged() {
        return updated;
    }

    public void add(final E item) {
        add(items.size(), item);
    }

    /**
     * The index must lie in 0..size. For example, add(1, "c") on [a, b] gives [a, c, b] and emits
     * (1, "c").
     */
    public void add(final int index, final E item) {
        items.add(index, item);
        added.onNext(new Indexed<>(index, item));
    }

    public E remove(final int index) {
        final E item = items.remove(index);
        // The event carries the index the item held before removal.
        removed.onNext(new Indexed<>(index, item));
        return item;
    }

    public void set(final int index, final E item) {
        items.set(index, item);
        updated.onNext(new Indexed<>(index, item));
    }

}
