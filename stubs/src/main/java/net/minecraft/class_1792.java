package net.minecraft;

/** Stand-in for Minecraft's Item: its id, durability (0 when it takes no damage) and attack damage. */
public record class_1792(class_2960 id, int maxDamage, float attackDamage) {
}
