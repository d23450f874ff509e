package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_5455;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, per direction. Sending
 * stays in this process but goes through the codec: encoded into a buffer, then decoded from it.
 */
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry("client-to-server");
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry("server-to-client");

    private final String direction;
    private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new HashMap<>();

    private PayloadTypeRegistry(String direction) {
        this.direction = direction;
    }

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        codecs.put(id, codec);
    }

    /** Refuses a payload type with no codec in this direction, as Fabric does. */
    public void require(class_8710.class_9154<?> id) {
        if (!codecs.containsKey(id)) {
            throw new IllegalArgumentException("Payload type " + id.id() + " is not registered " + direction);
        }
    }

    /** The payload as the other side receives it: encoded with its codec, then decoded. */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> T transfer(T payload, class_5455 registries) {
        require(payload.method_56479());
        class_9139<class_9129, T> codec = (class_9139<class_9129, T>) codecs.get(payload.method_56479());
        class_9129 buf = new class_9129(registries);
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
