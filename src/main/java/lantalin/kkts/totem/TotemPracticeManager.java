package lantalin.kkts.totem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lantalin.kkts.net.TotemPracticePayload;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Server-side driver for totem practice — repeatedly damages a player at a fixed rate so totems must be kept ready. */
public final class TotemPracticeManager {

    /** Ticks between automatic hits (20 ticks = 1 second). */
    private static final int INTERVAL_TICKS = 20;
    /** Grace period before the first hit in {@link TotemMode#SWEAT} mode. */
    private static final int SWEAT_GRACE_TICKS = 3 * INTERVAL_TICKS;
    /** Main inventory slots (hotbar included); the armour and off-hand slots come after them. */
    private static final int MAIN_SLOTS = 36;

    private static final class Session {
        TotemMode mode;
        int countdown;
        class_1934 previousMode;
    }

    private static final Map<UUID, Session> sessions = new HashMap<>();

    private TotemPracticeManager() {}

    /** Handle a practice action from the client. */
    public static void handle(class_3222 player, TotemPracticePayload payload) {
        switch (payload.action()) {
            case START -> start(player, payload.mode());
            case STOP -> stop(player);
            default -> { }
        }
    }

    private static void start(class_3222 player, TotemMode mode) {
        Session session = sessions.computeIfAbsent(player.method_5667(), id -> new Session());
        if (session.previousMode == null) {
            session.previousMode = player.field_13974.method_14257();
        }
        session.mode = mode;
        session.countdown = mode.fillsInventory() ? INTERVAL_TICKS : SWEAT_GRACE_TICKS;

        // Switch to survival so the hits actually apply, clear the inventory and the
        // offhand, then arm totems. NORMAL/DTAP fill the entire inventory; SWEAT only
        // places a single totem in a random slot.
        player.method_7336(class_1934.field_9215);
        class_1661 inv = player.method_31548();
        inv.method_5448();
        player.method_5673(class_1304.field_6171, class_1799.field_8037);
        if (mode.fillsInventory()) {
            fillWithTotems(player);
            notify(player, "Totem practice started (" + mode.label() + "). Keep both hands totemed!",
                    class_124.field_1060);
        } else {
            placeRandomTotem(player);
            notify(player, "Totem practice started (" + mode.label() + "). 3s grace \u2014 find the totem and off-hand it!",
                    class_124.field_1060);
        }
        player.field_7498.method_7623();
    }

    private static void stop(class_3222 player) {
        Session session = sessions.remove(player.method_5667());
        if (session == null) {
            notify(player, "No totem practice is running.", class_124.field_1054);
            return;
        }
        if (session.previousMode != null) {
            player.method_7336(session.previousMode);
        }
        notify(player, "Totem practice stopped.", class_124.field_1075);
    }

    private static void fillWithTotems(class_3222 player) {
        class_1661 inv = player.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            inv.method_5447(i, new class_1799(class_1802.field_8288));
        }
        inv.method_61496(0);
        player.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8288));
    }

    /** Drops a single totem in a uniformly random empty main inventory slot. */
    private static void placeRandomTotem(class_3222 player) {
        class_1661 inv = player.method_31548();
        List<Integer> empty = new ArrayList<>();
        for (int i = 0; i < MAIN_SLOTS; i++) {
            if (inv.method_5438(i).method_7960()) {
                empty.add(i);
            }
        }
        if (empty.isEmpty()) {
            return;
        }
        int slot = empty.get(player.method_59922().method_43048(empty.size()));
        inv.method_5447(slot, new class_1799(class_1802.field_8288));
    }

    /** SWEAT-mode maintenance: ensures a totem still exists somewhere in the inventory. */
    private static void maintainSweatTotem(class_3222 player) {
        class_1661 inv = player.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            if (inv.method_5438(i).method_31574(class_1802.field_8288)) {
                return;
            }
        }
        placeRandomTotem(player);
        player.field_7498.method_7623();
    }

    /** Called once per server tick. */
    public static void tick(MinecraftServer server) {
        if (sessions.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<UUID, Session>> it = sessions.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Session> entry = it.next();
            class_3222 player = server.method_3760().method_14602(entry.getKey());
            if (player == null || player.method_31481()) {
                // Kept, with the saved game mode, until the player is back and stops it.
                continue;
            }
            if (!player.method_5805()) {
                continue;
            }
            Session session = entry.getValue();
            if (!session.mode.fillsInventory()) {
                maintainSweatTotem(player);
            }
            if (--session.countdown > 0) {
                continue;
            }
            session.countdown = INTERVAL_TICKS;
            hit(player, session.mode);
        }
    }

    private static void hit(class_3222 player, TotemMode mode) {
        class_3218 level = player.method_51469();
        class_1282 source = player.method_48923().method_48830();
        for (int i = 0; i < mode.hitsPerSecond(); i++) {
            // Reset the hurt cooldown so every hit in the same tick lands.
            player.field_6008 = 0;
            player.method_64397(level, source, mode.damagePerHit());
        }
    }

    private static void notify(class_3222 player, String message, class_124 color) {
        class_2561 text = class_2561.method_43470("[Totem] ")
                .method_27692(class_124.field_1076)
                .method_10852(class_2561.method_43470(message).method_27692(color));
        player.method_7353(text, false);
    }
}
