// Stand-in for DataFixerUpper's Codec (com.mojang.serialization.Codec).
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    /**
     * Takes no DynamicOps and returns no DataResult, unlike DataFixerUpper's Codec.
     */
    Object encode(A value);

    A decode(Object data);

    static <A> Codec<A> of(Function<? super A, Object> encoder, Function<Object, ? extends A> decoder) {
        return new Codec<>() {
            public Object encode(A value) {
                return encoder.apply(value);
            }

            public A decode(Object data) {
                return decoder.apply(data);
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(s -> encode(from.apply(s)), data -> to.apply(decode(data)));
    }
}
