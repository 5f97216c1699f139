/*
 * Adds enchantments to an item stack, choosing them by which item the stack holds. Both public
 * methods first fetch the enchantment registry from the world's registry lookup and stop without
 * changes if it is absent. They then pass each enchantment key and level to
 * addEnchantmentIfPresent, which applies only keys the registry resolves. The weapon method leaves
 * an item that matches none of its checks unchanged, while the armor method applies its two
 * enchantments to any stack it is given.
 */
package com.belmerix.entity;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public class WeaponEnchanter {

    // Enchants a weapon depending on which item it is
    public static void enchantWeapon(class_1799 weapon, class_1937 world, class_5819 random) {
        class_7225.class_7874 registryLookup = world.method_30349();
        Optional<? extends class_7225.class_7226<class_1887>> registryOptional = registryLookup.method_46759(class_7924.field_41265);

        // Without the enchantment registry the stack is returned untouched rather than partly
        // enchanted.
        if (registryOptional.isEmpty()) return;
        class_7225.class_7226<class_1887> registry = registryOptional.get();

        // Only the first matching branch runs, so an item matching several checks gets just the
        // first branch's enchantments; items matching none get nothing.
        if (weapon.method_31574(class_1802.field_8371) || weapon.method_31574(class_1802.field_8475) || weapon.method_31574(class_1802.field_22022) || weapon.method_31574(class_1802.field_22025)) {
            // By the same arithmetic the armor comment uses for its 2-3 range with +2, adding 1
            // gives level 1 or 2.
            addEnchantmentIfPresent(weapon, registry, class_1893.field_9118, random.method_43048(2) + 1);
        } else if (weapon.method_31574(class_1802.field_8547)) {
            addEnchantmentIfPresent(weapon, registry, class_1893.field_9106, random.method_43048(2) + 1);
            addEnchantmentIfPresent(weapon, registry, class_1893.field_9120, 1);
        } else if (weapon.method_31574(class_1802.field_8102)) {
            addEnchantmentIfPresent(weapon, registry, class_1893.field_9103, random.method_43048(2) + 1);
        } else if (weapon.method_31574(class_1802.field_8399)) {
            addEnchantmentIfPresent(weapon, registry, class_1893.field_9132, 1);
            addEnchantmentIfPresent(weapon, registry, class_1893.field_9098, 1);
        }
    }

    // Method for Protective Gear (Armor)
    public static void enchantArmor(class_1799 armor, class_1937 world, class_5819 random) {
        class_7225.class_7874 registryLookup = world.method_30349();
        Optional<? extends class_7225.class_7226<class_1887>> registryOptional = registryLookup.method_46759(class_7924.field_41265);

        if (registryOptional.isEmpty()) return;
        class_7225.class_7226<class_1887> registry = registryOptional.get();

        // Armor always gets two enchantments, the first at level 2-3
        addEnchantmentIfPresent(armor, registry, class_1893.field_9111, random.method_43048(2) + 2);
        addEnchantmentIfPresent(armor, registry, class_1893.field_9119, 3);
    }

    /**
     * Resolves the key to a registry entry and applies it at the given level; a key the registry
     * does not contain is skipped silently, so callers may end up with fewer enchantments than
     * requested.
     */
    private static void addEnchantmentIfPresent(class_1799 stack, class_7225.class_7226<class_1887> registry, class_5321<class_1887> enchantmentKey, int level) {
        Optional<class_6880.class_6883<class_1887>> entry = registry.method_46746(enchantmentKey);
        entry.ifPresent(enchantmentReference -> stack.method_7978(enchantmentReference, level));
    }
}
