/*
 * Registers packets on a single Forge SimpleChannel named after the given channel id, and sends
 * packets over it. Each registration takes the next message index from one counter shared by both
 * directions, so both sides must register the same packets in the same order for the indices to
 * match. Incoming messages are passed to the holder's handler through queued game-thread work.
 * Each send first looks up the packet id in the inherited registration maps and throws if it is
 * absent, then transmits only when the remote has the channel, unless ignoreCheck is set.
 */
package studio.mivolia.mlcore.forge.network;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_310;
import net.minecraft.class_2535;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import studio.mivolia.mlcore.api.network.PacketRegistrationException;
import studio.mivolia.mlcore.api.network.packet.ClientboundPacket;
import studio.mivolia.mlcore.api.network.packet.MlPacket;
import studio.mivolia.mlcore.api.network.packet.PacketHolder;
import studio.mivolia.mlcore.api.network.packet.ServerboundPacket;
import studio.mivolia.mlcore.api.network.packet.ctx.NetworkClientContext;
import studio.mivolia.mlcore.api.network.packet.ctx.NetworkServerContext;
import studio.mivolia.mlcore.api.util.EnvSide;
import studio.mivolia.mlcore.network.XplatPacketRegistrar;

public final class ForgePacketRegistrarImpl extends XplatPacketRegistrar {
    /**
     * Both acceptance predicates require an exact match with this string, so Forge's version check
     * rejects a peer whose channel reports any other version.
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Successive registrations get indices 0, 1, 2 and so on, whichever direction they are for.
     */
    private final AtomicInteger packetIndex = new AtomicInteger(0);
    private final SimpleChannel simpleChannel;

    public ForgePacketRegistrarImpl(class_2960 channel, EnvSide side) {
        super(channel, side);
        this.simpleChannel = NetworkRegistry.ChannelBuilder
            .named(channel)
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(PROTOCOL_VERSION::equals)
            .serverAcceptedVersions(PROTOCOL_VERSION::equals)
            .simpleChannel();
    }

    @Override
    protected <MSG extends ClientboundPacket<MSG>> void registerClientBound(PacketHolder<MSG, NetworkClientContext> holder) {
        this.simpleChannel.messageBuilder(holder.packetClazz(), packetIndex.getAndIncrement(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(holder.encoder())
                .decoder(holder.decoder())
                .consumerMainThread((msg, ctx) -> {
                    NetworkEvent.Context context = ctx.get();
                    
                    // run on game thread
                    context.enqueueWork(() -> {
                        // Runs the handler only on the client dist, so on a dedicated server the
                        // message is dropped. The nested supplier delays evaluating the inner
                        // lambda until the dist check passes.
                        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                            holder.handler().accept(msg, new NetworkClientContext(class_310.m_91087_()));
                        });
                    });
                    
                    // Marks the message handled as soon as the work is queued, without waiting for
                    // the handler to run.
                    context.setPacketHandled(true);
                }).add();
    }

    @Override
    protected <MSG extends ServerboundPacket<MSG>> void registerServerBound(PacketHolder<MSG, NetworkServerContext> holder) {
        this.simpleChannel.messageBuilder(holder.packetClazz(), packetIndex.getAndIncrement(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(holder.encoder())
                .decoder(holder.decoder())
                .consumerMainThread((msg, ctx) -> {
                    NetworkEvent.Context context = ctx.get();

                    // run on game thread
                    context.enqueueWork(() -> {
                        // The context gets the sender's f_8924_ field and the sender itself, both
                        // taken from Forge's context.
                        holder.handler().accept(msg, new NetworkServerContext(context.getSender().f_8924_, context.getSender()));
                    });

                    context.setPacketHandled(true);
                }).add();
    }

    @Override
    public <T extends ServerboundPacket<T>> void sendToServer(T packet, boolean ignoreCheck) {
        // The lookup uses packetId, not the class, so it only succeeds when a holder was stored
        // under that id on this side.
        PacketHolder<? extends MlPacket<?>, NetworkServerContext> packetHolder = this.serverboundPackets.get(packet.packetId());
        if (packetHolder == null) {
            throw new PacketRegistrationException("Packet " + packet.packetId() + " is not registered on the client side." +
                    " Server-bound packets must be registered on the server");
        }

        // Sends over the connection reached through class_310.m_91087_().
        class_2535 connection = class_310.m_91087_().m_91403_().m_104910_();
        // If the remote lacks the channel and ignoreCheck is false, the packet is skipped
        // silently.
        if (ignoreCheck || this.simpleChannel.isRemotePresent(connection)) {
            this.simpleChannel.sendTo(packet, connection, NetworkDirection.PLAY_TO_SERVER);
        }
    }

    @Override
    public <T extends ClientboundPacket<T>> void sendToPlayer(class_3222 target, T packet, boolean ignoreCheck) {
        PacketHolder<? extends MlPacket<?>, NetworkClientContext> packetHolder = this.clientboundPackets.get(packet.packetId());
        if (packetHolder == null) {
            throw new PacketRegistrationException("Packet " + packet.packetId() + " is not registered on the server side." +
                    " Client-bound packets must be registered on the server");
        }

        // The target's own connection, so the packet goes to this player only.
        class_2535 connection = target.f_8906_.f_9742_;
        if (ignoreCheck || this.simpleChannel.isRemotePresent(connection)) {
            this.simpleChannel.sendTo(packet, connection, NetworkDirection.PLAY_TO_CLIENT);
        }
    }
}
