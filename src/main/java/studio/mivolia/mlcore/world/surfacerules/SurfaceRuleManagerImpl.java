/*
 * Keeps one rule map per dimension in a static enum map, creating it on the first get for that
 * dimension. register stores a rule under its key, and rules returns the stored rules in key
 * insertion order.
 */
package studio.mivolia.mlcore.world.surfacerules;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_6686;

import studio.mivolia.mlcore.api.world.MlDimension;
import studio.mivolia.mlcore.api.world.surfacerules.SurfaceRuleManager;

/**
 * One manager per dimension; rules keep their registration order under their keys.
 */
public final class SurfaceRuleManagerImpl implements SurfaceRuleManager {
    private static final Map<MlDimension, SurfaceRuleManagerImpl> MANAGERS = new EnumMap<>(MlDimension.class);

    private final Map<String, class_6686.class_6708> rules = new LinkedHashMap<>();

    public static SurfaceRuleManagerImpl get(MlDimension dimension) {
        return MANAGERS.computeIfAbsent(dimension, d -> new SurfaceRuleManagerImpl());
    }

    private SurfaceRuleManagerImpl() {
    }

    @Override
    public void register(String key, class_6686.class_6708 rule) {
        // Registering an existing key again replaces its rule, but the key keeps its first
        // position in the order.
        this.rules.put(key, rule);
    }

    public Collection<class_6686.class_6708> rules() {
        return this.rules.values();
    }
}
