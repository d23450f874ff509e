package lantalin.kkts.kit;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.class_1799;

/**
 * A stored kit: a copy of every slot of the player inventory, in slot order.
 *
 * <p>Persisted as NBT via the {@code items} list.
 */
public record Kit(int index, List<class_1799> items) {
    /** Codec for the item-stack list as stored in {@code kit_N.nbt}. */
    public static final Codec<List<class_1799>> ITEMS_CODEC = class_1799.field_49266.listOf();

    /** Slot whose stack is preferred as the kit's icon (chest armour slot). */
    private static final int CHEST_SLOT = 38;

    /** Number of non-empty stacks in this kit. */
    public int itemCount() {
        int count = 0;
        for (class_1799 stack : items) {
            if (!stack.method_7960()) {
                count++;
            }
        }
        return count;
    }

    /** Display icon for the kit (the chest slot, or the first non-empty stack). */
    public class_1799 icon() {
        // Checks the size first so a list of 38 or fewer stacks never indexes past its end; the
        // chest slot needs at least 39 entries.
        if (CHEST_SLOT < items.size() && !items.get(CHEST_SLOT).method_7960()) {
            return items.get(CHEST_SLOT);
        }
        for (class_1799 stack : items) {
            if (!stack.method_7960()) {
                return stack;
            }
        }
        // Returned when every slot is empty, so callers never get null.
        return class_1799.field_8037;
    }
}
