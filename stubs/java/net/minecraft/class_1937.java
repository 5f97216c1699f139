// Stand-in for Minecraft's World (class_1937).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntBinaryOperator;
import java.util.function.Predicate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class class_1937 implements class_1936 {
    static final Logger LOG = LoggerFactory.getLogger("World");
    static final int BOTTOM = -64;
    private static final int[][] SIDES = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_5321.ofRegistry("dimension"), class_2960.method_60655("minecraft", "overworld"));

    public record Sound(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) {}
    public record Particle(Object type, double x, double y, double z, int count) {}
    public record GameEvent(class_1297 entity, Object event, class_2338 pos) {}

    public enum class_7867 { field_40891 }

    public final class_5819 field_9229 = class_5819.method_43047();
    public final List<class_1297> entities = new ArrayList<>();
    public final Set<class_1923> unloadedChunks = new HashSet<>();
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Map<Long, Integer> columnTops = new HashMap<>();
    public IntBinaryOperator terrainHeight = (x, z) -> 64;
    public int seaLevel = 62;
    public long time;
    public boolean raining;
    public class_1267 difficulty = class_1267.NORMAL;
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<GameEvent> gameEvents = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();

    public void tick() {
        time++;
        for (class_1297 e : List.copyOf(entities)) {
            if (!e.isRemoved() && loaded(e)) e.method_5773();
        }
        entities.removeIf(class_1297::isRemoved);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 placed = blocks.get(pos);
        if (placed != null) return placed;
        // A position that was never set gets a made-up column built from terrainHeight and
        // seaLevel, not chunk data as in Minecraft.
        int y = pos.method_10264(), h = terrainHeight.applyAsInt(pos.method_10263(), pos.method_10260());
        class_2248 block = y > h ? (y <= seaLevel ? class_2246.field_10382 : class_2246.field_10124)
                : y == h ? class_2246.field_10219 : y >= h - 3 ? class_2246.field_10566 : class_2246.STONE;
        return block.method_9564();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Unlike Minecraft, there is no height-limit check, and of the flag bits only 1 (neighbor
     * updates) has any effect.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        blocks.put(pos, state);
        columnTops.merge(column(pos.method_10263(), pos.method_10260()), pos.method_10264(), Math::max);
        class_2248 block = state.method_26204();
        if (old.method_26204() != block) {
            blockEntities.remove(pos);
            class_2586 be = block.createBlockEntity(pos, state);
            if (be != null) blockEntities.put(pos, be);
        }
        block.method_9615(state, this, pos, old, false);
        if ((flags & 1) != 0) {
            for (int[] s : SIDES) {
                class_2338 n = pos.method_10069(s[0], s[1], s[2]);
                class_2680 ns = method_8320(n);
                if (!ns.method_26215()) ns.method_26204().method_9612(ns, this, n, block, null, false);
            }
        }
        return true;
    }

    /**
     * Always places air and ignores move, while Minecraft places the block of the position's fluid
     * and adds flag 64 when moving.
     */
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /**
     * Tests only whether a neighbor's block can emit power, not the power it sends toward this
     * position, unlike Minecraft.
     */
    public boolean method_49803(class_2338 pos) {
        for (int[] s : SIDES) {
            if (method_8320(pos.method_10069(s[0], s[1], s[2])).method_26204().emitsRedstonePower()) return true;
        }
        return false;
    }

    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        int top = Math.max(Math.max(columnTops.getOrDefault(column(x, z), BOTTOM), terrainHeight.applyAsInt(x, z)), seaLevel);
        for (int y = top; y >= BOTTOM; y--) {
            if (heightmap.test(method_8320(new class_2338(x, y, z)))) return y + 1;
        }
        return BOTTOM;
    }

    private static long column(int x, int z) {
        return (long) x << 32 | (z & 0xFFFFFFFFL);
    }

    @Override
    public boolean method_8311(class_2338 pos) {
        return pos.method_10264() >= method_8624(class_2902.class_2903.field_13200, pos.method_10263(), pos.method_10260());
    }

    /**
     * Accepts every entity, duplicates included, and never fails, unlike Minecraft, which can
     * refuse a spawn.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public boolean method_8393(int chunkX, int chunkZ) {
        return !unloadedChunks.contains(new class_1923(chunkX, chunkZ));
    }

    // An entity in an unloaded chunk neither ticks nor is found.
    boolean loaded(class_1297 e) {
        class_2338 pos = e.method_24515();
        return method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    <T> List<T> select(Class<T> type, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && !e.isRemoved() && loaded(e) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        return select(entityClass, e -> e.method_5829().intersects(box) && predicate.test(e));
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> List<T> method_18023(class_1299<T> type, class_238 box, Predicate<? super T> predicate) {
        return (List<T>) (List<?>) select(class_1297.class, e -> e.method_5864() == type && e.method_5829().intersects(box) && predicate.test((T) e));
    }

    public List<? extends class_1657> method_18456() {
        return select(class_1657.class, p -> true);
    }

    public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        class_1657 closest = null;
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1657 p : method_18456()) {
            double d = p.method_5649(x, y, z);
            // Spectators are never skipped here, though Minecraft's closest-player search excludes
            // them.
            if (d <= best && !(ignoreCreative && p.method_68878())) {
                best = d;
                closest = p;
            }
        }
        return closest;
    }

    /**
     * Day comes from the time counter alone, while Minecraft uses the dimension and ambient
     * darkness.
     */
    public boolean method_8530() {
        return time % 24000 < 12000;
    }

    public boolean method_8419() {
        return raining;
    }

    @Override
    public class_1267 method_8407() {
        return difficulty;
    }

    /**
     * Local difficulty here reflects only the global difficulty, ignoring time and moon phase as
     * Minecraft would use them.
     */
    @Override
    public class_1266 method_8404(class_2338 pos) {
        return new class_1266(difficulty);
    }

    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    @Override
    public class_5455 method_30349() {
        return class_5455.INSTANCE;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    /**
     * Sounds are recorded and logged rather than sent to players.
     */
    public void method_43128(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        Sound s = new Sound(sound, category, x, y, z, volume, pitch);
        sounds.add(s);
        LOG.info("sound {}", s);
    }

    public void method_60511(class_1297 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        method_43128(source, x, y, z, sound.comp_349(), category, volume, pitch);
    }

    @Override
    public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(source, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    @Override
    public void method_33596(class_1297 entity, class_6880<class_5712> event, class_2338 pos) {
        GameEvent g = new GameEvent(entity, event, pos);
        gameEvents.add(g);
        LOG.info("game event {}", g);
    }
}
