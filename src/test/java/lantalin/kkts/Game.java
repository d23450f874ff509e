package lantalin.kkts;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;

/** Boots the game as the start does and feeds it console lines; each test class runs in a JVM of its own. */
final class Game {
    private Game() {
    }

    /** Starts with no saved kits left from an earlier test. */
    static void boot(boolean carpet) throws IOException {
        deleteKits();
        Main.start(carpet);
    }

    static void deleteKits() throws IOException {
        Path config = Path.of("config");
        if (Files.exists(config)) {
            try (Stream<Path> files = Files.walk(config)) {
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    /** What the console prints for these lines. */
    static String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(Main.line(line));
        }
        return out.toString();
    }
}
