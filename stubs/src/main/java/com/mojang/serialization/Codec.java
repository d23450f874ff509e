package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for DataFixerUpper's Codec: encodes an A into any format through DynamicOps, and back. */
public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    /** A codec for a list whose elements this codec encodes, in order. */
    default Codec<List<A>> listOf() {
        // This list codec stops at the first element that fails, in either direction, and returns
        // only that message; DFU's list codec goes on through every element and keeps a partial
        // result.
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) {
                List<T> encoded = new ArrayList<>();
                for (A value : input) {
                    DataResult<T> result = element.encodeStart(ops, value);
                    try {
                        encoded.add(result.getOrThrow());
                    } catch (IllegalStateException e) {
                        return DataResult.error(e.getMessage());
                    }
                }
                return DataResult.success(ops.createList(encoded.stream()));
            }

            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(values -> {
                    List<A> decoded = new ArrayList<>();
                    for (T value : values.toList()) {
                        try {
                            decoded.add(element.parse(ops, value).getOrThrow());
                        } catch (IllegalStateException e) {
                            return DataResult.error(e.getMessage());
                        }
                    }
                    return DataResult.success(decoded);
                });
            }
        };
    }
}
