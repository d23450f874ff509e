package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's MinecraftClient. It runs in the integrated server's process, as single player
 * does, and reads the game state of its player from the server directly.
 */
public class class_310 extends class_1255 {
    private static class_310 instance;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    /** The integrated server, and the server's side of the local player. */
    public final MinecraftServer server;
    public final class_3222 player;

    public class_310(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Opens the screen (null closes it), laid out for a 960x540 GUI. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, 960, 540);
        }
    }

    /** The game loop: here, the console reading a line at a time until the input ends or says quit. */
    public void method_1514() {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        try {
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                System.out.print(Main.line(line));
                System.out.flush();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
