package lantalin.kkts.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Gives write access to the attack strength ticker of {@code class_1309}. */
@Mixin(class_1309.class)
public interface AttackStrengthAccessor {
    /**
     * Uses the intermediary field name; Mixin generates the setter body.
     */
    @Accessor("field_6273")
    void lantalin$setAttackStrengthTicker(int ticks);
}
