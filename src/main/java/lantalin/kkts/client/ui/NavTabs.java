package lantalin.kkts.client.ui;

import java.util.function.Consumer;

import lantalin.kkts.net.KitActionPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_339;

/** Shared navigation tabs ({@code MAIN} / {@code KITS} / {@code TOTEM PRAC}) drawn in a strip beside every KKTS panel. */
@Environment(EnvType.CLIENT)
public final class NavTabs {

    private static final int TAB_W = 76;
    private static final int TAB_H = 24;
    private static final int GAP = 4;
    private static final int MARGIN = 6;   // gap between the panel's right edge and the tab strip

    /** Every panel is shifted this far left of centre to make room for the tab strip. */
    public static final int PANEL_SHIFT = 41;

    @Environment(EnvType.CLIENT)
    public enum Nav { MAIN, KITS, TOTEM }

    private NavTabs() {}

    /** Add the three tabs to a screen whose panel origin / width they align with. */
    public static void add(Consumer<class_339> add, int px, int py, int panelW, Nav active) {
        // The strip starts MARGIN pixels past the panel's right edge, level with its top.
        int x = px + panelW + MARGIN;
        tab(add, x, py, "MAIN", Nav.MAIN, active);
        tab(add, x, py + TAB_H + GAP, "KITS", Nav.KITS, active);
        // The third tab sits 2 × (24 + 4) = 56 pixels below the panel top.
        tab(add, x, py + 2 * (TAB_H + GAP), "TOTEM PRAC", Nav.TOTEM, active);
    }

    private static void tab(Consumer<class_339> add, int x, int y, String label, Nav target, Nav active) {
        add.accept(new NeonTabButton(x, y, TAB_W, TAB_H, class_2561.method_43470(label),
                () -> active == target,
                () -> {
                    if (active == target) return;   // nothing to navigate to
                    open(target);
                }));
    }

    /** Opens the screen for a tab; the kits tab also asks the server for a fresh kit list. */
    public static void open(Nav nav) {
        class_310 mc = class_310.method_1551();
        switch (nav) {
            case MAIN -> mc.method_1507(new BotScreen());
            case KITS -> {
                // The screen opens first and shows whatever KitClientState already holds, and only
                // then is a new list requested.
                mc.method_1507(new KitScreen());
                ClientPlayNetworking.send(new KitActionPayload(KitActionPayload.Action.REFRESH, 0));
            }
            case TOTEM -> mc.method_1507(new TotemPracticeScreen());
        }
    }
}
