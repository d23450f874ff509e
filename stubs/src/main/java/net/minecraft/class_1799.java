/*
 * ItemStack here keeps damage, enchantments and unbreakable as plain fields rather than the game's
 * component map.
 */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's ItemStack: an item, a count, damage taken, enchantments and the unbreakable flag. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    /** Writes id, count, damage, enchantments and unbreakable; the empty stack is an empty map. */
    public static final Codec<class_1799> field_49266 = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
            Map<String, T> map = new LinkedHashMap<>();
            // An empty stack encodes as an empty map and parses back as empty, whereas the game's
            // codec refuses empty stacks and nests damage, enchantments and unbreakable under
            // components.
            if (!stack.method_7960()) {
                map.put("id", ops.createString(stack.item.id().toString()));
                map.put("count", ops.createInt(stack.count));
                if (stack.damage > 0) {
                    map.put("damage", ops.createInt(stack.damage));
                }
                if (!stack.enchantments.isEmpty()) {
                    Map<String, T> levels = new LinkedHashMap<>();
                    stack.enchantments.forEach((entry, level) -> levels.put(entry.id().toString(), ops.createInt(level)));
                    map.put("enchantments", ops.createMap(levels));
                }
                if (stack.unbreakable) {
                    map.put("unbreakable", ops.createMap(Map.of()));
                }
            }
            return DataResult.success(ops.createMap(map));
        }

        @Override
        public <T> DataResult<class_1799> parse(DynamicOps<T> ops, T input) {
            try {
                Map<String, T> map = ops.getMap(input).getOrThrow();
                if (!map.containsKey("id")) {
                    return DataResult.success(field_8037);
                }
                class_1799 stack = new class_1799(item(ops.getStringValue(map.get("id")).getOrThrow()),
                        ops.getNumberValue(map.get("count")).getOrThrow().intValue());
                if (map.containsKey("damage")) {
                    stack.damage = ops.getNumberValue(map.get("damage")).getOrThrow().intValue();
                }
                if (map.containsKey("enchantments")) {
                    if (!(ops instanceof class_6903<T> registryOps)) {
                        return DataResult.error("Enchantments need registry access to decode");
                    }
                    for (Map.Entry<String, T> level : ops.getMap(map.get("enchantments")).getOrThrow().entrySet()) {
                        stack.method_7978(enchantment(registryOps.registries(), level.getKey()),
                                ops.getNumberValue(level.getValue()).getOrThrow().intValue());
                    }
                }
                stack.unbreakable = map.containsKey("unbreakable");
                return DataResult.success(stack);
            } catch (IllegalStateException e) {
                return DataResult.error(e.getMessage());
            }
        }
    };

    /** The same fields as field_49266, over a packet buffer; a count of 0 is the empty stack. */
    public static final class_9139<class_9129, class_1799> field_49268 = class_9139.method_56437(
            (buf, stack) -> {
                buf.method_10804(stack.method_7960() ? 0 : stack.count);
                if (stack.method_7960()) {
                    return;
                }
                // The item id is written as a string, followed by fixed fields, where the game
                // writes a registry entry and a component patch.
                buf.writeString(stack.item.id().toString());
                buf.method_10804(stack.damage);
                buf.method_10804(stack.enchantments.size());
                stack.enchantments.forEach((entry, level) -> {
                    buf.writeString(entry.id().toString());
                    buf.method_10804(level);
                });
                buf.method_52964(stack.unbreakable);
            },
            buf -> {
                int count = buf.method_10816();
                if (count == 0) {
                    return field_8037;
                }
                class_1799 stack = new class_1799(item(buf.readString()), count);
                stack.damage = buf.method_10816();
                for (int i = buf.method_10816(); i > 0; i--) {
                    stack.method_7978(enchantment(buf.registries(), buf.readString()), buf.method_10816());
                }
                stack.unbreakable = buf.readBoolean();
                return stack;
            });

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();
    private boolean unbreakable;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    private static class_1792 item(String id) {
        class_1792 item = class_1802.byId(class_2960.parse(id));
        if (item == null) {
            throw new IllegalStateException("Unknown item: " + id);
        }
        return item;
    }

    private static class_6880<class_1887> enchantment(class_7225.class_7874 registries, String id) {
        class_6880<class_1887> entry = registries.method_30530(class_7924.field_41265).get(class_2960.parse(id));
        if (entry == null) {
            throw new IllegalStateException("Unknown enchantment: " + id);
        }
        return entry;
    }

    public class_1792 item() {
        return item;
    }

    public int count() {
        return count;
    }

    public Map<class_6880<class_1887>, Integer> enchantments() {
        return enchantments;
    }

    /** The level of this enchantment on the stack, 0 when it has none. */
    public int level(class_5321<class_1887> key) {
        for (Map.Entry<class_6880<class_1887>, Integer> entry : enchantments.entrySet()) {
            if (entry.getKey().id().equals(key.value())) {
                return entry.getValue();
            }
        }
        return 0;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return !method_7960() && this.item == item;
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return method_7960() ? 0 : item.maxDamage();
    }

    public boolean method_7963() {
        return method_7936() > 0 && !unbreakable;
    }

    /** Takes durability; a stack worn out this way breaks and is left empty. */
    public void damage(int amount) {
        if (!method_7963()) {
            return;
        }
        // Unbreaking is ignored here and a break empties the whole stack, whereas the game rolls
        // Unbreaking and a break takes one item.
        damage += amount;
        if (damage >= method_7936()) {
            count = 0;
        }
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    /** Sets a component; UNBREAKABLE is the only one items carry here. */
    public <T> void method_57379(class_9331<T> type, T value) {
        // Any other component throws here, whereas the game's set accepts every component type.
        if (type != class_9334.field_49630) {
            throw new IllegalArgumentException("Unsupported component: " + type.id());
        }
        unbreakable = value != null;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        copy.unbreakable = unbreakable;
        return copy;
    }

    /** As the console shows it: "3 minecraft:totem_of_undying", then enchantments, unbreakable and durability. */
    @Override
    public String toString() {
        if (method_7960()) {
            return "empty";
        }
        // The game's toString stops at the count and item; the enchantment, unbreakable and
        // durability parts are extra here.
        StringBuilder text = new StringBuilder(count + " " + item.id());
        enchantments.forEach((entry, level) -> text.append(", ").append(entry.value().title()).append(' ').append(roman(level)));
        if (unbreakable) {
            text.append(", unbreakable");
        } else if (method_7963()) {
            text.append(", durability ").append(method_7936() - damage).append(" / ").append(method_7936());
        }
        return text.toString();
    }

    private static String roman(int level) {
        String[] numerals = {"I", "II", "III", "IV", "V"};
        return level >= 1 && level <= numerals.length ? numerals[level - 1] : Integer.toString(level);
    }
}
