package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Minecraft's Entity: a name, an offline-mode UUID, position, rotation and velocity on flat
 * ground, and the hurt cooldown. Every entity in this host is a player.
 */
public abstract class class_1297 {
    private final String name;
    private final UUID uuid;
    protected class_3218 world;
    private class_243 pos = new class_243(0, 64, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw, pitch, headYaw, bodyYaw;
    private boolean sprinting;
    private boolean removed;
    private final class_5819 random = new class_5819();
    /** Ticks left during which damage is ignored. */
    public int field_6008;
    /** Set when a move ran into a wall; the flat world has none. */
    public boolean field_5976;
    public boolean field_6037;

    protected class_1297(class_3218 world, String name) {
        this.world = world;
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** Moves by the velocity; friction on the ground then stops the horizontal part. */
    protected void tick() {
        pos = pos.add(velocity);
        velocity = new class_243(0, velocity.field_1351, 0);
        if (field_6008 > 0) {
            field_6008--;
        }
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_243 method_73189() {
        return pos;
    }

    public void setPosition(class_243 pos) {
        this.pos = pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_243 method_33571() {
        return new class_243(pos.field_1352, pos.field_1351 + 1.62, pos.field_1350);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float headYaw() {
        return headYaw;
    }

    public void method_5847(float headYaw) {
        this.headYaw = headYaw;
    }

    public float bodyYaw() {
        return bodyYaw;
    }

    public void method_5636(float bodyYaw) {
        this.bodyYaw = bodyYaw;
    }

    /** Turns to face target from the anchor: yaw 0 faces +z, 90 faces -x; pitch is positive looking down. */
    public void method_5702(class_2183.class_2184 anchor, class_243 target) {
        class_243 from = anchor.from(this);
        double dx = target.field_1352 - from.field_1352, dy = target.field_1351 - from.field_1351, dz = target.field_1350 - from.field_1350;
        pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        headYaw = yaw;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    /** The ground is flat and everywhere, and nothing lifts an entity off it. */
    public boolean method_24828() {
        return true;
    }

    public boolean sprinting() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    public double method_5858(class_1297 other) {
        return pos.squaredDistanceTo(other.pos);
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_31481() {
        return removed;
    }

    public void remove() {
        removed = true;
    }

    public class_5819 method_59922() {
        return random;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public class_5455 method_56673() {
        return world.method_30349();
    }

    public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);
}
