/*
 * Declares a platform-neutral packet channel. Packet types are registered per direction with an
 * encoding handler and a receive handler, and are then sent to the server or to one player.
 * Instances come from the static factory, which hands creation to the current platform
 * abstraction.
 */
package studio.mivolia.mlcore.api.network;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.apache.logging.log4j.util.TriConsumer;

import studio.mivolia.mlcore.MlCommon;
import studio.mivolia.mlcore.api.network.packet.MlPacket;
import studio.mivolia.mlcore.api.network.packet.MlPacketSender;
import studio.mivolia.mlcore.api.util.FourthConsumer;

public interface PacketDispatcher {
    /**
     * Delegates to MlCommon.platformAbstraction, so that field must be set before any dispatcher
     * is created; the channel name and version are passed through unchanged.
     */
    static PacketDispatcher createPacketDispatcher(ResourceLocation channelName, int protocolVersion) {
        return MlCommon.platformAbstraction.createPacketDispatcher(channelName, protocolVersion);
    }

    <MSG extends MlPacket<MSG>> void registerC2S(ResourceLocation id, Class<MSG> msgClass, MlPacket.EncodingHandler<MSG> packetEncodingHandler, FourthConsumer<MinecraftServer, ServerPlayer, MlPacketSender, MSG> handler);
    <MSG extends MlPacket<MSG>> void registerS2C(ResourceLocation id, Class<MSG> msgClass, MlPacket.EncodingHandler<MSG> packetEncodingHandler, TriConsumer<Minecraft, MlPacketSender, MSG> handler);

    <MSG extends MlPacket<MSG>> void sendToServer(MSG packet);
    <MSG extends MlPacket<MSG>> void sendToPlayer(ServerPlayer player, MSG packet);
}
