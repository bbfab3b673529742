/*
 * JUnit checks for the model types: list bounds and copying, the single-entry set over a
 * CompactMap, builders copied into Options and Bundle, and encoders refusing every value.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import builders.BundleBuilder;

import encoding.Encoder;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import util.CompactMap;

public class ModelTest {
    @Test
    public void arrayBackedListCountsOnlyItsLength() {
        Object[] elements = {"a", "b", null, "d"};
        // Only the first 2 of the 4 array slots belong to the list. Equality with a two-element
        // list therefore holds, and index 2 is out of bounds although the array is longer.
        ArrayBackedList list = new ArrayBackedList(2, elements);
        assertEquals(List.of("a", "b"), list);
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
        Object[] copy = new Object[3];
        // A 3-slot target receives 2 elements, and its third slot keeps its initial null.
        assertEquals(2, list.copyInto(copy));
        assertArrayEquals(new Object[] {"a", "b", null}, copy);
        // With length 3, index 2 reaches the array's null slot, and the test expects get to reject
        // it with NullPointerException.
        assertThrows(NullPointerException.class, () -> new ArrayBackedList(3, elements).get(2));
    }

    @Test
    public void entrySetHoldsTheOneEntryOfItsMap() {
        Object[] keysAndValues = {"key", "value"};
        EntrySet set = new EntrySet(new CompactMap(keysAndValues), keysAndValues);
        // Membership needs both key and value to match. An entry with another value, an entry with
        // a null value and a bare key string are all absent.
        assertTrue(set.contains(Map.entry("key", "value")));
        assertFalse(set.contains(Map.entry("key", "other")));
        assertFalse(set.contains(new AbstractMap.SimpleEntry<>("key", null)));
        assertFalse(set.contains("key"));
        Object[] copy = new Object[1];
        assertEquals(1, set.copyInto(copy));
        assertEquals(Map.entry("key", "value"), copy[0]);
        // ValueIterator turns each entry into its value, so one entry yields one value and then
        // ends.
        Iterator values = new ValueIterator(set.iterator());
        assertEquals("value", values.next());
        assertFalse(values.hasNext());
    }

    @Test
    public void bundleAndOptionsCopyTheirBuildersFields() {
        OptionsBuilder optionsBuilder = new OptionsBuilder();
        optionsBuilder.source = new SourceInfo();
        optionsBuilder.count = 3;
        Options options = new Options(optionsBuilder);
        assertSame(optionsBuilder.source, options.source);
        // count is untyped, so the autoboxed 3 is expected back as an Integer.
        assertEquals(Integer.valueOf(3), options.count);
        // target was never set on the builder, so it stays null.
        assertNull(options.target);

        BundleBuilder builder = new BundleBuilder();
        builder.primary = new PrimaryInfo();
        builder.kind = LayerType.TYPE_GMV;
        builder.options = options;
        Bundle bundle = new Bundle(builder);
        assertSame(builder.primary, bundle.primary);
        assertSame(options, bundle.options);
        assertNull(bundle.meta);
        // kind must be a HasValue: LayerType.TYPE_GMV reports 3. A plain Integer 3 makes the
        // constructor throw ClassCastException.
        assertEquals(3, ((HasValue) bundle.kind).getValue());
        builder.kind = 3;
        assertThrows(ClassCastException.class, () -> new Bundle(builder));
    }

    @Test
    public void everyEncoderLoadsAndRefusesAnyValue() {
        List<Encoder> encoders = List.of(ClassChainZeroFailer.INSTANCE, ClassChainOneFailer.INSTANCE,
                ClassChainOneFailerB.INSTANCE, ClassChainOneFailerC.INSTANCE, ClassChainOneFailerD.INSTANCE,
                ClassChainOneFailerE.INSTANCE, ClassChainTwoFailer.INSTANCE, ClassChainTwoFailerB.INSTANCE,
                ClassChainTwoFailerC.INSTANCE, ClassChainTwoFailerD.INSTANCE, ClassChainTwoFailerE.INSTANCE,
                ClassChainThreeFailer.INSTANCE, ClassChainThreeFailerB.INSTANCE, ClassChainThreeFailerC.INSTANCE,
                ClassChainThreeFailerD.INSTANCE, ClassChainEightFailer.INSTANCE);
        for (Encoder encoder : encoders) {
            // Each encoder must throw IllegalArgumentException both for a string into a fresh
            // object and for two nulls.
            assertThrows(IllegalArgumentException.class, () -> encoder.accept("value", new Object()));
            assertThrows(IllegalArgumentException.class, () -> encoder.accept(null, null));
        }
    }
}
