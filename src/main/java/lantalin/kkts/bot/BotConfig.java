/*
 * Immutable bundle of bot settings: the action to perform, per-slot armor tiers, shield and totem
 * options, effects, tick rate and several modes, with small helpers that derive values from them.
 */
package lantalin.kkts.bot;

public record BotConfig(
		Action action,
		ArmorTier helmet,
		ArmorTier chest,
		ArmorTier legs,
		ArmorTier boots,
		boolean shield,
		int totems,
		boolean lookAtMe,
		boolean resistance,
		int resistanceAmplifier,
		boolean slowFalling,
		int tickRate,
		boolean shieldIndicator,
		ProtectionMode protectionMode,
		UnbreakableMode unbreakableMode,
		AttackMode attackMode) {

	public static final int DEFAULT_TICK_RATE = 20;
	public static final int MIN_TICK_RATE = 1;
	public static final int MAX_TICK_RATE = 100;

	public enum Action {
		SPAWN,
		APPLY,
		DESPAWN,
		TELEPORT,
	}

	// A negative totem count means the bot never runs out of totems.
	public boolean infiniteTotems() {
		return totems < 0;
	}

	/**
	 * The shield counts as present if either flag is set, so turning on only the indicator still
	 * yields a shield.
	 */
	public boolean effectiveShield() {
		return shield || shieldIndicator;
	}

	/**
	 * Limits a rate to the range 1 to 100: 0 becomes 1, 250 becomes 100 and 20 is returned
	 * unchanged.
	 */
	public static int clampTickRate(int value) {
		if (value < MIN_TICK_RATE) {
			return MIN_TICK_RATE;
		}
		if (value > MAX_TICK_RATE) {
			return MAX_TICK_RATE;
		}
		return value;
	}
}
