package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's SkinTextures: a player's skin, cape and elytra textures (cape and elytra may be null), and model. */
public record class_8685(class_12079.class_10726 body, class_12079.class_10726 cape, class_12079.class_10726 elytra,
        class_7920 model) {
    /** A copy with each part the override sets replaced. */
    public class_8685 method_74883(class_11892 override) {
        return new class_8685(override.body().orElse(body), override.cape().orElse(cape), override.elytra().orElse(elytra),
                override.model().orElse(model));
    }

    /** Stand-in for the SkinTextures override: the parts to replace. */
    public record class_11892(Optional<class_12079.class_10726> body, Optional<class_12079.class_10726> cape,
            Optional<class_12079.class_10726> elytra, Optional<class_7920> model) {
        public static class_11892 method_74885(Optional<class_12079.class_10726> body, Optional<class_12079.class_10726> cape,
                Optional<class_12079.class_10726> elytra, Optional<class_7920> model) {
            return new class_11892(body, cape, elytra, model);
        }
    }
}
