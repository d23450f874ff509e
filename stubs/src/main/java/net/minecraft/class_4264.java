package net.minecraft;

/** Stand-in for Minecraft's PressableWidget: a button. */
public abstract class class_4264 extends class_339 {
    protected class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306(class_11907 input);

    @Override
    protected void renderWidget(class_332 g, int mouseX, int mouseY, float delta) {
        method_75752(g, mouseX, mouseY, delta);
    }

    /** The button's body: by default the background with its label centred. */
    protected void method_75752(class_332 g, int mouseX, int mouseY, float delta) {
        method_75794(g);
        g.method_27534(class_310.method_1551().field_1772, method_25369(), method_46426() + method_25368() / 2,
                method_46427() + (method_25364() - 8) / 2, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    /** The default background: grey with a light edge, darker when inactive, lighter when hovered. */
    protected void method_75794(class_332 g) {
        int x = method_46426(), y = method_46427(), x2 = x + method_25368(), y2 = y + method_25364();
        g.method_25294(x, y, x2, y2, !field_22763 ? 0xFF2C2C2C : method_49606() ? 0xFFA0A0A0 : 0xFFC6C6C6);
        g.method_25294(x + 1, y + 1, x2 - 1, y2 - 1, !field_22763 ? 0xFF1E1E1E : method_49606() ? 0xFF7E7E9E : 0xFF6F6F6F);
    }
}
