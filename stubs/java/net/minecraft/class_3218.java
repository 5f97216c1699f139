// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
    public record StructureStart(class_3195 structure, class_2960 id, class_2338 pos) {}
    public record ExplosionRecord(class_1297 entity, double x, double y, double z, float power, boolean fire) {}

    private static final class_5362 DEFAULT_BEHAVIOR = new class_5362();
    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final class_3485 templates = new class_3485();
    private final class_3215 chunkManager = new class_3215(new class_2794(this));
    public final List<StructureStart> structureStarts = new ArrayList<>();
    public final List<ExplosionRecord> explosions = new ArrayList<>();
    public final List<class_2338> fires = new ArrayList<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        this.server = server;
        this.key = key;
    }

    public MinecraftServer server() {
        return server;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    @Override
    public boolean method_8608() {
        return false;
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    public class_26 method_17983() {
        return server.stateManager(key);
    }

    public class_3485 method_14183() {
        return templates;
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    @Override
    public List<class_3222> method_18456() {
        return select(class_3222.class, p -> true);
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        return select(class_3222.class, predicate);
    }

    /**
     * Counts every player; the game counts only the players near enough to be sent the particles.
     */
    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        Particle p = new Particle(particle, x, y, z, count);
        particles.add(p);
        LOG.debug("particles {}", p);
        return method_18456().size();
    }

    /**
     * Searches only the starts recorded by tryPlace and ignores skipReferencedStructures; the game
     * also finds structures not yet generated.
     */
    public class_2338 method_8487(class_6862<class_3195> structureTag, class_2338 pos, int radius, boolean skipReferencedStructures) {
        Set<class_2960> ids = structureTag.members();
        class_2338 nearest = null;
        double best = radius * 16.0 * radius * 16.0;
        for (StructureStart s : structureStarts) {
            double dx = s.pos().method_10263() - pos.method_10263(), dz = s.pos().method_10260() - pos.method_10260();
            if (ids.contains(s.id()) && dx * dx + dz * dz <= best) {
                best = dx * dx + dz * dz;
                nearest = s.pos();
            }
        }
        return nearest;
    }

    @Override
    public void tick() {
        super.tick();
        if (time % 20 == 0) spawnNaturally();
    }

    /**
     * Has no mob cap, unlike the game's per-chunk spawning, which caps each spawn group.
     */
    private void spawnNaturally() {
        BiomeSelectionContext context = new BiomeSelectionContext(key);
        for (BiomeModifications.SpawnEntry entry : BiomeModifications.SPAWNS) {
            if (!entry.selector().test(context)) continue;
            for (class_3222 player : method_18456()) {
                double angle = field_9229.method_43058() * Math.PI * 2, dist = 24 + field_9229.method_43058() * 40;
                int x = (int) Math.floor(player.method_23317() + Math.cos(angle) * dist);
                int z = (int) Math.floor(player.method_23321() + Math.sin(angle) * dist);
                class_2338 pos = new class_2338(x, method_8624(class_2902.class_2903.field_13203, x, z), z);
                for (int i = field_9229.method_39332(entry.min(), entry.max()); i > 0; i--) {
                    if (!class_1317.canSpawn(entry.type(), this, class_3730.NATURAL, pos, field_9229)) continue;
                    class_1297 e = entry.type().method_5883(this, class_3730.NATURAL);
                    if (e == null) continue;
                    e.method_5808(x + 0.5, pos.method_10264(), z + 0.5, field_9229.method_43057() * 360, 0);
                    if (e instanceof class_1308 mob) mob.method_5943(this, method_8404(pos), class_3730.NATURAL, null);
                    method_8649(e);
                }
            }
        }
    }

    public void method_55117(class_1297 entity, class_1282 damageSource, class_5362 behavior, double x, double y, double z, float power, boolean createFire, class_1937.class_7867 sourceType) {
        ExplosionRecord record = new ExplosionRecord(entity, x, y, z, power, createFire);
        explosions.add(record);
        LOG.info("explosion {}", record);
        class_5362 rules = behavior != null ? behavior : DEFAULT_BEHAVIOR;
        class_1309 causer = entity instanceof class_1541 tnt ? tnt.method_6970() : entity instanceof class_1309 living ? living : null;
        class_1927 explosion = () -> causer;
        method_60511(null, x, y, z, class_3417.field_15152, class_3419.field_15245, 4.0f, (1 + (field_9229.method_43057() - field_9229.method_43057()) * 0.2f) * 0.7f);
        method_65096(class_2398.field_11221, x, y, z, 1, 0, 0, 0, 0);
        List<class_2338> destroyed = new ArrayList<>();
        int r = (int) Math.ceil(power);
        class_2338 center = new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 pos = center.method_10069(dx, dy, dz);
                    double dist = Math.sqrt(sq(pos.method_10263() + 0.5 - x) + sq(pos.method_10264() + 0.5 - y) + sq(pos.method_10260() + 0.5 - z));
                    class_2680 state = method_8320(pos);
                    if (dist > power || state.method_26215()) continue;
                    float resistance = rules.method_29555(explosion, this, pos, state, null).orElse(0f);
                    // Blocks come from a sphere by distance and resistance alone, unlike the
                    // game's rays, which lose strength through each block.
                    if ((resistance + 0.3f) * 0.3f < power * (1 - dist / power) * 1.3f) destroyed.add(pos);
                }
            }
        }
        for (class_2338 pos : destroyed) {
            method_8320(pos).method_26204().method_9586(this, pos, explosion);
            method_8650(pos, false);
        }
        if (createFire) {
            for (class_2338 pos : destroyed) {
                // Fire spots are only recorded; the game places fire blocks there.
                if (field_9229.method_43048(3) == 0 && method_8320(pos).method_26215() && method_8320(pos.method_10074()).isSolid()) fires.add(pos);
            }
        }
        class_1282 source = damageSource != null ? damageSource : method_48963().explosion(causer);
        for (class_1297 e : List.copyOf(entities)) {
            double dist = Math.sqrt(e.method_5649(x, y, z));
            if (e == entity || e.isRemoved() || dist > 2 * power) continue;
            // Damage falls linearly with distance and ignores cover; the game squares a factor
            // scaled by exposure and also knocks entities back.
            float amount = rules.method_55115(explosion, e, (float) ((1 - dist / (2 * power)) * 7 * 2 * power + 1));
            if (amount > 0) e.method_64397(this, source, amount);
        }
    }

    private static double sq(double v) {
        return v * v;
    }
}
