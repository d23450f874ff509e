package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

/** Stand-in for DataFixerUpper's DynamicOps: builds and reads values of a format T (here NBT). */
public interface DynamicOps<T> {
    T createString(String value);

    T createInt(int value);

    T createList(Stream<T> values);

    T createMap(Map<String, T> entries);

    DataResult<String> getStringValue(T input);

    DataResult<Number> getNumberValue(T input);

    DataResult<Stream<T>> getStream(T input);

    DataResult<Map<String, T>> getMap(T input);
}
