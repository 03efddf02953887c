/*
 * A single shared BiomeProvider under the id MlCommon.prefix("overworld"), which passes 1000 to
 * the BiomeProvider constructor.
 */
package studio.mivolia.mlcore.world;

import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6544;
import net.minecraft.class_6554;
import net.minecraft.class_7225;

import org.apache.logging.log4j.util.BiConsumer;

import studio.mivolia.mlcore.MlCommon;
import studio.mivolia.mlcore.api.world.biome.BiomeProvider;

public final class OverworldBiomeProvider extends BiomeProvider {
    public static final class_2960 ID = MlCommon.prefix("overworld");
    public static final OverworldBiomeProvider INSTANCE = new OverworldBiomeProvider();

    private OverworldBiomeProvider() {
        super(ID, 1000);
    }

    @Override
    public void bootstrap(class_7225.class_7874 registryWrapper, BiConsumer<class_5321<class_1959>, class_6544.class_4762> output) {
        // Each pair emitted by class_6554.method_38185 is passed on with its second element, cast
        // to a biome key, first and its first element second, matching output's argument order.
        new class_6554().method_38185(pair -> output.accept((class_5321<class_1959>) pair.getSecond(), pair.getFirst()));
    }
}
