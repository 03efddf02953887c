// Stand-in for Minecraft's NbtOps (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public final class class_2509 implements DynamicOps<class_2520> {
    /** INSTANCE */
    public static final class_2509 field_11560 = new class_2509();

    private class_2509() {
    }

    @Override
    public class_2520 createInt(int value) {
        return new class_2497(value);
    }

    @Override
    public class_2520 createString(String value) {
        return new class_2519(value);
    }

    @Override
    public DataResult<Number> getNumberValue(class_2520 input) {
        // Only an IntTag counts as a number in this stub, while Minecraft's NbtOps accepts any
        // numeric tag.
        return input instanceof class_2497 tag ? DataResult.success(tag.value()) : DataResult.error("Not a number: " + input);
    }

    @Override
    public DataResult<String> getStringValue(class_2520 input) {
        return input instanceof class_2519 tag ? DataResult.success(tag.value()) : DataResult.error("Not a string: " + input);
    }
}
