// Stand-in for DataFixerUpper's DynamicOps: only the members the codecs here use.
package com.mojang.serialization;

public interface DynamicOps<T> {
    T createInt(int value);

    T createString(String value);

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);
}
