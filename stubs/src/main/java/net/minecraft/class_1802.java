package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's Items: every item the mod names, with the game's durability. */
public final class class_1802 {
    /**
     * Only the items declared below are put here, so byId gives null for every other vanilla id,
     * while the game registers every item.
     */
    private static final Map<class_2960, class_1792> BY_ID = new LinkedHashMap<>();

    public static final class_1792 field_8255 = item("shield", 336, 1);
    public static final class_1792 field_8288 = item("totem_of_undying", 0, 1);
    public static final class_1792 field_22022 = item("netherite_sword", 2031, 8);

    // Armour durability is the piece's base (helmet 11, chestplate 16, leggings 15, boots 13) times the material's.
    public static final class_1792 field_8267 = item("leather_helmet", 11 * 5, 1);
    public static final class_1792 field_8577 = item("leather_chestplate", 16 * 5, 1);
    public static final class_1792 field_8570 = item("leather_leggings", 15 * 5, 1);
    public static final class_1792 field_8370 = item("leather_boots", 13 * 5, 1);
    public static final class_1792 field_8862 = item("golden_helmet", 11 * 7, 1);
    public static final class_1792 field_8678 = item("golden_chestplate", 16 * 7, 1);
    public static final class_1792 field_8416 = item("golden_leggings", 15 * 7, 1);
    public static final class_1792 field_8753 = item("golden_boots", 13 * 7, 1);
    public static final class_1792 field_8283 = item("chainmail_helmet", 11 * 15, 1);
    public static final class_1792 field_8873 = item("chainmail_chestplate", 16 * 15, 1);
    public static final class_1792 field_8218 = item("chainmail_leggings", 15 * 15, 1);
    public static final class_1792 field_8313 = item("chainmail_boots", 13 * 15, 1);
    public static final class_1792 field_8743 = item("iron_helmet", 11 * 15, 1);
    public static final class_1792 field_8523 = item("iron_chestplate", 16 * 15, 1);
    public static final class_1792 field_8396 = item("iron_leggings", 15 * 15, 1);
    public static final class_1792 field_8660 = item("iron_boots", 13 * 15, 1);
    public static final class_1792 field_8805 = item("diamond_helmet", 11 * 33, 1);
    public static final class_1792 field_8058 = item("diamond_chestplate", 16 * 33, 1);
    public static final class_1792 field_8348 = item("diamond_leggings", 15 * 33, 1);
    public static final class_1792 field_8285 = item("diamond_boots", 13 * 33, 1);
    public static final class_1792 field_22027 = item("netherite_helmet", 11 * 37, 1);
    public static final class_1792 field_22028 = item("netherite_chestplate", 16 * 37, 1);
    public static final class_1792 field_22029 = item("netherite_leggings", 15 * 37, 1);
    public static final class_1792 field_22030 = item("netherite_boots", 13 * 37, 1);

    private class_1802() {
    }

    private static class_1792 item(String path, int maxDamage, float attackDamage) {
        class_1792 item = new class_1792(class_2960.method_60655("minecraft", path), maxDamage, attackDamage);
        BY_ID.put(item.id(), item);
        return item;
    }

    /** The item with this id, or null. */
    public static class_1792 byId(class_2960 id) {
        return BY_ID.get(id);
    }
}
