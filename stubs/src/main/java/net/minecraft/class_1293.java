package net.minecraft;

/** Stand-in for Minecraft's StatusEffectInstance: an effect, its duration in ticks (-1 for ever) and amplifier. */
public final class class_1293 {
    private final class_6880<class_1291> effect;
    private int duration;
    private final int amplifier;

    /** The last three say how it is shown (ambient, particles, icon), which nothing draws here. */
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles,
            boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_6880<class_1291> effect() {
        return effect;
    }

    public int amplifier() {
        return amplifier;
    }

    /** Counts a finite duration down; false once it has run out. */
    boolean tick() {
        return duration < 0 || --duration > 0;
    }

    @Override
    public String toString() {
        return effect.value().name() + " (amplifier " + amplifier + ", " + (duration < 0 ? "infinite" : duration + " ticks") + ")";
    }
}
