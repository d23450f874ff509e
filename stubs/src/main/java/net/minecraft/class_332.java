package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/** Stand-in for Minecraft's DrawContext: paints the GUI onto an image, which the console can save as PNG. */
public class class_332 {
    private final Graphics2D g;

    public class_332(BufferedImage image) {
        g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    }

    /** Fills the rectangle from (x1, y1) up to, not including, (x2, y2), blending by the ARGB colour's alpha. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Draws text with its top at y; returns where it ends. With shadow, a darker copy goes one pixel down-right first. */
    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        String s = text.getString();
        g.setFont(renderer.font);
        if (shadow) {
            g.setColor(new Color((color & 0xFF000000) | (color & 0xFCFCFC) >> 2, true));
            g.drawString(s, x + 1, y + 8);
        }
        g.setColor(new Color(color, true));
        g.drawString(s, x, y + 7);
        return x + renderer.method_1727(s);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_51439(renderer, text, centerX - renderer.method_1727(text.getString()) / 2, y, color, true);
    }

    /** An item as a 16x16 box in a colour of its own. */
    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, 0xFF000000 | stack.item().id().hashCode() & 0xFFFFFF);
    }

    /** The stack's count in its bottom-right corner, when more than one. */
    public void method_51431(class_327 renderer, class_1799 stack, int x, int y) {
        if (stack.count() > 1) {
            String count = Integer.toString(stack.count());
            method_51439(renderer, class_2561.method_43470(count), x + 17 - renderer.method_1727(count), y + 9, 0xFFFFFFFF, true);
        }
    }
}
