package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's DynamicRegistryManager: the server's registries (here, the enchantments). */
public final class class_5455 implements class_7225.class_7874 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public class_5455() {
        // Built from key ids alone, not loaded from data packs as in the game.
        class_2378<class_1887> enchantments = new class_2378<>();
        for (class_5321<class_1887> key : class_1893.ALL) {
            enchantments.add(key.value(), new class_1887(key.value()));
        }
        registries.put(class_7924.field_41265, enchantments);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<class_2378<T>> key) {
        class_2378<T> registry = (class_2378<T>) registries.get(key);
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key.value());
        }
        return registry;
    }
}
