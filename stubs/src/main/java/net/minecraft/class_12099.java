package net.minecraft;

/** Stand-in for Minecraft's Permissions: a permission is the operator level it takes. */
public record class_12099(int level) {
    public static final class_12099 field_63210 = new class_12099(2);

    /** The permissions a player holds. */
    @FunctionalInterface
    public interface class_12098 {
        boolean hasPermission(class_12099 permission);
    }
}
