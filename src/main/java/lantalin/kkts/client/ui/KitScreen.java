/*
 * Lists the client's saved kits as buttons in a 2-by-5 grid per page, with a pager once there are
 * more than ten kits and a create button underneath. method_25426 clamps the page to the current
 * list, then adds one button per kit on that page; each button opens a KitDetailScreen for its
 * kit's index. method_25394 draws the frame, a hint when the list is empty, and the kit icons over
 * the buttons using the same slot geometry. clampPage copies the page to the static sPage, so a
 * new KitScreen opens on the last page viewed; refresh and turnPage both clamp and then call
 * method_41843.
 */
package lantalin.kkts.client.ui;

import java.util.List;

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
 * List of saved kits + create button. The layout never shifts with the saved-kit count: kits fill a
 * fixed 2×5 grid (10 per page) and a pager appears when there are more. Sits beside the shared
 * {@link NavTabs} strip.
 */
@Environment(EnvType.CLIENT)
public class KitScreen extends class_437 {

    private static final int PANEL_W = 236;
    private static final int PANEL_H = 244;
    private static final int COLS = 2;
    private static final int ROWS = 5;
    private static final int PER_PAGE = COLS * ROWS;
    private static final int CELL_H = 24;
    private static final int CELL_GAP = 4;
    private static final int Y_GRID = 52;
    private static final int Y_PAGER = 186;
    private static final int Y_CREATE = 210;

    /** Page preserved across Back/refresh navigation. */
    private static int sPage;

    /**
     * Copied from sPage at construction, so it can point past the last page until clampPage runs,
     * for example after kits were deleted.
     */
    private int page = sPage;
    private int px, py;

    public KitScreen() {
        super(class_2561.method_43470("Kits"));
    }

    protected void method_25426() {
        px = (field_22789 - PANEL_W) / 2 - NavTabs.PANEL_SHIFT;
        py = (field_22790 - PANEL_H) / 2;

        NavTabs.add(w -> method_37063(w), px, py, PANEL_W, NavTabs.Nav.KITS);

        List<KitListPayload.Entry> kits = KitClientState.kits();
        // Clamped before the layout so that first never points past the end of the list; with 3
        // kits and a remembered page of 2, the page becomes 0.
        clampPage(kits.size());

        // Two columns share the width inside the 16 px margins, minus one gap: (236 - 32 - 4) / 2
        // = 100 px each.
        int cellW = (PANEL_W - 32 - CELL_GAP) / COLS;
        int first = page * PER_PAGE;
        // Stops at the end of the list, so the last page can be partly filled; slot 5 falls in
        // column 1, row 2, at y = py + 52 + 2 * 28.
        for (int slot = 0; slot < PER_PAGE && first + slot < kits.size(); slot++) {
            KitListPayload.Entry entry = kits.get(first + slot);
            int x = px + 16 + (slot % COLS) * (cellW + CELL_GAP);
            int y = py + Y_GRID + (slot / COLS) * (CELL_H + CELL_GAP);
            method_37063(new NeonButton(x, y, cellW, CELL_H,
                    class_2561.method_43470("KIT " + entry.index() + "  (" + entry.itemCount() + ")"),
                    () -> field_22787.method_1507(new KitDetailScreen(entry.index()))));
        }

        // Pager — only when the saved kits overflow a page.
        if (kits.size() > PER_PAGE) {
            int pagerY = py + Y_PAGER;
            NeonButton prev = new NeonButton(px + 16, pagerY, 40, 16, class_2561.method_43470("<"), () -> turnPage(-1));
            // Disabled rather than left out on the first page, so the pager row always keeps both
            // arrows.
            prev.field_22763 = page > 0;
            method_37063(prev);

            NeonButton next = new NeonButton(px + PANEL_W - 16 - 40, pagerY, 40, 16, class_2561.method_43470(">"),
                    () -> turnPage(1));
            // Enabled only when a later page exists; with 23 kits on page 1, 10 + 10 = 20 < 23, so
            // the button stays on.
            next.field_22763 = first + PER_PAGE < kits.size();
            method_37063(next);
        }

        // CREATE sends index 0 and changes nothing locally; the new kit appears only after
        // KitClientState changes and the screen is rebuilt.
        method_37063(new NeonButton(px + 16, py + Y_CREATE, PANEL_W - 32, 22, class_2561.method_43470("CREATE KIT"),
                () -> ClientPlayNetworking.send(new KitActionPayload(KitActionPayload.Action.CREATE, 0))));
    }

    /** Re-read the kit list (reinit). */
    public void refresh() {
        clampPage(KitClientState.kits().size());
        method_41843();
    }

    private void turnPage(int delta) {
        // Can go out of range here; clampPage pulls it back before the rebuild.
        page += delta;
        clampPage(KitClientState.kits().size());
        method_41843();
    }

    private void clampPage(int kitCount) {
        // Ceiling division with a minimum of one page, so an empty list still has page 0: 0 or 10
        // kits give 1 page, 11 kits give 2.
        int pages = Math.max(1, (kitCount + PER_PAGE - 1) / PER_PAGE);
        page = Math.max(0, Math.min(page, pages - 1));
        sPage = page;   // remember the page
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        Neon.panel(g, px, py, PANEL_W, PANEL_H, Neon.PANEL_BG);
        Neon.neonBorder(g, px, py, PANEL_W, PANEL_H, Neon.PURPLE, true);
        g.method_25294(px + 12, py + 40, px + PANEL_W - 12, py + 41, Neon.withAlpha(Neon.CYAN, 170));

        int cx = px + PANEL_W / 2;
        Neon.glowCentered(g, field_22793, class_2561.method_43470("KITS"), cx, py + 12, Neon.PURPLE);
        Neon.glowCentered(g, field_22793, class_2561.method_43470("SAVED LOADOUTS"), cx, py + 26, Neon.CYAN);

        List<KitListPayload.Entry> kits = KitClientState.kits();
        if (kits.isEmpty()) {
            g.method_27534(field_22793, class_2561.method_43470("No kits yet."), cx, py + Y_GRID + 40, Neon.TEXT_DIM);
            g.method_27534(field_22793, class_2561.method_43470("CREATE saves your inventory."), cx, py + Y_GRID + 54, Neon.TEXT_DIM);
        }

        super.method_25394(g, mouseX, mouseY, partialTick);   // buttons + widgets behind the icons

        // Kit icons, drawn on top of the buttons so they are never hidden under a button's
        // background fill; the icon sits in the button's top-left.
        int cellW = (PANEL_W - 32 - CELL_GAP) / COLS;
        int first = page * PER_PAGE;
        for (int slot = 0; slot < PER_PAGE && first + slot < kits.size(); slot++) {
            KitListPayload.Entry entry = kits.get(first + slot);
            if (entry.icon().method_7960()) continue;
            // Each icon is inset 4 px from the top-left corner of its cell.
            int x = px + 16 + (slot % COLS) * (cellW + CELL_GAP) + 4;
            int y = py + Y_GRID + (slot / COLS) * (CELL_H + CELL_GAP) + 4;
            g.method_51427(entry.icon(), x, y);
            g.method_51431(field_22793, entry.icon(), x, y);
        }

        if (kits.size() > PER_PAGE) {
            // Same ceiling division as clampPage but without the one-page minimum, which is not
            // needed because this branch needs more than ten kits; 23 kits on page 1 show "2 / 3".
            int pages = (kits.size() + PER_PAGE - 1) / PER_PAGE;
            g.method_27534(field_22793, class_2561.method_43470((page + 1) + " / " + pages), cx, py + Y_PAGER + 4, Neon.TEXT_DIM);
        }
    }

    @Override
    public boolean method_25421() { return false; }
}
