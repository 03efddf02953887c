package studio.mivolia.mlcore.world;

import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6544;
import net.minecraft.class_7225;
import net.minecraft.class_8197;

import org.apache.logging.log4j.util.BiConsumer;

import studio.mivolia.mlcore.MlCommon;
import studio.mivolia.mlcore.api.world.biome.BiomeProvider;

/**
 * A singleton that reports the vanilla nether biomes with their points.
 */
public final class NetherBiomeProvider extends BiomeProvider {
    public static final class_2960 ID = MlCommon.prefix("nether");
    public static final NetherBiomeProvider INSTANCE = new NetherBiomeProvider();

    private NetherBiomeProvider() {
        super(ID, 1000);
    }

    @Override
    public void bootstrap(class_7225.class_7874 registryWrapper, BiConsumer<class_5321<class_1959>, class_6544.class_4762> output) {
        // The nether preset resolves each biome key to itself; its pairs arrive as (point, key).
        class_8197.class_8198.NETHER.provider().apply(key -> key).values().forEach(pair -> output.accept(pair.getSecond(), pair.getFirst()));
    }
}
