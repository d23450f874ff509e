package lantalin.kkts.client.mixin;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12079;
import net.minecraft.class_2960;
import net.minecraft.class_742;
import net.minecraft.class_7920;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives the player named {@code SickSheet} the bundled {@code lantalin:bot_skin} texture instead of the
 * skin it would otherwise resolve. No other player uses this skin.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public class BotSkinMixin {
    /**
     * The id names the texture, and the path points at the bundled file.
     */
    private static final class_2960 LANTALIN$SKIN_ID = class_2960.method_60655("lantalin", "bot_skin");
    private static final class_2960 LANTALIN$SKIN_PATH =
            class_2960.method_60655("lantalin", "textures/entity/bot_skin.png");

    // A pre-built patch setting the skin texture and model type; the two empty slots are left unset.
    private static final class_8685.class_11892 LANTALIN$PATCH = class_8685.class_11892.method_74885(
            Optional.of(new class_12079.class_10726(LANTALIN$SKIN_ID, LANTALIN$SKIN_PATH)),
            Optional.empty(),
            Optional.empty(),
            Optional.of(class_7920.field_41122));

    /**
     * Runs at return, so the normally resolved skin is patched rather than rebuilt. Every other
     * player keeps the original value.
     */
    @Inject(method = "method_52814", at = @At("RETURN"), cancellable = true)
    private void lantalin$useBotSkin(CallbackInfoReturnable<class_8685> cir) {
        // The double cast lets the mixin body refer to the target instance.
        class_742 self = (class_742) (Object) this;
        // Uses the same exact-name check as the nametag mixin.
        if ("SickSheet".equals(self.method_5477().getString())) {
            cir.setReturnValue(cir.getReturnValue().method_74883(LANTALIN$PATCH));
        }
    }
}
