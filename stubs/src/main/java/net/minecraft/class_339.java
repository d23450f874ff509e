package net.minecraft;

/** Stand-in for Minecraft's ClickableWidget: a box on a screen with a label, active or not, hovered, focused. */
public abstract class class_339 {
    private final int x, y, width, height;
    private class_2561 message;
    public boolean field_22763 = true;
    private boolean hovered;
    private boolean focused;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean method_49606() {
        return hovered;
    }

    public boolean method_25370() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    /** Draws the widget, hovered when the mouse is over it. */
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        renderWidget(g, mouseX, mouseY, delta);
    }

    protected abstract void renderWidget(class_332 g, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    /** What a screen reader says of it: its label. */
    public String narration() {
        class_6382 builder = new class_6382();
        method_47399(builder);
        return String.join(", ", builder.parts);
    }

    protected void method_37021(class_6382 builder) {
        builder.put(message);
    }
}
