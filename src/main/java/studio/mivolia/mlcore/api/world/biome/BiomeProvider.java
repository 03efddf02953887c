package studio.mivolia.mlcore.api.world.biome;

import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6544;
import net.minecraft.class_7225;

import org.apache.logging.log4j.util.BiConsumer;

/**
 * Base class for mods that add overworld or nether biomes. Providers are registered per type in
 * BiomeProviderManager and bootstrapped at server start.
 */
public abstract class BiomeProvider {

    private final class_2960 id;
    private final int weight;

    /**
     * A new BiomeProvider ready to have some biomes added.
     *
     * @param id     the distinctive name for this provider.
     * @param weight the weight of this provider.
     */
    public BiomeProvider(class_2960 id, int weight) {
        this.id = id;
        this.weight = weight;
    }

    /**
     * Bootstraps all the biomes that this provider wants to add.
     *
     * @param registries       the registry access.
     * @param biomeAcceptor    the biome acceptor. You can use {@link #addBiome(BiConsumer, class_5321, class_6544.class_4762)} to help you call this.
     */
    public abstract void bootstrap(class_7225.class_7874 registries, BiConsumer<class_5321<class_1959>, class_6544.class_4762> biomeAcceptor);

    /**
     * Forwards one key and one point to the acceptor unchanged.
     */
    protected void addBiome(BiConsumer<class_5321<class_1959>, class_6544.class_4762> output, class_5321<class_1959> key, class_6544.class_4762 parameterPoint) {
        output.accept(key, parameterPoint);
    }

    /**
     * Builds the list once and reports the key once per point; an empty list adds nothing.
     */
    protected void addBiome(BiConsumer<class_5321<class_1959>, class_6544.class_4762> output, class_5321<class_1959> key, ParameterPointListBuilder parameterPointsBuilder) {
        var parameterPoints = parameterPointsBuilder.build();
        parameterPoints.forEach(parameterPoint -> addBiome(output, key, parameterPoint));
    }

    public class_2960 id() {
        return id;
    }

    public int weight() {
        return weight;
    }

    public enum Type {
        OVERWORLD,
        NETHER
    }
}
