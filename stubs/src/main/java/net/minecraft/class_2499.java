package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's NbtList: tags of one type, written as that type, the count, then each payload. */
public record class_2499(List<class_2520> items) implements class_2520 {
    static final byte TYPE = 9;

    @Override
    public byte getType() {
        return TYPE;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(items.isEmpty() ? 0 : items.get(0).getType());
        out.writeInt(items.size());
        for (class_2520 item : items) {
            item.write(out);
        }
    }

    /**
     * No size or depth limit is checked here, unlike the game's list reader.
     */
    static class_2499 read(DataInput in) throws IOException {
        byte type = in.readByte();
        int size = in.readInt();
        List<class_2520> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(class_2520.read(type, in));
        }
        return new class_2499(items);
    }
}
