/*
 * Holds only two effects, unlike Minecraft's full list.
 */
package net.minecraft;

/** Stand-in for Minecraft's StatusEffects: the effects the mod names. */
public final class class_1294 {
    public static final class_6880<class_1291> field_5907 = effect("resistance", "Resistance");
    public static final class_6880<class_1291> field_5906 = effect("slow_falling", "Slow Falling");

    private class_1294() {
    }

    private static class_6880<class_1291> effect(String path, String name) {
        return new class_6880<>(class_2960.method_60655("minecraft", path), new class_1291(name));
    }
}
