// Stand-in for Minecraft's StructurePiece (class_3443).
package net.minecraft;

public abstract class class_3443 {
    protected class_3341 boundingBox;

    protected class_3443(class_3773 type, int length, class_3341 boundingBox) {
        this.boundingBox = boundingBox;
    }

    /**
     * Reads the bounds from separate Min/Max ints; the game reads them from one BB int array.
     */
    public class_3443(class_3773 type, class_2487 nbt) {
        this(type, nbt.method_68083("GD", 0), new class_3341(nbt.method_68083("MinX", 0), nbt.method_68083("MinY", 0),
                nbt.method_68083("MinZ", 0), nbt.method_68083("MaxX", 0), nbt.method_68083("MaxY", 0), nbt.method_68083("MaxZ", 0)));
    }

    protected abstract void method_14943(class_6625 context, class_2487 nbt);

    public abstract void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
                                      class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot);

    public class_3341 method_14935() {
        return boundingBox;
    }
}
