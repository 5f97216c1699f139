// Stand-in for Minecraft's SoundManager (class_1144).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_1144 {
    private static final Logger LOGGER = LoggerFactory.getLogger("SoundManager");
    public final List<class_1113> played = new ArrayList<>();
    public final List<class_1113> playing = new ArrayList<>();

    /**
     * Only logs and lists the sound, while the game's sound manager hands it to its sound system
     * to play.
     */
    public void method_4873(class_1113 sound) {
        LOGGER.info("Playing {}", sound.sound());
        played.add(sound);
        playing.add(sound);
    }

    public void tick() {
        for (class_1113 s : List.copyOf(playing)) if (s instanceof class_1101 m) m.method_16896();
        playing.removeIf(s -> s instanceof class_1101 m && m.method_4793());
    }
}
