// Stand-in for Minecraft's Bootstrap (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

/** Runs once, when the first server is made: the built-in registries freeze. */
public final class class_2966 {
    private static boolean isBootstrapped;

    private class_2966() {
    }

    public static synchronized void bootStrap() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        class_7923.freeze();
    }
}
