// Stand-in for Minecraft's WorldOptions (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public record class_5285(long method_28028) {
}
