package studio.mivolia.mlcore.api.network.packet.ctx;

import net.minecraft.class_310;

/**
 * The network context on the client
 *
 * @param client the client the packet is being handled on
 */
public record NetworkClientContext(class_310 client) {
}
