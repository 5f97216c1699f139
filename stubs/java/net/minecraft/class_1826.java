// Stand-in for Minecraft's SpawnEggItem (class_1826).
package net.minecraft;

public class class_1826 extends class_1792 {
    public class_1826(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Always spawns on top of the clicked block; the game uses the clicked face and turns a
     * clicked spawner to this egg's type.
     */
    @Override
    public class_1269 useOnBlock(class_1937 world, class_1657 player, class_1268 hand, class_2338 pos) {
        class_1297 entity = settings.spawnEgg.method_5883(world, class_3730.SPAWN_EGG);
        if (entity == null) return class_1269.PASS;
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5, 0, 0);
        if (entity instanceof class_1308 mob && world instanceof class_3218 server) {
            mob.method_5943(server, world.method_8404(pos), class_3730.SPAWN_EGG, null);
        }
        world.method_8649(entity);
        if (!player.method_68878()) player.method_5998(hand).method_7934(1);
        return class_1269.field_5812;
    }
}
