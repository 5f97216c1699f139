// Stand-in for Fabric Loader's entrypoint handling: reads fabric.mod.json and runs the main, then the client entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class StandInLoader {
    private static boolean booted;
    private static RuntimeException failure;

    public static synchronized void boot() {
        if (!booted) {
            booted = true;
            try {
                start();
            } catch (Throwable t) {
                failure = new IllegalStateException("stand-in loader failed to start the mod", t);
            }
        }
        if (failure != null) throw failure;
    }

    private static void start() throws Exception {
        StandInAgent.check();
        // No depends, version or environment checks are made, unlike Fabric Loader, which refuses
        // to start on unmet dependencies.
        List<JsonObject> mods = mods();
        for (Object e : entrypoints(mods, "main")) ((ModInitializer) e).onInitialize();
        for (Object e : entrypoints(mods, "client")) ((ClientModInitializer) e).onInitializeClient();
        StandInAgent.audit();
    }

    private static List<Object> entrypoints(List<JsonObject> mods, String kind) throws Exception {
        List<Object> found = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(kind)) continue;
            // Each entry must be a class name string; Fabric Loader also accepts objects with an
            // adapter and value.
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                found.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return found;
    }

    static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(StandInLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(in).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read fabric.mod.json", e);
        }
        if (mods.isEmpty()) throw new IllegalStateException("no fabric.mod.json on the class path");
        return mods;
    }
}
