// Stand-in for DataFixerUpper's MapCodec (com.mojang.serialization.MapCodec).
package com.mojang.serialization;

import java.util.function.Function;

public record MapCodec<S>(Function<Object, ? extends S> decoder) {
    /**
     * Returns the value directly; DataFixerUpper's decode takes DynamicOps and returns a
     * DataResult.
     */
    public S decode(Object input) {
        return decoder.apply(input);
    }
}
