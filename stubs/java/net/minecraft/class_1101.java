// Stand-in for Minecraft's MovingSoundInstance (class_1101), with AbstractSoundInstance's fields.
package net.minecraft;

public abstract class class_1101 implements class_1113 {
    private final class_3414 sound;
    protected float field_5442 = 1.0f;
    protected float field_5441 = 1.0f;
    protected double field_5439, field_5450, field_5449;
    protected boolean field_5446;
    protected int field_5451;
    protected boolean field_18936;
    protected class_1113.class_1114 field_5440 = class_1113.class_1114.LINEAR;
    private boolean done;

    /**
     * Category and random are dropped here; Minecraft's AbstractSoundInstance keeps both.
     */
    protected class_1101(class_3414 sound, class_3419 category, class_5819 random) {
        this.sound = sound;
    }

    public abstract void method_16896();

    public boolean method_4793() {
        return done;
    }

    protected final void method_24876() {
        done = true;
    }

    @Override
    public class_3414 sound() {
        return sound;
    }

    public float volume() {
        return field_5442;
    }

    public class_243 position() {
        return new class_243(field_5439, field_5450, field_5449);
    }
}
