/*
 * Hooks the tail of the renderer's state update to append a coloured health readout to the bot
 * player's nametag. It acts only when BotIndicators.healthIndicator is on, the state already
 * carries a nametag, and the entity is a player with the bot's name.
 */
package lantalin.kkts.client.mixin;

import java.util.Locale;

import lantalin.kkts.client.BotIndicators;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Appends the bot's current health to its nametag when the health indicator is switched on.
 * The number is coloured by how much of its max health remains.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_897.class)
public class BotHealthNameTagMixin {

    @Inject(method = "method_62354", at = @At("TAIL"))
    private void lantalin$appendBotHealth(class_1297 entity, class_10017 state, float partialTick,
                                        CallbackInfo ci) {
        // A null nametag means none is drawn, so nothing is appended.
        if (!BotIndicators.healthIndicator || state.field_53337 == null) return;
        if (!(entity instanceof class_1657 bot) || !"SickSheet".equals(bot.method_5477().getString())) return;

        float hp = bot.method_6032();
        float maxHp = bot.method_6063();
        // Above half of max health takes the first colour, above a quarter the second, otherwise
        // the third; with max 20, health 12 gets the first, 6 the second, 5 the third.
        class_124 shade = hp > maxHp * 0.5f ? class_124.field_1060
                : hp > maxHp * 0.25f ? class_124.field_1054 : class_124.field_1061;
        state.field_53337 = class_2561.method_43473()
                .method_10852(state.field_53337)
                .method_10852(class_2561.method_43470("  " + trim(hp) + " ❤").method_27692(shade));
    }

    private static String trim(float v) {
        // Whole values print bare, so 20.0 gives 20; others get one decimal with Locale.ROOT, so
        // 13.5 stays 13.5.
        return v == Math.rint(v) ? Integer.toString((int) v) : String.format(Locale.ROOT, "%.1f", v);
    }
}
