/*
 * Tests data attachments on the game's holder classes. A one-time setup registers two types, an
 * Integer counter with default 5 that is copied on death and a String name with default "none",
 * and creates one server that all tests share. Each test sets attachments and checks what survives
 * saving and loading, defaulting, removal, respawn, a codec round trip or a partly unreadable tag.
 */
package studio.mivolia.mlcore.attachment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.serialization.Codec;

import java.util.HashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1923;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2519;
import net.minecraft.class_2535;
import net.minecraft.class_2586;
import net.minecraft.class_2818;
import net.minecraft.class_2821;
import net.minecraft.class_2852;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.TestGame;
import studio.mivolia.mlcore.api.attachment.DataAttachmentHolder;
import studio.mivolia.mlcore.api.attachment.DataAttachmentRegistry;
import studio.mivolia.mlcore.api.attachment.DataAttachmentType;

class DataAttachmentTest {
    static DataAttachmentType<Integer> counter;
    static DataAttachmentType<String> name;
    static MinecraftServer server;

    @BeforeAll
    static void registerTypes() {
        TestGame.loadMods();
        // Only counter sets copyOnDeath, which the respawn test uses to tell the two types apart.
        counter = DataAttachmentType.builder(new class_2960("testmod", "counter"), b -> b.persistentCodec(Codec.INT).defaultValue(() -> 5).copyOnDeath(true));
        name = DataAttachmentType.builder(new class_2960("testmod", "name"), b -> b.persistentCodec(Codec.STRING).defaultValue(() -> "none"));
        // The server is created but never run on a thread; the tests call into it directly.
        server = MinecraftServer.create(0L);
    }

    private static DataAttachmentHolder holder(Object holder) {
        // A plain cast, which throws ClassCastException for a class that lacks the interface.
        return (DataAttachmentHolder) holder;
    }

    @Test
    void attachmentsSurviveSaveAndLoadOnEveryHolder() {
        var level = new class_3218(server);
        var entity = new class_1297(level);
        holder(entity).setDataAttachment(counter, 11);
        var loadedEntity = new class_1297(level);
        // Loads a fresh object from the saved tag, so the value must travel through the tag.
        loadedEntity.load(entity.saveWithoutId(new class_2487()));
        assertEquals(11, holder(loadedEntity).getDataAttachment(counter));

        var blockEntity = new class_2586();
        holder(blockEntity).setDataAttachment(name, "chest");
        var loadedBlockEntity = new class_2586();
        loadedBlockEntity.load(blockEntity.saveWithoutMetadata());
        assertEquals("chest", holder(loadedBlockEntity).getDataAttachment(name));

        var files = new HashMap<String, class_2487>();
        // Both levels share the files map, so the second level reads back what the first level's
        // data storage saved.
        var savedLevel = new class_3218(server, files);
        holder(savedLevel).setDataAttachment(counter, 3);
        savedLevel.getDataStorage().save();
        assertEquals(3, holder(new class_3218(server, files)).getDataAttachment(counter));

        var chunk = new class_2818(level, new class_1923(1, 2));
        holder(chunk).setDataAttachment(name, "village");
        // The chunk is written and read back. The result must be a class_2821 wrapping another
        // object, and both the wrapper and the wrapped object must hold the attachment.
        var loadedChunk = class_2852.read(level, chunk.method_12004(), class_2852.write(level, chunk));
        var imposter = assertInstanceOf(class_2821.class, loadedChunk);
        assertEquals("village", holder(imposter).getDataAttachment(name));
        assertEquals("village", holder(imposter.getWrapped()).getDataAttachment(name));
    }

    @Test
    void setDefaultRemoveAndChangeMarks() {
        var blockEntity = new class_2586();
        // Setting with no value stores the type's default, 5 for counter, and must mark the block
        // entity changed.
        holder(blockEntity).setDataAttachment(counter);
        assertEquals(5, holder(blockEntity).getDataAttachment(counter));
        assertTrue(blockEntity.isChanged());

        holder(blockEntity).removeDataAttachment(counter);
        assertFalse(holder(blockEntity).hasDataAttachment(counter));
        // After removal, get throws IllegalArgumentException instead of returning the default.
        assertThrows(IllegalArgumentException.class, () -> holder(blockEntity).getDataAttachment(counter));

        var chunk = new class_2818(new class_3218(server), new class_1923(0, 0));
        // Setting through the wrapper must mark the wrapped chunk unsaved.
        holder(new class_2821(chunk)).setDataAttachment(name, "x");
        assertTrue(chunk.isUnsaved());
    }

    @Test
    void onRespawnOnlyCopyOnDeathAttachmentsMoveToTheNewPlayer() {
        var player = new class_3222(server, new class_3218(server));
        server.method_3760().placeNewPlayer(new class_2535(), player);
        holder(player).setDataAttachment(counter, 9);
        holder(player).setDataAttachment(name, "steve");

        // Respawn yields a new player. counter, copied on death, keeps 9, while name is not
        // carried over.
        var respawned = server.method_3760().respawn(player, false);

        assertEquals(9, holder(respawned).getDataAttachment(counter));
        assertFalse(holder(respawned).hasDataAttachment(name));
    }

    @Test
    void typesEncodeAsTheirIdAndDecodeOnlyWhenRegistered() {
        // With the NBT ops, a type encodes to a string tag of its id.
        var encoded = DataAttachmentType.CODEC.encodeStart(class_2509.field_11560, counter).get().left().orElseThrow();
        assertEquals(new class_2519("testmod:counter"), encoded);
        assertSame(counter, DataAttachmentType.CODEC.parse(class_2509.field_11560, encoded).get().left().orElseThrow());

        // Parsing an unregistered id throws instead of returning an error result.
        assertThrows(IllegalArgumentException.class, () -> DataAttachmentType.CODEC.parse(class_2509.field_11560, new class_2519("testmod:missing")));
        assertThrows(IllegalArgumentException.class, () -> DataAttachmentRegistry.INSTANCE.register(counter.id(), name));
    }

    @Test
    void anEntryThatFailsToParseIsSkippedAndTheOthersLoad() {
        var attachments = new class_2487();
        // Codec.INT cannot read this string, but the name entry is valid, so loading must drop
        // only counter.
        attachments.method_10566("testmod:counter", new class_2519("not a number"));
        attachments.method_10566("testmod:name", new class_2519("kept"));
        var tag = new class_2487();
        tag.method_10566(DataAttachmentHolder.NBT_TAG, attachments);

        var entity = new class_1297(new class_3218(server));
        entity.load(tag);

        assertFalse(holder(entity).hasDataAttachment(counter));
        assertEquals("kept", holder(entity).getDataAttachment(name));
    }
}
