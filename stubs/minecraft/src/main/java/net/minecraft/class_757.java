// Stand-in for Minecraft's GameRenderer (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public class class_757 {
}
