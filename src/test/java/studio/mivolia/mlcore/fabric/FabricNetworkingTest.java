/*
 * Runs the shared networking tests on Fabric, expecting no dedicated-server delivery.
 */
package studio.mivolia.mlcore.fabric;

import studio.mivolia.mlcore.network.NetworkingTests;

class FabricNetworkingTest extends NetworkingTests {
    @Override
    protected int deliveredFromDedicatedServer() {
        return 0;
    }
}
