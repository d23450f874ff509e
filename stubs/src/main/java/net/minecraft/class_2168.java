package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerCommandSource: who runs a command, from where, facing which way. */
public record class_2168(MinecraftServer server, class_3218 world, class_243 position, class_241 rotation, class_3222 player) {
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public class_2168 method_9227(class_3218 world) {
        return new class_2168(server, world, position, rotation, player);
    }

    public class_2168 method_9208(class_243 position) {
        return new class_2168(server, world, position, rotation, player);
    }

    public class_2168 method_9216(class_241 rotation) {
        return new class_2168(server, world, position, rotation, player);
    }

    /** A reply: to the player's chat, or to the server's log when no player runs the command. */
    public void sendFeedback(class_2561 message) {
        if (player != null) {
            player.method_7353(message, false);
        } else {
            server.log(message);
        }
    }

    public void sendError(String message) {
        sendFeedback(class_2561.method_43470(message).method_27692(class_124.field_1061));
    }
}
