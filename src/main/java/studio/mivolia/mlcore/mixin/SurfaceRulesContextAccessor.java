/*
 * Exposes the biome field of class_6686.class_6694 as mlcore_getBiome. It returns the supplier
 * itself, and callers call get to obtain the holder.
 */
package studio.mivolia.mlcore.mixin;

import java.util.function.Supplier;

import net.minecraft.class_1959;
import net.minecraft.class_6686;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_6686.class_6694.class)
public interface SurfaceRulesContextAccessor {

    @Accessor("biome")
    Supplier<class_6880<class_1959>> mlcore_getBiome();
}
