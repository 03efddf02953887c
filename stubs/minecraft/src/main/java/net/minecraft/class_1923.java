// Stand-in for Minecraft's ChunkPos (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public record class_1923(int x, int z) {
}
