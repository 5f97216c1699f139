// Stand-in for Minecraft's EntityRenderer (class_897): builds render states, draws nothing.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    public abstract S method_55269();

    public void updateRenderState(T entity, S state, float tickProgress) {
        state.field_53328 = entity.field_6012 + tickProgress;
    }

    public S render(T entity, float tickProgress) {
        S state = method_55269();
        updateRenderState(entity, state, tickProgress);
        return state;
    }
}
