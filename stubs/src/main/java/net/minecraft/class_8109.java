package net.minecraft;

/** Stand-in for Minecraft's DamageSources. */
public final class class_8109 {
    /** Damage with no attacker. */
    public class_1282 method_48830() {
        return new class_1282(null);
    }
}
