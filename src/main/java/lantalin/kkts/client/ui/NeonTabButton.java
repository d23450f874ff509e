/*
 * A tab button whose look comes from a BooleanSupplier read at every draw, so the caller decides
 * when it counts as selected; NavTabs passes a comparison of the tab's target with the screen's
 * active tab. A press runs the given Runnable. Drawing fills the body, adds a cyan border whose
 * halo shows when the tab is selected or hovered, and centres the label: magenta with a glow when
 * selected, plain text otherwise.
 */
package lantalin.kkts.client.ui;

import java.util.function.BooleanSupplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11907;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_6382;

/** Navigation tab — cyan neon border around a solid fill; magenta glowing label when active. */
@Environment(EnvType.CLIENT)
public class NeonTabButton extends class_4264 {

    private final Runnable onPress;
    /**
     * Read on every draw rather than stored as a flag, so the tab's look follows whatever the
     * supplier reports at that moment.
     */
    private final BooleanSupplier active;

    public NeonTabButton(int x, int y, int width, int height, class_2561 message, BooleanSupplier active, Runnable onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
        this.active = active;
    }

    @Override
    public void method_25306(class_11907 input) {   // onPress
        onPress.run();
    }

    @Override
    protected void method_47399(class_6382 builder) {
        method_37021(builder);
    }

    @Override
    protected void method_75752(class_332 g, int mouseX, int mouseY, float partialTick) {
        boolean on = active.getAsBoolean();
        boolean hovered = method_49606();

        int x = method_46426(), y = method_46427(), w = method_25368(), h = method_25364();

        // Every state gets a solid fill so nothing shows through.
        Neon.panel(g, x, y, w, h, on ? Neon.PANEL_BG : Neon.FIELD_BG);
        // The border is always cyan; only the outer halo depends on the tab being selected or
        // hovered.
        Neon.neonBorder(g, x, y, w, h, Neon.CYAN, on || hovered);

        class_327 font = class_310.method_1551().field_1772;
        // The selected state wins over hover, so a hovered selected tab stays magenta.
        int textColor = on ? Neon.MAGENTA : (hovered ? Neon.TEXT : Neon.TEXT_DIM);

        int cx = x + w / 2;
        // Centres a line treated as 8 px tall; a 24 px tab puts the text 8 px down.
        int ty = y + (h - 8) / 2;
        if (on) {
            Neon.glowCentered(g, font, method_25369(), cx, ty, textColor);
        } else {
            g.method_27534(font, method_25369(), cx, ty, textColor);
        }
    }
}
