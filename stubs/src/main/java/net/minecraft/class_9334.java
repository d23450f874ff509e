package net.minecraft;

/** Stand-in for Minecraft's DataComponentTypes: the components the mod sets. */
public final class class_9334 {
    public static final class_9331<class_3902> field_49630 = new class_9331<>(class_2960.method_60655("minecraft", "unbreakable"));

    private class_9334() {
    }
}
