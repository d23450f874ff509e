package lantalin.kkts.client.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

/** Shared colours + chrome helpers for the neon KKTS screens, so the menus look consistent. */
@Environment(EnvType.CLIENT)
public final class Neon {

    /**
     * All colours are ARGB with alpha in the top byte.
     */
    public static final int PANEL_BG = 0xF00A0A12;
    // Inactive tab fill.
    public static final int FIELD_BG = 0xF0121220;

    public static final int CYAN = 0xFF00E5FF;
    public static final int MAGENTA = 0xFFFF2D95;
    public static final int GREEN = 0xFF39FF14;
    public static final int RED = 0xFFFF3355;
    public static final int PURPLE = 0xFFB026FF;

    public static final int TEXT = 0xFFEAF6FF;
    public static final int TEXT_DIM = 0xFF8899AA;

    private Neon() {}

    /** Solid filled panel body (frameless) — cuts 1px corners via two fills. */
    public static void panel(class_332 g, int x, int y, int w, int h, int bg) {
        // The two overlapping fills leave the four corner pixels empty; right and bottom
        // coordinates are exclusive.
        int x2 = x + w, y2 = y + h;
        g.method_25294(x + 1, y, x2 - 1, y2, bg);
        g.method_25294(x, y + 1, x2, y2 - 1, bg);
    }

    /** 1px neon border, optionally with a faint 1px halo outside it. */
    public static void neonBorder(class_332 g, int x, int y, int w, int h, int color, boolean glow) {
        int x2 = x + w, y2 = y + h;
        if (glow) {
            int halo = withAlpha(color, 64);
            // The halo strips stop at the panel's corners, so the outer corners stay open like the
            // body.
            g.method_25294(x - 1, y, x, y2, halo);
            g.method_25294(x2, y, x2 + 1, y2, halo);
            g.method_25294(x, y - 1, x2, y, halo);
            g.method_25294(x, y2, x2, y2 + 1, halo);
        }
        // The border lies inside the w × h box: the top row is y, and the bottom row is y2 - 1.
        g.method_25294(x, y, x2, y + 1, color);
        g.method_25294(x, y2 - 1, x2, y2, color);
        g.method_25294(x, y, x + 1, y2, color);
        g.method_25294(x2 - 1, y, x2, y2, color);
    }

    /** Left-aligned text with a faint neon glow (4 dim offsets + the bright main). */
    public static void glowText(class_332 g, class_327 font, class_2561 text, int x, int y, int color) {
        int halo = withAlpha(color, 0x55);
        g.method_51439(font, text, x + 1, y, halo, false);
        g.method_51439(font, text, x - 1, y, halo, false);
        g.method_51439(font, text, x, y + 1, halo, false);
        g.method_51439(font, text, x, y - 1, halo, false);
        // The main pass comes last so the bright text covers the halo copies.
        g.method_51439(font, text, x, y, color, false);
    }

    /** Centred text with a faint neon glow. */
    public static void glowCentered(class_332 g, class_327 font, class_2561 text, int cx, int y, int color) {
        int halo = withAlpha(color, 0x55);
        g.method_27534(font, text, cx + 1, y, halo);
        g.method_27534(font, text, cx - 1, y, halo);
        g.method_27534(font, text, cx, y + 1, halo);
        g.method_27534(font, text, cx, y - 1, halo);
        g.method_27534(font, text, cx, y, color);
    }

    public static int withAlpha(int color, int alpha) {
        // Replaces the alpha; alpha must be 0-255. Example: withAlpha(CYAN, 64) = 0x4000E5FF.
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    /** Lift a solid ARGB colour halfway toward white (keeps alpha). */
    public static int brighten(int color) {
        // Unsigned shift for alpha, because an opaque colour is a negative int and >> would
        // sign-extend it.
        int a = color >>> 24, r = (color >> 16) & 0xFF, g = (color >> 8) & 0xFF, b = color & 0xFF;
        // Halves the gap to 255 with integer division: 0x00 becomes 127, and 0xFF stays 255.
        r += (255 - r) / 2;
        g += (255 - g) / 2;
        b += (255 - b) / 2;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
