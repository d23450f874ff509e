/*
 * The game's client Main only parses launch options and starts the client; this one also loads the
 * mod's entrypoints, starts a server in the same process, joins a player and then answers console
 * lines through line.
 */
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import carpet.commands.PlayerCommand;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_10017;
import net.minecraft.class_11907;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3213;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4264;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_742;
import net.minecraft.class_897;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's client Main, the start: loads the mod as Fabric does, runs the integrated server
 * and the client in one process, and reads console lines that play the host and the local player.
 */
public final class Main {
    private static final String HELP = "Lines: /COMMAND, tick [N], screen [FILE], click LABEL|K, type NAME TEXT, "
            + "hold N, swap, attack NAME, inv [PLAYER], look, quit";

    private static MinecraftServer server;
    private static class_310 client;
    private static class_437 shownScreen;
    private static Map<class_3213, String> shownBars = new LinkedHashMap<>();

    private Main() {
    }

    /** {@code --no-carpet} starts the server without Carpet's /player command. */
    public static void main(String[] args) {
        // Every argument but --no-carpet is ignored, where the game's Main reads options such as
        // --username.
        start(!List.of(args).contains("--no-carpet"));
        client.method_1514();
    }

    public static void start(boolean carpet) {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        server = new MinecraftServer();
        CommandDispatcher<class_2168> commands = server.method_3734().method_9235();
        CommandRegistrationCallback.EVENT.invoker().register(commands, server.registries(), false);
        if (carpet) {
            PlayerCommand.register(commands);
        }
        server.method_3735();
        // The local player is always named Player here, not taken from a launch option as in the
        // game.
        class_3222 player = new class_3222(server, server.world(), "Player", 4);
        player.setPosition(new class_243(0, 64, 0));
        server.method_3760().add(player);
        // The game starts its client first and an integrated server only when a world is opened;
        // here the server exists before the client.
        client = new class_310(server, player);
        ClientCommandRegistrationCallback.EVENT.invoker().register(ClientCommandManager.getActiveDispatcher(), server.registries());
    }

    /** Handles one console line and returns what it printed. */
    public static String line(String input) {
        StringBuilder out = new StringBuilder();
        String[] words = input.trim().split(" +", 3);
        String arg = words.length > 1 ? words[1] : null;
        String rest = words.length > 1 ? input.trim().split(" +", 2)[1] : null;
        class_3222 player = client.player;
        try {
            switch (words[0]) {
                case "" -> { }
                case "tick" -> {
                    // The game's server ticks by itself at the tick rate; here a tick happens only
                    // on this command, and each one is followed by draining the queued tasks.
                    for (int i = arg == null ? 1 : Integer.parseInt(arg); i > 0; i--) {
                        server.tick();
                        settle();
                    }
                    out.append("Tick ").append(server.method_3780()).append(", tick rate ").append(server.method_54833().tickRate()).append('\n');
                }
                case "screen" -> screen(rest, out);
                case "click" -> click(rest, out);
                case "type" -> {
                    class_342 field = (class_342) widget(w -> w instanceof class_342 && w.method_25369().getString().equals(arg));
                    focus(field);
                    field.method_1852(words.length > 2 ? words[2] : "");
                }
                case "hold" -> {
                    if (!String.valueOf(arg).matches("[1-9]")) {
                        throw new IllegalArgumentException("hold takes a hotbar slot from 1 to 9.");
                    }
                    player.method_31548().method_61496(Integer.parseInt(arg) - 1);
                }
                case "swap" -> {
                    class_1799 main = player.method_6118(class_1304.field_6173);
                    player.method_5673(class_1304.field_6173, player.method_6118(class_1304.field_6171));
                    player.method_5673(class_1304.field_6171, main);
                }
                case "attack" -> player.method_7324(player(arg));
                case "inv" -> inventory(arg == null ? player : player(arg), out);
                case "look" -> look(out);
                default -> {
                    if (!input.startsWith("/")) {
                        throw new IllegalArgumentException(HELP);
                    }
                    command(input.substring(1), player);
                }
            }
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            out.append(e.getMessage()).append('\n');
        }
        settle();
        report(out);
        return out.toString();
    }

    /** A chat command: the client's own commands first, as Fabric does, else the server's, as this player. */
    private static void command(String command, class_3222 player) {
        CommandDispatcher<FabricClientCommandSource> clientCommands = ClientCommandManager.getActiveDispatcher();
        if (clientCommands.getRoot().getChild(command.split(" ")[0]) == null) {
            server.method_3734().method_44252(player.commandSource(), command);
            return;
        }
        try {
            clientCommands.execute(command, new FabricClientCommandSource() { });
        } catch (CommandSyntaxException e) {
            player.method_7353(class_2561.method_43470(e.getMessage()).method_27692(class_124.field_1061), false);
        }
    }

    /** Runs the client's and the server's queued tasks until none are left. */
    private static void settle() {
        // Client and server tasks run on the caller's thread here, not on separate threads as in
        // the game; the non-short-circuit | makes every pass run both queues, so the loop ends
        // only on a pass where both return false.
        while (client.runTasks() | server.runTasks()) {
            // each pass may queue more
        }
    }

    /** Prints the chat the local player got, the server's log, changes to its boss bars, and a screen change. */
    private static void report(StringBuilder out) {
        client.player.messages.forEach(message -> out.append(message.getString()).append('\n'));
        client.player.messages.clear();
        server.log.forEach(message -> out.append("[Server] ").append(message.getString()).append('\n'));
        server.log.clear();
        Map<class_3213, String> bars = new LinkedHashMap<>();
        for (class_3213 bar : client.player.bossBars) {
            bars.put(bar, bar.name().getString() + " (" + Math.round(bar.percent() * 100) + "%)");
        }
        bars.forEach((bar, shown) -> {
            if (!shown.equals(shownBars.get(bar))) {
                out.append("Boss bar: ").append(shown).append('\n');
            }
        });
        shownBars.keySet().stream().filter(bar -> !bars.containsKey(bar))
                .forEach(bar -> out.append("Boss bar removed: ").append(shownBars.get(bar)).append('\n'));
        shownBars = bars;
        if (client.field_1755 != shownScreen) {
            shownScreen = client.field_1755;
            out.append(shownScreen == null ? "Screen closed" : "Screen opened: " + shownScreen.title().getString()).append('\n');
        }
    }

    private static class_437 openScreen() {
        if (client.field_1755 == null) {
            throw new IllegalStateException("No screen is open.");
        }
        return client.field_1755;
    }

    private static void screen(String file, StringBuilder out) throws IOException {
        class_437 screen = openScreen();
        out.append("Screen: ").append(screen.title().getString()).append('\n');
        List<class_339> widgets = screen.children();
        for (int i = 0; i < widgets.size(); i++) {
            class_339 widget = widgets.get(i);
            out.append("  ").append(i + 1).append(". ").append(widget.narration());
            if (widget instanceof class_342 field) {
                out.append(": ").append(field.method_1882()).append(field.method_25370() ? " (focused)" : "");
            }
            out.append(widget.field_22763 ? "" : " (inactive)").append('\n');
        }
        if (file != null) {
            BufferedImage image = new BufferedImage(screen.field_22789, screen.field_22790, BufferedImage.TYPE_INT_ARGB);
            class_332 g = new class_332(image);
            g.method_25294(0, 0, image.getWidth(), image.getHeight(), 0xFF303040);
            // The screen is drawn once into an image, not each frame as in the game; the mouse at
            // -1,-1 lies outside any widget at non-negative coordinates, so none is drawn hovered.
            screen.method_25394(g, -1, -1, 0.0F);
            ImageIO.write(image, "png", new File(file));
            out.append("Saved ").append(file).append('\n');
        }
    }

    private static class_339 widget(java.util.function.Predicate<class_339> test) {
        return openScreen().children().stream().filter(test).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No such widget on this screen."));
    }

    /** Presses widget K (from 1), or the first active widget with that label; a text field takes the focus. */
    private static void click(String label, StringBuilder out) {
        List<class_339> widgets = openScreen().children();
        class_339 widget = label.matches("\\d+") && Integer.parseInt(label) <= widgets.size()
                ? widgets.get(Integer.parseInt(label) - 1)
                : widget(w -> w.field_22763 && w.narration().equals(label));
        if (!widget.field_22763) {
            out.append("That widget is not active.\n");
        } else if (widget instanceof class_4264 button) {
            button.method_25306(new class_11907());
        } else {
            focus(widget);
        }
    }

    private static void focus(class_339 widget) {
        openScreen().children().forEach(w -> w.setFocused(w == widget));
    }

    private static class_3222 player(String name) {
        class_3222 player = server.method_3760().method_14566(name == null ? "" : name);
        if (player == null) {
            throw new IllegalArgumentException("No player named " + name + ".");
        }
        return player;
    }

    private static void inventory(class_3222 player, StringBuilder out) {
        out.append(player.method_5477().getString()).append(" at ").append(player.method_73189())
                .append(String.format(java.util.Locale.ROOT, ", yaw %.1f (head %.1f, body %.1f), pitch %.1f", player.method_36454(),
                        player.headYaw(), player.bodyYaw(), player.method_36455()))
                .append(", health ").append(player.method_6032()).append(" / ").append(player.method_6063())
                .append(", ").append(player.field_13974.method_14257())
                .append(player.sprinting() ? ", sprinting" : "").append(player.method_5805() ? "" : ", dead").append('\n');
        for (class_1293 effect : player.effects()) {
            out.append("Effect: ").append(effect).append('\n');
        }
        class_1661 inventory = player.method_31548();
        String active = player.method_6115() ? player.method_6058() == net.minecraft.class_1268.field_5808 ? "Main hand" : "Off hand" : "";
        String[] names = {"Main hand", "Off hand", "Head", "Chest", "Legs", "Feet"};
        class_1304[] slots = {class_1304.field_6173, class_1304.field_6171, class_1304.field_6169, class_1304.field_6174,
                class_1304.field_6172, class_1304.field_6166};
        for (int i = 0; i < slots.length; i++) {
            out.append(names[i]).append(i == 0 ? " (slot " + inventory.selectedSlot() + ")" : "").append(": ")
                    .append(player.method_6118(slots[i])).append(names[i].equals(active) ? " (in use)" : "").append('\n');
        }
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            if (!inventory.method_5438(slot).method_7960()) {
                out.append("Slot ").append(slot).append(": ").append(inventory.method_5438(slot)).append('\n');
            }
        }
    }

    /** What the local player sees of each player: the nametag the renderer leaves, and the skin. */
    private static void look(StringBuilder out) {
        class_897<class_742, class_10017> renderer = new class_897<>();
        for (class_3222 player : server.method_3760().method_14571()) {
            class_742 seen = new class_742(player.method_5477().getString(), player.method_6032());
            class_10017 state = new class_10017();
            renderer.method_62354(seen, state, 0.0F);
            String tag = state.field_53337 instanceof class_5250 text ? text.marked() : String.valueOf(state.field_53337 == null ? null : state.field_53337.getString());
            class_2960 skin = seen.method_52814().body().texturePath();
            boolean found = Main.class.getClassLoader().getResource("assets/" + skin.namespace() + "/" + skin.path()) != null;
            out.append(seen.method_5477().getString()).append(": nametag \"").append(tag).append("\", skin ").append(skin)
                    .append(found ? " (on the class path)" : " (not on the class path)").append('\n');
        }
    }
}
