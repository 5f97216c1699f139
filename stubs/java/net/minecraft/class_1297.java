// Stand-in for Minecraft's Entity (class_1297).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

public class class_1297 {
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011;
    public int field_6012;
    public int fireTicks;
    public class_2561 customName;
    public boolean customNameVisible;
    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z, vx, vy, vz;
    private float yaw, pitch;
    private boolean removed, sprinting, sneaking, onGround;
    private class_2338 lastStep;
    private class_1297 vehicle;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public void method_5773() {
        field_6012++;
        if (fireTicks > 0) fireTicks--;
        tickMotion();
    }

    protected void tickMotion() {
        move();
    }

    protected double gravity() {
        // The same 0.04 holds for every entity type, where Minecraft's gravity depends on the
        // entity, 0.08 for living entities.
        return 0.04;
    }

    // Plain physics: gravity, one-block step-up, landing on solid blocks, drag; riders follow their vehicle.
    protected void move() {
        if (vehicle != null) {
            if (vehicle.removed) vehicle = null;
            else {
                class_243 p = vehicle.method_52538(this);
                method_5814(p.field_1352, p.field_1351, p.field_1350);
                return;
            }
        }
        vy -= gravity();
        double nx = x + vx, nz = z + vz;
        class_2338 ahead = block(nx, y, nz);
        // Climbs a full block, where Minecraft limits stepping to the entity's step height, 0.6 by
        // default for living entities.
        if (solid(ahead)) {
            if (solid(ahead.method_10084())) { nx = x; nz = z; vx = vz = 0; }
            else y = ahead.method_10264() + 1;
        }
        double ny = y + vy;
        class_2338 below = block(nx, ny, nz);
        onGround = vy < 0 && solid(below);
        if (onGround) { ny = below.method_10264() + 1; vy = 0; }
        method_5814(nx, ny, nz);
        double drag = onGround ? 0.6 : 0.98;
        vx *= drag; vz *= drag; vy *= 0.98;
        class_2338 at = method_24515();
        // A step counts once per change of block position, where Minecraft spaces step sounds by
        // distance walked.
        if (onGround && lastStep != null && !at.equals(lastStep)) method_5712(at.method_10074(), world.method_8320(at.method_10074()));
        lastStep = at;
    }

    static class_2338 block(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    boolean solid(class_2338 pos) {
        return world.method_8320(pos).isSolid();
    }

    /**
     * Empty here; Minecraft's Entity plays the step sound of the block underfoot.
     */
    protected void method_5712(class_2338 pos, class_2680 state) {
    }

    public class_243 method_52538(class_1297 passenger) {
        return new class_243(x, y + height(), z);
    }

    /**
     * Always succeeds and leaves the vehicle's passengers unchanged, where Minecraft checks
     * whether riding is allowed.
     */
    public boolean method_5804(class_1297 entity) {
        vehicle = entity;
        return true;
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_5819 method_59922() {
        return field_5974;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    float height() {
        return type == null ? 0.5f : type.height;
    }

    public double eyeY() {
        return y + (type == null ? 0.25f : type.eyeHeight);
    }

    public double method_23323(double heightScale) {
        return y + height() * heightScale;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_243 method_18798() {
        return new class_243(vx, vy, vz);
    }

    public void method_18800(double x, double y, double z) {
        vx = x;
        vy = y;
        vz = z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public class_238 method_5829() {
        double w = (type == null ? 0.5f : type.width) / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + height(), z + w);
    }

    public class_2338 method_24515() {
        return block(x, y, z);
    }

    public double method_5858(class_1297 entity) {
        return method_5649(entity.x, entity.y, entity.z);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float method_5739(class_1297 entity) {
        return (float) Math.sqrt(method_5858(entity));
    }

    protected class_3419 soundCategory() {
        return type != null && type.group == class_1311.field_6302 ? class_3419.field_15251 : class_3419.field_15254;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, soundCategory(), volume, pitch);
    }

    public class_1542 method_5706(class_3218 world, class_1935 item) {
        class_1542 drop = new class_1542(world, x, y, z, new class_1799(item));
        world.method_8649(drop);
        return drop;
    }

    public void method_31472() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5809() {
        return fireTicks > 0 && (type == null || !type.fireImmune);
    }

    public boolean method_36971(class_3218 world, class_2338 pos) {
        return true;
    }

    public void method_5665(class_2561 name) {
        customName = name;
    }

    public void method_5880(boolean visible) {
        customNameVisible = visible;
    }

    public String method_5845() {
        return uuid.toString();
    }

    protected void method_5652(class_11372 view) {
    }

    protected void method_5749(class_11368 view) {
    }

    public View writeData() {
        View view = new View();
        method_5652(view);
        return view;
    }

    public void readData(class_11368 view) {
        method_5749(view);
    }

    public static class View implements class_11368, class_11372 {
        public final Map<String, Object> values = new HashMap<>();

        public void method_71469(String key, String value) {
            values.put(key, value);
        }

        public void method_71465(String key, int value) {
            values.put(key, value);
        }

        public void method_71472(String key, boolean value) {
            values.put(key, value);
        }

        public Optional<String> method_71441(String key) {
            return values.get(key) instanceof String s ? Optional.of(s) : Optional.empty();
        }

        public Optional<Integer> method_71439(String key) {
            return values.get(key) instanceof Integer i ? Optional.of(i) : Optional.empty();
        }

        public int method_71424(String key, int fallback) {
            return method_71439(key).orElse(fallback);
        }

        public boolean method_71433(String key, boolean fallback) {
            return values.get(key) instanceof Boolean b ? b : fallback;
        }
    }
}
