// Stand-in for Minecraft's FeatureRenderer (class_3887).
package net.minecraft;

public abstract class class_3887<S extends class_10017, M> {
    public final class_3883<S, M> context;

    protected class_3887(class_3883<S, M> context) {
        this.context = context;
    }
}
