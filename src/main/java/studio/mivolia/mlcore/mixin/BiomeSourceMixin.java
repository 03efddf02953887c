/*
 * Adds a one-time merge to class_1966. The supplier in field_20643 is replaced by one that returns
 * the original entries followed by the given modded ones, as a new linked set on each call. The
 * mlcore_merged flag turns repeat calls into no-ops, so entries are never added twice.
 */
package studio.mivolia.mlcore.mixin;

import com.google.common.collect.ImmutableList;

import it.unimi.dsi.fastutil.objects.ObjectLinkedOpenHashSet;

import java.util.Collection;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

import studio.mivolia.mlcore.api.world.BiomeSourceExtension;

@Mixin(value = class_1966.class)
public class BiomeSourceMixin implements BiomeSourceExtension {

    @Mutable
    @Final
    @Shadow
    private Supplier<Set<class_6880<class_1959>>> field_20643;

    @Unique
    private boolean mlcore_merged = false;

    @Override
    public void mlcore_mergeBiomes(Collection<class_6880<class_1959>> moddedBiomes) {
        if (this.mlcore_merged) {
            return;
        }

        // ImmutableList makes it so the previous supplier can be GCed
        ImmutableList.Builder<class_6880<class_1959>> possibleBiomes = ImmutableList.builder();
        possibleBiomes.addAll(this.field_20643.get());
        possibleBiomes.addAll(moddedBiomes);

        // The linked set keeps the original entries first and drops any modded holder that is
        // already present.
        this.field_20643 = () -> new ObjectLinkedOpenHashSet<>(possibleBiomes.build());

        this.mlcore_merged = true;
    }
}
