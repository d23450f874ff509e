package net.minecraft;

/** Stand-in for Minecraft's Unit: a component value that carries nothing but its presence. */
public enum class_3902 {
    field_17274
}
