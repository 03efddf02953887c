/*
 * When a server level's constructor returns, its attachment saved data is fetched from, or created
 * in, the level's data storage under DataAttachmentSavedData.ID.
 */
package studio.mivolia.mlcore.mixin.attachment;

import net.minecraft.class_26;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import studio.mivolia.mlcore.attachment.DataAttachmentSavedData;

@Mixin(class_3218.class)
public abstract class ServerLevelMixin {
    /**
     * Shadows the level's own getter so the hook can reach its storage.
     */
    @Shadow
    public abstract class_26 getDataStorage();

    /**
     * Reads the level's attachments from its saved data, and saves them with it from then on.
     */
    @Inject(method = "<init>(Lnet/minecraft/server/MinecraftServer;Ljava/util/Map;)V", at = @At("RETURN"))
    private void mlcore_loadDataAttachments(CallbackInfo ci) {
        var level = (class_3218) (Object) this;
        // The first lambda runs when stored data exists and the second when none does; both bind
        // the new object to this level.
        getDataStorage().computeIfAbsent(tag -> DataAttachmentSavedData.read(level, tag), () -> new DataAttachmentSavedData(level), DataAttachmentSavedData.ID);
    }
}
