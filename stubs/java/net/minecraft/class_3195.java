// Stand-in for Minecraft's Structure (class_3195).
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.Random;
import java.util.function.Consumer;
import java.util.function.Function;

public abstract class class_3195 {
    public record class_7302(String biomes, String step, String terrainAdaptation) {}

    public record class_7149(class_2794 comp_562, class_7138 comp_564, class_2919 comp_566, class_1923 comp_568, class_5539 comp_569) {}

    public record class_7150(class_2338 position, Consumer<class_6626> generator) {}

    protected class_3195(class_7302 config) {
    }

    public static <S extends class_3195> MapCodec<S> method_42699(Function<class_7302, S> featureCreator) {
        return new MapCodec<>(input -> {
            JsonObject json = (JsonObject) input;
            return featureCreator.apply(new class_7302(json.get("biomes").getAsString(), json.get("step").getAsString(),
                    json.get("terrain_adaptation").getAsString()));
        });
    }

    protected abstract Optional<class_7150> method_38676(class_7149 context);

    public abstract class_7151<?> method_41618();

    protected static Optional<class_7150> method_41612(class_7149 context, class_2902.class_2903 heightmap, Consumer<class_6626> generator) {
        int x = context.comp_568().method_33940(), z = context.comp_568().method_33942();
        int y = context.comp_562().method_16397(x, z, heightmap, context.comp_569(), context.comp_564());
        return Optional.of(new class_7150(new class_2338(x, y, z), generator));
    }

    // Reads data/<ns>/worldgen/structure/<path>.json, decodes it with its type's codec and registers it, as a data pack load does.
    public static class_3195 load(class_2960 id) throws java.io.IOException {
        String file = "data/" + id.namespace() + "/worldgen/structure/" + id.method_12832() + ".json";
        try (InputStreamReader in = new InputStreamReader(class_3195.class.getClassLoader().getResourceAsStream(file), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
            class_3195 structure = class_7923.field_41147.method_63535(class_2960.parse(json.get("type").getAsString())).codec().decode(json);
            class_5455.INSTANCE.method_30530(class_7924.field_41246).add(id, structure);
            return structure;
        }
    }

    // What chunk generation does with a structure at a chunk: find its position, record the start, generate its pieces chunk by chunk.
    public Optional<class_7150> tryPlace(class_3218 world, class_1923 chunkPos, long seed) {
        class_2794 generator = world.method_14178().method_12129();
        class_2919 random = new class_2919(new Random(seed ^ chunkPos.x() * 341873128712L ^ chunkPos.z() * 132897987541L));
        Optional<class_7150> found = method_38676(new class_7149(generator, new class_7138(), random, chunkPos, world));
        found.ifPresent(position -> {
            class_6626 collector = new class_6626();
            position.generator().accept(collector);
            world.structureStarts.add(new class_3218.StructureStart(this,
                    world.method_30349().method_30530(class_7924.field_41246).getId(this), position.position()));
            class_5138 accessor = new class_5138();
            for (class_3443 piece : collector.pieces) {
                class_3341 box = piece.method_14935();
                class_2338 pivot = new class_2338((box.minX() + box.maxX()) / 2, box.minY(), (box.minZ() + box.maxZ()) / 2);
                for (int cx = box.minX() >> 4; cx <= box.maxX() >> 4; cx++) {
                    for (int cz = box.minZ() >> 4; cz <= box.maxZ() >> 4; cz++) {
                        // The chunk box always spans y -64 to 319; the game sizes it from the
                        // world's bottom and top.
                        piece.method_14931(world, accessor, generator, random,
                                new class_3341(cx << 4, -64, cz << 4, (cx << 4) + 15, 319, (cz << 4) + 15), new class_1923(cx, cz), pivot);
                    }
                }
            }
        });
        return found;
    }
}
