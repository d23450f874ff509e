package net.minecraft;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's LivingEntity: health, status effects, the item in use, the attack strength
 * ticker, and taking damage (Resistance, a raised shield, a totem of undying).
 */
public abstract class class_1309 extends class_1297 {
    protected float health = 20.0F;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private class_1268 activeHand;
    /** Ticks since the last attack; read as the attack strength. */
    protected int field_6273;

    protected class_1309(class_3218 world, String name) {
        super(world, name);
    }

    @Override
    protected void tick() {
        super.tick();
        field_6273++;
        for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) {
            if (!it.next().tick()) {
                it.remove();
            }
        }
        if (activeHand != null && method_6118(slot(activeHand)).method_7960()) {
            method_6021();
        }
    }

    public abstract class_1799 method_6118(class_1304 slot);

    public abstract void method_5673(class_1304 slot, class_1799 stack);

    public float method_6032() {
        return health;
    }

    /** A player's max health attribute, which nothing here changes. */
    public float method_6063() {
        return 20.0F;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return effects.remove(effect) != null;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public Collection<class_1293> effects() {
        return effects.values();
    }

    public void method_6019(class_1268 hand) {
        if (!method_6118(slot(hand)).method_7960()) {
            activeHand = hand;
        }
    }

    public boolean method_6115() {
        return activeHand != null;
    }

    public class_1268 method_6058() {
        return activeHand != null ? activeHand : class_1268.field_5808;
    }

    public void method_6021() {
        activeHand = null;
    }

    /** Only an animation in the game; nothing here shows it. */
    public void method_6104(class_1268 hand) {
    }

    static class_1304 slot(class_1268 hand) {
        return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
    }

    /**
     * Ignored while the hurt cooldown runs. A raised shield takes another player's attack, losing 1 + the
     * whole amount in durability when the amount is 3 or more. Resistance takes 20% a level off. Lethal
     * damage uses up a totem of undying from either hand (main hand first) and leaves 1 health.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805() || field_6008 > 0) {
            return false;
        }
        class_1799 active = method_6115() ? method_6118(slot(activeHand)) : class_1799.field_8037;
        if (source.attacker() instanceof class_1657 && active.method_31574(class_1802.field_8255)) {
            if (amount >= 3.0F) {
                active.damage(1 + (int) Math.floor(amount));
            }
            return false;
        }
        class_1293 resistance = effects.get(class_1294.field_5907);
        if (resistance != null) {
            amount *= Math.max(0.0F, 1.0F - 0.2F * (resistance.amplifier() + 1));
        }
        field_6008 = 10;
        health -= amount;
        if (health <= 0) {
            for (class_1268 hand : class_1268.values()) {
                if (method_6118(slot(hand)).method_31574(class_1802.field_8288)) {
                    method_5673(slot(hand), class_1799.field_8037);
                    health = 1.0F;
                    break;
                }
            }
        }
        if (health <= 0) {
            health = 0;
        }
        return true;
    }
}
