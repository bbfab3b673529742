/*
 * An Encoder whose accept never completes normally, throwing what FieldDescriptors.unsupported
 * returns for its first argument. Class loading builds and discards four nested FieldTag property
 * descriptors, the innermost from FieldTagValue(1) and each outer level added through tagged with
 * 2, 3 and 4.
 */
package app.model;

import encoding.Encoder;
import support.FieldDescriptors;

public final class ClassChainThreeFailerB implements Encoder {

    public static final ClassChainThreeFailerB INSTANCE = new ClassChainThreeFailerB();

    // Evaluated once when the class is loaded.
    static {
        FieldDescriptors.build(FieldDescriptors.property(FieldTag.class,
                FieldDescriptors.tagged(FieldDescriptors.property(FieldTag.class,
                FieldDescriptors.tagged(FieldDescriptors.property(FieldTag.class,
                FieldDescriptors.tagged(FieldDescriptors.property(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)));
    }

    public ClassChainThreeFailerB() {
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw FieldDescriptors.unsupported(obj);
    }
}
