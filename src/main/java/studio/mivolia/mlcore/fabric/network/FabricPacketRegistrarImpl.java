/*
 * Fabric transport for the cross-platform registrar. Registering a packet installs a global
 * receiver that skips one leading byte, decodes with the holder, and runs the handler on the
 * client or server thread. The send methods look up the registered holder by packet id, write that
 * one placeholder byte followed by the encoded packet, and pass the buffer to Fabric networking.
 * Holders come from the maps kept by XplatPacketRegistrar, so a packet must be registered before
 * it is sent.
 */
package studio.mivolia.mlcore.fabric.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

import studio.mivolia.mlcore.MlCommon;
import studio.mivolia.mlcore.api.network.PacketRegistrationException;
import studio.mivolia.mlcore.api.network.packet.ClientboundPacket;
import studio.mivolia.mlcore.api.network.packet.PacketHolder;
import studio.mivolia.mlcore.api.network.packet.ServerboundPacket;
import studio.mivolia.mlcore.api.network.packet.ctx.NetworkClientContext;
import studio.mivolia.mlcore.api.network.packet.ctx.NetworkServerContext;
import studio.mivolia.mlcore.api.util.EnvSide;
import studio.mivolia.mlcore.network.XplatPacketRegistrar;

public class FabricPacketRegistrarImpl extends XplatPacketRegistrar {

    public FabricPacketRegistrarImpl(EnvSide side) {
        super(MlCommon.prefix("networking"), side);
    }

    @Override
    protected <MSG extends ClientboundPacket<MSG>> void registerClientBound(PacketHolder<MSG, NetworkClientContext> holder) {
        // Only a client receives client-bound packets.
        if (side() != EnvSide.CLIENT) return;
        // Decoding happens right inside the receiver callback. Only the handler call is deferred.
        ClientPlayNetworking.registerGlobalReceiver(holder.packetId(), (c, handler, buf, responseSender) -> {
            buf.readByte(); // Not used on fabric
            MSG message = holder.decoder().apply(buf);

            // The handler runs later through execute, after the buffer has already been read into
            // the decoded message.
            c.execute(() -> holder.handler().accept(message, new NetworkClientContext(c)));
        });
    }

    @Override
    protected <MSG extends ServerboundPacket<MSG>> void registerServerBound(PacketHolder<MSG, NetworkServerContext> holder) {
        // Unlike the client-bound path, there is no side check here, so this receiver is installed
        // on whichever side registers it.
        ServerPlayNetworking.registerGlobalReceiver(holder.packetId(), (server, player, handler, buf, responseSender) -> {
            buf.readByte(); // Not used on fabric
            MSG message = holder.decoder().apply(buf);

            server.execute(() -> holder.handler().accept(message, new NetworkServerContext(server, player)));
        });
    }

    @Override
    public <T extends ServerboundPacket<T>> void sendToServer(T packet, boolean ignoreCheck) {
        // A missing entry means this packet id was never registered with this registrar.
        PacketHolder<T, NetworkServerContext> holder = (PacketHolder<T, NetworkServerContext>) this.serverboundPackets.get(packet.packetId());
        if (holder == null) {
            throw new PacketRegistrationException("Packet " + packet.packetId() + " is not registered on the client side. Server-bound packets must be registered on the server");
        }
        // canSend is false when the other side has declared no receiver for this id; the packet is
        // then dropped silently unless ignoreCheck forces it out.
        if (ClientPlayNetworking.canSend(packet.packetId()) || ignoreCheck) {
            class_2540 buf = PacketByteBufs.create();
            // This byte pairs with the readByte in the receivers. Removing one without the other
            // shifts decoding by one byte.
            buf.writeByte(0); // Not used on fabric
            holder.encode(packet, buf);
            ClientPlayNetworking.send(packet.packetId(), buf);
        }

    }

    @Override
    public <T extends ClientboundPacket<T>> void sendToPlayer(class_3222 target, T packet, boolean ignoreCheck) {
        PacketHolder<T, NetworkClientContext> holder = (PacketHolder<T, NetworkClientContext>) this.clientboundPackets.get(packet.packetId());
        if (holder == null) {
            throw new PacketRegistrationException("Packet " + packet.packetId() + " is not registered on the server side. Client-bound packets must be registered on the server");
        }

        // Same rule as sendToServer, but checked against the given player's connection.
        if (ServerPlayNetworking.canSend(target, packet.packetId()) || ignoreCheck) {
            class_2540 buf = PacketByteBufs.create();
            buf.writeByte(0); // Not used on fabric
            holder.encode(packet, buf);
            ServerPlayNetworking.send(target, packet.packetId(), buf);
        }
    }
}
