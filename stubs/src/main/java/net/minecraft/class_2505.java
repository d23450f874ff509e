package net.minecraft;

/**
 * Stand-in for Minecraft's NbtSizeTracker. The only tracker asked for is the unlimited one, so reading
 * checks no size.
 */
public final class class_2505 {
    private class_2505() {
    }

    public static class_2505 method_53898() {
        return new class_2505();
    }
}
