/*
 * Checks at runtime that the mod's mixins took effect. Five game classes must implement the
 * attachment holder interface, and the accessor must return the very registry object in
 * class_7923.REGISTRY. Level data built with the experimental lifecycle must still report the
 * stable world-gen lifecycle.
 */
package studio.mivolia.mlcore;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.serialization.Lifecycle;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2586;
import net.minecraft.class_2791;
import net.minecraft.class_2821;
import net.minecraft.class_31;
import net.minecraft.class_5285;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.api.attachment.DataAttachmentHolder;
import studio.mivolia.mlcore.mixin.WritableRegistryAccessor;

class MixinsAppliedTest {
    @Test
    void holdersAndAccessorsAreMixedIn() {
        for (var holder : new Class<?>[] {class_1297.class, class_1937.class, class_2586.class, class_2791.class, class_2821.class})
            assertTrue(DataAttachmentHolder.class.isAssignableFrom(holder), holder.getName());
        assertSame(class_7923.REGISTRY, WritableRegistryAccessor.mlcore_getWritableRegistry());
    }

    @Test
    void levelDataReportsAStableWorldGenLifecycle() {
        assertSame(Lifecycle.stable(), new class_31(new class_5285(1L), Lifecycle.experimental()).worldGenSettingsLifecycle());
    }
}
