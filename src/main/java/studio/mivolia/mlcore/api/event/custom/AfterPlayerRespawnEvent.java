/*
 * Declares the handler type and the one event, named AFTER_PLAYER_RESPAWN, whose handlers receive
 * both the old and the new player.
 */
package studio.mivolia.mlcore.api.event.custom;

import net.minecraft.class_3222;

import studio.mivolia.mlcore.api.event.Event;
import studio.mivolia.mlcore.api.event.EventType;

public interface AfterPlayerRespawnEvent extends EventType {
    Event<AfterPlayerRespawnEvent> AFTER_PLAYER_RESPAWN = Event.create("AFTER_PLAYER_RESPAWN");

    void bootstrap(class_3222 oldPlayer, class_3222 newPlayer);
}
