package net.minecraft;

/** Stand-in for Minecraft's AbstractClientPlayerEntity: the client's copy of a player, with its name and health. */
public class class_742 extends class_1657 {
    public class_742(String name, float health) {
        super(null, name);
        this.health = health;
    }

    /** The default skin an offline player gets, chosen by its UUID. */
    public class_8685 method_52814() {
        boolean slim = (method_5667().hashCode() & 1) != 0;
        String skin = slim ? "slim/alex" : "wide/steve";
        class_2960 path = class_2960.method_60655("minecraft", "textures/entity/player/" + skin + ".png");
        return new class_8685(new class_12079.class_10726(class_2960.method_60655("minecraft", "entity/player/" + skin), path),
                null, null, slim ? class_7920.field_41122 : class_7920.field_41123);
    }
}
