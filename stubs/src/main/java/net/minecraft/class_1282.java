package net.minecraft;

/** Stand-in for Minecraft's DamageSource: what hurt an entity, with the entity that attacked, if any. */
public record class_1282(class_1297 attacker) {
}
