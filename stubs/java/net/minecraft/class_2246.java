// Stand-in for Minecraft's Blocks (class_2246).
package net.minecraft;

/**
 * Holds only a small subset of Minecraft's blocks, registered under the minecraft namespace when
 * this class loads.
 */
public final class class_2246 {
    /**
     * Air, water, slabs, stairs, walls, lanterns, leaves and logs are plain class_2248 instances
     * here, without the properties and behavior of Minecraft's dedicated block classes.
     */
    public static final class_2248 field_10124 = open("air", 0);
    public static final class_2248 field_10375 = reg("tnt", new class_2530(new class_4970.class_2251(0, true, false, null)));
    public static final class_2248 field_10382 = open("water", 100);
    public static final class_2248 field_10034 = reg("chest", new class_2281(new class_4970.class_2251(2.5f, true, false, null)));
    public static final class_2248 field_16540 = full("jigsaw", 3600000);
    public static final class_2248 field_10056 = full("stone_bricks", 6);
    public static final class_2248 field_10065 = full("mossy_stone_bricks", 6);
    public static final class_2248 field_10552 = full("chiseled_stone_bricks", 6);
    public static final class_2248 field_10252 = part("stone_brick_wall", 6);
    public static final class_2248 field_10059 = part("mossy_stone_brick_wall", 6);
    public static final class_2248 field_10075 = full("dark_oak_planks", 3);
    public static final class_2248 field_10500 = part("dark_oak_slab", 3);
    public static final class_2248 field_10244 = log("stripped_dark_oak_log");
    public static final class_2248 field_37577 = full("mangrove_planks", 3);
    public static final class_2248 field_37548 = log("stripped_mangrove_log");
    public static final class_2248 field_41073 = full("stripped_bamboo_block", 2);
    public static final class_2248 field_42751 = full("cherry_planks", 3);
    public static final class_2248 field_42746 = part("cherry_slab", 3);
    public static final class_2248 field_42729 = log("cherry_log");
    public static final class_2248 field_42731 = reg("cherry_leaves", new class_2248(new class_4970.class_2251(0.2f, true, false, class_3481.field_15503)));
    public static final class_2248 field_42727 = open("cherry_sapling", 0);
    public static final class_2248 field_10205 = full("gold_block", 6);
    public static final class_2248 field_27171 = part("lightning_rod", 6);
    public static final class_2248 field_16541 = part("lantern", 3.5f);
    public static final class_2248 field_22110 = part("soul_lantern", 3.5f);
    public static final class_2248 field_10211 = part("bamboo", 1);
    public static final class_2248 field_23873 = full("polished_blackstone", 6);
    public static final class_2248 field_23874 = full("polished_blackstone_bricks", 6);
    public static final class_2248 field_23876 = full("chiseled_polished_blackstone", 6);
    public static final class_2248 field_23878 = part("polished_blackstone_brick_stairs", 6);
    public static final class_2248 field_28892 = full("polished_deepslate", 6);
    public static final class_2248 field_28896 = full("deepslate_tiles", 6);
    public static final class_2248 field_28897 = part("deepslate_tile_stairs", 6);
    public static final class_2248 field_28900 = full("deepslate_bricks", 6);
    public static final class_2248 field_28901 = part("deepslate_brick_stairs", 6);
    public static final class_2248 field_28904 = full("chiseled_deepslate", 6);
    public static final class_2248 field_10194 = full("dirt_path", 0.65f);
    public static final class_2248 field_10219 = full("grass_block", 0.6f);
    public static final class_2248 field_10566 = full("dirt", 0.5f);
    public static final class_2248 field_10520 = full("podzol", 0.5f);
    public static final class_2248 field_28681 = full("moss_block", 0.1f);
    public static final class_2248 field_10182 = open("dandelion", 0);
    public static final class_2248 field_10449 = open("poppy", 0);
    public static final class_2248 field_10573 = open("azure_bluet", 0);
    public static final class_2248 field_10554 = open("oxeye_daisy", 0);
    public static final class_2248 field_10226 = open("allium", 0);
    public static final class_2248 field_10479 = open("short_grass", 0);
    public static final class_2248 field_10112 = open("fern", 0);
    public static final class_2248 field_10428 = open("dead_bush", 0);
    public static final class_2248 STONE = full("stone", 6);
    public static final class_2248 OBSIDIAN = full("obsidian", 1200);
    public static final class_2248 BEDROCK = full("bedrock", 3600000);
    public static final class_2248 REDSTONE_BLOCK = reg("redstone_block", new class_2248(new class_4970.class_2251(6, true, true, null)) {
        @Override
        public boolean emitsRedstonePower() {
            return true;
        }
    });

    private static class_2248 reg(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", path), block);
    }

    private static class_2248 full(String path, float resistance) {
        return reg(path, new class_2248(new class_4970.class_2251(resistance, true, true, null)));
    }

    private static class_2248 part(String path, float resistance) {
        return reg(path, new class_2248(new class_4970.class_2251(resistance, true, false, null)));
    }

    private static class_2248 open(String path, float resistance) {
        return reg(path, new class_2248(new class_4970.class_2251(resistance, false, false, null)));
    }

    private static class_2248 log(String path) {
        return reg(path, new class_2248(new class_4970.class_2251(2, true, true, class_3481.field_15475)));
    }
}
