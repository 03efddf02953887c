/*
 * At the head of getNoiseBiome, asks the source's parameter list, as extended by
 * ParameterListMixin, for a biome at the sampled climate point. A found biome replaces vanilla's
 * answer, and null lets vanilla's own lookup run.
 */
package studio.mivolia.mlcore.mixin;

import net.minecraft.class_1959;
import net.minecraft.class_4766;
import net.minecraft.class_6544;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import studio.mivolia.mlcore.api.world.ParameterListExtension;

@Mixin(class_4766.class)
public class MultiNoiseBiomeSourceMixin {

    /**
     * Answers through the parameter list's providers once BiomeAPI has initialised it.
     */
    @SuppressWarnings("unchecked")
    @Inject(method = "getNoiseBiome", at = @At("HEAD"), cancellable = true)
    private void mlcore_getNoiseBiome(int x, int y, int z, class_6544.class_6552 sampler, CallbackInfoReturnable<class_6880<class_1959>> cir) {
        // The double cast through Object lets the vanilla parameter list be treated as the
        // extension interface it gains at runtime.
        var parameters = (ParameterListExtension<class_6880<class_1959>>) (Object) ((MultiNoiseBiomeSourceAccessor) this).mlcore_parameters();
        var biome = parameters.mlcore_find(sampler.sample(x, y, z), x, y, z);
        if (biome != null) cir.setReturnValue(biome);
    }
}
