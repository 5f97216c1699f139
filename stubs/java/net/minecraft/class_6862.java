// Stand-in for Minecraft's TagKey (class_6862).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registryRef, class_2960 id) {
        return new class_6862<>(registryRef, id);
    }

    /**
     * This is an addition: the game's TagKey only names a tag, while this reads the tag JSON from
     * the classpath and expands # references.
     */
    public Set<class_2960> members() {
        Set<class_2960> ids = new LinkedHashSet<>();
        String file = "data/" + id.namespace() + "/tags/" + registry.value().method_12832() + "/" + id.method_12832() + ".json";
        try (InputStream in = class_6862.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return ids;
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                if (v.startsWith("#")) ids.addAll(new class_6862<>(registry, class_2960.parse(v.substring(1))).members());
                else ids.add(class_2960.parse(v));
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        return ids;
    }
}
