/*
 * Forge mod class for testmod, whose constructor runs TestModContent.init.
 */
package studio.mivolia.mlcore.forge;

import net.minecraftforge.fml.common.Mod;

import studio.mivolia.mlcore.registry.TestModContent;

@Mod("testmod")
public class TestModForge {
    public TestModForge() {
        TestModContent.init();
    }
}
