/*
 * Mirrors this library's reactive collections into JavaFX observable collections. Each adapt
 * builds a new JavaFX collection and fills it from the source's observable() stream. It then
 * subscribes to add, remove and update events to keep the copy in step. The list versions place
 * and replace items at each event's index, so they rely on those indexes matching positions in the
 * copy.
 */
package net.pelrerio.rx.collections.fx;

import io.reactivex.functions.Function;

import java.util.HashSet;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.ObservableSet;

import net.pelrerio.rx.collections.util.Indexed;

public final class JavaFXAdaptor {

    private JavaFXAdaptor() { /* Static utilities */ }

    @SuppressWarnings("unchecked")
    public static <E, R> ObservableList<R> adapt(final net.pelrerio.rx.collections.ObservableList<E> list,
                                                 final Function<? super E, ? extends R> mapper) {
        final ObservableList<R> newList = FXCollections.observableArrayList();
        // The mapper runs on the initial items and on every added or updated value, so the copy
        // holds only mapped values.
        list.observable().map(mapper).subscribe(newList::add);
        list.onAdded().subscribe(item -> {
            final Indexed c = (Indexed) item;
            newList.add(c.getIndex(), mapper.apply((E) c.getValue()));
        });
        list.onRemoved().subscribe(item -> {
            // Removal goes by position alone, so the removed value is never mapped.
            newList.remove(item.getIndex());
        });
        list.onUpdatedChanged().subscribe(item -> {
            final Indexed c = (Indexed) item;
            newList.set(c.getIndex(), mapper.apply((E) c.getValue()));
        });
        return newList;
    }

    @SuppressWarnings("unchecked")
    public static <E> ObservableList<E> adapt(final net.pelrerio.rx.collections.ObservableList<E> list) {
        final ObservableList<E> newList = FXCollections.observableArrayList();
        list.observable().subscribe(newList::add);
        list.onAdded().subscribe(item -> {
            final Indexed c = (Indexed) item;
            newList.add(c.getIndex(), (E) c.getValue());
        });
        list.onRemoved().subscribe(item -> {
            newList.remove(item.getIndex());
        });
        list.onUpdatedChanged().subscribe(item -> {
            final Indexed c = (Indexed) item;
            newList.set(c.getIndex(), (E) c.getValue());
        });
        return newList;
    }

    public static <E> ObservableSet<E> adapt(final net.pelrerio.rx.collections.ObservableSet<E> set) {
        // A HashSet backing means duplicates collapse and source order is not kept.
        final ObservableSet<E> newSet = FXCollections.observableSet(new HashSet<>());
        set.observable().subscribe(newSet::add);
        set.onAdded().subscribe(newSet::add);
        // Only adds and removes are mirrored.
        set.onRemoved().subscribe(newSet::remove);
        return newSet;
    }

}
