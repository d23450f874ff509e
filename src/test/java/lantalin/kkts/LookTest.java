package lantalin.kkts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lantalin.kkts.client.BotIndicators;
import lantalin.kkts.client.KitClientState;
import net.minecraft.class_10017;
import net.minecraft.class_5250;
import net.minecraft.class_742;
import net.minecraft.class_897;

class LookTest {
    @BeforeAll
    static void boot() throws Exception {
        Game.boot(true);
    }

    /** The nametag the renderer leaves for a player with this name and health. */
    private static String tag(String name, float health) {
        // A fresh render state for each call, so no tag from an earlier call is left in it.
        class_10017 state = new class_10017();
        new class_897<class_742, class_10017>().method_62354(new class_742(name, health), state, 0.0F);
        // marked() gives the text with its colours written as <green>-style tags.
        return ((class_5250) state.field_53337).marked();
    }

    @Test
    void theBotsNametagShowsItsHealthAndOnlyTheBotWearsTheBundledSkin() {
        // On UTIL, 12 then 14 turns the health on the nametag on before the bot spawns; pressing
        // the same two again at the end turns it off.
        Game.run("/bot", "click UTIL", "click 12", "click 14", "tick");
        assertEquals("Player: nametag \"Player\", skin minecraft:textures/entity/player/slim/alex.png (not on the class path)\n"
                + "SickSheet: nametag \"SickSheet<green>  20 ❤</green>\", skin lantalin:textures/entity/bot_skin.png (on the class path)\n",
                Game.run("look"));
        Game.run("/damage SickSheet 11");
        // 20 - 11 = 9 is at or below half of 20 and above a quarter, so the tag is yellow.
        assertTrue(Game.run("look").contains("SickSheet<yellow>  9 ❤</yellow>"));
        Game.run("tick 10", "/damage SickSheet 5");
        // 9 - 5 = 4 is at or below a quarter of 20, so the tag is red.
        assertTrue(Game.run("look").contains("SickSheet<red>  4 ❤</red>"));
        Game.run("click 12", "click 14");
        assertTrue(Game.run("look").contains("SickSheet: nametag \"SickSheet\""));
    }

    @Test
    void theTagColourFollowsHalfAndAQuarterAndKeepsOneDecimal() {
        BotIndicators.healthIndicator = true;
        // 10.5 is above half, so it is green and keeps its one decimal; a whole 10 drops the ".0".
        assertEquals("SickSheet<green>  10.5 ❤</green>", tag("SickSheet", 10.5F));
        assertEquals("SickSheet<yellow>  10 ❤</yellow>", tag("SickSheet", 10.0F));
        assertEquals("SickSheet<red>  5 ❤</red>", tag("SickSheet", 5.0F));
        // The match is case-sensitive: "Sicksheet" gets no health even with the flag on.
        assertEquals("Sicksheet", tag("Sicksheet", 5.0F));
        BotIndicators.healthIndicator = false;
        assertEquals("SickSheet", tag("SickSheet", 5.0F));
    }

    @Test
    void theTabsOpenTheirScreensAndKitsAsksForAFreshList() {
        Game.run("/kit create", "/bot");
        KitClientState.set(List.of());
        // The client's kit list was emptied, and opening KITS fills it again from the saved kit.
        assertEquals("Screen opened: Kits\n", Game.run("click KITS"));
        assertTrue(!KitClientState.kits().isEmpty());
        // A second click on KITS prints nothing, so no screen is opened again.
        assertEquals("", Game.run("click KITS"));
        assertEquals("Screen opened: Totem Practice\n", Game.run("click TOTEM PRAC"));
        assertEquals("Screen opened: SickSheet Control\n", Game.run("click MAIN"));
    }

    @Test
    void everyScreenDrawsItsPanelBorderAndLitTab() throws Exception {
        Game.run("/kit create", "/bot");
        String[] screens = {"click SPAWN", "click EFFECTS", "click UTIL", "click ATTACK", "click KITS", "click KIT 1  (0)", "click TOTEM PRAC"};
        // Panel top-left corner, border colour, and which tab of the strip is lit (0 MAIN, 1 KITS, 2 TOTEM PRAC).
        int[][] expected = {{321, 130, 0xFF00E5FF, 0}, {321, 130, 0xFF00E5FF, 0}, {321, 130, 0xFF00E5FF, 0}, {321, 130, 0xFF00E5FF, 0},
                {321, 148, 0xFFB026FF, 1}, {339, 188, 0xFFB026FF, 1}, {321, 170, 0xFF39FF14, 2}};
        for (int i = 0; i < screens.length; i++) {
            File file = new File("screen" + i + ".png");
            Game.run(screens[i], "screen " + file);
            BufferedImage image = ImageIO.read(file);
            int[] e = expected[i];
            // The pixel 5 to the right of the panel's top-left corner must be the border colour.
            assertEquals(e[2], image.getRGB(e[0] + 5, e[1]), screens[i]);
            // The tab strip is sampled at panel x + 236 + 9, or + 200 + 9 for the single-kit
            // screen at index 5. For MAIN that gives 321 + 245 = 566, and for the kit screen 339 +
            // 209 = 548.
            int stripX = e[0] + (i == 5 ? 200 : 236) + 6 + 3;
            // Tabs are 28 pixels apart and each is sampled 3 below its top; for the kit screen,
            // tab 1 is at 188 + 28 + 3 = 219.
            int lit = image.getRGB(stripX, e[1] + e[3] * 28 + 3);
            for (int tab = 0; tab < 3; tab++) {
                if (tab != e[3]) {
                    assertNotEquals(lit, image.getRGB(stripX, e[1] + tab * 28 + 3), screens[i]);
                }
            }
        }
    }
}
