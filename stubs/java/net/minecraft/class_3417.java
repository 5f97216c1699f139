// Stand-in for Minecraft's SoundEvents (class_3417).
package net.minecraft;

public final class class_3417 {
    public static final class_6880.class_6883<class_3414> field_15152 = ref("entity.generic.explode");
    public static final class_6880.class_6883<class_3414> field_15204 = ref("block.note_block.hat");
    public static final class_3414 field_15079 = of("entity.tnt.primed");
    public static final class_3414 field_15057 = of("entity.creeper.primed");
    public static final class_3414 field_14865 = of("entity.lightning_bolt.thunder");
    public static final class_3414 field_14959 = of("entity.iron_golem.hurt");
    public static final class_3414 field_15233 = of("entity.iron_golem.step");
    public static final class_3414 field_14671 = of("entity.ender_dragon.growl");
    public static final class_3414 field_14792 = of("entity.wither.spawn");
    public static final class_3414 field_15136 = of("entity.wither.death");
    public static final class_3414 field_15203 = of("entity.elder_guardian.curse");
    public static final class_3414 field_14633 = of("entity.skeleton.shoot");
    public static final class_3414 field_15187 = of("item.crossbow.shoot");
    public static final class_3414 field_17265 = of("block.bell.use");
    public static final class_3414 field_19167 = of("block.bell.resonate");
    public static final class_3414 field_24065 = of("block.chain.break");
    public static final class_3414 field_28081 = of("block.sculk_sensor.clicking");
    public static final class_3414 field_38060 = of("block.sculk_shrieker.shriek");
    public static final class_3414 field_28973 = of("block.deepslate.break");
    public static final class_3414 field_28977 = of("block.deepslate.step");
    public static final class_3414 field_28976 = of("block.deepslate.place");
    public static final class_3414 field_28975 = of("block.deepslate.hit");
    public static final class_3414 field_28974 = of("block.deepslate.fall");
    public static final class_3414 field_15195 = of("ui.toast.challenge_complete");

    private static class_6880.class_6883<class_3414> ref(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        return class_7923.field_41172.add(id, new class_3414(id));
    }

    private static class_3414 of(String path) {
        return ref(path).comp_349();
    }
}
