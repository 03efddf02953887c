/*
 * Declares one event whose listeners receive the brigadier command dispatcher together with a
 * class_7157 and a class_2170.class_5364, so subscribers can add their commands.
 */
package studio.mivolia.mlcore.api.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

import studio.mivolia.mlcore.api.event.Event;
import studio.mivolia.mlcore.api.event.EventType;

public interface CommandRegistrationEvent extends EventType {
    Event<CommandRegistrationEvent> EVENT = Event.create("COMMAND_REGISTRATION_EVENT");

    void bootstrap(CommandDispatcher<class_2168> dispatcher, class_7157 buildContext, class_2170.class_5364 selection);
}
