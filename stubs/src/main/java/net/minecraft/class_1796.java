package net.minecraft;

/** Stand-in for Minecraft's ItemCooldownManager. */
public class class_1796 {
    /** Only an axe hit puts a shield on cooldown, and there are no axes here, so no item is ever cooling down. */
    public boolean method_7904(class_1799 stack) {
        return false;
    }
}
