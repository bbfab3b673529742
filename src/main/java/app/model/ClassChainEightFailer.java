/*
 * An Encoder whose accept never completes normally: it throws whatever
 * FieldDescriptors.unsupported builds for the first argument. Loading the class also nests nine
 * FieldTag property descriptors, the innermost made from FieldTagValue(1) and each outer level
 * added through tagged with 2 up to 9, then passes the chain to FieldDescriptors.build and
 * discards the result.
 */
package app.model;

import encoding.Encoder;
import support.FieldDescriptors;

public final class ClassChainEightFailer implements Encoder {

    public static final ClassChainEightFailer INSTANCE = new ClassChainEightFailer();

    // Evaluated once when the class is loaded.
    static {
        FieldDescriptors.build(FieldDescriptors.property(FieldTag.class,
                FieldDescriptors.tagged(FieldDescriptors.property(FieldTag.class,
                FieldDescriptors.tagged(FieldDescriptors.property(FieldTag.class,
                FieldDescriptors.tagged(FieldDescriptors.property(FieldTag.class,
                FieldDescriptors.tagged(FieldDescriptors.property(FieldTag.class,
                FieldDescriptors.tagged(FieldDescriptors.property(FieldTag.class,
                FieldDescriptors.tagged(FieldDescriptors.property(FieldTag.class,
                FieldDescriptors.tagged(FieldDescriptors.property(FieldTag.class,
                FieldDescriptors.tagged(FieldDescriptors.property(FieldTag.class, new FieldTagValue(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)));
    }

    public ClassChainEightFailer() {
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw FieldDescriptors.unsupported(obj);
    }
}
