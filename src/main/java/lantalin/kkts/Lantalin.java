/*
 * Sets up the mod when loaded: registers the network payload types, attaches a server receiver for
 * each client-to-server payload, adds the kit commands and hooks two managers into the server
 * tick. Each receiver reads the sender and payload, then queues the real handling on the server
 * with execute, so BotManager, KitManager and TotemPracticeManager do the work. The setup has no
 * state of its own; ongoing behaviour comes from the tick hooks and the queued packet handling.
 */
package lantalin.kkts;

import lantalin.kkts.bot.BotManager;
import lantalin.kkts.kit.KitManager;
import lantalin.kkts.net.BotConfigPayload;
import lantalin.kkts.net.KitActionPayload;
import lantalin.kkts.net.KitListPayload;
import lantalin.kkts.net.TotemPracticePayload;
import lantalin.kkts.totem.TotemPracticeManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Lantalin implements ModInitializer {
	public static final String MOD_ID = "lantalin";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Payload types with their codecs are registered before any receiver for them;
		// KitListPayload is registered for the server-to-client direction, so it gets no receiver
		// here.
		PayloadTypeRegistry.playC2S().register(BotConfigPayload.TYPE, BotConfigPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(KitActionPayload.TYPE, KitActionPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(TotemPracticePayload.TYPE, TotemPracticePayload.CODEC);
		PayloadTypeRegistry.playS2C().register(KitListPayload.TYPE, KitListPayload.CODEC);

		ServerPlayNetworking.registerGlobalReceiver(BotConfigPayload.TYPE, (payload, context) -> {
			var server = context.server();
			// The receiver only schedules the call with server.execute, so BotManager.handle runs
			// later as a server task with the sending player and the decoded config.
			server.execute(() -> BotManager.handle(server, context.player(), payload.config()));
		});

		ServerPlayNetworking.registerGlobalReceiver(KitActionPayload.TYPE, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> KitManager.handle(player, payload));
		});

		ServerPlayNetworking.registerGlobalReceiver(TotemPracticePayload.TYPE, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> TotemPracticeManager.handle(player, payload));
		});

		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
				KitManager.register(dispatcher));

		// Both tick hooks fire at the end of each server tick, in registration order, so bots are
		// updated before totem practice.
		ServerTickEvents.END_SERVER_TICK.register(BotManager::tick);
		ServerTickEvents.END_SERVER_TICK.register(TotemPracticeManager::tick);

		LOGGER.info("Lantalin loaded — /bot ready for {}, /kit ready.", "ExamplePlayer");
	}

	/**
	 * Builds a class_2960 in this mod's namespace, so callers pass only the path part.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
