/*
 * Helpers that build descriptors in two steps. property creates a mutable one-entry map, and build
 * or tagged freeze it into an unmodifiable copy.
 */
package support;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds field descriptors for encoders: a descriptor maps a property type to its value, and a
 * tagged descriptor is a field number paired with the descriptor it numbers.
 */
public final class FieldDescriptors {
    private FieldDescriptors() {
    }

    public static Map<Class<?>, Object> build(Map<Class<?>, Object> properties) {
        // Copies the map first, so later changes to the caller's map never show through the
        // returned view.
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    public static Map<Class<?>, Object> property(Class<?> type, Object value) {
        Map<Class<?>, Object> properties = new HashMap<>();
        properties.put(type, value);
        return properties;
    }

    public static Map.Entry<Integer, Map<Class<?>, Object>> tagged(Map<Class<?>, Object> descriptor, int tag) {
        // The tag is boxed as the entry key, and the descriptor is frozen through build before
        // pairing.
        return Map.entry(tag, build(descriptor));
    }

    /** The exception an encoder throws for a value it cannot encode. */
    public static RuntimeException unsupported(Object value) {
        // A null value is reported as "null" rather than dereferenced. Otherwise the runtime class
        // name is used, as in "No encoder for java.lang.String".
        return new IllegalArgumentException("No encoder for " + (value == null ? "null" : value.getClass().getName()));
    }
}
