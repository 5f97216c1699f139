// Stand-in for Minecraft's TntEntityRenderState (class_10075).
package net.minecraft;

public class class_10075 extends class_10017 {
    public class_2680 blockState;
    public float fuse;
}
