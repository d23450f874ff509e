package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ServerBossBar: a boss bar and the players whose clients show it. */
public class class_3213 extends class_1259 {
    private final List<class_3222> players = new ArrayList<>();

    public class_3213(class_2561 name, class_1260 color, class_1261 style) {
        super(name, color, style);
    }

    public void method_14088(class_3222 player) {
        players.add(player);
        player.bossBars.add(this);
    }

    public void method_14094() {
        players.forEach(player -> player.bossBars.remove(this));
        players.clear();
    }
}
