// Stand-in for Minecraft's BlockPos (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
}
