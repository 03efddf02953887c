/*
 * Forge constructs this class for mod id "mlcore", and its constructor runs MlCommon.init.
 */
package studio.mivolia.mlcore.forge;

import net.minecraftforge.fml.common.Mod;

import studio.mivolia.mlcore.MlCommon;

@Mod("mlcore")
public class MlCoreForgeMod {
    public MlCoreForgeMod() {
        MlCommon.init();
    }
}
