// Stand-in for Fabric's ModInitializer: plain, with only the members the mod and its start use.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
