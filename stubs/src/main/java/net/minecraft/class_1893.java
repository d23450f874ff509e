package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's Enchantments: the keys of the enchantments the mod names. */
public final class class_1893 {
    /**
     * Only five of the game's enchantment keys are declared here.
     */
    public static final class_5321<class_1887> field_9107 = key("blast_protection");
    public static final class_5321<class_1887> field_9111 = key("protection");
    public static final class_5321<class_1887> field_9118 = key("sharpness");
    public static final class_5321<class_1887> field_9119 = key("unbreaking");
    public static final class_5321<class_1887> field_9121 = key("knockback");
    static final List<class_5321<class_1887>> ALL = List.of(field_9107, field_9111, field_9118, field_9119, field_9121);

    private class_1893() {
    }

    private static class_5321<class_1887> key(String path) {
        return new class_5321<>(class_7924.field_41265.value(), class_2960.method_60655("minecraft", path));
    }
}
