package lantalin.kkts.client;

import java.util.List;
import java.util.Optional;

import lantalin.kkts.net.KitListPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** Client-side cache of the kit list, pushed by the server's {@link KitListPayload}. */
@Environment(EnvType.CLIENT)
public final class KitClientState {
    /**
     * Volatile so a list swapped in by set is seen by reads on other threads. Starts empty and is
     * never null.
     */
    private static volatile List<KitListPayload.Entry> kits = List.of();
    private KitClientState() {}

    public static List<KitListPayload.Entry> kits() { return kits; }

    /**
     * Copying keeps later changes to the caller's list out of the cache.
     */
    public static void set(List<KitListPayload.Entry> updated) { kits = List.copyOf(updated); }

    /** Resolve a kit by its index, or empty if none matches. */
    public static Optional<KitListPayload.Entry> find(int index) {
        // If several entries share an index, the first one wins.
        return kits.stream().filter(k -> k.index() == index).findFirst();
    }
}
