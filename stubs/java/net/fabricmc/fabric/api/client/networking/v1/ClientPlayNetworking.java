// Stand-in for Fabric API's ClientPlayNetworking: global receivers by payload id.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Holds only the client; Fabric API's context also gives the player and a response sender.
     */
    public record Context(class_310 client) {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> PlayPayloadHandler<T> receiver(class_8710.class_9154<T> type) {
        return (PlayPayloadHandler<T>) RECEIVERS.get(type);
    }
}
