package studio.mivolia.mlcore.api.network.packet.ctx;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The network context on the server
 *
 * @param server the server the packet is being handled on
 * @param player the player that sent the packet
 */
public record NetworkServerContext(MinecraftServer server, class_3222 player) {
}
