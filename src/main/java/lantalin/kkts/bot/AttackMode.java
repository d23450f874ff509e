package lantalin.kkts.bot;

/** How the bot fights: NONE stands passive, COMBO chases and sprint-hits the requester. */
public enum AttackMode {
	NONE,
	COMBO;

	/** The next mode in the NONE → COMBO → NONE cycle. */
	public AttackMode next() {
		AttackMode[] values = values();
		return values[(ordinal() + 1) % values.length];
	}

	/** Human-readable label for the cycle button. */
	public String label() {
		return name();
	}
}
