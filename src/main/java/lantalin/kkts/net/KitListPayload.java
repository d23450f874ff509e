/*
 * Carries a player's kit list to the client as an open flag, an entry count, and then each entry's
 * index, icon stack and item count. The reader consumes the fields in the same order and builds an
 * unmodifiable list.
 */
package lantalin.kkts.net;

import java.util.ArrayList;
import java.util.List;

import lantalin.kkts.Lantalin;

import net.minecraft.class_1799;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * S2C snapshot of a player's saved kits: sorted entries of (index, display
 * icon, item count), plus whether the client should open the kit GUI.
 */
public record KitListPayload(List<KitListPayload.Entry> kits, boolean open) implements class_8710 {
    public static final class_8710.class_9154<KitListPayload> TYPE =
            new class_8710.class_9154<>(Lantalin.id("kit_list"));

    public static final class_9139<class_9129, KitListPayload> CODEC = class_9139.method_56437(
            (buf, payload) -> {
                // The flag goes first so the reader knows whether to open the screen before it
                // parses any entries.
                buf.method_52964(payload.open());
                buf.method_10804(payload.kits().size());
                for (Entry entry : payload.kits()) {
                    buf.method_10804(entry.index());
                    // Icons go through the item-stack stream codec, so full stack data is sent
                    // rather than just the item type.
                    class_1799.field_49268.encode(buf, entry.icon());
                    buf.method_10804(entry.itemCount());
                }
            },
            buf -> {
                boolean open = buf.readBoolean();
                // The entry count written by the encoder sets how many index, icon and count
                // triples follow.
                int size = buf.method_10816();
                List<Entry> kits = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    int index = buf.method_10816();
                    class_1799 icon = class_1799.field_49268.decode(buf);
                    int itemCount = buf.method_10816();
                    kits.add(new Entry(index, icon, itemCount));
                }
                return new KitListPayload(List.copyOf(kits), open);
            });

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    /**
     * One row of the list: the kit's file index, the stack used as its icon, and its number of
     * non-empty stacks.
     */
    public record Entry(int index, class_1799 icon, int itemCount) {}
}
