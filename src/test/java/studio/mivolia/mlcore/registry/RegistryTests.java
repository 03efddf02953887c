/*
 * Checks, on each loader through an empty subclass, that the test mod's blocks and its built
 * registry end up in the game's registries. Both tests load the mods through TestGame first, and
 * the first test also creates a server before it looks anything up.
 */
package studio.mivolia.mlcore.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Set;

import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.TestGame;
import studio.mivolia.mlcore.api.registry.RegistryEntry;

/**
 * The test mod's registrations, checked on each loader by its subclass.
 */
public abstract class RegistryTests {
    @Test
    void modRegisterEntriesEndUpInTheGamesRegistry() {
        TestGame.loadMods();
        MinecraftServer.create(0L);

        // The registry holds the very instance the entry resolves to, which assertSame checks by
        // identity.
        assertSame(TestModContent.FIRST.get(), class_7923.BLOCK.method_10223(new class_2960("testmod", "first")));
        assertSame(TestModContent.SECOND.get(), class_7923.BLOCK.method_10223(new class_2960("testmod", "second")));
        // FIRST's supplier bumps RESOLVED on each call, so a count of 1 shows that the block was
        // built once and that registration and get share it.
        assertEquals(1, TestModContent.RESOLVED.get());
        // getIdentifiers gives the plain names, "first" through "sixth", without the namespace.
        assertEquals(Set.copyOf(TestModContent.REGISTRATION_ORDER), TestModContent.BLOCKS.getIdentifiers());
        // Keeps only the testmod entries of the block registry and takes their paths, which must
        // come out in registration order: first and second, then the four added by the static
        // block.
        assertEquals(TestModContent.REGISTRATION_ORDER, class_7923.BLOCK.method_29722().stream()
            .map(entry -> entry.getKey().location()).filter(id -> id.toString().startsWith("testmod:")).map(class_2960::method_12832).toList());
        // A RegistryEntry built by hand, outside any ModRegister and for an id that is never
        // registered, throws IllegalStateException from get.
        assertThrows(IllegalStateException.class, () -> new RegistryEntry<>(class_7924.BLOCK, new class_2960("testmod", "none"), () -> null).get());
    }

    @Test
    void aBuiltRegistryIsInTheRootRegistryAndAnswersItsDefault() {
        TestGame.loadMods();

        // The registry built in init must be the same object as the one found in the root registry
        // under its key's location.
        assertSame(TestModContent.words, class_7923.REGISTRY.method_10223(TestModContent.WORDS.location()));
        // An unknown id falls back to the entry under the default key testmod:fallback, which init
        // registers with the value fallback word.
        assertEquals("fallback word", TestModContent.words.method_10223(new class_2960("testmod", "unknown")));
    }
}
