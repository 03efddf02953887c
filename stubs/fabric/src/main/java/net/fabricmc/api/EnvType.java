// Stand-in for Fabric's EnvType: plain, with only the members the mod and its start use.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
