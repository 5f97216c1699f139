// Stand-in for Fabric API's ServerPlayNetworking: encodes the payload and hands it to the client of this process.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import org.slf4j.LoggerFactory;

public final class ServerPlayNetworking {
    public static final List<Sent> SENT = new ArrayList<>();

    public record Sent(class_3222 player, class_8710.class_9154<?> id) {
    }

    /**
     * Records the call in SENT and hands the decoded payload straight to this process's client
     * receiver, where Fabric sends it over the player's connection.
     */
    public static void send(class_3222 player, class_8710 payload) {
        SENT.add(new Sent(player, payload.method_56479()));
        LoggerFactory.getLogger("ServerPlayNetworking").debug("sent {} to a player", payload.method_56479().id());
        deliver(payload.method_56479(), payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_8710> void deliver(class_8710.class_9154<T> id, class_8710 payload) {
        class_9139<? super class_9129, T> codec = PayloadTypeRegistry.playS2C().codec(id);
        class_9129 buf = new class_9129();
        codec.encode(buf, (T) payload);
        class_310 client = class_310.method_1551();
        ClientPlayNetworking.PlayPayloadHandler<T> receiver = ClientPlayNetworking.receiver(id);
        if (client != null && receiver != null) receiver.receive(codec.decode(buf), new ClientPlayNetworking.Context(client));
    }
}
