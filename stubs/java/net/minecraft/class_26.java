// Stand-in for Minecraft's PersistentStateManager (class_26): states by id over a save map that outlives the world.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_2487> saved;
    private final Map<String, class_18> states = new HashMap<>();
    private final Map<String, class_10741<?>> types = new HashMap<>();

    public class_26(Map<String, class_2487> saved) {
        this.saved = saved;
    }

    // class_10741<?> rather than <T>: the mod passes a raw type and expects its own class back (same erasure)
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<?> type) {
        String id = type.comp_3641();
        class_18 state = states.get(id);
        if (state == null) {
            class_2487 nbt = saved.get(id);
            state = nbt != null ? type.comp_3643().decode(nbt) : type.comp_3642().get();
            states.put(id, state);
            types.put(id, type);
        }
        return (T) state;
    }

    /**
     * Writes dirty states into the shared map, not to files on disk.
     */
    @SuppressWarnings("unchecked")
    public void save() {
        states.forEach((id, state) -> {
            if (state.dirty) {
                saved.put(id, (class_2487) ((class_10741<class_18>) types.get(id)).comp_3643().encode(state));
                state.dirty = false;
            }
        });
    }
}
