package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** Stand-in for Minecraft's NbtElement: one tag of the NBT format, written as its type id and payload. */
public interface class_2520 {
    byte getType();

    void write(DataOutput out) throws IOException;

    /** Reads the payload of a tag of the given type. */
    static class_2520 read(byte type, DataInput in) throws IOException {
        return switch (type) {
            case class_2497.TYPE -> new class_2497(in.readInt());
            case class_2519.TYPE -> new class_2519(in.readUTF());
            case class_2499.TYPE -> class_2499.read(in);
            case class_2487.TYPE -> class_2487.read(in);
            default -> throw new IOException("Unknown NBT tag type " + type);
        };
    }
}
