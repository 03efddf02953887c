// Stand-in for Minecraft's IntTag (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public record class_2497(int value) implements class_2520 {
}
