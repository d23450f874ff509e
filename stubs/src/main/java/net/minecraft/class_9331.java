package net.minecraft;

/** Stand-in for Minecraft's ComponentType: names a kind of data an item stack can carry. */
public record class_9331<T>(class_2960 id) {
}
