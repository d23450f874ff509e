/*
 * Keeps each player's kits as separate NBT files in a per-UUID directory under the loader's config
 * directory. The set of kits is whatever matching file names exist there, found by indices(),
 * which drives both loadAll and nextFreeIndex. Reads and writes go through Kit.ITEMS_CODEC with
 * NBT ops that carry a registry lookup, so callers must pass the server's registries. Failures are
 * logged and turned into an empty result or false, never thrown.
 */
package lantalin.kkts.kit;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Stream;

import lantalin.kkts.Lantalin;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_6903;
import net.minecraft.class_7225;

/**
 * Per-player kit persistence. Each player gets a directory at
 * {@code config/lantalin/kits/<uuid>/}, holding up to {@link #MAX_KITS} files
 * named {@code kit_N.nbt} (1-based index). A kit file stores only the item
 * list, NBT-encoded with registry-aware item codecs.
 */
public final class KitStorage {
    private static final String FILE_PREFIX = "kit_";
    private static final String FILE_SUFFIX = ".nbt";
    private static final String ITEMS_KEY = "items";

    /** Hard cap on saved kits per player. */
    public static final int MAX_KITS = 99;

    private KitStorage() {
    }

    private static Path playerDir(UUID owner) {
        return FabricLoader.getInstance().getConfigDir()
                .resolve("lantalin").resolve("kits").resolve(owner.toString());
    }

    private static Path kitFile(UUID owner, int index) {
        return playerDir(owner).resolve(FILE_PREFIX + index + FILE_SUFFIX);
    }

    /** Load every saved kit for {@code owner}, sorted by index. */
    public static List<Kit> loadAll(class_7225.class_7874 registries, UUID owner) {
        // Files that fail to load are skipped, so the result can be shorter than the list of
        // indices on disk.
        List<Kit> kits = new ArrayList<>();
        for (int index : indices(owner)) {
            load(registries, owner, index).ifPresent(kits::add);
        }
        kits.sort(Comparator.comparingInt(Kit::index));
        return kits;
    }

    public static Optional<Kit> load(class_7225.class_7874 registries, UUID owner, int index) {
        Path file = kitFile(owner, index);
        // A missing kit file is an ordinary "no kit" answer and is not logged.
        if (!Files.isRegularFile(file)) {
            return Optional.empty();
        }
        try {
            class_2487 root = class_2507.method_30613(file, class_2505.method_53898());
            class_2520 items = root.method_10580(ITEMS_KEY);
            // A file without the items tag is treated as absent rather than as an empty kit.
            if (items == null) {
                return Optional.empty();
            }
            List<class_1799> stacks = Kit.ITEMS_CODEC.parse(ops(registries), items).getOrThrow();
            return Optional.of(new Kit(index, stacks));
        } catch (Exception e) {
            Lantalin.LOGGER.error("Failed to read kit {} for {}", index, owner, e);
            return Optional.empty();
        }
    }

    public static boolean save(class_7225.class_7874 registries, UUID owner, Kit kit) {
        try {
            Path dir = playerDir(owner);
            // Creates the player directory on first save; an existing directory is not an error.
            Files.createDirectories(dir);
            class_2487 root = new class_2487();
            root.method_10566(ITEMS_KEY, Kit.ITEMS_CODEC.encodeStart(ops(registries), kit.items()).getOrThrow());
            // Writes to kit_<index>.nbt and replaces any file already at that index.
            class_2507.method_30614(root, kitFile(owner, kit.index()));
            return true;
        } catch (Exception e) {
            Lantalin.LOGGER.error("Failed to write kit {} for {}", kit.index(), owner, e);
            return false;
        }
    }

    public static boolean delete(UUID owner, int index) {
        try {
            // Yields false when no file existed, which callers report as a missing kit.
            return Files.deleteIfExists(kitFile(owner, index));
        } catch (IOException e) {
            Lantalin.LOGGER.error("Failed to delete kit {} for {}", index, owner, e);
            return false;
        }
    }

    /** Lowest unused (1..{@link #MAX_KITS}) index, or -1 when the cap is reached. */
    public static int nextFreeIndex(UUID owner) {
        List<Integer> used = indices(owner);
        // Checks indices 1 to MAX_KITS in turn; with 1, 2 and 4 used, it returns 3.
        for (int i = 1; i <= MAX_KITS; i++) {
            if (!used.contains(i)) {
                return i;
            }
        }
        return -1;
    }

    /** Sorted indices of the kit files currently on disk for {@code owner}. */
    private static List<Integer> indices(UUID owner) {
        Path dir = playerDir(owner);
        // A player who has never saved a kit has no directory, which counts as zero kits.
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> files = Files.list(dir)) {
            // Parses names such as "kit_7.nbt" to 7; "kit_abc.nbt" and "kit_0.nbt" become -1 and 0
            // and are dropped by the positive-index filter.
            return files.map(path -> path.getFileName().toString())
                    .filter(name -> name.startsWith(FILE_PREFIX) && name.endsWith(FILE_SUFFIX))
                    .map(name -> name.substring(FILE_PREFIX.length(), name.length() - FILE_SUFFIX.length()))
                    .map(KitStorage::parseIndex)
                    .filter(index -> index > 0)
                    .sorted()
                    .toList();
        } catch (IOException e) {
            Lantalin.LOGGER.error("Failed to list kits for {}", owner, e);
            return List.of();
        }
    }

    /**
     * Returns -1 for text that is not an integer, so the caller's filter discards it.
     */
    private static int parseIndex(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Wraps the NBT ops with the registry lookup, which the item codec needs to resolve
     * registry-backed item data.
     */
    private static class_6903<class_2520> ops(class_7225.class_7874 registries) {
        return registries.method_57093(class_2509.field_11560);
    }
}
