package lantalin.kkts.bot;

import java.util.UUID;

import lantalin.kkts.Lantalin;
import lantalin.kkts.mixin.AttackStrengthAccessor;

import net.minecraft.class_12099;
import net.minecraft.class_124;
import net.minecraft.class_1259;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_2183;
import net.minecraft.class_2378;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3222;
import net.minecraft.class_3902;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public final class BotManager {

	/** Fixed name of the lantalin-controlled bot. There is only ever one. */
	public static final String BOT_NAME = "SickSheet";
	/** How many server ticks to wait for the bot to finish spawning. */
	private static final int SPAWN_TIMEOUT_TICKS = 100;

	/** Combo-mode sword reach in blocks; within it the bot swings instead of moving. */
	private static final double COMBO_REACH = 3.0;
	/** Combo-mode chase speed in blocks per tick. */
	private static final double COMBO_SPEED = 0.28;
	/** Combo-mode ticks the bot stands still after landing a hit. */
	private static final int COMBO_PAUSE_TICKS = 5;

	private static TotemState totemState;
	private static EffectState effectState;
	private static boolean holdShield;
	/** UUID of a player the bot keeps looking at and facing, or {@code null} if disabled. */
	private static UUID lookAtUuid;
	/**
	 * Only one spawn can be pending; a second SPAWN before the bot appears sends another spawn
	 * command and replaces this entry.
	 */
	private static PendingSpawn pending;
	/**
	 * Null while the indicator is off; while set, tick() keeps running so the bar stays updated.
	 */
	private static class_3213 shieldBar;
	/** Combo-mode attack state: who to chase and the post-hit pause, or {@code null} if off. */
	private static CombatState combatState;

	private BotManager() {
	}

	/** Chase-and-swing state for combo mode. */
	private static final class CombatState {
		UUID targetUuid;
		int pauseTicks;
	}

	/** Tracks the totem-of-undying special while active. */
	private static final class TotemState {
		int remaining;
		boolean infinite;
		boolean mainHand;
		boolean lastPresent;
	}

	/** Persistent effects the bot always wears while active (infinite duration, no particles). */
	private static final class EffectState {
		boolean resistance;
		int resistanceAmplifier;
		boolean slowFalling;

		boolean any() {
			return resistance || slowFalling;
		}
	}

	/**
	 * deadlineTick is absolute: a request at server tick 5000 gives up at tick 5100.
	 */
	private record PendingSpawn(class_3222 requester, BotConfig config, int deadlineTick) {
	}

	/** Entry point for a bot configuration request. Operator-gated. */
	public static void handle(MinecraftServer server, class_3222 requester, BotConfig config) {
		// Checked before the switch, so a non-operator cannot run any action, including DESPAWN
		// and TELEPORT.
		if (!requester.method_75004().hasPermission(class_12099.field_63210)) {
			notify(requester, "You need operator permissions to control the bot.", class_124.field_1061);
			return;
		}

		switch (config.action()) {
			case SPAWN -> {
				class_3222 existing = findBot(server);
				if (existing != null) {
					// SPAWN on a bot that already exists reconfigures it instead of spawning a
					// second one.
					applyConfig(server, existing, requester, config);
					notify(requester, "Updated " + BOT_NAME + ".", class_124.field_1075);
					return;
				}
				if (!carpetAvailable(server)) {
					notify(requester, "Carpet's /player command was not found on this server.", class_124.field_1061);
					return;
				}
				// The command only queues the spawn; the config is applied by tick() once a player
				// with BOT_NAME is online.
				runElevated(server, requester, "player " + BOT_NAME + " spawn");
				pending = new PendingSpawn(requester, config, server.method_3780() + SPAWN_TIMEOUT_TICKS);
				notify(requester, "Spawning " + BOT_NAME + "...", class_124.field_1075);
			}
			case APPLY -> {
				class_3222 bot = findBot(server);
				if (bot == null) {
					notify(requester, BOT_NAME + " is not spawned. Use SPAWN first.", class_124.field_1054);
					return;
				}
				applyConfig(server, bot, requester, config);
				notify(requester, "Updated " + BOT_NAME + ".", class_124.field_1075);
			}
			case DESPAWN -> despawn(server, requester);
			case TELEPORT -> teleport(server, requester);
		}
	}

	private static void despawn(MinecraftServer server, class_3222 requester) {
		// State is cleared before the lookup, so it is dropped even when the bot is already gone.
		totemState = null;
		effectState = null;
		holdShield = false;
		lookAtUuid = null;
		combatState = null;
		pending = null;
		clearShieldBar();

		// Restore the default tick rate before the bot is killed.
		server.method_54833().method_54671(BotConfig.DEFAULT_TICK_RATE);

		if (findBot(server) == null) {
			notify(requester, BOT_NAME + " is not spawned.", class_124.field_1054);
			return;
		}
		if (carpetAvailable(server)) {
			runElevated(server, requester, "player " + BOT_NAME + " kill");
		}
		notify(requester, "Despawned " + BOT_NAME + ". Tick rate restored to 20.", class_124.field_1075);
	}

	private static void teleport(MinecraftServer server, class_3222 requester) {
		if (findBot(server) == null) {
			notify(requester, BOT_NAME + " is not spawned.", class_124.field_1054);
			return;
		}
		// The requester's UUID is the destination argument of tp.
		runElevated(server, requester, "tp " + BOT_NAME + " " + requester.method_5667());
		notify(requester, "Teleported " + BOT_NAME + " to you.", class_124.field_1075);
	}

	/** Called every server tick: completes pending spawns and maintains active special states. */
	public static void tick(MinecraftServer server) {
		// Runs before the early return below, so a pending spawn completes or times out even when
		// no special state is active.
		if (pending != null) {
			class_3222 bot = findBot(server);
			if (bot != null) {
				applyConfig(server, bot, pending.requester(), pending.config());
				notify(pending.requester(), "Ready! " + BOT_NAME + " is configured.", class_124.field_1060);
				pending = null;
			} else if (server.method_3780() >= pending.deadlineTick()) {
				notify(pending.requester(), "Timed out waiting for " + BOT_NAME + " to spawn.", class_124.field_1061);
				pending = null;
			}
		}

		// Skips the player lookup on ticks when nothing is active.
		if (totemState == null && effectState == null && !holdShield && lookAtUuid == null && shieldBar == null && combatState == null) {
			return;
		}
		class_3222 bot = findBot(server);
		// Bot gone: drop every per-bot state and the HUD bar, so a respawned bot has none of them
		// until it is configured again. A pending spawn is left alone.
		if (bot == null) {
			totemState = null;
			effectState = null;
			holdShield = false;
			lookAtUuid = null;
			combatState = null;
			clearShieldBar();
			return;
		}
		if (totemState != null) {
			maintainTotems(bot, totemState);
		}
		if (effectState != null) {
			maintainEffects(bot, effectState);
		}
		if (holdShield) {
			maintainShield(bot);
		}
		if (lookAtUuid != null) {
			maintainLookAt(server, bot);
		}
		if (shieldBar != null) {
			maintainShieldBar(bot);
		}
		if (combatState != null) {
			maintainCombat(server, bot, combatState);
		}
	}

	/**
	 * Keeps the off-hand shield raised: starts using it unless it is on cooldown or the off-hand
	 * is already in use.
	 */
	private static void maintainShield(class_3222 bot) {
		class_1799 held = bot.method_6118(class_1304.field_6171);
		if (!held.method_31574(class_1802.field_8255)) {
			return; // no shield in the off-hand — nothing to hold up
		}
		if (bot.method_7357().method_7904(held)) {
			return; // shield is on cooldown
		}
		// Starts use only when the off-hand is not already in use, so it begins once rather than
		// on every tick.
		if (bot.method_6115() && bot.method_6058() == class_1268.field_5810) {
			return; // already using the off-hand item
		}
		bot.method_6019(class_1268.field_5810); // raise the shield (start using the offhand item)
	}

	/** Points the bot's head at the look-at player and matches head and body yaw to it. */
	private static void maintainLookAt(MinecraftServer server, class_3222 bot) {
		class_3222 target = server.method_3760().method_14602(lookAtUuid);
		// lookAtUuid is kept while the player is offline, so tracking resumes when they return.
		if (target == null || target == bot) {
			return;
		}
		bot.method_5702(class_2183.class_2184.field_9851, target.method_33571());
		// Keep body and head both facing the target.
		float yaw = bot.method_36454();
		// Uses the yaw that the look-at call above just set.
		bot.method_5847(yaw);
		bot.method_5636(yaw);
	}

	/** Keeps the HUD shield bar in sync with the shield's remaining durability. */
	private static void maintainShieldBar(class_3222 bot) {
		class_1799 shield = bot.method_6118(class_1304.field_6171);
		if (!shield.method_31574(class_1802.field_8255)) {
			shieldBar.method_5408(0.0F);
			shieldBar.method_5413(class_2561.method_43470("Shield  —"));
			return;
		}
		// The ∞ case: the bar stays full and no numbers are shown.
		if (!shield.method_7963()) {
			shieldBar.method_5408(1.0F);
			shieldBar.method_5413(class_2561.method_43470("Shield  ∞"));
			return;
		}
		int max = shield.method_7936();
		int remaining = max - shield.method_7919();
		// The guard avoids dividing by zero. Example: max 400 with 100 damage shows "300 / 400" at
		// progress 0.75.
		shieldBar.method_5408(max <= 0 ? 0.0F : (float) remaining / max);
		shieldBar.method_5413(class_2561.method_43470("Shield  " + remaining + " / " + max));
	}

	/**
	 * Removes all viewers, then drops the reference so tick() can take its early return again.
	 */
	private static void clearShieldBar() {
		if (shieldBar != null) {
			shieldBar.method_14094();
			shieldBar = null;
		}
	}

	/**
	 * Maintains combo mode: sprints the bot toward the target and, once within reach, hits at full
	 * charge, then stands still for a few ticks before chasing again.
	 */
	private static void maintainCombat(MinecraftServer server, class_3222 bot, CombatState state) {
		class_3222 target = resolveTarget(server, bot, state);
		if (target == null) {
			// With no valid target the pause counter is not advanced; it resumes counting once a
			// target appears.
			bot.method_5728(false);
			return;
		}
		// Always look at the target, with head and body facing it.
		bot.method_5702(class_2183.class_2184.field_9851, target.method_33571());
		float yaw = bot.method_36454();
		bot.method_5847(yaw);
		bot.method_5636(yaw);

		// Post-hit pause: stand still, no swings.
		if (state.pauseTicks > 0) {
			state.pauseTicks--;
			bot.method_5728(false);
			// Only horizontal velocity is zeroed; the vertical part is kept so falling and jumps
			// continue.
			bot.method_18800(0.0, bot.method_18798().field_1351, 0.0);
			return;
		}

		// Plain distance, not squared, compared with 3.0 blocks.
		if (bot.method_5739(target) <= COMBO_REACH) {
			// In reach: bypass the cooldown (max charge), deal the hit, then pause briefly.
			bot.method_5728(true);
			bot.method_18800(0.0, bot.method_18798().field_1351, 0.0);
			((AttackStrengthAccessor) bot).lantalin$setAttackStrengthTicker(1000);
			bot.method_7324(target);
			bot.method_6104(class_1268.field_5808);
			bot.method_7350();
			// The pause covers the next five ticks, so hits land at most once every six ticks.
			state.pauseTicks = COMBO_PAUSE_TICKS;
		} else {
			// Out of reach: sprint toward the target at a controlled speed.
			bot.method_5728(true);
			chase(bot, target.method_73189());
		}
	}

	/** The chased player if it's still valid, otherwise the nearest valid player. */
	private static class_3222 resolveTarget(MinecraftServer server, class_3222 bot, CombatState state) {
		// targetUuid is not changed by the fallback, so the preferred player is chased again as
		// soon as they are valid.
		if (state.targetUuid != null) {
			class_3222 preferred = server.method_3760().method_14602(state.targetUuid);
			if (isValidTarget(preferred, bot)) {
				return preferred;
			}
		}
		class_3222 nearest = null;
		double best = Double.MAX_VALUE;
		for (class_3222 candidate : server.method_3760().method_14571()) {
			if (!isValidTarget(candidate, bot)) {
				continue;
			}
			// Squared distance is enough to compare which candidate is nearer.
			double distSqr = candidate.method_5858(bot);
			if (distSqr < best) {
				best = distSqr;
				nearest = candidate;
			}
		}
		return nearest;
	}

	private static boolean isValidTarget(class_3222 candidate, class_3222 bot) {
		// The name check also excludes any player named like the bot, not just this instance.
		return candidate != null && candidate != bot
				&& candidate.method_5805() && !candidate.method_7325()
				&& candidate.method_51469() == bot.method_51469()
				&& !candidate.method_5477().getString().equals(BOT_NAME);
	}

	/** Steps the bot toward a position at a capped speed and jumps when blocked on the ground. */
	private static void chase(class_3222 bot, class_243 targetPos) {
		double dx = targetPos.field_1352 - bot.method_23317();
		double dz = targetPos.field_1350 - bot.method_23321();
		double len = Math.sqrt(dx * dx + dz * dz);
		// Already on top of the target: skips the division by a near-zero length.
		if (len < 0.0001) {
			return;
		}
		// Keep the current vertical velocity unless a jump is needed.
		double vy = bot.method_18798().field_1351;
		if (bot.field_5976 && bot.method_24828()) {
			// Replaces the vertical velocity for one tick to jump over the obstacle.
			vy = 0.42;
		}
		// Normalised so horizontal speed is always COMBO_SPEED. Example: dx 3, dz 4, len 5 gives
		// (0.168, 0.224).
		bot.method_18800(dx / len * COMBO_SPEED, vy, dz / len * COMBO_SPEED);
		bot.field_6037 = true;
	}

	/** Refills the totem slot whenever it is empty and totems remain. */
	private static void maintainTotems(class_3222 bot, TotemState state) {
		class_1304 slot = state.mainHand ? class_1304.field_6173 : class_1304.field_6171;
		class_1799 held = bot.method_6118(slot);
		boolean present = held.method_31574(class_1802.field_8288);

		// A totem disappearing from the slot means it fired — count it down (unless infinite).
		if (state.lastPresent && !present && !state.infinite) {
			// Clamped so the count never goes below zero.
			state.remaining = Math.max(0, state.remaining - 1);
		}
		// Example: totems = 3 gives the starting totem plus two refills, and no refill once
		// remaining reaches 0.
		if (!present && (state.infinite || state.remaining > 0)) {
			bot.method_5673(slot, new class_1799(class_1802.field_8288));
			present = true;
		}
		state.lastPresent = present;
	}

	/** Re-applies the resistance / slow-falling buffs whenever they are missing. */
	private static void maintainEffects(class_3222 bot, EffectState state) {
		// Infinite duration, no particles, shown in the HUD.
		if (state.resistance && !bot.method_6059(class_1294.field_5907)) {
			bot.method_6092(new class_1293(class_1294.field_5907, -1, state.resistanceAmplifier, false, false, true));
		}
		if (state.slowFalling && !bot.method_6059(class_1294.field_5906)) {
			bot.method_6092(new class_1293(class_1294.field_5906, -1, 0, false, false, true));
		}
	}

	/** Applies a config's gear and behaviours to a (spawned) bot. */
	private static void applyConfig(
			MinecraftServer server, class_3222 bot, class_3222 requester, BotConfig config) {
		// Always survival mode.
		bot.method_7336(class_1934.field_9215);

		class_2378<class_1887> enchantments = bot.method_51469().method_30349()
				.method_30530(class_7924.field_41265);
		class_6880<class_1887> unbreaking = enchantments.method_46747(class_1893.field_9119);
		class_6880<class_1887> prot = enchantments.method_46747(class_1893.field_9111);
		class_6880<class_1887> blastProt = enchantments.method_46747(class_1893.field_9107);

		ProtectionMode protectionMode = config.protectionMode();
		UnbreakableMode unbreakableMode = config.unbreakableMode();

		// Armor + enchantments (prot or blast prot depending on the chosen protection mode).
		for (class_1304 slot : new class_1304[] {
				class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166 }) {
			ArmorTier tier = switch (slot) {
				case field_6169 -> config.helmet();
				case field_6174 -> config.chest();
				case field_6172 -> config.legs();
				default -> config.boots();
			};
			class_6880<class_1887> protection = protectionMode.isBlast(slot) ? blastProt : prot;
			bot.method_5673(slot, armorItem(tier, slot, unbreaking, protection, unbreakableMode.armorUnbreakable()));
		}

		// Shield — held in the off-hand and raised permanently (kept up by maintainShield).
		boolean hasShield = config.effectiveShield();
		boolean combo = config.attackMode() == AttackMode.COMBO;
		// No shield → clear the off-hand and stop raising it.
		bot.method_5673(class_1304.field_6171, hasShield ? shieldItem(unbreakableMode.shieldUnbreakable()) : class_1799.field_8037);
		holdShield = hasShield;
		if (!holdShield && bot.method_6115()) {
			bot.method_6021();
		}

		// Combo mode: a sword (Sharpness V, Knockback I) in the main hand.
		bot.method_5673(class_1304.field_6173, combo ? comboSword(enchantments) : class_1799.field_8037);

		// Look-at-me: head tracking is driven by maintainLookAt from the server tick.
		lookAtUuid = config.lookAtMe() ? requester.method_5667() : null;

		// Combo mode chases the requester; otherwise stop sprinting.
		if (combo) {
			// The existing state object is reused, but the target and pause are always reset.
			CombatState cs = combatState != null ? combatState : new CombatState();
			cs.targetUuid = requester.method_5667();
			cs.pauseTicks = 0;
			combatState = cs;
		} else {
			combatState = null;
			bot.method_5728(false);
		}

		// Persistent effects — infinite duration, no particles, shown in the HUD like potion effects.
		EffectState effects = new EffectState();
		if (config.resistance()) {
			// Clamped to 0–255 before it is stored or applied.
			int amplifier = Math.max(0, Math.min(255, config.resistanceAmplifier()));
			effects.resistance = true;
			effects.resistanceAmplifier = amplifier;
			bot.method_6092(new class_1293(class_1294.field_5907, -1, amplifier, false, false, true));
		} else {
			bot.method_6016(class_1294.field_5907);
		}
		if (config.slowFalling()) {
			effects.slowFalling = true;
			bot.method_6092(new class_1293(class_1294.field_5906, -1, 0, false, false, true));
		} else {
			bot.method_6016(class_1294.field_5906);
		}
		// Null when nothing is enabled, so tick() skips effect upkeep.
		effectState = effects.any() ? effects : null;

		// Totems of undying — off-hand when there is no shield, otherwise main hand. Combo mode
		// puts the sword in the main hand, so it only fits in the off-hand of a no-shield build.
		class_1304 totemSlot = hasShield
				? (combo ? null : class_1304.field_6173)
				: class_1304.field_6171;
		if (config.totems() != 0 && totemSlot != null) {
			TotemState totems = new TotemState();
			totems.infinite = config.infiniteTotems();
			// Infinite totems use Integer.MAX_VALUE, which maintainTotems never decrements.
			totems.remaining = totems.infinite ? Integer.MAX_VALUE : config.totems();
			totems.mainHand = totemSlot == class_1304.field_6173;
			bot.method_5673(totemSlot, new class_1799(class_1802.field_8288));
			totems.lastPresent = true;
			totemState = totems;
		} else {
			totemState = null;
			// Clear any totem left over from a previous configuration.
			clearTotem(bot, class_1304.field_6173);
			clearTotem(bot, class_1304.field_6171);
		}

		// HUD shield-durability indicator for the requester.
		if (config.shieldIndicator()) {
			if (shieldBar == null) {
				shieldBar = new class_3213(
						class_2561.method_43470("Shield"),
						class_1259.class_1260.field_5780, class_1259.class_1261.field_5795);
			}
			// Removes every viewer first, so only the latest requester sees the bar.
			shieldBar.method_14094(); // ensure the only viewer is the current requester
			shieldBar.method_14088(requester);
			maintainShieldBar(bot);
		} else {
			clearShieldBar();
		}

		// Apply the configured tick rate.
		server.method_54833().method_54671(BotConfig.clampTickRate(config.tickRate()));
	}

	private static void clearTotem(class_3222 bot, class_1304 slot) {
		if (bot.method_6118(slot).method_31574(class_1802.field_8288)) {
			bot.method_5673(slot, class_1799.field_8037);
		}
	}

	/** A netherite sword combo-mode hits with: Sharpness V + Knockback I, unbreakable. */
	private static class_1799 comboSword(class_2378<class_1887> enchantments) {
		class_1799 sword = new class_1799(class_1802.field_22022);
		sword.method_7978(enchantments.method_46747(class_1893.field_9118), 5); // Sharpness V
		sword.method_7978(enchantments.method_46747(class_1893.field_9121), 1); // Knockback I
		sword.method_57379(class_9334.field_49630, class_3902.field_17274); // Unbreakable
		return sword;
	}

	/** A shield, optionally with breaking disabled. */
	private static class_1799 shieldItem(boolean unbreakable) {
		class_1799 stack = new class_1799(class_1802.field_8255);
		if (unbreakable) {
			stack.method_57379(class_9334.field_49630, class_3902.field_17274); // Unbreakable
		}
		return stack;
	}

	private static class_1799 armorItem(
			ArmorTier tier, class_1304 slot, class_6880<class_1887> unbreaking,
			class_6880<class_1887> protection, boolean unbreakable) {
		if (tier == ArmorTier.NONE) {
			// NONE and any tier without an item in the table below give an empty slot.
			return class_1799.field_8037;
		}
		class_1792 item = switch (slot) {
			case field_6169 -> switch (tier) {
				case LEATHER -> class_1802.field_8267;
				case GOLD -> class_1802.field_8862;
				case CHAINMAIL -> class_1802.field_8283;
				case IRON -> class_1802.field_8743;
				case DIAMOND -> class_1802.field_8805;
				case NETHERITE -> class_1802.field_22027;
				default -> null;
			};
			case field_6174 -> switch (tier) {
				case LEATHER -> class_1802.field_8577;
				case GOLD -> class_1802.field_8678;
				case CHAINMAIL -> class_1802.field_8873;
				case IRON -> class_1802.field_8523;
				case DIAMOND -> class_1802.field_8058;
				case NETHERITE -> class_1802.field_22028;
				default -> null;
			};
			case field_6172 -> switch (tier) {
				case LEATHER -> class_1802.field_8570;
				case GOLD -> class_1802.field_8416;
				case CHAINMAIL -> class_1802.field_8218;
				case IRON -> class_1802.field_8396;
				case DIAMOND -> class_1802.field_8348;
				case NETHERITE -> class_1802.field_22029;
				default -> null;
			};
			case field_6166 -> switch (tier) {
				case LEATHER -> class_1802.field_8370;
				case GOLD -> class_1802.field_8753;
				case CHAINMAIL -> class_1802.field_8313;
				case IRON -> class_1802.field_8660;
				case DIAMOND -> class_1802.field_8285;
				case NETHERITE -> class_1802.field_22030;
				default -> null;
			};
			default -> null;
		};
		if (item == null) {
			return class_1799.field_8037;
		}
		class_1799 stack = new class_1799(item);
		// Every armor piece gets Unbreaking III and level IV of the chosen protection.
		stack.method_7978(unbreaking, 3);
		stack.method_7978(protection, 4);
		if (unbreakable) {
			stack.method_57379(class_9334.field_49630, class_3902.field_17274); // Unbreakable
		}
		return stack;
	}

	/** Finds the bot among online players (Carpet spawns it as a normal server player). */
	private static class_3222 findBot(MinecraftServer server) {
		// Matched by name only: any online player named BOT_NAME is treated as the bot.
		return server.method_3760().method_14566(BOT_NAME);
	}

	/** Checks whether Carpet's /player command is registered. */
	private static boolean carpetAvailable(MinecraftServer server) {
		// Only checks that some command named "player" is registered at the root.
		return server.method_3734().method_9235().getRoot().getChild("player") != null;
	}

	/**
	 * Runs a command with the server's command source, placed at the requester's dimension,
	 * exact position and rotation.
	 */
	private static void runElevated(MinecraftServer server, class_3222 requester, String command) {
		// Uses the server's source, placed at the requester, so the spawn command puts the bot
		// where the requester stands.
		class_2168 source = server.method_3739()
				.method_9227(requester.method_51469())
				.method_9208(requester.method_73189())
				.method_9216(new class_241(requester.method_36455(), requester.method_36454()));
		try {
			server.method_3734().method_44252(source, command);
		} catch (Exception e) {
			Lantalin.LOGGER.error("Failed to run bot command '{}'", command, e);
		}
	}

	/** Sends a colored status line to the player's chat. */
	private static void notify(class_3222 player, String message, class_124 color) {
		// Skips sending when there is no player to notify.
		if (player == null) {
			return;
		}
		class_2561 text = class_2561.method_43470("[SickSheet] ")
				.method_27692(class_124.field_1076)
				.method_10852(class_2561.method_43470(message).method_27692(color));
		player.method_7353(text, false);
	}
}
