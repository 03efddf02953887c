/*
 * Checks that the parameter point builder crosses the given values of every parameter into one
 * point per combination, fills in parameters that are left unset, and records offsets given either
 * as parameters or as a raw number.
 */
package studio.mivolia.mlcore.world.biome;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_6544;

import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.api.world.biome.ParameterPointListBuilder;

class ParameterPointListBuilderTest {
    @Test
    void buildGivesOnePointForEveryCombination() {
        var cold = class_6544.class_6546.span(-1.0F, -0.5F);
        var warm = class_6544.class_6546.span(0.5F, 1.0F);
        var dry = class_6544.class_6546.point(-0.3F);

        // 2 temperatures × 1 humidity × 3 continentalness values give 6 combinations, all of them
        // distinct points.
        var points = ParameterPointListBuilder.builder()
            .temperature(cold, warm)
            .humidity(dry)
            .continentalness(class_6544.class_6546.point(0.1F), class_6544.class_6546.point(0.2F), class_6544.class_6546.point(0.3F))
            .build();

        assertEquals(6, points.size());
        assertEquals(6, new HashSet<>(points).size());
        // distinct keeps first-seen order, so cold must appear in the list before warm.
        assertEquals(List.of(cold, warm), points.stream().map(class_6544.class_4762::temperature).distinct().toList());
        points.forEach(point -> assertEquals(dry, point.humidity()));
        // Erosion is never set, and the builder is expected to fill it with the full span from -1
        // to 1.
        assertEquals(class_6544.class_6546.span(-1.0F, 1.0F), points.get(0).erosion());
    }

    @Test
    void eachOffsetIsRecorded() {
        // Offsets given as parameters are scaled by 10000 to a long, so 0.25 gives 2500 and 0.5
        // gives 5000, while offset(7L) stays 7; each offset yields one point, in call order.
        var points = ParameterPointListBuilder.builder()
            .offset(class_6544.class_6546.point(0.25F), class_6544.class_6546.point(0.5F))
            .offset(7L)
            .build();

        assertEquals(List.of(2500L, 5000L, 7L), points.stream().map(class_6544.class_4762::offset).collect(Collectors.toList()));
    }
}
