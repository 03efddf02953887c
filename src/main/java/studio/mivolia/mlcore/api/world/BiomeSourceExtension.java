/*
 * Lets a biome source accept extra biome holders; BiomeAPI passes the providers' biomes through
 * it.
 */
package studio.mivolia.mlcore.api.world;

import java.util.Collection;

import net.minecraft.class_1959;
import net.minecraft.class_6880;

public interface BiomeSourceExtension {

    void mlcore_mergeBiomes(Collection<class_6880<class_1959>> biomes);
}
