package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.UUID;

/** Stand-in for Minecraft's CommandManager: the server's command tree, with the vanilla /tp, /give and /damage. */
public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        // Unlike the game's /tp, targets are single player names or UUIDs rather than entity
        // selectors, positions take no ~ or ^ relative forms, and there is no one-argument form
        // that moves the sender; none of the three commands here checks a permission level.
        dispatcher.register(method_9247("tp").then(method_9244("target", StringArgumentType.word())
                .then(method_9244("destination", StringArgumentType.word()).executes(ctx -> {
                    class_3222 destination = player(ctx, "destination");
                    return teleport(ctx, destination.method_73189(), destination.method_5477().getString());
                }))
                .then(method_9244("x", DoubleArgumentType.doubleArg()).then(method_9244("y", DoubleArgumentType.doubleArg())
                        .then(method_9244("z", DoubleArgumentType.doubleArg()).executes(ctx -> {
                            class_243 pos = new class_243(DoubleArgumentType.getDouble(ctx, "x"),
                                    DoubleArgumentType.getDouble(ctx, "y"), DoubleArgumentType.getDouble(ctx, "z"));
                            return teleport(ctx, pos, pos.toString());
                        }))))));
        dispatcher.register(method_9247("give").then(method_9244("player", StringArgumentType.word())
                .then(method_9244("item", StringArgumentType.word()).executes(ctx -> give(ctx, 1))
                        .then(method_9244("count", IntegerArgumentType.integer(1, 6400))
                                .executes(ctx -> give(ctx, IntegerArgumentType.getInteger(ctx, "count")))))));
        // The game's /damage also takes an optional damage type and attacker, and requires an
        // amount of at least zero; here the amount is a plain double with no lower bound.
        dispatcher.register(method_9247("damage").then(method_9244("target", StringArgumentType.word())
                .then(method_9244("amount", DoubleArgumentType.doubleArg()).executes(ctx -> {
                    class_3222 target = player(ctx, "target");
                    float amount = (float) DoubleArgumentType.getDouble(ctx, "amount");
                    if (!target.method_64397(target.method_51469(), target.method_48923().method_48830(), amount)) {
                        throw new CommandSyntaxException("Target either cannot take damage or the damage was too little");
                    }
                    ctx.getSource().sendFeedback(class_2561.method_43470("Applied " + amount + " damage to " + target.method_5477().getString()));
                    return 1;
                }))));
    }

    /** A player named by name or UUID. */
    private static class_3222 player(CommandContext<class_2168> ctx, String argument) throws CommandSyntaxException {
        String name = StringArgumentType.getString(ctx, argument);
        class_3324 players = ctx.getSource().server().method_3760();
        class_3222 player;
        try {
            player = players.method_14602(UUID.fromString(name));
        } catch (IllegalArgumentException e) {
            player = players.method_14566(name);
        }
        if (player == null) {
            throw new CommandSyntaxException("No player was found");
        }
        return player;
    }

    private static int teleport(CommandContext<class_2168> ctx, class_243 pos, String where) throws CommandSyntaxException {
        class_3222 target = player(ctx, "target");
        target.setPosition(pos);
        ctx.getSource().sendFeedback(class_2561.method_43470("Teleported " + target.method_5477().getString() + " to " + where));
        return 1;
    }

    private static int give(CommandContext<class_2168> ctx, int count) throws CommandSyntaxException {
        class_3222 player = player(ctx, "player");
        String id = StringArgumentType.getString(ctx, "item");
        class_1792 item = class_1802.byId(class_2960.parse(id));
        if (item == null) {
            throw new CommandSyntaxException("Unknown item '" + id + "'");
        }
        if (!player.method_31548().insertStack(new class_1799(item, count))) {
            throw new CommandSyntaxException("No room in the inventory of " + player.method_5477().getString());
        }
        ctx.getSource().sendFeedback(class_2561.method_43470("Gave " + count + " [" + item.id() + "] to " + player.method_5477().getString()));
        return 1;
    }

    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** Runs a command (a leading "/" is dropped); a failure is reported to the source in red. */
    public void method_44252(class_2168 source, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.sendError(e.getMessage());
        } catch (RuntimeException e) {
            source.sendError("An unexpected error occurred trying to execute that command: " + e);
        }
    }
}
