package net.minecraft;

/** Stand-in for Minecraft's StatusEffect: only its name; what an effect does is worked out where it applies. */
public record class_1291(String name) {
}
