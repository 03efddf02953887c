/*
 * Fabric entry point; on mod initialization it hands all setup to the shared MlCommon.init.
 */
package studio.mivolia.mlcore.fabric;

import net.fabricmc.api.ModInitializer;

import studio.mivolia.mlcore.MlCommon;

public class MlCoreFabricMod implements ModInitializer {
    @Override
    public void onInitialize() {
        MlCommon.init();
    }
}
