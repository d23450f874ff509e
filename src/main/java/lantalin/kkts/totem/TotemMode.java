package lantalin.kkts.totem;

/** The totem-practice modes. Pure constants — no client/server dependencies. */
public enum TotemMode {
    /** Hits for 200,000 damage once per second; the inventory is filled with totems. */
    NORMAL("NORMAL", 200_000.0F, 1, true),
    /** Hits for 2,000,000 damage twice per second; the inventory is filled with totems. */
    DTAP("DTAP", 2_000_000.0F, 2, true),
    /** Hits for 200,000 damage once per second; only a single totem is placed in a random slot. */
    SWEAT("SWEAT", 200_000.0F, 1, false);

    private final String label;
    private final float damagePerHit;
    private final int hitsPerSecond;
    private final boolean fillsInventory;

    TotemMode(String label, float damagePerHit, int hitsPerSecond, boolean fillsInventory) {
        this.label = label;
        this.damagePerHit = damagePerHit;
        this.hitsPerSecond = hitsPerSecond;
        this.fillsInventory = fillsInventory;
    }

    public String label() {
        return this.label;
    }

    public float damagePerHit() {
        return this.damagePerHit;
    }

    public int hitsPerSecond() {
        return this.hitsPerSecond;
    }

    public boolean fillsInventory() {
        return this.fillsInventory;
    }

    /** The next mode in rotation. */
    public TotemMode next() {
        TotemMode[] values = TotemMode.values();
        return values[(this.ordinal() + 1) % values.length];
    }
}
