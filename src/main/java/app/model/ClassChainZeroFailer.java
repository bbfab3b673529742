/*
 * An Encoder whose accept never completes normally, throwing what FieldDescriptors.unsupported
 * returns for its first argument; class loading builds and discards a single FieldTag descriptor
 * from FieldTagValue(1).
 */
package app.model;

import encoding.Encoder;
import support.FieldDescriptors;

public final class ClassChainZeroFailer implements Encoder {

    public static final ClassChainZeroFailer INSTANCE = new ClassChainZeroFailer();

    // Evaluated once when the class is loaded.
    static {
        FieldDescriptors.build(FieldDescriptors.property(FieldTag.class, new FieldTagValue(1)));
    }

    public ClassChainZeroFailer() {
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw FieldDescriptors.unsupported(obj);
    }
}
