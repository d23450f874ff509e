package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's Registry: values by id. */
public final class class_2378<T> {
    private final Map<class_2960, class_6880<T>> entries = new LinkedHashMap<>();

    void add(class_2960 id, T value) {
        entries.put(id, new class_6880<>(id, value));
    }

    /** The entry with this id, or null. */
    public class_6880<T> get(class_2960 id) {
        return entries.get(id);
    }

    public class_6880<T> method_46747(class_5321<T> key) {
        class_6880<T> entry = entries.get(key.value());
        if (entry == null) {
            throw new IllegalStateException("Missing key in " + key.registry() + ": " + key.value());
        }
        return entry;
    }
}
