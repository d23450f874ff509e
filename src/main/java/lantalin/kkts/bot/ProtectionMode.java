package lantalin.kkts.bot;

import net.minecraft.class_1304;

/**
 * How the bot's armor is enchanted: regular Protection, Blast Protection on the legs, or Blast
 * Protection on both the legs and the boots.
 */
public enum ProtectionMode {
	PROT,
	BLAST_PROT,
	DOUBLE_BLAST_PROT;

	/** The next mode in the PROT → BLAST PROT → DOUBLE BLAST → PROT cycle. */
	public ProtectionMode next() {
		ProtectionMode[] values = values();
		// Wraps around: DOUBLE_BLAST_PROT is ordinal 2, and (2 + 1) % 3 = 0 gives PROT.
		return values[(ordinal() + 1) % values.length];
	}

	/** Whether this mode enchants the given armor slot with Blast Protection. */
	public boolean isBlast(class_1304 slot) {
		// No default case, so a new constant must be handled here before the code compiles.
		return switch (this) {
			case PROT -> false;
			case BLAST_PROT -> slot == class_1304.field_6172;
			case DOUBLE_BLAST_PROT -> slot == class_1304.field_6172 || slot == class_1304.field_6166;
		};
	}

	/** Human-readable label for the cycle button. */
	public String label() {
		return switch (this) {
			case PROT -> "PROT";
			case BLAST_PROT -> "BLAST PROT";
			case DOUBLE_BLAST_PROT -> "DOUBLE BLAST";
		};
	}
}
