package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's ServerPlayNetworking: the server's payload receivers, and sending to a player. */
public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        PayloadTypeRegistry.playC2S().require(type);
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** Only the local player has a client; a player with no connection (Carpet's bot) gets nothing. */
    public static void send(class_3222 player, class_8710 payload) {
        class_310 client = class_310.method_1551();
        if (client != null && client.player == player) {
            // Runs the client's receiver at once on this thread, whereas Fabric runs client
            // handlers on the client thread.
            ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().transfer(payload, player.method_56673()));
        }
    }

    /** Hands a payload the client sent to its receiver. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload, MinecraftServer server, class_3222 player) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null) {
            handler.receive(payload, new Context() {
                @Override
                public MinecraftServer server() {
                    return server;
                }

                @Override
                public class_3222 player() {
                    return player;
                }
            });
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Fabric's Context also offers a response sender; this one gives only the server and the
     * player.
     */
    public interface Context {
        MinecraftServer server();

        class_3222 player();
    }
}
