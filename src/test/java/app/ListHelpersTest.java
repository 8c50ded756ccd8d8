/*
 * Checks the collection helpers from Java. mutableListOf must give a fresh, changeable list on
 * each call and copy its source array. ArrayAsCollection's typed toArray must fill or replace the
 * given array. copyToArrayImpl must size its result by what the iterator yields, not by size().
 */
package app;

import app.arrays.ArrayAsCollection;
import app.arrays.CollectionsKt;
import org.junit.Test;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import static app.collections.CollectionArraysKt.copyToArrayImpl;
import static org.junit.Assert.*;

public class ListHelpersTest {
    /** A collection whose size() is out of date with what its iterator yields. */
    static Collection<Object> sized(int size, Object... items) {
        // size() returns the number given, not the count of items, so sized(2, "a", "b", "c")
        // claims two but iterates three.
        return new AbstractCollection<Object>() {
            @Override public Iterator<Object> iterator() { return Arrays.asList(items).iterator(); }
            @Override public int size() { return size; }
        };
    }

    @Test
    public void mutableListOfGivesNewIndependentChangeableLists() {
        List<String> none = CollectionsKt.mutableListOf(), other = CollectionsKt.mutableListOf();
        none.add("x");
        assertEquals("[x]", none.toString());
        assertTrue(other.isEmpty());

        Object[] source = {"a", "b"};
        List<Object> list = CollectionsKt.mutableListOf(source);
        list.set(0, "z");
        list.add("c");
        assertEquals("[z, b, c]", list.toString());
        // The source array keeps "a", so mutableListOf copied it rather than writing through to
        // it.
        assertEquals("a", source[0]);
    }

    @Test
    public void typedToArrayFillsALargeEnoughArrayOrMakesOneOfItsType() {
        ArrayAsCollection<String> collection = new ArrayAsCollection<>(new String[]{"a", "b"}, true);
        String[] large = {"x", "x", "x", "x"};
        assertSame(large, collection.toArray(large));
        // With two elements in a four-slot array, slot 2 is set to null after the last element and
        // slot 3 keeps its "x".
        assertEquals(Arrays.asList("a", "b", null, "x"), Arrays.asList(large));
        String[] made = collection.toArray(new String[1]);
        // A one-slot array is too small for two elements, so a new array of the same runtime type
        // is made.
        assertEquals(String[].class, made.getClass());
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(made));
    }

    @Test
    public void copyToArrayImplFollowsTheIteratorWhenSizeIsOutOfDate() {
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(copyToArrayImpl(sized(2, "a", "b", "c"), new Object[0])));
        assertEquals(Arrays.asList("a"), Arrays.asList(copyToArrayImpl(sized(3, "a"), new Object[0])));
        Object[] reused = {"x", "x", "x", "x"};
        assertEquals(Arrays.asList("a", null, "x", "x"), Arrays.asList(copyToArrayImpl(sized(3, "a"), reused)));
        assertEquals(Arrays.asList(null, "x", "x", "x"), Arrays.asList(copyToArrayImpl(sized(2), new Object[]{"x", "x", "x", "x"})));
    }
}
