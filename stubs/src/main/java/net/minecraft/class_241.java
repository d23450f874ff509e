package net.minecraft;

/** Stand-in for Minecraft's Vec2f; as a rotation, x is the pitch and y the yaw. */
public record class_241(float x, float y) {
}
