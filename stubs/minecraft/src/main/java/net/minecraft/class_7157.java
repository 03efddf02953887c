// Stand-in for Minecraft's CommandBuildContext (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public interface class_7157 {
}
