/*
 * Shows one saved kit by its index, with buttons to take it, delete it or go back to the kit list.
 * method_25426 places the panel at px/py and adds the nav tabs and three buttons. method_25394
 * redraws the panel every frame and reads the kit's item count and icon from KitClientState each
 * time. The deleteArmed flag links the delete button's handler, its label and the border colour,
 * and refresh clears it only after confirming the kit still exists.
 */
package lantalin.kkts.client.ui;

import java.util.Optional;

import lantalin.kkts.client.KitClientState;
import lantalin.kkts.net.KitActionPayload;
import lantalin.kkts.net.KitListPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * Single-kit actions, opened by clicking a kit in {@link KitScreen}. Count and icon come client-side from
 * {@link KitClientState}; GET/DELETE go to the server (DELETE is a two-click confirm).
 */
@Environment(EnvType.CLIENT)
public class KitDetailScreen extends class_437 {

    private static final int PANEL_W = 200;
    private static final int PANEL_H = 164;

    private static final int Y_ICON = 34;
    private static final int Y_COUNT = 56;
    private static final int Y_GET = 76;
    private static final int Y_DELETE = 102;
    private static final int Y_BACK = 128;

    /**
     * Kit index sent with GET and DELETE, used for every KitClientState lookup and shown in the
     * title.
     */
    private final int index;
    /**
     * Set by the first delete click. While it is true, the border is red, the label reads CONFIRM
     * DELETE and the next click sends DELETE. Only refresh sets it back to false.
     */
    private boolean deleteArmed;
    private int px, py;

    public KitDetailScreen(int index) {
        super(class_2561.method_43470("Kit " + index));
        this.index = index;
    }

    protected void method_25426() {
        // The panel is centred and then moved left by NavTabs.PANEL_SHIFT to leave room for the
        // tab strip on its right; a 480-wide window gives (480 - 200) / 2 - 41 = 99.
        px = (field_22789 - PANEL_W) / 2 - NavTabs.PANEL_SHIFT;
        py = (field_22790 - PANEL_H) / 2;

        NavTabs.add(w -> method_37063(w), px, py, PANEL_W, NavTabs.Nav.KITS);

        int btnX = px + 16;
        int btnW = PANEL_W - 32;

        method_37063(new NeonButton(btnX, py + Y_GET, btnW, 22, class_2561.method_43470("GET KIT"), () -> {
            ClientPlayNetworking.send(new KitActionPayload(KitActionPayload.Action.GET, index));
            method_25419();
        }));

        // A one-element array lets the lambda reach its own button, because a local variable
        // cannot be read inside its own initializer; the label is then changed in place without
        // rebuilding the screen.
        final NeonButton[] deleteRef = new NeonButton[1];
        deleteRef[0] = new NeonButton(btnX, py + Y_DELETE, btnW, 22, deleteLabel(), () -> {
            if (!deleteArmed) {
                deleteArmed = true;
                deleteRef[0].method_25355(deleteLabel());
            } else {
                // The second click sends DELETE but leaves the screen open and still armed until
                // refresh is called.
                ClientPlayNetworking.send(new KitActionPayload(KitActionPayload.Action.DELETE, index));
            }
        });
        method_37063(deleteRef[0]);

        method_37063(new NeonButton(btnX, py + Y_BACK, btnW, 20, class_2561.method_43470("BACK"),
                () -> field_22787.method_1507(new KitScreen())));
    }

    /** Re-read the kit list (reinit). A missing kit — e.g. just deleted — drops back to the list. */
    public void refresh() {
        // Checked first so that a kit which has disappeared leaves this screen before the flag is
        // reset or the layout is rebuilt.
        if (KitClientState.find(index).isEmpty()) {
            field_22787.method_1507(new KitScreen());
            return;
        }
        deleteArmed = false;
        method_41843();
    }

    private class_2561 deleteLabel() { return class_2561.method_43470(deleteArmed ? "CONFIRM DELETE" : "DELETE KIT"); }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        Neon.panel(g, px, py, PANEL_W, PANEL_H, Neon.PANEL_BG);
        Neon.neonBorder(g, px, py, PANEL_W, PANEL_H, deleteArmed ? Neon.RED : Neon.PURPLE, true);

        int cx = px + PANEL_W / 2;
        Neon.glowCentered(g, field_22793, class_2561.method_43470("KIT " + index), cx, py + 12, Neon.PURPLE);

        // Looked up every frame so changes in the client list show at once; when the kit is absent
        // the count is a dash and no icon is drawn.
        Optional<KitListPayload.Entry> entry = KitClientState.find(index);
        String count = entry.map(e -> e.itemCount() + " items").orElse("—");
        g.method_27534(field_22793, class_2561.method_43470(count), cx, py + Y_COUNT, Neon.TEXT_DIM);
        if (deleteArmed) {
            g.method_27534(field_22793, class_2561.method_43470("Click again to delete."),
                    cx, py + Y_DELETE + 24, Neon.RED);
        }

        super.method_25394(g, mouseX, mouseY, partialTick);   // buttons

        // Kit icon, drawn on top of the buttons.
        entry.filter(e -> !e.icon().method_7960()).ifPresent(e -> {
            // Drawn after the buttons, 8 px left of the centre line, between the title and the
            // count.
            g.method_51427(e.icon(), cx - 8, py + Y_ICON);
            g.method_51431(field_22793, e.icon(), cx - 8, py + Y_ICON);   // stack count label
        });
    }

    @Override
    public boolean method_25421() { return false; }
}
