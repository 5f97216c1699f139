// Stand-in for Minecraft's MinecraftClient (class_310).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 implements Executor {
    private static class_310 instance;
    public class_638 field_1687;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    private final class_1144 sounds = new class_1144();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310(class_638 world, class_746 player) {
        field_1687 = world;
        field_1724 = player;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return sounds;
    }

    /**
     * Always queues for the next tick(); Minecraft runs the task at once when called on the client
     * thread.
     */
    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        Runnable task;
        while ((task = poll()) != null) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        sounds.tick();
    }

    private synchronized Runnable poll() {
        return tasks.poll();
    }
}
