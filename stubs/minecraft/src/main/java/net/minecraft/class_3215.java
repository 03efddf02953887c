// Stand-in for Minecraft's ServerChunkCache (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public class class_3215 extends class_2802 {
    /** chunkMap */
    public final class_3898 field_17254 = new class_3898();
}
