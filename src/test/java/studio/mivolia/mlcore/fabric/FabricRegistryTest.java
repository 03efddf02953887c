/*
 * Runs the shared registry tests unchanged on the Fabric side.
 */
package studio.mivolia.mlcore.fabric;

import studio.mivolia.mlcore.registry.RegistryTests;

class FabricRegistryTest extends RegistryTests {
}
