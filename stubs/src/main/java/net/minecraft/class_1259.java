package net.minecraft;

/** Stand-in for Minecraft's BossBar: a name, how full it is (0 to 1), a colour and a style. */
public abstract class class_1259 {
    private class_2561 name;
    private float percent = 1.0F;

    protected class_1259(class_2561 name, class_1260 color, class_1261 style) {
        this.name = name;
    }

    public class_2561 name() {
        return name;
    }

    public float percent() {
        return percent;
    }

    public void method_5408(float percent) {
        this.percent = percent;
    }

    public void method_5413(class_2561 name) {
        this.name = name;
    }

    /** Stand-in for BossBar.Color. */
    public enum class_1260 {
        field_5780
    }

    /** Stand-in for BossBar.Style. */
    public enum class_1261 {
        field_5795
    }
}
