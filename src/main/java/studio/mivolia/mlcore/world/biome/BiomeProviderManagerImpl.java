/*
 * Holds the biome providers for one BiomeProvider.Type, with one shared instance per type created
 * on first get. Providers are kept twice: in a map by id for lookup and in a list in registration
 * order, so each provider also has a numeric index. registerProvider adds to both. A repeated id
 * is logged and ignored, so the first registration wins.
 */
package studio.mivolia.mlcore.world.biome;

import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.MlCommon;
import studio.mivolia.mlcore.api.world.biome.BiomeProvider;
import studio.mivolia.mlcore.api.world.biome.BiomeProviderManager;

public final class BiomeProviderManagerImpl implements BiomeProviderManager {
    /**
     * Static and never cleared. get(Type) inserts a new empty manager the first time a type is
     * asked for.
     */
    private static final Map<BiomeProvider.Type, BiomeProviderManagerImpl> MANAGERS = new HashMap<>();

    public static BiomeProviderManagerImpl get(BiomeProvider.Type dimensionType) {
        return MANAGERS.computeIfAbsent(dimensionType, BiomeProviderManagerImpl::new);
    }

    private final Map<class_2960, BiomeProvider> providers = new HashMap<>();
    private final List<BiomeProvider> providersList = new ArrayList<>();
    private final BiomeProvider.Type dimensionType;

    BiomeProviderManagerImpl(BiomeProvider.Type dimensionType) {
        this.dimensionType = dimensionType;
    }

    @Override
    public void registerProvider(class_2960 id, BiomeProvider provider) {
        if (this.providers.containsKey(id)) {
            MlCommon.LOGGER.info("Already a biome provider is registered with the id {}. MlCore will skip this registration", id);
            return;
        }

        this.providers.put(id, provider);
        this.providersList.add(provider);
    }

    @Override
    public BiomeProvider get(class_2960 id) {
        var provider = this.providers.get(id);
        if (provider == null) {
            throw new IllegalArgumentException("Unknown biome provider: " + id);
        }

        return provider;
    }

    @Override
    public BiomeProvider get(int index) {
        // An index outside the list makes ArrayList.get throw IndexOutOfBoundsException. The null
        // check only fires if a null provider was registered.
        var provider = this.providersList.get(index);
        if (provider == null) {
            throw new IllegalArgumentException("Unknown biome provider: " + index);
        }

        return provider;
    }

    @Override
    public int getIndex(class_2960 id) {
        // Unknown ids throw from get(id). indexOf returns the first equal element, so with A
        // registered and then B, B's index is 1.
        return this.providersList.indexOf(this.get(id));
    }

    @Override
    public Collection<BiomeProvider> providers() {
        return this.providers.values().stream().collect(ImmutableSet.toImmutableSet());
    }

    @Override
    public BiomeProvider.Type dimensionType() {
        return this.dimensionType;
    }
}
