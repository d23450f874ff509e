// Stands in for Fabric Loader's Knot launcher: starts Mixin and weaves each class the application loader defines.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
        MixinBootstrap.init();
        for (JsonObject mod : ModJson.all()) {
            if (!mod.has("mixins")) continue;
            for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                // A plain name, or {config, environment}; "client" and "*" both apply, as this side is CLIENT.
                JsonObject object = entry.isJsonObject() ? entry.getAsJsonObject() : null;
                if (object != null && object.has("environment")
                        && object.get("environment").getAsString().equals("server")) continue;
                Mixins.addConfiguration(object != null ? object.get("config").getAsString() : entry.getAsString());
            }
        }
        // The start runs client and server in one process, as single player does.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer mixin = AgentMixinService.transformerFactory.createTransformer();
        ClassLoader app = ClassLoader.getSystemClassLoader();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                    byte[] bytes) {
                if (loader != app || name.startsWith("org/spongepowered/")
                        || name.startsWith("org/objectweb/") || name.startsWith("com/google/")) return null;
                try {
                    String dotted = name.replace('/', '.');
                    return mixin.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    // The JVM drops an exception thrown here and loads the class unwoven, so stop instead.
                    System.err.println("Mixin failed on " + name);
                    t.printStackTrace();
                    System.exit(1);
                    return null;
                }
            }
        });
    }
}
