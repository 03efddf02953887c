// Stand-in for Minecraft's ChunkSource (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public abstract class class_2802 {
}
