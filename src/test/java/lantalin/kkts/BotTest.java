/*
 * Drives the bot feature through the booted game: console lines such as /bot, click, type and tick
 * work the control screen, send posts a BotConfigPayload as the screen would, and
 * BotManager.handle is called directly where the sender must be someone other than the console
 * player. The server and player are shared by every test in the class, so before each test the
 * reset despawns any bot, clears the player's inventory, puts them at 0 64 0 and closes any
 * screen. bot() looks SickSheet up by name each time it is called, so it gives null once the bot
 * is gone.
 */
package lantalin.kkts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lantalin.kkts.bot.ArmorTier;
import lantalin.kkts.bot.AttackMode;
import lantalin.kkts.bot.BotConfig;
import lantalin.kkts.bot.BotManager;
import lantalin.kkts.bot.ProtectionMode;
import lantalin.kkts.bot.UnbreakableMode;
import lantalin.kkts.net.BotConfigPayload;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

class BotTest {
    private static MinecraftServer server;
    private static class_3222 player;

    @BeforeAll
    static void boot() throws Exception {
        // true boots with Carpet, so /player exists; Game.boot also deletes saved kits first.
        Game.boot(true);
        server = class_310.method_1551().server;
        player = class_310.method_1551().player;
    }

    @BeforeEach
    void noBotAndAnEmptyPlayerAtSpawn() {
        // DESPAWN is sent even when no bot exists, so a bot spawned by an earlier test never
        // carries over into the next one.
        send(config(BotConfig.Action.DESPAWN, false, 0, false, ProtectionMode.PROT, UnbreakableMode.NONE, AttackMode.NONE));
        player.method_31548().method_5448();
        player.setPosition(new class_243(0, 64, 0));
        class_310.method_1551().method_1507(null);
        Game.run("");
    }

    /**
     * Only the action, shield, totem count, shield indicator, protection, unbreakable and attack
     * arguments vary; every armour slot is always NETHERITE and the remaining arguments are fixed.
     */
    private static BotConfig config(BotConfig.Action action, boolean shield, int totems, boolean shieldIndicator,
            ProtectionMode protection, UnbreakableMode unbreakable, AttackMode attack) {
        return new BotConfig(action, ArmorTier.NETHERITE, ArmorTier.NETHERITE, ArmorTier.NETHERITE, ArmorTier.NETHERITE,
                shield, totems, false, false, 0, false, 20, shieldIndicator, protection, unbreakable, attack);
    }

    /** Sends the configuration as BotScreen does, then runs a tick; returns what the console printed. */
    private static String send(BotConfig config) {
        // Returns the output of the tick after the send, so a test can read the reply to the
        // payload.
        ClientPlayNetworking.send(new BotConfigPayload(config));
        return Game.run("tick");
    }

    private static class_3222 bot() {
        return server.method_3760().method_14566("SickSheet");
    }

    @Test
    void theBotScreenSpawnsGearsUpAndDespawnsTheBot() {
        Game.run("/bot");
        assertEquals("[SickSheet] SickSheet is not spawned.\n", Game.run("click TP HERE"));
        // Six presses of button 8 move a tier six places along the seven-value cycle, for example
        // NETHERITE, NONE, LEATHER, GOLD, CHAINMAIL, IRON, DIAMOND, which matches the diamond
        // helmet checked below beside netherite pieces.
        Game.run("click 8", "click 8", "click 8", "click 8", "click 8", "click 8", "type totems 3",
                "click EFFECTS", "click 8", "type amp 2", "click UTIL", "type tickrate 40", "click 11");
        assertEquals("[SickSheet] Spawning SickSheet...\n", Game.run("click 14"));
        String ready = Game.run("tick");
        // The tick after spawning reports the typed tick rate of 40 and shows a shield bar at full
        // durability, 336 / 336.
        assertTrue(ready.endsWith(", tick rate 40.0\n[SickSheet] Ready! SickSheet is configured.\nBoss bar: Shield  336 / 336 (100%)\n"), ready);
        String gear = Game.run("inv SickSheet");
        // The Resistance amplifier of 2 comes from "type amp 2" on EFFECTS, and the totem sits in
        // the main hand because the off hand holds the shield.
        assertTrue(gear.contains("Effect: Resistance (amplifier 2, infinite)\nMain hand (slot 0): 1 minecraft:totem_of_undying\n"
                + "Off hand: 1 minecraft:shield, durability 336 / 336 (in use)\n"
                + "Head: 1 minecraft:diamond_helmet, Unbreaking III, Protection IV, unbreakable\n"
                + "Chest: 1 minecraft:netherite_chestplate, Unbreaking III, Protection IV, unbreakable\n"
                + "Legs: 1 minecraft:netherite_leggings, Unbreaking III, Blast Protection IV, unbreakable\n"
                + "Feet: 1 minecraft:netherite_boots, Unbreaking III, Blast Protection IV, unbreakable\n"), gear);

        Game.run("/give Player minecraft:netherite_sword", "tick 10", "attack SickSheet");
        // A netherite sword hit of 8 costs the raised shield 1 + 8 = 9 points, so 336 becomes 327,
        // shown as 97% (327 / 336 ≈ 0.973).
        assertTrue(Game.run("tick").endsWith("Boss bar: Shield  327 / 336 (97%)\n"));

        Game.run("/tp Player 10 64 0", "click TP HERE");
        // TP HERE moves the bot to the player's new position, 10 64 0.
        assertEquals("10.00 64.00 0.00", bot().method_73189().toString());
        Game.run("/tp Player 5 64 0", "tick");
        // The player moved to 5 64 0, but the bot has not turned and its yaw is still 0.
        assertEquals(0.0F, bot().method_36454());
        Game.run("click SPAWN", "click 14", "click 18", "tick");
        // The player is 5 blocks towards -x of the bot, and in Minecraft yaw 90 faces -x, so after
        // these clicks the bot faces the player.
        assertEquals(90.0F, bot().method_36454(), 0.01F);

        for (int pop = 0; pop < 3; pop++) {
            Game.run("/damage SickSheet 100", "tick 10");
            // Reads as alive && (totem in field_6173 == pop < 2): with three totems, pops 0 and 1
            // leave one still held, and pop 2 uses up the last.
            assertTrue(bot().method_5805() && bot().method_6118(class_1304.field_6173).method_31574(class_1802.field_8288) == pop < 2);
        }
        Game.run("/damage SickSheet 100");
        // With no totem left, a fourth 100 damage kills the bot.
        assertTrue(!bot().method_5805());

        // Despawning puts the tick rate back to 20 and removes the shield bar.
        assertEquals("[SickSheet] Despawned SickSheet. Tick rate restored to 20.\nBoss bar removed: Shield  336 / 336 (100%)\n",
                Game.run("click DESPAWN"));
        assertEquals(null, bot());
    }

    @Test
    void aNonOperatorIsRefusedEveryAction() {
        Game.run("/player Bob spawn");
        class_3222 bob = server.method_3760().method_14566("Bob");
        for (BotConfig.Action action : BotConfig.Action.values()) {
            // Each Action value is sent as Bob; every refusal leaves one message, which is
            // removed, so each loop pass reads its own reply.
            BotManager.handle(server, bob, config(action, false, 0, false, ProtectionMode.PROT, UnbreakableMode.NONE, AttackMode.NONE));
            assertEquals("[SickSheet] You need operator permissions to control the bot.", bob.messages.remove(0).getString());
        }
        Game.run("tick", "/player Bob kill");
        // Not even the SPAWN action left a bot behind.
        assertEquals(null, bot());
    }

    @Test
    void applyUpdatesOnlyASpawnedBot() {
        BotConfig apply = config(BotConfig.Action.APPLY, false, 0, false, ProtectionMode.PROT, UnbreakableMode.NONE, AttackMode.NONE);
        // APPLY is refused until a bot has been spawned.
        assertTrue(send(apply).contains("[SickSheet] SickSheet is not spawned. Use SPAWN first.\n"));
        send(config(BotConfig.Action.SPAWN, false, 0, false, ProtectionMode.PROT, UnbreakableMode.NONE, AttackMode.NONE));
        assertTrue(send(apply).contains("[SickSheet] Updated SickSheet.\n"));
    }

    @Test
    void theTotemGoesToTheMainHandBesideAShieldElseTheOffHandAndNowhereBesideAComboSword() {
        send(config(BotConfig.Action.SPAWN, true, 2, false, ProtectionMode.PROT, UnbreakableMode.NONE, AttackMode.NONE));
        // With a shield and two totems, the totem is in field_6173; the next APPLY drops the
        // shield, which moves the totem to field_6171 and leaves field_6173 empty.
        assertTrue(bot().method_6118(class_1304.field_6173).method_31574(class_1802.field_8288));
        send(config(BotConfig.Action.APPLY, false, 2, false, ProtectionMode.PROT, UnbreakableMode.NONE, AttackMode.NONE));
        assertTrue(bot().method_6118(class_1304.field_6171).method_31574(class_1802.field_8288));
        assertTrue(bot().method_6118(class_1304.field_6173).method_7960());
        // With COMBO, field_6173 holds field_22022 and field_6171 holds the shield, so no hand is
        // left for the totem.
        send(config(BotConfig.Action.APPLY, true, 2, false, ProtectionMode.PROT, UnbreakableMode.NONE, AttackMode.COMBO));
        assertTrue(bot().method_6118(class_1304.field_6173).method_31574(class_1802.field_22022));
        assertTrue(bot().method_6118(class_1304.field_6171).method_31574(class_1802.field_8255));
    }

    @Test
    void infiniteTotemsComeBackAfterEveryPop() {
        // A totem count of -1 is the infinite case: five pops in a row each leave a fresh totem in
        // field_6171.
        send(config(BotConfig.Action.SPAWN, false, -1, false, ProtectionMode.PROT, UnbreakableMode.NONE, AttackMode.NONE));
        for (int pop = 0; pop < 5; pop++) {
            Game.run("/damage SickSheet 100", "tick 10");
            assertTrue(bot().method_5805() && bot().method_6118(class_1304.field_6171).method_31574(class_1802.field_8288));
        }
    }

    @Test
    void eachProtectionModeBlastProtectsItsSlots() {
        send(config(BotConfig.Action.SPAWN, false, 0, false, ProtectionMode.PROT, UnbreakableMode.NONE, AttackMode.NONE));
        // One letter per slot in the order of the array below; for example "PPBP" means only the
        // third slot has Blast Protection. Entries are indexed by ProtectionMode ordinal, so a new
        // mode needs an entry of its own here.
        String[] expected = {"PPPP", "PPBP", "PPBB"};
        for (ProtectionMode mode : ProtectionMode.values()) {
            send(config(BotConfig.Action.APPLY, false, 0, false, mode, UnbreakableMode.NONE, AttackMode.NONE));
            StringBuilder kinds = new StringBuilder();
            for (class_1304 slot : new class_1304[] {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
                kinds.append(bot().method_6118(slot).toString().contains("Blast Protection IV") ? 'B' : 'P');
            }
            assertEquals(expected[mode.ordinal()], kinds.toString(), mode.label());
        }
    }

    @Test
    void unbreakableModesCoverArmourAndShieldOrArmourOrNothing() {
        // The bot is spawned with ALL, so each APPLY must also clear unbreakable flags, not just
        // set them.
        send(config(BotConfig.Action.SPAWN, true, 0, false, ProtectionMode.PROT, UnbreakableMode.ALL, AttackMode.NONE));
        for (UnbreakableMode mode : UnbreakableMode.values()) {
            send(config(BotConfig.Action.APPLY, true, 0, false, ProtectionMode.PROT, mode, AttackMode.NONE));
            // An item counts as unbreakable here exactly when method_7963 is false.
            assertEquals(mode.armorUnbreakable(), !bot().method_6118(class_1304.field_6174).method_7963(), mode.label());
            assertEquals(mode.shieldUnbreakable(), !bot().method_6118(class_1304.field_6171).method_7963(), mode.label());
        }
    }

    @Test
    void theShieldBarForcesAShield() {
        send(config(BotConfig.Action.SPAWN, false, 0, true, ProtectionMode.PROT, UnbreakableMode.NONE, AttackMode.NONE));
        // The shield indicator alone, with shield set to false, still gives the bot a shield, and
        // method_6115 reports true.
        assertTrue(bot().method_6118(class_1304.field_6171).method_31574(class_1802.field_8255));
        assertTrue(bot().method_6115());
    }

    @Test
    void theTickRateIsClampedToOneToAHundred() {
        Game.run("/bot", "click UTIL", "type tickrate 250", "click 14");
        // 250 is clamped down to 100.
        assertTrue(Game.run("tick").contains(", tick rate 100.0\n"));
        Game.run("type tickrate 0", "click 14");
        // 0 is clamped up to 1.
        assertTrue(Game.run("tick").contains(", tick rate 1.0\n"));
    }

    @Test
    void comboHitsForFullDamageThenPausesFiveTicks() {
        player.method_31548().method_5447(40, new class_1799(class_1802.field_8255));
        player.method_6019(class_1268.field_5810);
        send(config(BotConfig.Action.SPAWN, false, 0, false, ProtectionMode.PROT, UnbreakableMode.NONE, AttackMode.COMBO));
        Game.run("tick 12");
        // Hits of 11 (8 + Sharpness V), each taking 1 + 11 from the raised shield: on the tick the bot is
        // configured, then six and twelve ticks later.
        assertEquals(36, player.method_6118(class_1304.field_6171).method_7919());
        assertTrue(bot().sprinting());
    }

    @Test
    void armourTiersAndAttackModesCycleAsTheirButtonsShowThem() {
        ArmorTier tier = ArmorTier.NONE;
        StringBuilder labels = new StringBuilder();
        // Eight steps over seven values: NETHERITE's next is (6 + 1) % 7 = 0, which wraps back to
        // NONE.
        for (int i = 0; i < 8; i++, tier = tier.next()) {
            labels.append(tier.label()).append(' ');
        }
        assertEquals("NONE LEATHER GOLD CHAINMAIL IRON DIAMOND NETHERITE NONE ", labels.toString());
        assertEquals(AttackMode.COMBO, AttackMode.NONE.next());
        assertEquals("NONE", AttackMode.COMBO.next().label());
    }
}
