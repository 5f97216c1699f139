// Stand-in for Minecraft's GoalSelector (class_1355).
package net.minecraft;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class class_1355 {
    private final Set<class_4135> goals = new LinkedHashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new class_4135(priority, goal));
    }

    public Set<class_4135> method_35115() {
        return goals;
    }

    // Every goal that can run holds the same control (MOVE here, TARGET in a target selector):
    // one runs at a time, and a goal with a lower priority number replaces it.
    public void tick() {
        List<class_4135> sorted = goals.stream().sorted(Comparator.comparingInt(g -> g.priority)).toList();
        for (class_4135 g : sorted) {
            if (g.running && !g.goal.method_6266()) stop(g);
        }
        for (class_4135 g : sorted) {
            class_4135 current = sorted.stream().filter(r -> r.running).findFirst().orElse(null);
            if (current != null && current.priority <= g.priority) break;
            if (g.goal.method_6264()) {
                if (current != null) stop(current);
                g.running = true;
                g.goal.start();
            }
        }
        for (class_4135 g : sorted) {
            if (g.running) g.goal.tick();
        }
    }

    private static void stop(class_4135 g) {
        g.running = false;
        g.goal.stop();
    }
}
