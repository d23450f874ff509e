/*
 * Turns the /kit command tree and incoming kit-action packets into the same four operations
 * (create, give, delete and list) on one player's saved kits. Each operation reads or writes that
 * player's files through KitStorage, keyed by the player's UUID and using the player's registries,
 * then reports the outcome as a chat line with a "[Kits] " prefix. After a kit is created or
 * deleted, a fresh KitListPayload is pushed so the client's view matches the files on disk.
 * Command handlers return 1 on success and 0 on failure, except list, which returns the number of
 * kits.
 */
package lantalin.kkts.kit;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lantalin.kkts.net.KitActionPayload;
import lantalin.kkts.net.KitListPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** Entry point for the {@code /kit} command and the kit action packets. */
public final class KitManager {
    private KitManager() {
    }

    /**
     * Brigadier tries the literals "create", "list" and "delete" alongside the bare integer
     * argument, so "/kit 5" gives kit 5 and "/kit delete 5" removes it; the argument type rejects
     * numbers outside 1..MAX_KITS before give or delete runs.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("kit")
                .executes(ctx -> {
                    class_3222 player = ctx.getSource().method_9207();
                    // Only the bare command sets the open flag; every other refresh updates the
                    // list without asking the client to open its kit screen.
                    sendList(player, true);
                    return 1;
                })
                .then(class_2170.method_9247("create")
                        .executes(ctx -> create(ctx.getSource().method_9207())))
                .then(class_2170.method_9247("list")
                        .executes(ctx -> list(ctx.getSource().method_9207())))
                .then(class_2170.method_9247("delete")
                        .then(class_2170.method_9244("index", IntegerArgumentType.integer(1, KitStorage.MAX_KITS))
                                .executes(ctx -> delete(ctx.getSource().method_9207(),
                                        IntegerArgumentType.getInteger(ctx, "index")))))
                .then(class_2170.method_9244("index", IntegerArgumentType.integer(1, KitStorage.MAX_KITS))
                        .executes(ctx -> give(ctx.getSource().method_9207(),
                                IntegerArgumentType.getInteger(ctx, "index")))));
    }

    /** Handle a kit action sent by the player. */
    public static void handle(class_3222 player, KitActionPayload payload) {
        // The packet's index is read only for GET and DELETE, while CREATE picks its own slot and
        // REFRESH ignores it.
        switch (payload.action()) {
            case CREATE -> create(player);
            case GET -> give(player, payload.index());
            case DELETE -> delete(player, payload.index());
            case REFRESH -> sendList(player, false);
        }
    }

    // ---- actions -------------------------------------------------------------

    private static int create(class_3222 player) {
        // Takes the lowest unused index, so with kits 1, 2 and 4 on disk the new kit becomes 3; -1
        // means all MAX_KITS slots are taken, which the hard-coded 99 in the message mirrors.
        int index = KitStorage.nextFreeIndex(player.method_5667());
        if (index < 0) {
            notify(player, "You already have 99 kits.", class_124.field_1061);
            return 0;
        }
        class_1661 inventory = player.method_31548();
        List<class_1799> items = new ArrayList<>(inventory.method_5439());
        // Stores a copy of every slot in slot order, so later changes to the live inventory cannot
        // alter the kit being saved.
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            items.add(inventory.method_5438(slot).method_7972());
        }
        Kit kit = new Kit(index, items);
        // A failed write is reported and returns before the list refresh, so the client never sees
        // an index that was not stored.
        if (!KitStorage.save(player.method_56673(), player.method_5667(), kit)) {
            notify(player, "Could not save kit " + index + ".", class_124.field_1061);
            return 0;
        }
        notify(player, "Saved kit " + index + " (" + kit.itemCount() + " items).", class_124.field_1060);
        sendList(player, false);
        return 1;
    }

    private static int give(class_3222 player, int index) {
        Optional<Kit> loaded = KitStorage.load(player.method_56673(), player.method_5667(), index);
        if (loaded.isEmpty()) {
            notify(player, "Kit " + index + " does not exist.", class_124.field_1054);
            return 0;
        }
        Kit kit = loaded.get();
        class_1661 inventory = player.method_31548();
        // The inventory is emptied first, so a kit replaces the current contents rather than
        // merging with them.
        inventory.method_5448();
        // Bounds the copy by the smaller size: a saved list shorter than the inventory leaves the
        // remaining slots empty, and a longer one has its extra stacks ignored.
        int slots = Math.min(kit.items().size(), inventory.method_5439());
        for (int slot = 0; slot < slots; slot++) {
            inventory.method_5447(slot, kit.items().get(slot).method_7972());
        }
        // Push the new inventory contents to the client.
        player.field_7498.method_7623();
        notify(player, "Equipped kit " + index + ".", class_124.field_1075);
        return 1;
    }

    private static int delete(class_3222 player, int index) {
        // KitStorage.delete returns false both for a missing file and for an I/O error, so both
        // cases produce the same "does not exist" message.
        if (!KitStorage.delete(player.method_5667(), index)) {
            notify(player, "Kit " + index + " does not exist.", class_124.field_1054);
            return 0;
        }
        notify(player, "Deleted kit " + index + ".", class_124.field_1061);
        sendList(player, false);
        return 1;
    }

    private static int list(class_3222 player) {
        List<Kit> kits = KitStorage.loadAll(player.method_56673(), player.method_5667());
        if (kits.isEmpty()) {
            notify(player, "You have no kits. Use /kit create.", class_124.field_1054);
            return 0;
        }
        // Builds one line such as "Kits: 1 (12), 3 (5)", giving each index with its non-empty
        // stack count.
        StringBuilder line = new StringBuilder();
        for (Kit kit : kits) {
            if (line.length() > 0) {
                line.append(", ");
            }
            line.append(kit.index()).append(" (").append(kit.itemCount()).append(")");
        }
        notify(player, "Kits: " + line, class_124.field_1075);
        return kits.size();
    }

    // ---- server -> client ----------------------------------------------------

    private static void sendList(class_3222 player, boolean open) {
        // Reloads every kit from disk on each call, so the payload reflects the files rather than
        // any cached state.
        List<KitListPayload.Entry> entries = new ArrayList<>();
        for (Kit kit : KitStorage.loadAll(player.method_56673(), player.method_5667())) {
            entries.add(new KitListPayload.Entry(kit.index(), kit.icon().method_7972(), kit.itemCount()));
        }
        ServerPlayNetworking.send(player, new KitListPayload(List.copyOf(entries), open));
    }

    /**
     * The prefix and the message each get their own colour, so callers choose only the colour of
     * the message part.
     */
    private static void notify(class_3222 player, String message, class_124 color) {
        class_2561 text = class_2561.method_43470("[Kits] ").method_27692(class_124.field_1076)
                .method_10852(class_2561.method_43470(message).method_27692(color));
        player.method_7353(text, false);
    }
}
