// Stand-in for Minecraft's ZombieVillagerRenderState (class_10087).
package net.minecraft;

public class class_10087 extends class_10086 {
}
