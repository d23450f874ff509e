/*
 * Lets the player pick a TotemMode and send START or STOP for it to the server in a
 * TotemPracticePayload. method_25426 builds the mode button, which steps through mode.next() and
 * stores the choice in the static sMode, plus START (sends, then calls method_25419) and STOP
 * (sends only). method_25394 draws the panel, the labels and a hint picked from the instance mode
 * field each frame, so the hint follows the mode button without a rebuild.
 */
package lantalin.kkts.client.ui;

import lantalin.kkts.net.TotemPracticePayload;
import lantalin.kkts.totem.TotemMode;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/** Cycling-mode picker + START/STOP for the totem practice bot. */
@Environment(EnvType.CLIENT)
public class TotemPracticeScreen extends class_437 {

    private static final int PANEL_W = 236;
    private static final int PANEL_H = 200;

    private static final int Y_MODE = 66;
    private static final int Y_START = 110;
    private static final int Y_STOP = 138;

    private static final int CTRL_DX = 112;
    private static final int CTRL_W = 108;
    private static final int ROW_H = 18;

    /** Mode preserved across Back/refresh navigation. */
    private static TotemMode sMode = TotemMode.NORMAL;

    /**
     * Copied at construction, so a new screen opens on the mode chosen last.
     */
    private TotemMode mode = sMode;
    private int px, py;

    public TotemPracticeScreen() {
        super(class_2561.method_43470("Totem Practice"));
    }

    @Override
    protected void method_25426() {
        px = (field_22789 - PANEL_W) / 2 - NavTabs.PANEL_SHIFT;
        py = (field_22790 - PANEL_H) / 2;
        NavTabs.add(w -> method_37063(w), px, py, PANEL_W, NavTabs.Nav.TOTEM);

        // One-element array so the lambda can relabel its own button in place.
        final NeonButton[] modeRef = new NeonButton[1];
        modeRef[0] = new NeonButton(px + CTRL_DX, py + Y_MODE, CTRL_W, ROW_H, class_2561.method_43470(mode.label()), () -> {
            mode = mode.next();
            sMode = mode;   // remember the mode
            modeRef[0].method_25355(class_2561.method_43470(mode.label()));
        });
        method_37063(modeRef[0]);

        method_37063(new NeonButton(px + 16, py + Y_START, PANEL_W - 32, 22, class_2561.method_43470("START"), () -> {
            // START carries the mode shown at the moment of the click.
            ClientPlayNetworking.send(new TotemPracticePayload(TotemPracticePayload.Action.START, mode));
            method_25419();
        }));

        method_37063(new NeonButton(px + 16, py + Y_STOP, PANEL_W - 32, 20, class_2561.method_43470("STOP"),
                () -> ClientPlayNetworking.send(new TotemPracticePayload(TotemPracticePayload.Action.STOP, mode))));
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        Neon.panel(g, px, py, PANEL_W, PANEL_H, Neon.PANEL_BG);
        Neon.neonBorder(g, px, py, PANEL_W, PANEL_H, Neon.GREEN, true);
        g.method_25294(px + 12, py + 40, px + PANEL_W - 12, py + 41, Neon.withAlpha(Neon.CYAN, 170));

        int cx = px + PANEL_W / 2;
        Neon.glowCentered(g, field_22793, class_2561.method_43470("TOTEM PRAC"), cx, py + 12, Neon.GREEN);
        Neon.glowCentered(g, field_22793, class_2561.method_43470("REACTION TRAINER"), cx, py + 26, Neon.CYAN);

        g.method_51439(field_22793, class_2561.method_43470("MODE"), px + 18, py + Y_MODE - 16, Neon.TEXT_DIM, false);
        // Lined up with the 18 px mode button: offset 18 / 2 - 4 = 5 px below its top.
        g.method_51439(field_22793, class_2561.method_43470("Cadence"), px + 18, py + Y_MODE + (ROW_H / 2 - 4), Neon.TEXT, false);

        super.method_25394(g, mouseX, mouseY, partialTick);

        // The switch expression has no default, so it only compiles while it covers every
        // TotemMode constant; a new mode needs its own hint here.
        class_2561 hint = switch (mode) {
            case NORMAL -> class_2561.method_43470("One hit/sec — pop one totem each time.");
            case DTAP -> class_2561.method_43470("Two hits/sec — pop two totems each time.");
            case SWEAT -> class_2561.method_43470("One totem at a random slot — off-hand it fast.");
        };
        // The NORMAL hint is dim and the other modes are shown in green.
        g.method_51439(field_22793, hint, px + 18, py + Y_MODE + ROW_H + 4, mode == TotemMode.NORMAL ? Neon.TEXT_DIM : Neon.GREEN, false);
        // Placed 30 px below the top of the 20 px STOP button, leaving a 10 px gap.
        g.method_51439(field_22793, class_2561.method_43470("START clears your inventory & gives totems."),
                px + 18, py + Y_STOP + 30, Neon.TEXT_DIM, false);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
