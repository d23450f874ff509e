package net.minecraft;

/** Stand-in for Minecraft's EquipmentSlot; a player's slots are slots of its inventory (see class_1661). */
public enum class_1304 {
    field_6173(-1),
    field_6171(40),
    field_6166(36),
    field_6172(37),
    field_6174(38),
    field_6169(39);

    /** The inventory slot it stands for; -1 for the main hand, which is the selected hotbar slot. */
    final int slot;

    class_1304(int slot) {
        this.slot = slot;
    }
}
