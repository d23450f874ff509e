/*
 * Boots without Carpet. Spawning first reports that /player is missing; once a /player <name>
 * spawn that returns 1 but creates nobody is registered, spawning starts and then times out.
 */
package lantalin.kkts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.class_2170;
import net.minecraft.class_310;

class NoCarpetBotTest {
    @BeforeAll
    static void bootWithoutCarpet() throws Exception {
        Game.boot(false);
    }

    @Test
    void spawnNeedsCarpetAndTimesOutWhenTheBotNeverAppears() {
        Game.run("/bot");
        assertEquals("[SickSheet] Carpet's /player command was not found on this server.\n", Game.run("click 18"));
        // A /player command that spawns nobody.
        class_310.method_1551().server.method_3734().method_9235().register(class_2170.method_9247("player")
                .then(class_2170.method_9244("name", com.mojang.brigadier.arguments.StringArgumentType.word())
                        .then(class_2170.method_9247("spawn").executes(ctx -> 1))));
        assertEquals("[SickSheet] Spawning SickSheet...\n", Game.run("click 18"));
        // No timeout has been reported by the 99th tick after the spawn.
        assertTrue(!Game.run("tick 99").contains("Timed out"));
        // The 100th tick reports the timeout.
        assertTrue(Game.run("tick").contains("[SickSheet] Timed out waiting for SickSheet to spawn.\n"));
    }
}
