/*
 * Runs Starts.start with Fabric's launcher class, once with the client flag off and once with it
 * on, and each test fails on any exception thrown.
 */
package studio.mivolia.mlcore.fabric;

import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.Starts;

class FabricStartTest {
    @Test
    void dedicatedServerStartsAndStops() throws Exception {
        Starts.start("fabric", "standin.fabric.FabricLauncher", false, "Fabric");
    }

    @Test
    void clientStartsAndStops() throws Exception {
        Starts.start("fabric", "standin.fabric.FabricLauncher", true, "Fabric");
    }
}
