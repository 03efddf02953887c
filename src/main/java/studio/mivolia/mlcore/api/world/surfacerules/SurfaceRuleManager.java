package studio.mivolia.mlcore.api.world.surfacerules;

import net.minecraft.class_6686;

import studio.mivolia.mlcore.api.world.MlDimension;
import studio.mivolia.mlcore.world.surfacerules.SurfaceRuleManagerImpl;

/**
 * A store of surface rules kept per dimension. Instances come from get, which hands the lookup to
 * SurfaceRuleManagerImpl.
 */
public interface SurfaceRuleManager {
    /**
     * Gets the instance of the surface rule manager that is associated with the given dimension.
     *
     * @param dimension the dimension associated
     * @return the surface rule manager associated with the provided dimension
     */
    static SurfaceRuleManager get(final MlDimension dimension) {
        return SurfaceRuleManagerImpl.get(dimension);
    }

    /**
     * Registers a new surface rule with a string key.
     *
     * @param key  the string key to register the surface rule with
     * @param rule the surface rule to register
     */
    void register(final String key, class_6686.class_6708 rule);
}
