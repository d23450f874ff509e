package carpet.patches;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Carpet's fake player: a server player with no client behind it. */
public class EntityPlayerMPFake extends class_3222 {
    public EntityPlayerMPFake(MinecraftServer server, class_3218 world, String name) {
        super(server, world, name, 0);
    }
}
