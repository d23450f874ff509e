package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerWorld: the one flat world, and the server's registries. */
public class class_3218 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        this.server = server;
    }

    public class_5455 method_30349() {
        return server.registries();
    }
}
