/*
 * Checks that mirrors returned by JavaFXAdaptor.adapt follow changes made to the source after
 * adapting. Each test mutates the source and compares the mirror with the expected contents.
 */
package net.pelrerio.rx.collections.fx;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

import net.pelrerio.rx.collections.ObservableList;
import net.pelrerio.rx.collections.ObservableSet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class JavaFXAdaptorTest {

    @Test
    public void listFollowsChanges() {
        final var list = new ObservableList<String>();
        list.add("a");
        list.add("b");
        // The steps that follow take the list from [a, b] to [a, c, b], [c, b], [c, d], then [c,
        // d, e].
        final var mirror = JavaFXAdaptor.adapt(list);
        list.add(1, "c");
        list.remove(0);
        list.set(1, "d");
        list.add("e");
        // Index 3 is past the end of [c, d, e], so the list throws before emitting and the mirror
        // must stay unchanged.
        assertThrows(IndexOutOfBoundsException.class, () -> list.remove(3));
        list.remove(1);
        assertEquals(List.of("c", "e"), mirror);
    }

    @Test
    public void mappedListFollowsChanges() {
        final var list = new ObservableList<String>();
        list.add("a");
        // With [bbb, a] then [bbb, cc], the mapped lengths go from [1] to [3, 1] to [3, 2].
        final var mirror = JavaFXAdaptor.adapt(list, String::length);
        list.add(0, "bbb");
        list.set(1, "cc");
        assertEquals(List.of(3, 2), mirror);
    }

    @Test
    public void setFollowsOnlyRealChanges() {
        final var set = new ObservableSet<String>();
        set.add("a");
        final var mirror = JavaFXAdaptor.adapt(set);
        // Subscribes after "a" is added, so "a" is not seen. The duplicate "c" and the absent "z"
        // emit nothing, which leaves b, c, b.
        final var changes = Observable.merge(set.onAdded(), set.onRemoved()).test();
        set.add("b");
        set.add("c");
        set.add("c");
        set.remove("b");
        set.remove("z");
        assertEquals(Set.of("a", "c"), mirror);
        changes.assertValues("b", "c", "b");
    }

}
