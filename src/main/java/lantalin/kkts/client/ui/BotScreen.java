/*
 * Holds a bot configuration that the user edits across four tabs and sends to the server as a
 * BotConfigPayload. The constructor copies static "sticky" fields into instance fields. Widgets
 * built for the active tab write into those instance fields through lambdas. send() first reads
 * any text boxes still present, clamps the values, copies everything back to the statics, updates
 * BotIndicators.healthIndicator and then sends. Apart from the active tab, the statics change only
 * inside send(), so edits made without pressing an action button are lost when the screen is
 * reopened. Rendering draws the panel and labels, then the widgets via super, then the hints.
 */
package lantalin.kkts.client.ui;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import java.util.function.IntUnaryOperator;
import java.util.function.Supplier;

import lantalin.kkts.bot.ArmorTier;
import lantalin.kkts.bot.AttackMode;
import lantalin.kkts.bot.BotConfig;
import lantalin.kkts.bot.ProtectionMode;
import lantalin.kkts.bot.UnbreakableMode;
import lantalin.kkts.client.BotIndicators;
import lantalin.kkts.net.BotConfigPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

/** The 4-tab SickSheet rig-builder. */
@Environment(EnvType.CLIENT)
public class BotScreen extends class_437 {

    /**
     * Panel size; every widget and label position is an offset from the panel's top-left corner
     * (px, py). With 236, each tab button is (236 - 12) / 4 = 56 px wide.
     */
    private static final int PANEL_W = 236;
    private static final int PANEL_H = 280;

    /**
     * Only the active tab's widgets exist at any time, and the render method draws only that tab's
     * labels and hints.
     */
    @Environment(EnvType.CLIENT)
    private enum Tab { SPAWN, EFFECTS, UTIL, ATTACK }

    // ---- Sticky state (survives closing the screen) ----
    private static ArmorTier sHelmet      = ArmorTier.NETHERITE;
    private static ArmorTier sChest       = ArmorTier.NETHERITE;
    private static ArmorTier sLegs        = ArmorTier.NETHERITE;
    private static ArmorTier sBoots       = ArmorTier.NETHERITE;
    private static boolean   sShield      = false;
    private static boolean   sLook        = false;
    /**
     * -1 means infinite totems (the SPAWN hint turns green for any negative value); clampTotems
     * keeps the value in -1..99.
     */
    private static int       sTotems      = -1;
    private static boolean   sResistance  = false;
    /**
     * Status-effect amplifier, kept in 0..MAX_AMPLIFIER by clampAmp and shown to the user as level
     * amp + 1.
     */
    private static int       sResistanceAmp = 0;
    private static boolean   sSlowFalling = false;
    /**
     * Always passes through BotConfig.clampTickRate before it is stored here.
     */
    private static int       sTickRate    = BotConfig.DEFAULT_TICK_RATE;
    private static boolean   sShieldIndicator = false;
    private static boolean   sHealthIndicator = false;
    private static ProtectionMode sProtection = ProtectionMode.DOUBLE_BLAST_PROT;
    private static UnbreakableMode sUnbreakable = UnbreakableMode.ARMOR;
    private static AttackMode     sAttack       = AttackMode.NONE;
    /**
     * The only sticky field written outside send(): switchTab updates it at once, so the last tab
     * viewed is restored even when nothing was sent.
     */
    private static Tab       sTab         = Tab.SPAWN;

    /**
     * Also appears in the hint texts, so the hints stay in step with the clamps.
     */
    private static final int  MAX_TOTEMS              = 99;
    private static final int  MAX_AMPLIFIER           = 255;

    /**
     * Working copy of the sticky fields; the widget lambdas mutate only these, and send() copies
     * them back.
     */
    private ArmorTier   helmet, chest, legs, boots;
    private boolean     shield, lookAtMe;
    private int         totems;
    private boolean     resistance, slowFalling;
    private int         resistanceAmp;
    private int         tickRate;
    private boolean     shieldIndicator, healthIndicator;
    private ProtectionMode protection;
    private UnbreakableMode unbreakable;
    private AttackMode attackMode;
    private Tab         activeTab;

    /**
     * Panel origin, computed in method_25426; render relies on it having been computed first.
     */
    private int px, py;

    /**
     * Text box references are non-null only while their tab is built; send() flushes only the
     * non-null ones, and switchTab clears all three.
     */
    private class_342 totemBox;
    private class_342 resistBox;
    private class_342 tickBox;

    /**
     * Seeds the working copy from the statics, so a new screen opens on the last sent values and
     * the last active tab.
     */
    public BotScreen() {
        super(class_2561.method_43470("SickSheet Control"));
        this.helmet        = sHelmet;
        this.chest         = sChest;
        this.legs          = sLegs;
        this.boots         = sBoots;
        this.shield        = sShield;
        this.lookAtMe      = sLook;
        this.totems        = sTotems;
        this.resistance    = sResistance;
        this.resistanceAmp = sResistanceAmp;
        this.slowFalling   = sSlowFalling;
        this.tickRate      = sTickRate;
        this.shieldIndicator = sShieldIndicator;
        this.healthIndicator = sHealthIndicator;
        this.protection    = sProtection;
        this.unbreakable   = sUnbreakable;
        this.attackMode    = sAttack;
        this.activeTab     = sTab;
    }

    /** Panel sits left of center. */
    @Override
    protected void method_25426() {
        // Centers the panel, then shifts it left by NavTabs.PANEL_SHIFT. For a width of 480: (480
        // - 236) / 2 = 122, minus the shift.
        px = (field_22789 - PANEL_W) / 2 - NavTabs.PANEL_SHIFT;   // left-of-center, on screen
        py = (field_22790 - PANEL_H) / 2;
        // The navigation strip receives a callback that forwards each widget to method_37063, so
        // it registers its widgets the same way as the rest of this screen.
        NavTabs.add(w -> method_37063(w), px, py, PANEL_W, NavTabs.Nav.MAIN);

        int tabH = 20, tabGap = 4;
        // Four 56-px tabs placed at a 60-px pitch end at px + 180 + 56 = px + 236, flush with the
        // panel's right edge. tabY places them 4 px above the panel.
        int tabW = (PANEL_W - tabGap * 3) / 4;
        int tabY = py - tabH - 4;
        method_37063(new NeonTabButton(px, tabY, tabW, tabH,
                class_2561.method_43470("SPAWN"),   () -> activeTab == Tab.SPAWN,   () -> switchTab(Tab.SPAWN)));
        method_37063(new NeonTabButton(px + (tabW + tabGap), tabY, tabW, tabH,
                class_2561.method_43470("EFFECTS"), () -> activeTab == Tab.EFFECTS, () -> switchTab(Tab.EFFECTS)));
        method_37063(new NeonTabButton(px + 2 * (tabW + tabGap), tabY, tabW, tabH,
                class_2561.method_43470("UTIL"),    () -> activeTab == Tab.UTIL,    () -> switchTab(Tab.UTIL)));
        method_37063(new NeonTabButton(px + 3 * (tabW + tabGap), tabY, tabW, tabH,
                class_2561.method_43470("ATTACK"),  () -> activeTab == Tab.ATTACK,  () -> switchTab(Tab.ATTACK)));

        // Builds only the active tab; the text boxes of the other tabs stay null, which send()
        // depends on.
        switch (activeTab) {
            case SPAWN   -> initSpawnTab();
            case EFFECTS -> initEffectsTab();
            case UTIL    -> initUtilTab();
            case ATTACK  -> initAttackTab();
        }

        // Three 65-px action buttons at px+16, px+85 and px+154; the last ends at px+219, inside
        // the 236-px panel.
        int acY = py + Y_ACTION, acW = 65;
        method_37063(new NeonButton(px + 16, acY, acW, 22, class_2561.method_43470("SPAWN"),
                () -> send(BotConfig.Action.SPAWN)));
        method_37063(new NeonButton(px + 16 + (acW + 4), acY, acW, 22, class_2561.method_43470("TP HERE"),
                () -> send(BotConfig.Action.TELEPORT)));
        method_37063(new NeonButton(px + 16 + 2 * (acW + 4), acY, acW, 22, class_2561.method_43470("DESPAWN"),
                () -> send(BotConfig.Action.DESPAWN)));
    }

    // ---- Tab builders -----------------------------------------------------------

    private void initSpawnTab() {
        int ctrlX = px + CTRL_DX;
        method_37063(cycleButton(ctrlX, py + Y_HELMET, CTRL_W, ROW_H, () -> helmet, v -> helmet = v));
        method_37063(cycleButton(ctrlX, py + Y_CHEST,  CTRL_W, ROW_H, () -> chest, v -> chest = v));
        method_37063(cycleButton(ctrlX, py + Y_LEGS,   CTRL_W, ROW_H, () -> legs, v -> legs = v));
        method_37063(cycleButton(ctrlX, py + Y_BOOTS,  CTRL_W, ROW_H, () -> boots, v -> boots = v));
        // While the shield indicator is on, the shield is forced on, the button shows ON and its
        // field_22763 is set to false; renderSpawnTab also dims the Shield label in that state.
        NeonButton shieldButton = toggleButton(ctrlX, py + Y_SHIELD, CTRL_W, ROW_H, () -> shield, () -> shield = !shield);
        if (shieldIndicator) {
            shield = true;
            shieldButton.method_25355(onOff(true));
            shieldButton.field_22763 = false;
        }
        method_37063(shieldButton);
        // A one-element array lets the click lambda relabel the button that is still being
        // constructed, because a lambda cannot refer to a local before that local is assigned.
        NeonButton[] unbreak = new NeonButton[1];
        unbreak[0] = new NeonButton(ctrlX, py + Y_UNBREAKABLE, CTRL_W, ROW_H,
                class_2561.method_43470(unbreakable.label()),
                () -> { unbreakable = unbreakable.next(); unbreak[0].method_25355(class_2561.method_43470(unbreakable.label())); });
        method_37063(unbreak[0]);
        method_37063(toggleButton(ctrlX, py + Y_LOOK, CTRL_W, ROW_H, () -> lookAtMe, () -> lookAtMe = !lookAtMe));

        // The filter allows an optional minus and up to two digits (length 3). clampTotems maps
        // "-5" to -1 and "99" stays 99; an empty box or a lone "-" falls back to clampTotems(0) =
        // 0.
        totemBox = stepperRow(py + Y_TOTEMS, "totems", 3, "-?\\d{0,2}",
                () -> totems, v -> totems = v, BotScreen::clampTotems);
    }

    private void initEffectsTab() {
        int ctrlX = px + CTRL_DX;
        int resY = py + Y_RESIST;
        int toggleW = 48;
        method_37063(toggleButton(ctrlX, resY, toggleW, ROW_H, () -> resistance, () -> resistance = !resistance));
        // Amplifier field geometry: x = ctrlX + 56, width = 108 - 56 = 52. renderEffectsTab
        // repeats this arithmetic for its backing box, so both places must change together.
        int ampX = ctrlX + toggleW + 8, ampW = CTRL_W - toggleW - 8;
        // The text box is inset 5 px on each side of the backing panel that renderEffectsTab draws
        // at ampX.
        resistBox = new class_342(field_22793, ampX + 5, resY, ampW - 10, ROW_H, class_2561.method_43470("amp"));
        resistBox.method_1858(false);
        resistBox.method_1880(3);
        resistBox.method_1868(-1);
        resistBox.method_1852(Integer.toString(resistanceAmp));
        // Digits only, so a negative amplifier can't be typed; up to "999" can be, and the
        // listener then clamps it, e.g. 300 becomes 255.
        resistBox.method_1890(s -> s.matches("\\d{0,3}"));
        // The clamped value is stored, but the box text is not rewritten here; send() rewrites it
        // later. An empty box stores 0.
        resistBox.method_1863(s -> { Integer v = tryParse(s, 0); if (v != null) resistanceAmp = clampAmp(v); });
        method_37063(resistBox);
        method_37063(toggleButton(ctrlX, py + Y_SLOWFALL, CTRL_W, ROW_H, () -> slowFalling, () -> slowFalling = !slowFalling));
    }

    private void initUtilTab() {
        int ctrlX = px + CTRL_DX;
        // Digits only, up to three. Values are clamped by BotConfig.clampTickRate, and an empty
        // box falls back to clampTickRate(0).
        tickBox = stepperRow(py + Y_TICKRATE, "tickrate", 3, "\\d{0,3}",
                () -> tickRate, v -> tickRate = v, BotConfig::clampTickRate);
        // Turning the shield indicator on also forces the shield on; turning it off leaves the
        // shield on.
        method_37063(toggleButton(ctrlX, py + Y_SHIELD_IND, CTRL_W, ROW_H, () -> shieldIndicator, () -> {
            shieldIndicator = !shieldIndicator;
            if (shieldIndicator) shield = true;
        }));
        method_37063(toggleButton(ctrlX, py + Y_HEALTH_IND, CTRL_W, ROW_H, () -> healthIndicator, () -> healthIndicator = !healthIndicator));
        NeonButton[] prot = new NeonButton[1];
        // Cycles ProtectionMode with next() and relabels the same button through the array holder.
        prot[0] = new NeonButton(ctrlX, py + Y_PROTECTION, CTRL_W, ROW_H,
                class_2561.method_43470(protection.label()),
                () -> { protection = protection.next(); prot[0].method_25355(class_2561.method_43470(protection.label())); });
        method_37063(prot[0]);
    }

    private void initAttackTab() {
        int ctrlX = px + CTRL_DX;
        NeonButton[] mode = new NeonButton[1];
        // Cycles AttackMode the same way; renderAttackTab turns the hint green and adds a weapon
        // note for COMBO.
        mode[0] = new NeonButton(ctrlX, py + Y_ATTACKMODE, CTRL_W, ROW_H,
                class_2561.method_43470(attackMode.label()),
                () -> { attackMode = attackMode.next(); mode[0].method_25355(class_2561.method_43470(attackMode.label())); });
        method_37063(mode[0]);
    }

    /** A row with a [-] [field] [+] stepper. Keeps the field in step with +/-. */
    private class_342 stepperRow(int y, String arg, int maxLen, String filterRe,
                                 IntSupplier get,
                                 IntConsumer set,
                                 IntUnaryOperator clamp) {
        // The box spans FIELD_DX+5 to FIELD_DX+59 (139..193), inside the 64-px backing panel drawn
        // by drawFieldBox and between the "-" button (112..132) and the "+" button (200..220).
        int boxX = px + FIELD_DX + 5;
        class_342 box = new class_342(field_22793, boxX, y, 54, ROW_H, class_2561.method_43470(arg));
        // Each step reads the current value, adds the delta, clamps, stores, then rewrites the box
        // from the stored value. For totems, 99 + 1 clamps back to 99 and -1 - 1 clamps back to
        // -1.
        IntConsumer apply = delta -> {
            set.accept(clamp.applyAsInt(get.getAsInt() + delta));
            box.method_1852(Integer.toString(get.getAsInt()));
        };
        method_37063(new NeonButton(px + CTRL_DX, y, 20, ROW_H, class_2561.method_43470("-"), () -> apply.accept(-1)));
        method_37063(new NeonButton(px + CTRL_DX + CTRL_W - 20, y, 20, ROW_H, class_2561.method_43470("+"), () -> apply.accept(+1)));
        box.method_1858(false);
        box.method_1880(maxLen);
        box.method_1868(-1);
        box.method_1852(Integer.toString(get.getAsInt()));
        box.method_1890(s -> s.matches(filterRe));
        // Typed text is stored after clamping. If parseInt fails, tryParse returns null and the
        // stored value stays unchanged; an empty box or a lone "-" stores clamp(0).
        box.method_1863(s -> { Integer v = tryParse(s, clamp.applyAsInt(0)); if (v != null) set.accept(clamp.applyAsInt(v)); });
        method_37063(box);
        return box;
    }

    /** Switch tabs: clear stale widget refs, rebuild.
     *  Sticky value/mode state survives — only the textbox refs are transient. */
    private void switchTab(Tab t) {
        // Clicking the tab that is already active does nothing, so its widgets are not rebuilt.
        if (activeTab == t) return;
        activeTab = t;
        sTab = t;
        // Clearing these keeps send() from reading boxes that belong to the previous tab's
        // widgets.
        totemBox = null;
        resistBox = null;
        tickBox = null;
        method_41843();
    }

    // ---- Widget factories -------------------------------------------------------

    private NeonButton cycleButton(int x, int y, int w, int h,
                                   Supplier<ArmorTier> get,
                                   Consumer<ArmorTier> set) {
        // The array holder is needed because the click lambda relabels the button it belongs to.
        NeonButton[] ref = new NeonButton[1];
        ref[0] = new NeonButton(x, y, w, h, class_2561.method_43470(get.get().label()), () -> {
            ArmorTier next = get.get().next();
            set.accept(next);
            ref[0].method_25355(class_2561.method_43470(next.label()));
        });
        return ref[0];
    }

    private NeonButton toggleButton(int x, int y, int w, int h,
                                    BooleanSupplier get,
                                    Runnable toggle) {
        NeonButton[] ref = new NeonButton[1];
        // The label is read back through the getter after the toggle runs, so it shows the
        // resulting state even when the toggle changes more than one field.
        ref[0] = new NeonButton(x, y, w, h, onOff(get.getAsBoolean()), () -> {
            toggle.run();
            ref[0].method_25355(onOff(get.getAsBoolean()));
        });
        return ref[0];
    }

    private static class_2561 onOff(boolean v) { return class_2561.method_43470(v ? "ON" : "OFF"); }

    /**
     * Clamps the value and mirrors it into the totem box only if the SPAWN tab is built.
     */
    private void setTotems(int value) {
        totems = clampTotems(value);
        if (totemBox != null) totemBox.method_1852(Integer.toString(totems));
    }

    private void setTickRate(int value) {
        tickRate = BotConfig.clampTickRate(value);
        if (tickBox != null) tickBox.method_1852(Integer.toString(tickRate));
    }

    /**
     * Range -1..99; any value below -1 becomes -1 (infinite) rather than 0.
     */
    private static int clampTotems(int value) {
        if (value < -1) return -1;
        if (value > MAX_TOTEMS) return MAX_TOTEMS;
        return value;
    }

    private static int clampAmp(int value) {
        if (value < 0) return 0;
        if (value > MAX_AMPLIFIER) return MAX_AMPLIFIER;
        return value;
    }

    /** Parse a box's text; empty / a lone '-' falls back to `fallback`. */
    private static Integer tryParse(String s, int fallback) {
        // Returns null only when Integer.parseInt throws. Callers keep the old value on null in
        // the listeners, but use 0 or the default tick rate on null in send().
        if (s.isEmpty() || s.equals("-")) return fallback;
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return null; }
    }

    /**
     * Order matters: flush the boxes, enforce the shield lock, normalize the tick rate on DESPAWN,
     * then persist. This way the statics and the payload see the same final values.
     */
    private void send(BotConfig.Action action) {
        if (totemBox != null) {
            // Here an empty totem box becomes 0, not -1, so infinite totems require the box to
            // read "-1".
            Integer t = tryParse(totemBox.method_1882(), 0);
            setTotems(t == null ? 0 : t);
        }
        if (resistBox != null) {
            Integer a = tryParse(resistBox.method_1882(), 0);
            resistanceAmp = clampAmp(a == null ? 0 : a);
            resistBox.method_1852(Integer.toString(resistanceAmp));
        }
        if (tickBox != null) {
            // An empty tick box here becomes DEFAULT_TICK_RATE, unlike the listener's fallback of
            // clampTickRate(0).
            Integer r = tryParse(tickBox.method_1882(), BotConfig.DEFAULT_TICK_RATE);
            setTickRate(r == null ? BotConfig.DEFAULT_TICK_RATE : r);
        }
        // The shield is forced on again here, since the shield lock can be set on the UTIL tab
        // without the SPAWN widgets being present.
        if (shieldIndicator) shield = true;
        // DESPAWN normalizes tick rate.
        if (action == BotConfig.Action.DESPAWN) {
            // The reset runs before the persist step, so sTickRate and the payload both carry the
            // default after a DESPAWN.
            setTickRate(BotConfig.DEFAULT_TICK_RATE);
        }

        // Persist so these survive closing the screen.
        sHelmet = helmet; sChest = chest; sLegs = legs; sBoots = boots;
        sShield = shield; sLook = lookAtMe; sTotems = totems; sResistance = resistance; sResistanceAmp = resistanceAmp; sSlowFalling = slowFalling; sTickRate = tickRate;
        sShieldIndicator = shieldIndicator; sHealthIndicator = healthIndicator; sProtection = protection;
        sUnbreakable = unbreakable; sAttack = attackMode;

        // Apply the local health indicator immediately; it is always off after DESPAWN.
        BotIndicators.healthIndicator = healthIndicator && action != BotConfig.Action.DESPAWN;

        // The argument order puts totems before lookAtMe, unlike the field order; keep it aligned
        // with the BotConfig constructor when adding fields.
        BotConfig config = new BotConfig(action, helmet, chest, legs, boots, shield, totems, lookAtMe,
                resistance, resistanceAmp, slowFalling, tickRate,
                shieldIndicator, protection, unbreakable, attackMode);
        // Sends the config to the server over Fabric client networking.
        ClientPlayNetworking.send(new BotConfigPayload(config));
    }

    // ---- Rendering --------------------------------------------------------------

    // Row Y offsets relative to py (panel top).
    private static final int Y_HELMET     = 62,  Y_CHEST    = 82,  Y_LEGS = 102, Y_BOOTS = 122,
                             Y_SHIELD     = 144, Y_UNBREAKABLE = 164,
                             Y_LOOK       = 184,
                             Y_TOTEMS     = 206;
    /**
     * EFFECTS rows; the resistance note draws at 64 + 22 = 86, above the Slow Falling row at 100.
     */
    private static final int Y_RESIST     = 64,  Y_SLOWFALL = 100;
    /**
     * UTIL rows; the INDICATORS header sits 16 px above Y_SHIELD_IND, and the shield-lock note
     * sits 24 px below Y_HEALTH_IND.
     */
    private static final int Y_TICKRATE   = 64,  Y_SHIELD_IND = 108, Y_HEALTH_IND = 130;
    private static final int Y_PROTECTION = 186;
    private static final int Y_ATTACKMODE = 64;
    /**
     * The action row at 244 with a height of 22 ends at 266, inside the 280-px panel.
     */
    private static final int Y_ACTION     = 244;

    /**
     * The control column spans 112..220, leaving 16 px to the panel's right edge; rows are 18 px
     * tall.
     */
    private static final int CTRL_DX = 112, CTRL_W = 108, ROW_H = 18;
    /**
     * The field panel spans 134..198, between the stepper's "-" and "+" buttons.
     */
    private static final int FIELD_DX = 134, FIELD_W = 64;

    @Override
    public void method_25394(class_332 gui, int mouseX, int mouseY, float partialTick) {
        // Background, border and divider are drawn first, so everything later draws over them.
        Neon.panel(gui, px, py, PANEL_W, PANEL_H, Neon.PANEL_BG);
        Neon.neonBorder(gui, px, py, PANEL_W, PANEL_H, Neon.CYAN, true);
        gui.method_25294(px + 12, py + 40, px + PANEL_W - 12, py + 41, Neon.withAlpha(Neon.MAGENTA, 170));

        int cx = px + PANEL_W / 2;
        Neon.glowCentered(gui, field_22793, class_2561.method_43470("SickSheet"), cx, py + 12, Neon.CYAN);
        Neon.glowCentered(gui, field_22793, class_2561.method_43470("PVP PRACTICE BOT"), cx, py + 26, Neon.MAGENTA);

        // Labels under the widgets (call before super so widgets draw on top).
        switch (activeTab) {
            case SPAWN   -> renderSpawnTab(gui);
            case EFFECTS -> renderEffectsTab(gui);
            case UTIL    -> renderUtilTab(gui);
            case ATTACK  -> renderAttackTab(gui);
        }

        // Widgets draw here, after the labels and backing boxes, so the text boxes appear on top
        // of their panels.
        super.method_25394(gui, mouseX, mouseY, partialTick);

        // Hints drawn after the widgets.
        switch (activeTab) {
            case SPAWN -> {
                // Any negative count shows the infinite hint in green; otherwise the dim hint
                // shows the allowed range.
                class_2561 totemTip = totems < 0
                        ? class_2561.method_43470("∞  INFINITE TOTEMS")
                        : class_2561.method_43470("-1 = infinite, max " + MAX_TOTEMS);
                int totemCol = totems < 0 ? Neon.GREEN : Neon.TEXT_DIM;
                gui.method_51439(field_22793, totemTip, px + 18, py + Y_TOTEMS + 22, totemCol, false);
            }
            case UTIL -> {
                // A non-default rate is echoed in green, e.g. "40 TPS  (20 = normal)".
                boolean normal = tickRate == BotConfig.DEFAULT_TICK_RATE;
                class_2561 tickTip = normal ? class_2561.method_43470("20 = normal speed, max 100")
                                        : class_2561.method_43470(tickRate + " TPS  (20 = normal)");
                int tickCol = normal ? Neon.TEXT_DIM : Neon.GREEN;
                gui.method_51439(field_22793, tickTip, px + 18, py + Y_TICKRATE + 22, tickCol, false);
            }
            default -> { }
        }
    }

    /** SPAWN tab labels: ARMOR group + rig buttons. */
    private void renderSpawnTab(class_332 gui) {
        gui.method_51439(field_22793, class_2561.method_43470("ARMOR"), px + 18, py + 50, Neon.TEXT_DIM, false);

        drawLabel(gui, "Helmet", py + Y_HELMET);
        drawLabel(gui, "Chestplate", py + Y_CHEST);
        drawLabel(gui, "Leggings", py + Y_LEGS);
        drawLabel(gui, "Boots", py + Y_BOOTS);
        // Dimmed while the shield indicator holds the shield locked on.
        drawLabel(gui, "Shield", py + Y_SHIELD, shieldIndicator ? Neon.TEXT_DIM : Neon.TEXT);
        drawLabel(gui, "Unbreakable", py + Y_UNBREAKABLE);
        drawLabel(gui, "Look at me", py + Y_LOOK);
        drawLabel(gui, "Totems", py + Y_TOTEMS);

        // The backing box highlights its border when totemBox.method_25370() is true; a null box
        // draws unhighlighted.
        drawFieldBox(gui, py + Y_TOTEMS, totemBox);
    }

    /** EFFECTS tab labels: status effects. */
    private void renderEffectsTab(class_332 gui) {
        gui.method_51439(field_22793, class_2561.method_43470("STATUS EFFECTS"), px + 18, py + 50, Neon.TEXT_DIM, false);
        drawLabel(gui, "Resistance", py + Y_RESIST);
        drawLabel(gui, "Slow Falling", py + Y_SLOWFALL);

        // Box behind the amplifier field.
        int ctrlX = px + CTRL_DX, toggleW = 48;
        // Same geometry as in initEffectsTab, so this panel lines up behind resistBox.
        int ampX = ctrlX + toggleW + 8, ampW = CTRL_W - toggleW - 8, resY = py + Y_RESIST;
        Neon.panel(gui, ampX, resY, ampW, ROW_H, Neon.FIELD_BG);
        Neon.neonBorder(gui, ampX, resY, ampW, ROW_H, Neon.CYAN,
                resistBox != null && resistBox.method_25370());
        // Amplifier to level is +1, e.g. amplifier 0 is level 1 and amplifier 4 is level 5.
        class_2561 resNote = resistance
                ? class_2561.method_43470("Amplifier " + resistanceAmp + " = level " + (resistanceAmp + 1))
                : class_2561.method_43470("Amplifier: 0 = I, max " + MAX_AMPLIFIER);
        int resCol = resistance ? Neon.GREEN : Neon.TEXT_DIM;
        gui.method_51439(field_22793, resNote, px + 18, py + Y_RESIST + 22, resCol, false);
    }

    /** UTIL tab labels: tick rate, indicators, protection. */
    private void renderUtilTab(class_332 gui) {
        gui.method_51439(field_22793, class_2561.method_43470("UTILITIES"), px + 18, py + 50, Neon.TEXT_DIM, false);
        drawLabel(gui, "Tick rate", py + Y_TICKRATE);
        drawFieldBox(gui, py + Y_TICKRATE, tickBox);

        gui.method_51439(field_22793, class_2561.method_43470("INDICATORS"), px + 18, py + Y_SHIELD_IND - 16, Neon.TEXT_DIM, false);
        drawLabel(gui, "Shield bar", py + Y_SHIELD_IND);
        drawLabel(gui, "Health tag", py + Y_HEALTH_IND);
        if (shieldIndicator) {
            gui.method_51439(field_22793, class_2561.method_43470("Shield locked ON in SPAWN."),
                    px + 18, py + Y_HEALTH_IND + 24, Neon.GREEN, false);
        }

        gui.method_51439(field_22793, class_2561.method_43470("ENCHANTS"), px + 18, py + Y_PROTECTION - 16, Neon.TEXT_DIM, false);
        drawLabel(gui, "Protection", py + Y_PROTECTION);
        // The switch expression has no default, so adding a ProtectionMode constant breaks
        // compilation until a hint is added here.
        class_2561 protHint = switch (protection) {
            case PROT                -> class_2561.method_43470("Prot IV on all pieces");
            case BLAST_PROT          -> class_2561.method_43470("Blast Prot IV on leggings");
            case DOUBLE_BLAST_PROT   -> class_2561.method_43470("Blast Prot IV on leggings + boots");
        };
        int protCol = protection == ProtectionMode.PROT ? Neon.TEXT_DIM : Neon.GREEN;
        gui.method_51439(field_22793, protHint, px + 18, py + Y_PROTECTION + 22, protCol, false);
    }

    /** ATTACK tab labels: combat mode. */
    private void renderAttackTab(class_332 gui) {
        gui.method_51439(field_22793, class_2561.method_43470("COMBAT"), px + 18, py + 50, Neon.TEXT_DIM, false);
        drawLabel(gui, "Mode", py + Y_ATTACKMODE);
        // Exhaustive over AttackMode in the same way; a new mode needs a hint here.
        class_2561 atkHint = switch (attackMode) {
            case NONE -> class_2561.method_43470("Passive — the bot won't fight.");
            case COMBO -> class_2561.method_43470("Chases & sprint-combos you.");
        };
        int atkCol = (attackMode == AttackMode.COMBO) ? Neon.GREEN : Neon.TEXT_DIM;
        gui.method_51439(field_22793, atkHint, px + 18, py + Y_ATTACKMODE + 22, atkCol, false);
        if (attackMode == AttackMode.COMBO) {
            gui.method_51439(field_22793, class_2561.method_43470("Sharp V / KB I netherite sword."),
                    px + 18, py + Y_ATTACKMODE + 40, Neon.TEXT_DIM, false);
        }
    }

    /** Draw a neon-bordered panel box behind a field, highlighted on focus. */
    private void drawFieldBox(class_332 gui, int y, class_342 box) {
        // Drawn at FIELD_DX with FIELD_W, 5 px wider on each side than the 54-px text box placed
        // by stepperRow.
        int boxX = px + FIELD_DX;
        Neon.panel(gui, boxX, y, FIELD_W, ROW_H, Neon.FIELD_BG);
        Neon.neonBorder(gui, boxX, y, FIELD_W, ROW_H, Neon.CYAN, box != null && box.method_25370());
    }

    private void drawLabel(class_332 gui, String text, int rowY) {
        drawLabel(gui, text, rowY, Neon.TEXT);
    }

    private void drawLabel(class_332 gui, String text, int rowY, int color) {
        // Labels sit in the left column at px+18, 5 px down within their row.
        gui.method_51439(field_22793, class_2561.method_43470(text), px + 18, rowY + 5, color, false);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
