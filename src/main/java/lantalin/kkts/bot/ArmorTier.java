package lantalin.kkts.bot;

/** Material of one armour piece the bot wears, or NONE for an empty slot. */
public enum ArmorTier {
	NONE,
	LEATHER,
	GOLD,
	CHAINMAIL,
	IRON,
	DIAMOND,
	NETHERITE;

	/** The next tier in the NONE → LEATHER → … → NETHERITE → NONE cycle. */
	public ArmorTier next() {
		ArmorTier[] values = values();
		return values[(ordinal() + 1) % values.length];
	}

	/** Human-readable label for the cycle button. */
	public String label() {
		return name();
	}
}
