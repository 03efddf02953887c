/*
 * Runs the shared networking tests on Forge, expecting one dedicated-server delivery.
 */
package studio.mivolia.mlcore.forge;

import studio.mivolia.mlcore.network.NetworkingTests;

class ForgeNetworkingTest extends NetworkingTests {
    @Override
    protected int deliveredFromDedicatedServer() {
        return 1;
    }
}
