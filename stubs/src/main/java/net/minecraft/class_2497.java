package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

/** Stand-in for Minecraft's NbtInt. */
public record class_2497(int value) implements class_2520 {
    static final byte TYPE = 3;

    @Override
    public byte getType() {
        return TYPE;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeInt(value);
    }
}
