/*
 * Gives one provider manager per BiomeProvider.Type, obtained through
 * BiomeProviderManagerImpl.get. Providers are registered under an id and can be read back by id or
 * by integer index, and the id-to-index lookup is available through getIndex.
 */
package studio.mivolia.mlcore.api.world.biome;

import java.util.Collection;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.world.biome.BiomeProviderManagerImpl;

/**
 * A manager of biome providers for different dimensions.
 */
public interface BiomeProviderManager {

    static BiomeProviderManager get(BiomeProvider.Type type) {
        return BiomeProviderManagerImpl.get(type);
    }

    void registerProvider(class_2960 id, BiomeProvider provider);

    BiomeProvider get(class_2960 id);

    BiomeProvider get(int index);

    int getIndex(class_2960 id);

    Collection<BiomeProvider> providers();

    BiomeProvider.Type dimensionType();
}
