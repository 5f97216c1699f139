/*
 * Checks that the assets the mod refers to are on the test classpath. For each mod-namespaced id
 * in the registry at class_7923.field_41172, sounds.json must have an entry, and every file that
 * entry lists must exist as an .ogg resource. The TNT zombie renderer's base texture, every
 * feature texture and the village map icon must also exist as resources.
 */
package com.belmerix;

import static org.junit.jupiter.api.Assertions.*;

import com.belmerix.client.renderer.TntZombieEntityRenderer;
import com.belmerix.client.renderer.state.TntZombieEntityRenderState;
import com.belmerix.registry.ModEntities;
import com.belmerix.registry.ModMapDecorations;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class AssetsTest {
    /**
     * Resolves the path against the test class loader; a null URL means the resource is absent, so
     * this returns false rather than throwing.
     */
    static boolean exists(String path) {
        return AssetsTest.class.getClassLoader().getResource(path) != null;
    }

    /**
     * Adds no folder or extension, because texture ids already carry them: namespace a and path
     * textures/b.png give assets/a/textures/b.png.
     */
    static String texture(class_2960 id) {
        return "assets/" + id.namespace() + "/" + id.path();
    }

    @Test
    void everySoundAndTextureTheModNamesIsShipped() throws Exception {
        // Boot must run before the registry scan, or the filtered list below is empty and the
        // count check fails.
        StandInLoader.boot();
        JsonObject sounds = JsonParser.parseReader(new InputStreamReader(
                AssetsTest.class.getClassLoader().getResourceAsStream("assets/shoguns-blast/sounds.json"))).getAsJsonObject();
        List<class_2960> modSounds = new ArrayList<>();
        for (class_2960 id : class_7923.field_41172.ids()) if (id.namespace().equals(TemplateMod.MOD_ID)) modSounds.add(id);
        // Pins the count at ten, so adding or dropping a sound event fails here until this number
        // and sounds.json change with it.
        assertEquals(10, modSounds.size());
        for (class_2960 id : modSounds) {
            assertTrue(sounds.has(id.path()), "sounds.json lacks " + id);
            for (JsonElement s : sounds.getAsJsonObject(id.path()).getAsJsonArray("sounds")) {
                // A sounds.json entry may be a bare string or an object with a name field, and
                // both forms are reduced to one id.
                class_2960 file = class_2960.parse(s.isJsonObject() ? s.getAsJsonObject().get("name").getAsString() : s.getAsString());
                // Sound files are looked up under sounds/ with .ogg appended, so entry names leave
                // out both.
                assertTrue(exists("assets/" + file.namespace() + "/sounds/" + file.path() + ".ogg"), "missing file for " + id);
            }
        }

        TntZombieEntityRenderer renderer = (TntZombieEntityRenderer) EntityRendererRegistry.get(ModEntities.TNT_ZOMBIE).create(new class_5617.class_5618());
        assertTrue(exists(texture(renderer.method_3885(new TntZombieEntityRenderState()))));
        // Each feature is cast to class_4606, so a feature of any other kind fails with a cast
        // error instead of being skipped.
        for (class_3887<?, ?> feature : renderer.features())
            assertTrue(exists(texture(((class_4606<?, ?>) feature).method_23193().texture())));
        class_2960 icon = ModMapDecorations.SHOGUNS_VILLAGE_ICON.assetId();
        // Map icons resolve under textures/map/decorations/ with .png appended.
        assertTrue(exists("assets/" + icon.namespace() + "/textures/map/decorations/" + icon.path() + ".png"));
    }
}
