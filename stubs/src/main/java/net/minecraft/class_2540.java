package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Stand-in for Minecraft's PacketByteBuf: bytes written at one end and read from the other. */
public class class_2540 {
    private byte[] bytes = new byte[64];
    private int writer;
    private int reader;

    public void writeByte(int value) {
        if (writer == bytes.length) {
            bytes = Arrays.copyOf(bytes, bytes.length * 2);
        }
        bytes[writer++] = (byte) value;
    }

    public byte readByte() {
        if (reader >= writer) {
            throw new IndexOutOfBoundsException("Read past the end of the buffer");
        }
        return bytes[reader++];
    }

    /** Seven bits a byte, low bits first; the top bit says more follow. */
    public void method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    public int method_10816() {
        int value = 0;
        // There is no five-byte cap here, whereas the game's VarInt reader throws on a longer
        // VarInt.
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    public void method_53002(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) {
            writeByte(value >>> shift);
        }
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (readByte() & 0xFF);
        }
        return value;
    }

    public void method_52964(boolean value) {
        writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public void method_10817(Enum<?> value) {
        method_10804(value.ordinal());
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[method_10816()];
    }

    /**
     * Neither side limits length here, whereas the game's strings default to at most 32767
     * characters and reading checks the byte count.
     */
    public void writeString(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        method_10804(utf8.length);
        for (byte b : utf8) {
            writeByte(b);
        }
    }

    public String readString() {
        byte[] utf8 = new byte[method_10816()];
        for (int i = 0; i < utf8.length; i++) {
            utf8[i] = readByte();
        }
        return new String(utf8, StandardCharsets.UTF_8);
    }
}
