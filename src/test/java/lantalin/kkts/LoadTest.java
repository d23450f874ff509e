/*
 * Boots with Carpet and checks that the mod is loaded: class_1309 implements
 * AttackStrengthAccessor, both named mixins are merged into their targets, and both the first tick
 * and /kit list answer.
 */
package lantalin.kkts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

import lantalin.kkts.mixin.AttackStrengthAccessor;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

class LoadTest {
    /** Names the mixin, not its class: Mixin refuses to load a mixin class as a class. */
    private static boolean merged(Class<?> target, String mixin) {
        // True when a method declared on the target carries @MixinMerged naming this mixin class.
        return Arrays.stream(target.getDeclaredMethods())
                .anyMatch(m -> m.isAnnotationPresent(MixinMerged.class) && m.getAnnotation(MixinMerged.class).mixin().equals(mixin));
    }

    @Test
    void theStartLoadsTheModWeavesItsMixinsAndRunsItsCommands() throws Exception {
        Game.boot(true);
        assertTrue(AttackStrengthAccessor.class.isAssignableFrom(class_1309.class));
        assertTrue(merged(MinecraftServer.class, "lantalin.kkts.mixin.ExampleMixin"));
        assertTrue(merged(class_310.class, "lantalin.kkts.client.mixin.ExampleClientMixin"));
        // The first tick after boot is tick 1, at the default rate of 20.
        assertEquals("Tick 1, tick rate 20.0\n", Game.run("tick"));
        assertEquals("[Kits] You have no kits. Use /kit create.\n", Game.run("/kit list"));
    }
}
