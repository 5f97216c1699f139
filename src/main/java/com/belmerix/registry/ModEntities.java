/*
 * Registers three entity types and then attaches zombie attributes and a spawn rule. Static fields
 * register each type when the class loads. initialize() then uses those instances, so the
 * attribute and spawn registration always refers to registered types.
 */
package com.belmerix.registry;

import com.belmerix.entity.TntZombieEntity;
import com.belmerix.entity.TntZombieVillagerEntity;
import com.belmerix.entity.WarheadTntEntity;

import java.util.Objects;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9169;

/**
 * The two zombie types share one spawn group and a 0.6 by 1.95 size. The warhead uses a different
 * group, a 0.98 cube, method_19947, 0.0 for method_55687, and 10 for both method_27299 and
 * method_27300. Each builder's key repeats its registration id. The explicit type witness on the
 * warhead's method_5903 fixes the generic type of the builder chain.
 */
public class ModEntities {
    // 1. Tnt Zombie
    public static final class_1299<TntZombieEntity> TNT_ZOMBIE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("shoguns-blast", "tnt_zombie"),
            class_1299.class_1300.method_5903(TntZombieEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 1.95f)
                    .method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("shoguns-blast", "tnt_zombie")))
    );

    // 2. Villager-Style Tnt Zombie
    public static final class_1299<TntZombieVillagerEntity> TNT_ZOMBIE_VILLAGER = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("shoguns-blast", "tnt_zombie_villager"),
            class_1299.class_1300.method_5903(TntZombieVillagerEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 1.95f)
                    .method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("shoguns-blast", "tnt_zombie_villager")))
    );

    // 3. Warhead TNT Entity
    public static final class_1299<WarheadTntEntity> WARHEAD_TNT_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("shoguns-blast", "warhead_tnt"),
            class_1299.class_1300.<WarheadTntEntity>method_5903(WarheadTntEntity::new, class_1311.field_17715)
                    .method_19947() // Can't burn
                    .method_17687(0.98f, 0.98f)
                    .method_55687(0.0f)
                    .method_27299(10)
                    .method_27300(10)
                    .method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("shoguns-blast", "warhead_tnt")))
    );

    /**
     * Objects.requireNonNull makes a null type or attribute container fail here with a
     * NullPointerException instead of later.
     */
    public static void initialize() {
        // Default attributes for the zombies
        FabricDefaultAttributeRegistry.register(Objects.requireNonNull(TNT_ZOMBIE), Objects.requireNonNull(TntZombieEntity.createTntZombieAttributes()));
        // The villager variant gets attributes only; just TNT_ZOMBIE gets a spawn restriction,
        // built from class_9169.field_48745, a class_2902 heightmap type and
        // TntZombieEntity::canSpawn.
        FabricDefaultAttributeRegistry.register(Objects.requireNonNull(TNT_ZOMBIE_VILLAGER), Objects.requireNonNull(TntZombieVillagerEntity.createTntZombieVillagerAttributes()));

        // Spawn rules for the Tnt Zombie
        class_1317.method_20637(TNT_ZOMBIE, class_9169.field_48745, class_2902.class_2903.field_13203, TntZombieEntity::canSpawn);
    }
}
