/*
 * Registers every custom sound event in the static sound registry as the class loads. Each event's
 * id and registry name are the same identifier in the "shoguns-blast" namespace. Other classes
 * read the public fields; TntEntityMixin, for example, plays TNT_ZOMBIE_ROAR_1.
 */
package com.belmerix.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    /**
     * The id is kept as its own public field, unlike the ids built inside the helper.
     */
    public static final class_2960 ECHOES_OF_THE_ABYSSAL_WATCHER_ID = class_2960.method_60655("shoguns-blast", "echoes_of_the_abyssal_watcher");
    /**
     * This is written out by hand but does the same as registerSoundEvent.
     */
    public static final class_3414 ECHOES_OF_THE_ABYSSAL_WATCHER = class_2378.method_10230(
            class_7923.field_41172,
            ECHOES_OF_THE_ABYSSAL_WATCHER_ID,
            class_3414.method_47908(ECHOES_OF_THE_ABYSSAL_WATCHER_ID)
    );

    // Tnt Zombie sounds
    public static final class_3414 TNT_ZOMBIE_ROAR_1 = registerSoundEvent("tnt_zombie_roar_1");
    /**
     * Numbered variants are separate events; nothing here chooses among them.
     */
    public static final class_3414 TNT_ZOMBIE_ROAR_2 = registerSoundEvent("tnt_zombie_roar_2");
    public static final class_3414 TNT_ZOMBIE_AGGRO = registerSoundEvent("tnt_zombie_aggro");
    public static final class_3414 TNT_ZOMBIE_AMBIENT_1 = registerSoundEvent("tnt_zombie_ambient_1");
    public static final class_3414 TNT_ZOMBIE_AMBIENT_2 = registerSoundEvent("tnt_zombie_ambient_2");
    public static final class_3414 TNT_ZOMBIE_AMBIENT_3 = registerSoundEvent("tnt_zombie_ambient_3");

    // Respawn alarm and leader death sounds
    public static final class_3414 VILLAGE_RESPAWN_ALARM = registerSoundEvent("village_respawn_alarm");
    /**
     * Same pattern: each name passed in becomes the event's id path.
     */
    public static final class_3414 LEADER_DEATH_HEAVY = registerSoundEvent("leader_death_heavy");
    public static final class_3414 LEADER_DEATH_ELIZABETH = registerSoundEvent("leader_death_elizabeth");

    // Shared helper for sound registration
    private static class_3414 registerSoundEvent(String name) {
        // The private static helper can be declared below the fields that call it, because methods
        // exist before static fields initialize.
        class_2960 id = class_2960.method_60655("shoguns-blast", name);
        // The id is used twice, as the registry name and inside the event, so the two always
        // match.
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * The empty body only triggers class loading and therefore registration.
     */
    public static void initialize() {
    }
}
