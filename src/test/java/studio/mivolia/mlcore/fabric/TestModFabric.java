/*
 * Fabric main entrypoint for testmod, whose onInitialize only runs TestModContent.init.
 */
package studio.mivolia.mlcore.fabric;

import net.fabricmc.api.ModInitializer;

import studio.mivolia.mlcore.registry.TestModContent;

public class TestModFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        TestModContent.init();
    }
}
