// Stand-in for Minecraft's BipedEntityRenderState (class_10034), flattened over LivingEntityRenderState.
package net.minecraft;

public class class_10034 extends class_10017 {
    public boolean field_53413;
}
