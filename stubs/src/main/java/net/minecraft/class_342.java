/*
 * The predicate here tests the text after it is cut to the maximum length, while the game's
 * TextFieldWidget tests the uncut text; no cursor or selection is kept.
 */
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Predicate;

/** Stand-in for Minecraft's TextFieldWidget: one line of text that a predicate may refuse, cut to a maximum length. */
public class class_342 extends class_339 {
    private final class_327 renderer;
    private String text = "";
    private int maxLength = 32;
    private Predicate<String> predicate = text -> true;
    private Consumer<String> changedListener;
    private boolean drawsBackground = true;
    private int editableColor = 0xFFE0E0E0;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.renderer = renderer;
    }

    public void method_1858(boolean drawsBackground) {
        this.drawsBackground = drawsBackground;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        // Cutting the text here does not tell the changed listener, unlike the game.
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
        }
    }

    public void method_1868(int color) {
        editableColor = color;
    }

    public void method_1890(Predicate<String> predicate) {
        this.predicate = predicate;
    }

    public void method_1863(Consumer<String> listener) {
        changedListener = listener;
    }

    public String method_1882() {
        return text;
    }

    /** Takes the text, cut to the maximum length, unless the predicate refuses it; then tells the listener. */
    public void method_1852(String text) {
        String cut = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (!predicate.test(cut)) {
            return;
        }
        this.text = cut;
        if (changedListener != null) {
            changedListener.accept(cut);
        }
    }

    @Override
    protected void renderWidget(class_332 g, int mouseX, int mouseY, float delta) {
        int x = method_46426(), y = method_46427();
        if (drawsBackground) {
            g.method_25294(x - 1, y - 1, x + method_25368() + 1, y + method_25364() + 1, method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
            g.method_25294(x, y, x + method_25368(), y + method_25364(), 0xFF000000);
        }
        String shown = method_25370() ? text + "_" : text;
        g.method_51439(renderer, class_2561.method_43470(shown), x + 4, y + (method_25364() - 8) / 2, editableColor, true);
    }

    @Override
    protected void method_47399(class_6382 builder) {
        method_37021(builder);
    }
}
