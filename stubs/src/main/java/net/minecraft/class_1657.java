package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's PlayerEntity: the inventory behind its equipment, attacking, and chat it receives. */
public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    public final class_1723 field_7498 = new class_1723();
    private final class_1796 cooldowns = new class_1796();
    /** Chat received and not yet shown. */
    public final List<class_2561> messages = new ArrayList<>();

    protected class_1657(class_3218 world, String name) {
        super(world, name);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return inventory.method_5438(slot.slot < 0 ? inventory.selectedSlot() : slot.slot);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        inventory.method_5447(slot.slot < 0 ? inventory.selectedSlot() : slot.slot, stack);
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    /**
     * Hits with the main-hand weapon's damage (1 bare-handed), plus 0.5 per Sharpness level and 0.5,
     * times the attack strength (full once 10 ticks have passed since the last attack).
     */
    public void method_7324(class_1297 target) {
        class_1799 weapon = method_6118(class_1304.field_6173);
        float damage = weapon.method_7960() ? 1.0F : weapon.item().attackDamage();
        int sharpness = weapon.level(class_1893.field_9118);
        if (sharpness > 0) {
            damage += 0.5F * sharpness + 0.5F;
        }
        float strength = Math.min(1.0F, field_6273 / 10.0F);
        method_7350();
        target.method_64397(world, new class_1282(this), damage * strength);
    }

    public void method_7350() {
        field_6273 = 0;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }
}
