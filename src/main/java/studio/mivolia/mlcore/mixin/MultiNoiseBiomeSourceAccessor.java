/*
 * Exposes class_4766's parameters method as mlcore_parameters, so other code can get its
 * class_6544.class_6547 of biome holders without reflection.
 */
package studio.mivolia.mlcore.mixin;

import net.minecraft.class_1959;
import net.minecraft.class_4766;
import net.minecraft.class_6544;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_4766.class)
public interface MultiNoiseBiomeSourceAccessor {

    @Invoker("parameters")
    class_6544.class_6547<class_6880<class_1959>> mlcore_parameters();
}
