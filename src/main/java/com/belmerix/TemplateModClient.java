/*
 * Runs the client side of a leader-death alarm: it registers a model layer and renderers for the
 * mod's entities, then links a network receiver to a per-tick countdown. When a LeaderDeathPayload
 * arrives, the receiver calls SoundDampener.startFadeDown, sets the shared
 * SoundDampener.alarmTicks to 200 and plays two sounds at the position of client.field_1724. The
 * end-of-tick handler lowers that counter by one each tick and plays more sounds at 180, 100 and
 * 50. It calls startFadeUp when the counter reaches zero.
 */
package com.belmerix;

import com.belmerix.audio.DynamicMusicManager;
import com.belmerix.client.SoundDampener;
import com.belmerix.client.renderer.TntZombieEntityRenderer;
import com.belmerix.client.renderer.TntZombieVillagerEntityRenderer;
import com.belmerix.client.renderer.model.TntZombieEntityModel;
import com.belmerix.network.LeaderDeathPayload;
import com.belmerix.registry.ModEntities;
import com.belmerix.registry.ModSounds;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_956;

@Environment(EnvType.CLIENT)
public class TemplateModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register models
        EntityModelLayerRegistry.registerModelLayer(TntZombieEntityModel.TNT_ZOMBIE_MODEL_LAYER, TntZombieEntityModel::getTexturedModelData);

        // Register renderers
        EntityRendererRegistry.register(ModEntities.TNT_ZOMBIE, TntZombieEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.TNT_ZOMBIE_VILLAGER, TntZombieVillagerEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.WARHEAD_TNT_ENTITY, class_956::new);

        // SoundDampener.tick runs on every tick before the counter is decremented, so it sees the
        // value from before this tick's decrement.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client != null) {
                DynamicMusicManager.tick();
            }

            SoundDampener.tick(client);

            // A zero counter means no alarm is running, so nothing below runs and the counter
            // never goes negative.
            if (SoundDampener.alarmTicks > 0) {
                SoundDampener.alarmTicks--;

                // Reaching zero ends the alarm, 200 ticks after a payload, and only then is
                // startFadeUp called; no stage sound plays on that tick.
                if (SoundDampener.alarmTicks == 0 && client != null) {
                    SoundDampener.startFadeUp(client);
                } else if (client.field_1724 == null) {
                    // Do nothing if in menu but still count down
                } else {
                    // 4-STAGE LEADER DEATH SEQUENCE
                    double px = client.field_1724.method_23317();
                    double py = client.field_1724.method_23318();
                    double pz = client.field_1724.method_23321();
                    
                    // Stage 1: Dread Pulse (at 180 ticks / 9 seconds left)
                    if (SoundDampener.alarmTicks == 180) {
                        client.field_1687.method_43128(client.field_1724, px, py, pz, ModSounds.LEADER_DEATH_HEAVY, class_3419.field_15250, 2.5f, 0.72f);
                    }
                    // Stage 2: Psychological Wail (at 100 ticks / 5 seconds left)
                    else if (SoundDampener.alarmTicks == 100) {
                        client.field_1687.method_43128(client.field_1724, px, py, pz, ModSounds.LEADER_DEATH_ELIZABETH, class_3419.field_15250, 2.0f, 0.68f);
                    }
                    // Stage 3: Final Pulse (at 50 ticks left)
                    else if (SoundDampener.alarmTicks == 50) {
                        client.field_1687.method_43128(client.field_1724, px, py, pz, ModSounds.LEADER_DEATH_HEAVY, class_3419.field_15250, 1.5f, 0.65f);
                    }
                }
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(LeaderDeathPayload.ID, (payload, context) -> {
            // execute moves the work onto the client's thread, where the tick handler also reads
            // and writes alarmTicks.
            context.client().execute(() -> {
                class_310 client = class_310.method_1551();
                // If either field is null, the payload is ignored and no countdown starts.
                if (client.field_1724 != null && client.field_1687 != null) {
                    SoundDampener.startFadeDown(client);
                    // ALARM PERSISTENCE: 200 ticks (10 seconds)
                    SoundDampener.alarmTicks = 200;

                    double px = client.field_1724.method_23317();
                    double py = client.field_1724.method_23318();
                    double pz = client.field_1724.method_23321();

                    client.field_1687.method_43128(client.field_1724, px, py, pz, class_3417.field_15203, class_3419.field_15250, 1.2f, 0.85f);
                    client.field_1687.method_43128(client.field_1724, px, py, pz, ModSounds.LEADER_DEATH_HEAVY, class_3419.field_15250, 2.0f, 0.75f);
                }
            });
        });
    }
}
