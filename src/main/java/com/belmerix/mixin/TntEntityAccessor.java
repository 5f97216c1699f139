/*
 * Mixin accessor that generates a setter for field_52496, a float field of class_1541.
 */
package com.belmerix.mixin;

import net.minecraft.class_1541;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1541.class)
public interface TntEntityAccessor {
    @Accessor("field_52496")
    void setExplosionPower(float power);
}
