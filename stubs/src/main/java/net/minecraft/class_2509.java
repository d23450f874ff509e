package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Map;
import java.util.stream.Stream;

/** Stand-in for Minecraft's NbtOps: DynamicOps over NBT tags. */
public final class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();

    private class_2509() {
    }

    @Override
    public class_2520 createString(String value) {
        return new class_2519(value);
    }

    @Override
    public class_2520 createInt(int value) {
        return new class_2497(value);
    }

    @Override
    public class_2520 createList(Stream<class_2520> values) {
        return new class_2499(values.toList());
    }

    @Override
    public class_2520 createMap(Map<String, class_2520> entries) {
        class_2487 compound = new class_2487();
        entries.forEach(compound::method_10566);
        return compound;
    }

    @Override
    public DataResult<String> getStringValue(class_2520 input) {
        return input instanceof class_2519 string ? DataResult.success(string.value()) : DataResult.error("Not a string: " + input);
    }

    @Override
    public DataResult<Number> getNumberValue(class_2520 input) {
        // Only int tags count as numbers here, where the game's NbtOps accepts any numeric tag.
        return input instanceof class_2497 number ? DataResult.success(number.value()) : DataResult.error("Not a number: " + input);
    }

    @Override
    public DataResult<Stream<class_2520>> getStream(class_2520 input) {
        return input instanceof class_2499 list ? DataResult.success(list.items().stream()) : DataResult.error("Not a list: " + input);
    }

    @Override
    public DataResult<Map<String, class_2520>> getMap(class_2520 input) {
        return input instanceof class_2487 compound ? DataResult.success(compound.entries) : DataResult.error("Not a compound: " + input);
    }
}
