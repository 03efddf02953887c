/*
 * Declares the test mod's blocks and a string registry, shared by both loaders' test mods. Static
 * initialization registers six block suppliers into a ModRegister in a fixed order. init, called
 * from each loader's entry point, subscribes a listener that hands every entry to the loader's
 * registry handler, then builds the words registry with a default entry.
 */
package studio.mivolia.mlcore.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.apache.logging.log4j.util.TriConsumer;

import studio.mivolia.mlcore.api.registry.ModRegister;
import studio.mivolia.mlcore.api.registry.RegistryBuilder;
import studio.mivolia.mlcore.api.registry.RegistryEntry;

/**
 * What the test mod registers while it initializes, on either loader.
 */
public final class TestModContent {
    /**
     * Counts calls of FIRST's supplier only; the registry tests expect exactly one.
     */
    public static final AtomicInteger RESOLVED = new AtomicInteger();
    public static final class_5321<class_2378<String>> WORDS = class_5321.method_29180(new class_2960("testmod", "words"));
    public static final ModRegister<class_2248> BLOCKS = ModRegister.create(class_7924.BLOCK, "testmod");
    /**
     * Static initializers run in textual order, so first and second are registered before the four
     * ids added by the static block.
     */
    public static final RegistryEntry<class_2248, class_2248> FIRST = BLOCKS.register("first", () -> {
        RESOLVED.incrementAndGet();
        return new class_2248();
    });
    public static final RegistryEntry<class_2248, class_2248> SECOND = BLOCKS.register("second", class_2248::new);
    /**
     * The expected order of every testmod block registration; the static block below reads it, so
     * it must stay after this field.
     */
    public static final List<String> REGISTRATION_ORDER = List.of("first", "second", "third", "fourth", "fifth", "sixth");
    /**
     * Null until init runs, because the registry is built there.
     */
    public static class_2378<String> words;

    static {
        // subList(2, 6) gives third through sixth, four ids, each registered with a plain block
        // supplier.
        REGISTRATION_ORDER.subList(2, REGISTRATION_ORDER.size()).forEach(id -> BLOCKS.register(id, class_2248::new));
    }

    private TestModContent() {
    }

    public static void init() {
        // bind passes each entry's registry key, id and resolved value to the loader's handler;
        // the cast to R is unchecked, so the handler must accept the entry's value type.
        MlRegisterEvent.EVENT.subscribe(new MlRegisterEvent() {
            @Override
            @SuppressWarnings("unchecked")
            public <R> void bind(TriConsumer<class_5321<? extends class_2378<?>>, class_2960, R> handler) {
                BLOCKS.bind(entry -> handler.accept(entry.registryKey(), entry.id(), (R) entry.get()));
            }
        });
        // Built with the default key testmod:fallback, whose entry is registered next so that
        // unknown ids resolve to fallback word.
        words = RegistryBuilder.builder(WORDS, b -> b.defaultKey("testmod:fallback"));
        class_2378.method_10230(words, new class_2960("testmod", "fallback"), "fallback word");
    }
}
