/*
 * Client-only holder of fuse counters and ignited and chasing flags, added to class_10086 as
 * public mutable fields.
 */
package com.belmerix.client.renderer.state;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10086;

@Environment(EnvType.CLIENT)
public class TntZombieEntityRenderState extends class_10086 {
    /**
     * Starts at -1 until something assigns it.
     */
    public int fuseTimer = -1;
    public int fuseTime = 30;
    public boolean ignited = false;
    public boolean chasing = false;

}
