/*
 * A block that hands itself over to a WarheadTntEntity placed at the centre of its footprint (x
 * and z plus 0.5, y unchanged) when any of several triggers fire. Neighbour updates and placement
 * act when world.method_49803(pos) holds, a projectile acts when both of its checks pass, and
 * using either of two items on the block also acts. Those four routes all go through
 * primeWarheadTnt, which does nothing when world.method_8608() is true. The method_9586 route
 * instead builds the entity itself, with a shortened random fuse and no sound.
 */
package com.belmerix.block;

import com.belmerix.entity.WarheadTntEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2530;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5712;
import net.minecraft.class_9904;

import org.jetbrains.annotations.Nullable;

public class WarheadTntBlock extends class_2530 {
    public WarheadTntBlock(final class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9612(
            final class_2680 state, 
            final class_1937 world, 
            final class_2338 pos, 
            final @Nullable class_2248 block, 
            final @Nullable class_9904 wireOrientation, 
            final boolean notify
            ) {
        if (world.method_49803(pos)) {
            // Priming comes before the method_8650 call on pos, so the entity is built while the
            // block is still in place.
            WarheadTntBlock.primeWarheadTnt(world, pos, null);
            world.method_8650(pos, false);
        }
    }

    @Override
    public void method_9615(final class_2680 state, final class_1937 world, final class_2338 pos, class_2680 oldState, final boolean notify) {
        // Skips when oldState already belongs to the new state's block, so switching between
        // states of this same block does not prime it again.
        if (!oldState.method_27852(state.method_26204()) && world.method_49803(pos)) {
            WarheadTntBlock.primeWarheadTnt(world, pos, null);
            world.method_8650(pos, false);
        }
    }

    @Override
    public void method_9586(final class_3218 world, final class_2338 pos, final class_1927 explosion) {
        // Returns early when world.method_8608() is true, the same guard primeWarheadTnt uses.
        if (world.method_8608()) return;
        
        // The last argument, explosion.method_8347(), fills the constructor slot that
        // primeWarheadTnt fills with the igniter.
        final WarheadTntEntity warheadTntEntity = new WarheadTntEntity(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, explosion.method_8347());
        // The fuse is random in [0, f/4) plus f/8, where f is the entity's default from
        // method_6969; for example, f = 80 gives a fuse from 10 to 29, always shorter than f.
        final int fuse = world.field_9229.method_43048(warheadTntEntity.method_6969() / 4) + warheadTntEntity.method_6969() / 8;
        warheadTntEntity.method_6967(fuse);
        world.method_8649(warheadTntEntity);
    }

    @Override
    public void method_19286(final class_1937 world, final class_2680 state, final class_3965 hit, final class_1676 projectile) {
        // Both a false method_8608() and a class_3218 world are needed, because method_36971 below
        // takes the class_3218.
        if (world.method_8608() || !(world instanceof class_3218 serverWorld)) return;
        
        final class_2338 blockPos = hit.method_17777();
        if (projectile.method_5809() && projectile.method_36971(serverWorld, blockPos)) {
            // The igniter is the projectile's owner only when that owner is a class_1309;
            // otherwise null is passed.
            WarheadTntBlock.primeWarheadTnt(world, blockPos, projectile.method_24921() instanceof final class_1309 livingEntity ? livingEntity : null);
            world.method_8650(blockPos, false);
        }
    }

    @Override
    protected class_1269 method_55765(
            final class_1799 stack, 
            final class_2680 state, 
            final class_1937 world, 
            final class_2338 pos, 
            final class_1657 player, 
            final class_1268 hand, 
            final class_3965 hit
            ) {
        // Only these two item kinds prime the block; any other stack goes to the parent's handling
        // unchanged.
        if (!stack.method_31574(class_1802.field_8884) && !stack.method_31574(class_1802.field_8814)) return super.method_55765(stack, state, world, pos, player, hand, hit);

        WarheadTntBlock.primeWarheadTnt(world, pos, player);
        // Here the block is replaced through method_8652 with flags 11, rather than through
        // method_8650 as in the other triggers.
        world.method_8652(pos, class_2246.field_10124.method_9564(), 11);
        // The item is read before the stack is damaged or shrunk, so the stat below credits the
        // item that was actually used.
        final class_1792 item = stack.method_7909();
        // When player.method_68878() is true, the stack is left as it is.
        if (!player.method_68878()) {
            if (stack.method_31574(class_1802.field_8884)) {
                // One point of damage, charged to the equipment slot that matches the hand used.
                stack.method_7970(1, player, hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
            } else {
                stack.method_7934(1);
            }
        }
        // Runs even when the stack was left unchanged.
        player.method_7259(class_3468.field_15372.method_14956(item));
        return class_1269.field_5812;
    }

    /**
     * Shared by the four triggers that prime through it; igniter may be null and is passed both to
     * the entity and to method_33596.
     */
    private static void primeWarheadTnt(final class_1937 world, final class_2338 pos, final @Nullable class_1309 igniter) {
        if (world.method_8608()) return;
        
        final WarheadTntEntity warheadTntEntity = new WarheadTntEntity(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, igniter);
        world.method_8649(warheadTntEntity);
        world.method_43128(null, warheadTntEntity.method_23317(), warheadTntEntity.method_23318(), warheadTntEntity.method_23321(), class_3417.field_15079, class_3419.field_15245, 1.0f, 1.0f);
        world.method_33596(igniter, class_5712.field_28727, pos);
    }
}
