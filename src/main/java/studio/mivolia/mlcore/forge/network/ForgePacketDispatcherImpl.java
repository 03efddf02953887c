/*
 * Implements the packet channel on a Forge SimpleChannel. Each register call gives its packet
 * class the next numeric discriminator. It also wraps the receive handler so that it is queued to
 * the game thread, with a reply sender bound to the incoming connection. Discriminators follow
 * call order, so both sides must register the same packet types in the same order.
 */
package studio.mivolia.mlcore.forge.network;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.util.TriConsumer;

import studio.mivolia.mlcore.api.network.PacketDispatcher;
import studio.mivolia.mlcore.api.network.packet.MlPacket;
import studio.mivolia.mlcore.api.network.packet.MlPacketSender;
import studio.mivolia.mlcore.api.util.FourthConsumer;

public class ForgePacketDispatcherImpl implements PacketDispatcher {
    private final SimpleChannel simpleChannel;
    /**
     * Shared by C2S and S2C registration: a C2S call followed by an S2C call gives the first
     * packet discriminator 0 and the second 1.
     */
    private int currentIndex = 0;

    public ForgePacketDispatcherImpl(ResourceLocation channelName, int protocolVersion) {
        // The version string is the protocol version as text, so 3 gives "3". Both acceptance
        // predicates return true, so a remote side with any version string is accepted.
        this.simpleChannel = NetworkRegistry.newSimpleChannel(
                channelName,
                () -> String.valueOf(protocolVersion),
                $ -> true,
                $ -> true
        );
    }

    @Override
    public <MSG extends MlPacket<MSG>> void registerC2S(ResourceLocation id, Class<MSG> msgClass, MlPacket.EncodingHandler<MSG> packetEncodingHandler, FourthConsumer<MinecraftServer, ServerPlayer, MlPacketSender, MSG> handler) {
        this.simpleChannel.registerMessage(
                this.nextIndex(),
                msgClass,
                packetEncodingHandler::encode,
                packetEncodingHandler::decode,
                this.createC2SCtx(handler)
        );
    }

    /**
     * Adapts the four-argument handler to the BiConsumer that SimpleChannel expects, filling in
     * server, player and a reply sender from the network context.
     */
    private <MSG extends MlPacket<MSG>> BiConsumer<MSG, Supplier<NetworkEvent.Context>> createC2SCtx(FourthConsumer<MinecraftServer, ServerPlayer, MlPacketSender, MSG> handler) {
        return (msg, contextSupplier) -> {
            NetworkEvent.Context context = contextSupplier.get();

            // Replies go through the same context, so they travel back over the connection the
            // packet arrived on.
            MlPacketSender packetSender = packet -> ForgePacketDispatcherImpl.this.simpleChannel.reply(packet, context);

            // Server and player are both taken from the sender, so this handler expects packets
            // sent by a player. The handler is queued to the server thread.
            context.enqueueWork(() -> handler.accept(
                    context.getSender().m_20194_(),
                    context.getSender(),
                    packetSender,
                    msg
            ));
            // Tells Forge at once that the message was consumed; the handler itself runs later,
            // when the queued work executes.
            context.setPacketHandled(true);
        };
    }

    @Override
    public <MSG extends MlPacket<MSG>> void registerS2C(ResourceLocation id, Class<MSG> msgClass, MlPacket.EncodingHandler<MSG> packetEncodingHandler, TriConsumer<Minecraft, MlPacketSender, MSG> handler) {
        this.simpleChannel.registerMessage(
                this.nextIndex(),
                msgClass,
                packetEncodingHandler::encode,
                packetEncodingHandler::decode,
                this.createS2CCtx(handler)
        );
    }

    /**
     * Same adaptation for packets arriving on the client, using a three-argument handler.
     */
    private <MSG extends MlPacket<MSG>> BiConsumer<MSG, Supplier<NetworkEvent.Context>> createS2CCtx(TriConsumer<Minecraft, MlPacketSender, MSG> handler) {
        return (msg, ctxSupplier) -> {
            NetworkEvent.Context context = ctxSupplier.get();

            MlPacketSender packetSender = packet -> this.simpleChannel.reply(packet, context);

            // The client instance comes from the static m_91087_ call, not from the context. The
            // handler is queued to the client thread.
            context.enqueueWork(() -> handler.accept(Minecraft.m_91087_(), packetSender, msg));
            context.setPacketHandled(true);
        };
    }

    @Override
    public <MSG extends MlPacket<MSG>> void sendToServer(MSG packet) {
        // Sends from the client over its connection to the server.
        this.simpleChannel.sendToServer(packet);
    }

    @Override
    public <MSG extends MlPacket<MSG>> void sendToPlayer(ServerPlayer player, MSG packet) {
        // The PLAYER target sends the packet only over that one player's connection.
        this.simpleChannel.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    /**
     * Post-increment returns the current value and then advances it, so successive calls yield 0,
     * 1, 2.
     */
    private int nextIndex() {
        return this.currentIndex++;
    }
}
