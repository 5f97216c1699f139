// Stand-in for Minecraft's TntEntity (class_1541).
package net.minecraft;

public class class_1541 extends class_1297 {
    private float field_52496 = 4.0f;
    private int fuse = 80;
    public class_1309 owner;

    public class_1541(class_1299<? extends class_1541> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (--fuse <= 0) {
            method_31472();
            if (!method_73183().method_8608()) method_6971();
        }
    }

    private void method_6971() {
        ((class_3218) method_73183()).method_55117(this, null, null, method_23317(), method_23318(), method_23321(), field_52496, false, class_1937.class_7867.field_40891);
    }

    public void method_6967(int fuse) {
        this.fuse = fuse;
    }

    public int method_6969() {
        return fuse;
    }

    /**
     * Always gives the default TNT block state here; the game's TNT entity returns a block state
     * that it tracks and that can be changed.
     */
    public class_2680 method_54456() {
        return class_2246.field_10375.method_9564();
    }

    public class_1309 method_6970() {
        return owner;
    }

    public class_1297 method_24921() {
        return method_6970();
    }
}
