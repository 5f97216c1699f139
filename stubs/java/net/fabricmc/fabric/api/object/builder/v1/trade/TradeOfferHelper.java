// Stand-in for Fabric API's TradeOfferHelper: trade factories by profession and level.
package net.fabricmc.fabric.api.object.builder.v1.trade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_5321;

public final class TradeOfferHelper {
    private static final Map<class_5321<class_3852>, Map<Integer, List<class_3853.class_1652>>> OFFERS = new HashMap<>();

    public static void registerVillagerOffers(class_5321<class_3852> profession, int level, Consumer<List<class_3853.class_1652>> factories) {
        // Offers go only into this map, not into the game's trade table that Fabric API fills.
        factories.accept(factories(profession, level));
    }

    public static List<class_3853.class_1652> factories(class_5321<class_3852> profession, int level) {
        return OFFERS.computeIfAbsent(profession, k -> new HashMap<>()).computeIfAbsent(level, k -> new ArrayList<>());
    }
}
