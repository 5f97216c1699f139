// Stand-in for the game's start: boots the loader, then runs a server with one player and a client for N ticks.
package net.fabricmc.loader.impl;

import net.minecraft.class_1937;
import net.minecraft.class_2902;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StandInMain {
    public static void main(String[] args) {
        Logger log = LoggerFactory.getLogger("StandInMain");
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 400;
        StandInLoader.boot();
        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218(server, class_1937.field_25179);
        server.addWorld(world);
        int y = world.method_8624(class_2902.class_2903.field_13203, 0, 0);
        class_3222 player = new class_3222(world);
        player.method_5814(0.5, y, 0.5);
        world.method_8649(player);
        class_638 clientWorld = new class_638();
        class_746 clientPlayer = new class_746(clientWorld);
        clientPlayer.method_5814(0.5, y, 0.5);
        clientWorld.method_8649(clientPlayer);
        class_310 client = new class_310(clientWorld, clientPlayer);
        log.info("Running {} ticks with one player at (0.5, {}, 0.5)", ticks, y);
        // Server and client tick in lockstep on one thread, where the real game runs the
        // integrated server on a thread of its own.
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
        log.info("Stopped after {} ticks", ticks);
    }
}
