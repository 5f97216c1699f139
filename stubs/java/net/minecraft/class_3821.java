// Stand-in for Minecraft's StructureProcessorRule (class_3821).
package net.minecraft;

/**
 * No position predicate, unlike Minecraft's rule.
 */
public record class_3821(class_3825 inputPredicate, class_3825 locationPredicate, class_2680 outputState) {
    public boolean test(class_2680 input, class_2680 location) {
        return inputPredicate.test(input) && locationPredicate.test(location);
    }
}
