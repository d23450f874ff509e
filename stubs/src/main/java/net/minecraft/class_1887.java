package net.minecraft;

/** Stand-in for Minecraft's Enchantment; what an enchantment does is worked out where it applies. */
public record class_1887(class_2960 id) {
    /** The name shown for it, as "Blast Protection" for minecraft:blast_protection. */
    public String title() {
        StringBuilder title = new StringBuilder();
        for (String word : id.path().split("_")) {
            title.append(title.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return title.toString();
    }
}
