package lantalin.kkts.bot;

/**
 * Which equipment the bot marks unbreakable: ALL (armor + shield), ARMOR (armor only),
 * or NONE (everything can break normally).
 */
public enum UnbreakableMode {
	ALL,
	ARMOR,
	NONE;

	/** The next mode in the ALL → ARMOR → NONE → ALL cycle. */
	public UnbreakableMode next() {
		UnbreakableMode[] values = values();
		return values[(ordinal() + 1) % values.length];
	}

	/**
	 * ALL and ARMOR both make armor unbreakable; only ALL covers the shield.
	 */
	public boolean armorUnbreakable() {
		return this != NONE;
	}

	public boolean shieldUnbreakable() {
		return this == ALL;
	}

	/** Human-readable label for the cycle button. */
	public String label() {
		// The button shows the constant name, so renaming a constant changes its label.
		return name();
	}
}
