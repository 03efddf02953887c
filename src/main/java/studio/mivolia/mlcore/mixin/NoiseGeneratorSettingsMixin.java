/*
 * Lets a settings object carry a dimension. When it has one, the surface rule it returns is
 * wrapped in a sequence together with that dimension's rules from SurfaceRuleManagerImpl.
 */
package studio.mivolia.mlcore.mixin;

import java.util.ArrayList;

import net.minecraft.class_5284;
import net.minecraft.class_6686;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import studio.mivolia.mlcore.api.world.MlDimension;
import studio.mivolia.mlcore.api.world.NoiseGeneratorSettingsExtension;
import studio.mivolia.mlcore.world.surfacerules.SurfaceRuleManagerImpl;

@Mixin(class_5284.class)
public class NoiseGeneratorSettingsMixin implements NoiseGeneratorSettingsExtension {
    /**
     * Null until mlcore_setDimension is called; while null, surfaceRule returns vanilla's rule.
     */
    @Unique
    private MlDimension mlcore_dimension;

    @Override
    public void mlcore_setDimension(MlDimension dimension) {
        this.mlcore_dimension = dimension;
    }

    /**
     * The dimension's registered rules come first, in registration order, then the settings' own.
     */
    @Inject(method = "surfaceRule", at = @At("RETURN"), cancellable = true)
    private void mlcore_surfaceRule(CallbackInfoReturnable<class_6686.class_6708> cir) {
        if (this.mlcore_dimension == null) return;
        // Copied, so appending the original rule leaves the manager's list unchanged.
        var rules = new ArrayList<>(SurfaceRuleManagerImpl.get(this.mlcore_dimension).rules());
        // With no registered rules, the original object is returned as is.
        if (rules.isEmpty()) return;
        rules.add(cir.getReturnValue());
        // Example: registered rules A and B give sequence(A, B, original).
        cir.setReturnValue(class_6686.sequence(rules.toArray(class_6686.class_6708[]::new)));
    }
}
