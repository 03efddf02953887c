// Stand-in for Minecraft's Level (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public class class_1937 {
    private final class_2802 chunkSource;

    public class_1937(class_2802 chunkSource) {
        this.chunkSource = chunkSource;
    }

    /** getChunkSource */
    public class_2802 method_8398() {
        return this.chunkSource;
    }
}
