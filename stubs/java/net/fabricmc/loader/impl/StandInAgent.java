// Stand-in for Fabric Loader's Knot class loading: a Java agent that passes every loaded class through Mixin.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class StandInAgent implements ClassFileTransformer {
    static final List<Throwable> ERRORS = new CopyOnWriteArrayList<>();
    private static IMixinTransformer mixin;

    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        // The side is fixed to CLIENT, where Fabric Loader sets it from the environment it runs
        // in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : StandInLoader.mods()) {
            for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        }
        StandInMixinService service = (StandInMixinService) MixinService.getService();
        service.enterPhase(MixinEnvironment.Phase.DEFAULT);
        mixin = service.transformer();
        inst.addTransformer(new StandInAgent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name == null || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) return null;
        try {
            String className = name.replace('/', '.');
            byte[] out = mixin.transformClassBytes(className, className, bytes);
            return out == bytes ? null : out;
        } catch (Throwable t) {
            // A failure is recorded and the class loads unchanged until check throws it, where
            // under Fabric Loader the class load itself fails.
            ERRORS.add(t);
            System.err.println("[StandInAgent] mixin transformation of " + name + " failed: " + t);
            return null;
        }
    }

    // Loads every mixin target not loaded yet, so that a mixin that cannot be applied fails now.
    static void audit() {
        check();
        mixin.audit(MixinEnvironment.getCurrentEnvironment());
        check();
    }

    static void check() {
        if (mixin == null) throw new IllegalStateException("mixins not applied: start the JVM with -javaagent: and the target/*-agent.jar that mvn process-classes builds");
        if (!ERRORS.isEmpty()) throw new IllegalStateException("mixin transformation failed", ERRORS.get(0));
    }
}
