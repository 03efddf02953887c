/*
 * Gives static access to the mixed-in class's WRITABLE_REGISTRY field, a class_2385 holding
 * class_2385 values, through a generated getter.
 */
package studio.mivolia.mlcore.mixin;

import net.minecraft.class_2385;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_7923.class)
public interface WritableRegistryAccessor {
    @SuppressWarnings("InvokerTarget")
    @Accessor("WRITABLE_REGISTRY")
    static class_2385<class_2385<?>> mlcore_getWritableRegistry() {
        // Mixin replaces this body with the field read, so the throw is reached only if the
        // accessor was never applied.
        throw new IllegalStateException();
    }
}
