// Stand-in for Minecraft's Random (class_5819).
package net.minecraft;

import java.util.Random;

public interface class_5819 {
    Random source();

    static class_5819 method_43047() {
        return create(new Random().nextLong());
    }

    static class_5819 create(long seed) {
        Random random = new Random(seed);
        return () -> random;
    }

    default int method_43048(int bound) {
        return source().nextInt(bound);
    }

    default int method_39332(int min, int max) {
        return min + source().nextInt(max - min + 1);
    }

    default long method_43055() {
        return source().nextLong();
    }

    default boolean method_43056() {
        return source().nextBoolean();
    }

    default float method_43057() {
        return source().nextFloat();
    }

    default double method_43058() {
        return source().nextDouble();
    }
}
