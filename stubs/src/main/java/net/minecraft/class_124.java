package net.minecraft;

/** Stand-in for Minecraft's Formatting: the chat colours the mod uses. */
public enum class_124 {
    field_1054("yellow"),
    field_1060("green"),
    field_1061("red"),
    field_1075("aqua"),
    field_1076("light_purple");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
