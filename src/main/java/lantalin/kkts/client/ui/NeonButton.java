/*
 * A button that runs the given Runnable from method_25306 and draws the inherited background
 * through method_75794, with the message centred in white, or in grey when field_22763 is false.
 */
package lantalin.kkts.client.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11907;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_6382;

/** Plain button — the default {@link class_4264} background with a centred label, greyed when inactive. */
@Environment(EnvType.CLIENT)
public class NeonButton extends class_4264 {

    private final Runnable onPress;

    public NeonButton(int x, int y, int width, int height, class_2561 message, Runnable onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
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
        method_75794(g);   // default button background

        class_327 font = class_310.method_1551().field_1772;
        // Follows field_22763, which the kit pager clears to grey out an arrow that has nowhere to
        // go.
        int textColor = field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0;
        // Centred on the button's midpoint, treating the label as 8 px tall; a height of 22 puts
        // the text (22 - 8) / 2 = 7 px down.
        g.method_27534(font, method_25369(), method_46426() + method_25368() / 2,
                method_46427() + (method_25364() - 8) / 2, textColor);
    }
}
