/*
 * Runs Starts.start with Forge's launcher class, once with the client flag off and once with it
 * on, and each test fails on any exception thrown.
 */
package studio.mivolia.mlcore.forge;

import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.Starts;

class ForgeStartTest {
    @Test
    void dedicatedServerStartsAndStops() throws Exception {
        Starts.start("forge", "standin.forge.ForgeLauncher", false, "Forge");
    }

    @Test
    void clientStartsAndStops() throws Exception {
        Starts.start("forge", "standin.forge.ForgeLauncher", true, "Forge");
    }
}
