// Stand-in for Minecraft's BipedEntityRenderer (class_909), flattened over LivingEntityRenderer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_909<T extends class_1308, S extends class_10034, M extends class_572<S>>
        extends class_897<T, S> implements class_3883<S, M> {
    private final M model;
    private final List<class_3887<S, M>> features = new ArrayList<>();

    /**
     * The context and shadow radius are dropped, where the game's renderer keeps the radius for
     * the entity's shadow.
     */
    public class_909(class_5617.class_5618 context, M model, float shadowRadius) {
        this.model = model;
    }

    public abstract class_2960 method_3885(S state);

    protected final boolean method_4046(class_3887<S, M> feature) {
        return features.add(feature);
    }

    @Override
    public void updateRenderState(T entity, S state, float tickProgress) {
        method_62366(entity, state, tickProgress);
    }

    public void method_62366(T entity, S state, float tickProgress) {
        super.updateRenderState(entity, state, tickProgress);
    }

    @Override
    public S render(T entity, float tickProgress) {
        S state = super.render(entity, tickProgress);
        model.method_17087(state);
        return state;
    }

    @Override
    public M model() {
        return model;
    }

    public List<class_3887<S, M>> features() {
        return features;
    }
}
