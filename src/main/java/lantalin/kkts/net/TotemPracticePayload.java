/*
 * Tells the other side to start or stop totem practice in a given TotemMode, sent as two enum
 * positions in a fixed order. A mode is written even for STOP, so the reader always consumes both
 * values.
 */
package lantalin.kkts.net;

import lantalin.kkts.Lantalin;
import lantalin.kkts.totem.TotemMode;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Start/stop of totem practice in a given mode. */
public record TotemPracticePayload(TotemPracticePayload.Action action, TotemMode mode) implements class_8710 {
    public static final class_8710.class_9154<TotemPracticePayload> TYPE =
            new class_8710.class_9154<>(Lantalin.id("totem_practice"));

    public static final class_9139<class_9129, TotemPracticePayload> CODEC = class_9139.method_56437(
            (buf, payload) -> {
                buf.method_10817(payload.action());
                buf.method_10817(payload.mode());
            },
            buf -> new TotemPracticePayload(buf.method_10818(Action.class), buf.method_10818(TotemMode.class)));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    /**
     * The wire format depends on constant order, so new actions belong at the end.
     */
    public enum Action {
        START, STOP
    }
}
