package net.minecraft;

import com.mojang.serialization.DynamicOps;

/** Stand-in for Minecraft's RegistryWrapper; only its WrapperLookup is used. */
public interface class_7225 {
    /** Stand-in for RegistryWrapper.WrapperLookup: finds registries by key and makes registry-aware ops. */
    interface class_7874 {
        <T> class_2378<T> method_30530(class_5321<class_2378<T>> key);

        default <V> class_6903<V> method_57093(DynamicOps<V> ops) {
            return new class_6903<>(ops, this);
        }
    }
}
