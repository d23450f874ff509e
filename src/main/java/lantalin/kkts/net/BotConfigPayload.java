/*
 * Sends a complete BotConfig as one payload, writing its fields one by one in a fixed order that
 * the reader follows exactly. Enum fields travel as their constant positions, booleans as single
 * values and the numeric settings as plain ints. Adding a BotConfig field means changing the
 * writer, the reader and the constructor call together, or every following field is read from the
 * wrong bytes.
 */
package lantalin.kkts.net;

import lantalin.kkts.Lantalin;
import lantalin.kkts.bot.ArmorTier;
import lantalin.kkts.bot.AttackMode;
import lantalin.kkts.bot.BotConfig;
import lantalin.kkts.bot.ProtectionMode;
import lantalin.kkts.bot.UnbreakableMode;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Configuration update carrying the whole bot settings state. */
public record BotConfigPayload(BotConfig config) implements class_8710 {
    /**
     * The identifier under which this payload type is registered and matched on both sides.
     */
    public static final class_8710.class_9154<BotConfigPayload> TYPE =
            new class_8710.class_9154<>(Lantalin.id("bot_config"));

    public static final class_9139<class_9129, BotConfigPayload> CODEC = class_9139.method_56437(
            (buf, payload) -> {
                // The write order here must match the reader's argument order below, which must in
                // turn match the BotConfig constructor's parameter order.
                BotConfig c = payload.config();
                buf.method_10817(c.action());
                buf.method_10817(c.helmet());
                buf.method_10817(c.chest());
                buf.method_10817(c.legs());
                buf.method_10817(c.boots());
                buf.method_52964(c.shield());
                buf.method_53002(c.totems());
                buf.method_52964(c.lookAtMe());
                buf.method_52964(c.resistance());
                buf.method_53002(c.resistanceAmplifier());
                buf.method_52964(c.slowFalling());
                buf.method_53002(c.tickRate());
                buf.method_52964(c.shieldIndicator());
                buf.method_10817(c.protectionMode());
                buf.method_10817(c.unbreakableMode());
                // Since enums are sent by position, reordering constants in any of these enums
                // changes what the other side decodes.
                buf.method_10817(c.attackMode());
            },
            buf -> new BotConfigPayload(new BotConfig(
                    buf.method_10818(BotConfig.Action.class),
                    buf.method_10818(ArmorTier.class),
                    buf.method_10818(ArmorTier.class),
                    buf.method_10818(ArmorTier.class),
                    buf.method_10818(ArmorTier.class),
                    buf.readBoolean(),
                    buf.readInt(),
                    buf.readBoolean(),
                    buf.readBoolean(),
                    buf.readInt(),
                    buf.readBoolean(),
                    buf.readInt(),
                    buf.readBoolean(),
                    buf.method_10818(ProtectionMode.class),
                    buf.method_10818(UnbreakableMode.class),
                    buf.method_10818(AttackMode.class))));

    /**
     * Returns TYPE so the networking layer can select this payload's codec.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
