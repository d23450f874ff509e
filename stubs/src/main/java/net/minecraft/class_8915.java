package net.minecraft;

/** Stand-in for Minecraft's ServerTickManager: the target ticks per second. */
public class class_8915 {
    private float tickRate = 20.0F;

    public float tickRate() {
        return tickRate;
    }

    public void method_54671(float tickRate) {
        this.tickRate = tickRate;
    }
}
