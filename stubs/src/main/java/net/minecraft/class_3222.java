package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerPlayerEntity: a player on the server, with its game mode and operator level. */
public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public final class_3225 field_13974 = new class_3225();
    private final int permissionLevel;
    /** The boss bars this player's client shows. */
    public final Set<class_3213> bossBars = new LinkedHashSet<>();

    public class_3222(MinecraftServer server, class_3218 world, String name, int permissionLevel) {
        super(world, name);
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    @Override
    public void tick() {
        super.tick();
    }

    public class_3218 method_51469() {
        return world;
    }

    public boolean method_7336(class_1934 mode) {
        if (field_13974.method_14257() == mode) {
            return false;
        }
        field_13974.gameMode = mode;
        return true;
    }

    public boolean method_7325() {
        return field_13974.method_14257() == class_1934.field_9219;
    }

    /** Creative and spectator players take no damage. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return field_13974.method_14257() == class_1934.field_9215 && super.method_64397(world, source, amount);
    }

    public class_12099.class_12098 method_75004() {
        return permission -> permissionLevel >= permission.level();
    }

    /** The source of commands this player types. */
    public class_2168 commandSource() {
        return new class_2168(server, world, method_73189(), new class_241(method_36455(), method_36454()), this);
    }
}
