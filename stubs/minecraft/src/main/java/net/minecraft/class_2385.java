// Stand-in for Minecraft's WritableRegistry (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import com.mojang.serialization.Lifecycle;

public interface class_2385<T> extends class_2378<T> {
    /** register */
    class_6880.class_6883<T> method_10272(class_5321<T> key, T value, Lifecycle lifecycle);

    /** Takes no more entries. */
    void freeze();
}
