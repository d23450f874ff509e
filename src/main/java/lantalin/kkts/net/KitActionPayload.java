/*
 * Carries a kit action and a target index from client to server, encoded as an enum position
 * followed by a variable-length int. The index is always sent, though KitManager reads it only for
 * GET and DELETE.
 */
package lantalin.kkts.net;

import lantalin.kkts.Lantalin;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** C2S kit action: create / get / delete / refresh. */
public record KitActionPayload(KitActionPayload.Action action, int index) implements class_8710 {
    public static final class_8710.class_9154<KitActionPayload> TYPE =
            new class_8710.class_9154<>(Lantalin.id("kit_action"));

    public static final class_9139<class_9129, KitActionPayload> CODEC = class_9139.method_56437(
            (buf, payload) -> {
                buf.method_10817(payload.action());
                buf.method_10804(payload.index());
            },
            buf -> new KitActionPayload(buf.method_10818(Action.class), buf.method_10816()));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    /**
     * Constants are sent by position, so their order is part of the wire format.
     */
    public enum Action {
        CREATE, GET, DELETE, REFRESH
    }
}
