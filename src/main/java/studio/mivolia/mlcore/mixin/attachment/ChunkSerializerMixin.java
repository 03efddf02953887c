/*
 * When the chunk serializer's write returns, the chunk's attachments are written into the tag it
 * built. When read returns, the chunk it built loads its attachments from the tag it was read
 * from. Both casts need every chunk class passed here to implement DataAttachmentHolder.Internal.
 */
package studio.mivolia.mlcore.mixin.attachment;

import net.minecraft.class_1923;
import net.minecraft.class_2487;
import net.minecraft.class_2791;
import net.minecraft.class_2839;
import net.minecraft.class_2852;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import studio.mivolia.mlcore.api.attachment.DataAttachmentHolder;

@Mixin(class_2852.class)
public class ChunkSerializerMixin {

    /**
     * At RETURN, so attachments go into the finished tag that is returned.
     */
    @Inject(method = "write", at = @At("RETURN"))
    private static void mlcore_write(class_3218 level, class_2791 chunk, CallbackInfoReturnable<class_2487> cir) {
        ((DataAttachmentHolder.Internal) chunk).mlcore_writeToNbt(cir.getReturnValue());
    }

    /**
     * A full chunk comes back as an ImposterProtoChunk, which forwards to its LevelChunk.
     */
    @Inject(method = "read", at = @At("RETURN"))
    private static void mlcore_read(class_3218 level, class_1923 pos, class_2487 tag, CallbackInfoReturnable<class_2839> cir) {
        ((DataAttachmentHolder.Internal) cir.getReturnValue()).mlcore_fromNbt(tag);
    }
}
