// Stand-in for Forge's NetworkDirection: plain, with only the members the mod and its start use.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT
}
