package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Stand-in for Minecraft's NbtIo: a gzip-compressed file holding one unnamed root compound. */
public final class class_2507 {
    private class_2507() {
    }

    public static void method_30614(class_2487 root, Path file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(file)))) {
            out.writeByte(class_2487.TYPE);
            out.writeUTF("");
            root.write(out);
        }
    }

    /**
     * The tracker is ignored here; the game applies its depth limit even to an unlimited tracker.
     */
    public static class_2487 method_30613(Path file, class_2505 tracker) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(Files.newInputStream(file)))) {
            if (in.readByte() != class_2487.TYPE) {
                throw new IOException("Root tag must be a compound: " + file);
            }
            in.readUTF();
            return class_2487.read(in);
        }
    }
}
