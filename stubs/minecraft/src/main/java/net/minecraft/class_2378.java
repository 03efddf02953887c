// Stand-in for Minecraft's Registry (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.Map;
import java.util.Set;

public interface class_2378<T> extends Iterable<T> {
    /** key */
    class_5321<? extends class_2378<T>> method_30517();

    /** get */
    T method_10223(class_2960 id);

    /** entrySet */
    Set<Map.Entry<class_5321<T>, T>> method_29722();

    /** getHolderOrThrow */
    class_6880.class_6883<T> method_40290(class_5321<T> key);
}
