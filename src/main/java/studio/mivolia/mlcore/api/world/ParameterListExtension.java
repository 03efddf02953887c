/*
 * Hooks on a parameter list: BiomeAPI initializes it with registry access, dimension and seed, and
 * mlcore_find looks up a value for a target point at x, y, z.
 */
package studio.mivolia.mlcore.api.world;

import net.minecraft.class_5455;
import net.minecraft.class_6544;

public interface ParameterListExtension<T> {

    void mlcore_initialize(class_5455 registryAccess, MlDimension ctx, long levelSeed);

    T mlcore_find(class_6544.class_6553 targetPoint, int x, int y, int z);
}
