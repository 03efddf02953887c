/*
 * Initializer that BiomeAPI calls on class_2169 biome sources with registry access and the level
 * seed.
 */
package studio.mivolia.mlcore.api.world;

import net.minecraft.class_5455;

public interface TheEndBiomeSourceExtension {

    void mlcore_initialize(class_5455 registryAccess, long levelSeed);
}
