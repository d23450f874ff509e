/*
 * Tests the kit commands and screens, using the player's inventory as a kit's contents: /kit
 * create saves the current stacks under the lowest free index, /kit <n> equips one, /kit delete
 * removes one, and /kit list names them with their stack counts. Before each test the saved kits
 * are deleted from disk, the inventory is cleared and any screen is closed, so numbering starts at
 * 1. KitStorage.save and KitClientState are used directly where a test needs to place or inspect a
 * stored kit.
 */
package lantalin.kkts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lantalin.kkts.client.KitClientState;
import lantalin.kkts.kit.Kit;
import lantalin.kkts.kit.KitStorage;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3222;

class KitTest {
    private static class_3222 player;

    @BeforeAll
    static void boot() throws Exception {
        Game.boot(true);
        player = class_310.method_1551().player;
    }

    @BeforeEach
    void noKitsEmptyHandsNoScreen() throws Exception {
        Game.deleteKits();
        player.method_31548().method_5448();
        class_310.method_1551().method_1507(null);
        Game.run("");
    }

    @Test
    void kitsAreSavedListedEquippedFromTheirFilesAndDeleted() {
        assertEquals("[Kits] You have no kits. Use /kit create.\n", Game.run("/kit list"));
        Game.run("/give Player minecraft:shield", "/give Player minecraft:totem_of_undying 3");
        // A shield plus one stack of three totems counts as 2 items, so counts are stacks, not
        // items. Deleting kit 1 frees index 1 for the next create.
        assertEquals("[Kits] Saved kit 1 (2 items).\n[Kits] Saved kit 2 (2 items).\n[Kits] Kits: 1 (2), 2 (2)\n"
                + "[Kits] Deleted kit 1.\n[Kits] Saved kit 1 (2 items).\n",
                Game.run("/kit create", "/kit create", "/kit list", "/kit delete 1", "/kit create"));
        Game.run("/kit delete 1", "/give Player minecraft:netherite_sword");
        assertEquals("[Kits] Equipped kit 2.\n", Game.run("/kit 2"));
        String inventory = Game.run("inv");
        assertTrue(inventory.contains("Slot 0: 1 minecraft:shield, durability 336 / 336\nSlot 1: 3 minecraft:totem_of_undying\n"));
        // Equipping kit 2 replaces the whole inventory: the sword given after saving is gone, and
        // the kit's stacks fill slots 0 and 1.
        assertTrue(!inventory.contains("sword"), inventory);
    }

    @Test
    void missingKitsAndBadIndicesAreRefused() {
        // The index must be an integer from 1 to 99; 0, 100 and "abc" fail in the argument parser
        // before any kit lookup runs.
        assertEquals("[Kits] Kit 7 does not exist.\n[Kits] Kit 5 does not exist.\n"
                + "Integer must not be less than 1, found 0\nInteger must not be more than 99, found 100\nInvalid integer 'abc'\n",
                Game.run("/kit 7", "/kit delete 5", "/kit 0", "/kit 100", "/kit abc"));
    }

    @Test
    void createFillsTheLowestFreeIndex() {
        Game.run("/kit create", "/kit create", "/kit create", "/kit delete 2");
        // With 1 to 3 saved and 2 deleted, create takes 2 rather than 4, and the empty inventory
        // gives 0 items.
        assertEquals("[Kits] Saved kit 2 (0 items).\n", Game.run("/kit create"));
    }

    @Test
    void theIconIsTheChestSlotElseTheFirstStack() {
        Game.run("/give Player minecraft:shield", "/kit create");
        // Kit 1 has no stack in slot 38, so its icon falls back to its first stack, the shield;
        // kit 2's icon is the stack in slot 38.
        player.method_31548().method_5447(38, new class_1799(class_1802.field_22028));
        Game.run("/kit create");
        assertTrue(KitClientState.find(1).get().icon().method_31574(class_1802.field_8255));
        assertTrue(KitClientState.find(2).get().icon().method_31574(class_1802.field_22028));
    }

    @Test
    void aKitLongerThanTheInventoryFillsEverySlotAndDropsTheRest() {
        // The list holds the same stack object 45 times.
        List<class_1799> items = new ArrayList<>(Collections.nCopies(45, new class_1799(class_1802.field_8288)));
        KitStorage.save(player.method_56673(), player.method_5667(), new Kit(4, items));
        assertEquals("[Kits] Equipped kit 4.\n", Game.run("/kit 4"));
        // Slots 0 to 40 are all checked, so 41 of the 45 stacks land in the inventory.
        for (int slot = 0; slot < 41; slot++) {
            assertTrue(player.method_31548().method_5438(slot).method_31574(class_1802.field_8288));
        }
    }

    @Test
    void theKitScreensCreateOpenEquipAndDeleteKits() {
        Game.run("/give Player minecraft:shield", "/kit create");
        assertTrue(Game.run("/kit").startsWith("Screen opened: Kits\n"));
        assertEquals("[Kits] Saved kit 2 (1 items).\n", Game.run("click CREATE KIT"));
        // "screen" lists the buttons by number; a kit button is labelled "KIT n  (stack count)".
        assertTrue(Game.run("screen").contains("  4. KIT 1  (1)\n  5. KIT 2  (1)\n  6. CREATE KIT\n"));
        assertEquals("Screen opened: Kit 1\n", Game.run("click KIT 1  (1)"));
        player.method_31548().method_5448();
        // GET KIT equips the kit into the cleared inventory and closes the screen.
        assertEquals("[Kits] Equipped kit 1.\nScreen closed\n", Game.run("click GET KIT"));
        assertTrue(player.method_31548().method_5438(0).method_31574(class_1802.field_8255));
        Game.run("/kit", "click KIT 2  (1)", "click DELETE KIT");
        // Deleting from a kit's own screen returns to the Kits list, which no longer shows KIT 2.
        assertEquals("[Kits] Deleted kit 2.\nScreen opened: Kits\n", Game.run("click CONFIRM DELETE"));
        assertTrue(!Game.run("screen").contains("KIT 2"));
    }

    @Test
    void elevenKitsMakeTwoPages() {
        for (int i = 0; i < 11; i++) {
            Game.run("/kit create");
        }
        Game.run("/kit");
        // On page one, "<" is inactive and ">" is live.
        assertTrue(Game.run("screen").contains("  14. < (inactive)\n  15. >\n"));
        Game.run("click >");
        // Page two starts with KIT 11, so page one held kits 1 to 10; on page two, ">" is
        // inactive.
        assertTrue(Game.run("screen").contains("  4. KIT 11  (0)\n  5. <\n  6. > (inactive)\n"));
    }
}
