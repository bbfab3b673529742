/*
 * An Encoder whose accept never completes normally, throwing what FieldDescriptors.unsupported
 * returns for its first argument; class loading builds and discards a two-level FieldTag
 * descriptor chain tagged 1 and 2.
 */
package app.model;

import encoding.Encoder;
import support.FieldDescriptors;

public final class ClassChainOneFailerD implements Encoder {

    public static final ClassChainOneFailerD INSTANCE = new ClassChainOneFailerD();

    // Evaluated once when the class is loaded.
    static {
        FieldDescriptors.build(FieldDescriptors.property(FieldTag.class,
                FieldDescriptors.tagged(FieldDescriptors.property(FieldTag.class, new FieldTagValue(1)), 2)));
    }

    public ClassChainOneFailerD() {
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw FieldDescriptors.unsupported(obj);
    }
}
