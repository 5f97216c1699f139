// Stand-in for Minecraft's ChestBlockEntity (class_2595).
package net.minecraft;

public class class_2595 extends class_2586 {
    private class_5321<class_52> lootTable;
    private long lootTableSeed;

    public class_2595(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public void method_54867(class_5321<class_52> lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    public class_5321<class_52> lootTable() {
        return lootTable;
    }

    public long lootTableSeed() {
        return lootTableSeed;
    }
}
