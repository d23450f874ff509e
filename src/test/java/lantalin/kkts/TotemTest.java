/*
 * Tests totem practice, started through the screen for the console player and through
 * TotemPracticeManager.handle for fake players spawned with /player. totems counts slots holding a
 * totem, not the items in them. NORMAL is reported as DTAP, and the hits come every 20 ticks.
 * SWEAT leaves a single totem and first hits on the 60th tick. Stopping puts back the game mode
 * the player had before starting.
 */
package lantalin.kkts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lantalin.kkts.net.TotemPracticePayload;
import lantalin.kkts.totem.TotemMode;
import lantalin.kkts.totem.TotemPracticeManager;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

class TotemTest {
    private static MinecraftServer server;

    @BeforeAll
    static void boot() throws Exception {
        Game.boot(true);
        server = class_310.method_1551().server;
    }

    private static int totems(class_3222 player) {
        int count = 0;
        // One count per slot from 0 to method_5439() - 1, including the hands and armour.
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
            count += player.method_31548().method_5438(slot).method_31574(class_1802.field_8288) ? 1 : 0;
        }
        return count;
    }

    /** A fake player of its own for a test, practising in the given mode. */
    private static class_3222 practising(String name, TotemMode mode) {
        Game.run("/player " + name + " spawn");
        class_3222 player = server.method_3760().method_14566(name);
        TotemPracticeManager.handle(player, new TotemPracticePayload(TotemPracticePayload.Action.START, mode));
        return player;
    }

    @Test
    void dtapPracticeHitsTwiceASecondUntilNoTotemIsInHand() {
        class_3222 player = class_310.method_1551().player;
        player.method_7336(class_1934.field_9220);
        Game.run("/bot", "click TOTEM PRAC");
        assertEquals("[Totem] Totem practice started (DTAP). Keep both hands totemed!\nScreen closed\n",
                Game.run("click NORMAL", "click START"));
        // Starting fills all 41 slots with totems and switches the game mode from field_9220 to
        // field_9215.
        assertEquals(41, totems(player));
        assertEquals(class_1934.field_9215, player.field_13974.method_14257());

        Game.run("tick 20");
        assertEquals(1.0F, player.method_6032());
        // The first hit, 20 ticks in, uses two totems and leaves health at 1.0.
        assertEquals(39, totems(player));
        Game.run("hold 2", "swap", "hold 3", "tick 19");
        assertEquals(39, totems(player));
        Game.run("tick");
        // The next hit lands exactly 20 ticks after the first: nothing changes after 19 ticks, and
        // two more totems are gone on the 20th.
        assertEquals(37, totems(player));
        Game.run("hold 1", "tick 20");
        // The test expects no totem in hand after "hold 1", so the next hit kills.
        assertTrue(!player.method_5805());

        Game.run("/bot", "click TOTEM PRAC");
        assertEquals("[Totem] Totem practice stopped.\n[Totem] No totem practice is running.\n", Game.run("click STOP", "click STOP"));
        // Stopping puts back field_9220, the game mode the player had before starting.
        assertEquals(class_1934.field_9220, player.field_13974.method_14257());
    }

    @Test
    void sweatHidesOneTotemAndHitsOnlyAfterItsGrace() {
        class_3222 player = practising("Sweat", TotemMode.SWEAT);
        assertEquals(1, totems(player));
        Game.run("tick 59");
        // SWEAT does not hit during the first 59 ticks.
        assertEquals(20.0F, player.method_6032());
        Game.run("tick");
        // On the 60th tick the hit drops health to zero or below, since the single totem is hidden
        // and not held.
        assertTrue(player.method_6032() <= 0);
    }

    @Test
    void sweatPutsAMissingTotemBackSomewhere() {
        class_3222 player = practising("Mover", TotemMode.SWEAT);
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            inventory.method_5447(slot, class_1799.field_8037);
        }
        Game.run("tick");
        // With every slot emptied, the next tick puts one totem back.
        assertEquals(1, totems(player));
    }

    @Test
    void sweatHidesNoTotemInArmourOrTheOffHand() {
        class_3222 player = practising("Hider", TotemMode.SWEAT);
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            // Slots 0 to 35 are filled and 36 onward are left empty, so only armour and off-hand
            // slots are free.
            inventory.method_5447(slot, slot < 36 ? new class_1799(class_1802.field_8255) : class_1799.field_8037);
        }
        Game.run("tick");
        // No totem is placed in those slots, so none is found.
        assertEquals(0, totems(player));
    }

    @Test
    void aPlayerWhoLeftIsNotHitAndGetsItsGameModeBackWhenItStops() {
        Game.run("/player Leaver spawn");
        class_3222 player = server.method_3760().method_14566("Leaver");
        player.method_7336(class_1934.field_9220);
        TotemPracticeManager.handle(player, new TotemPracticePayload(TotemPracticePayload.Action.START, TotemMode.NORMAL));
        Game.run("/player Leaver kill", "tick 20", "/player Leaver spawn");
        // The player object from before the kill still has 20 health, so it was not hit while
        // gone.
        assertEquals(20.0F, player.method_6032());
        class_3222 back = server.method_3760().method_14566("Leaver");
        TotemPracticeManager.handle(back, new TotemPracticePayload(TotemPracticePayload.Action.STOP, TotemMode.NORMAL));
        // STOP from the respawned player under the same name still restores its field_9220 game
        // mode.
        assertEquals(class_1934.field_9220, back.field_13974.method_14257());
    }
}
