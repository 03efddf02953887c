// Stand-in for Minecraft's RegistryAccess (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public interface class_5455 extends class_7225.class_7874 {
    /** registryOrThrow */
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);
}
