/*
 * Registers the client's two entry points: a /bot client command and a receiver for the server's
 * kit-list payload. Both defer their work through execute on the client instance, so screen
 * changes and the KitClientState update run from that queue rather than inside the callbacks. The
 * kit cache is written before any kit screen is opened or refreshed, so those screens read the new
 * list.
 */
package lantalin.kkts.client;

import com.mojang.brigadier.Command;

import lantalin.kkts.client.ui.BotScreen;
import lantalin.kkts.client.ui.KitDetailScreen;
import lantalin.kkts.client.ui.KitScreen;
import lantalin.kkts.net.KitListPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class LantalinClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Client-side /bot command: opens the bot screen.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommandManager.literal("bot")
                        .executes(ctx -> {
                            // method_1551 returns the shared client instance, whose execute queues
                            // the screen switch.
                            class_310 mc = class_310.method_1551();
                            mc.execute(() -> mc.method_1507(new BotScreen()));
                            return Command.SINGLE_SUCCESS;
                        })));

        // Server pushes the kit list; open it, otherwise refresh whichever kit screen is showing.
        ClientPlayNetworking.registerGlobalReceiver(KitListPayload.TYPE, (payload, context) -> {
            class_310 client = context.client();
            client.execute(() -> {
                // Set first so the screen built or refreshed below sees the updated kits.
                KitClientState.set(payload.kits());
                // An open request always replaces the current screen; otherwise only a kit list or
                // kit detail screen already showing is refreshed, and any other screen keeps
                // running with just the cache updated.
                if (payload.open()) {
                    client.method_1507(new KitScreen());
                } else if (client.field_1755 instanceof KitScreen list) {
                    list.refresh();
                } else if (client.field_1755 instanceof KitDetailScreen detail) {
                    detail.refresh();
                }
            });
        });
    }
}
