// Stand-in for Minecraft's MultiBufferSource (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public interface class_4597 {
}
