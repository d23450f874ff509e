package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1255;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5455;
import net.minecraft.class_8915;

/** Stand-in for Minecraft's MinecraftServer: the integrated server's players, commands, tasks and ticks. */
public class MinecraftServer extends class_1255 {
    private final class_5455 registries = new class_5455();
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager = new class_2170();
    private final class_8915 tickManager = new class_8915();
    /** Lines of the server's log not yet shown. */
    public final List<class_2561> log = new ArrayList<>();
    private class_3218 world;
    private int ticks;

    /** Creates the world. */
    public void method_3735() {
        world = new class_3218(this);
    }

    public class_3218 world() {
        return world;
    }

    public class_5455 registries() {
        return registries;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_8915 method_54833() {
        return tickManager;
    }

    public int method_3780() {
        return ticks;
    }

    /** The server's own source: operator, at the world spawn, with no player. */
    public class_2168 method_3739() {
        return new class_2168(this, world, new class_243(0, 64, 0), new class_241(0, 0), null);
    }

    public void log(class_2561 message) {
        log.add(message);
    }

    /** One tick: the queued tasks, each player's tick, then END_SERVER_TICK. */
    public void tick() {
        ticks++;
        runTasks();
        for (class_3222 player : new ArrayList<>(playerManager.method_14571())) {
            player.tick();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
