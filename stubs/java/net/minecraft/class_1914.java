// Stand-in for Minecraft's TradeOffer (class_1914).
package net.minecraft;

import java.util.Optional;

/**
 * Immutable record with no use count, unlike Minecraft's mutable TradeOffer.
 */
public record class_1914(class_9306 firstBuyItem, Optional<class_9306> secondBuyItem, class_1799 sellItem, int maxUses,
                         int merchantExperience, float priceMultiplier) {
}
