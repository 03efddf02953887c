/*
 * Hooks the end of class_2170's constructor to fire CommandRegistrationEvent, so each handler can
 * add commands to the dispatcher in field_9832 using the build context and selection. It then
 * installs a result consumer on that dispatcher.
 */
package studio.mivolia.mlcore.mixin;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import studio.mivolia.mlcore.api.command.CommandRegistrationEvent;
import studio.mivolia.mlcore.api.event.EventDispatcher;

@Mixin(class_2170.class)
public class CommandsMixin {

    @Shadow
    @Final
    private CommandDispatcher<class_2168> field_9832;

    @Inject(
            method = "<init>",
            at = @At("RETURN")
    )
    private void mlcore_registerCommands(class_2170.class_5364 selection, class_7157 context, CallbackInfo ci) {
        // This runs at RETURN, so handlers add their commands after everything the constructor
        // itself registered.
        EventDispatcher.INSTANCE.dispatch(CommandRegistrationEvent.EVENT, t -> t.bootstrap(this.field_9832, context, selection));
        // Report command results back to the command source
        this.field_9832.setConsumer((context1, forked, returnValue) -> context1.getSource().method_9215(context1, forked, returnValue));
    }
}
