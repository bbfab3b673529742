/*
 * An Encoder whose accept never completes normally, throwing what FieldDescriptors.unsupported
 * returns for its first argument. Class loading builds and discards three nested FieldTag property
 * descriptors, the innermost from FieldTagValue(1), then tagged with 2 and 3.
 */
package app.model;

import encoding.Encoder;
import support.FieldDescriptors;

public final class ClassChainTwoFailerC implements Encoder {

    public static final ClassChainTwoFailerC INSTANCE = new ClassChainTwoFailerC();

    // Evaluated once when the class is loaded.
    static {
        FieldDescriptors.build(FieldDescriptors.property(FieldTag.class,
                FieldDescriptors.tagged(FieldDescriptors.property(FieldTag.class,
                FieldDescriptors.tagged(FieldDescriptors.property(FieldTag.class, new FieldTagValue(1)), 2)), 3)));
    }

    public ClassChainTwoFailerC() {
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw FieldDescriptors.unsupported(obj);
    }
}
