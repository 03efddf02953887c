/*
 * Runs the shared registry tests unchanged on the Forge side.
 */
package studio.mivolia.mlcore.forge;

import studio.mivolia.mlcore.registry.RegistryTests;

class ForgeRegistryTest extends RegistryTests {
}
