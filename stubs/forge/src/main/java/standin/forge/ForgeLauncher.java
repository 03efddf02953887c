// Stand-in for FML's launcher: finds the mods through META-INF/mods.toml and their @Mod classes, constructs
// them, posts RegisterEvent once per registry to the MOD-bus subscribers, then runs the stand-in game
// (a dedicated server, or the client when the mixin agent was given "client").
package standin.forge;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import net.minecraft.class_2385;
import net.minecraft.class_7923;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.MixinEnvironment;

public final class ForgeLauncher {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    /**
     * Mod ids are taken wherever this pattern matches in the file's text, comment lines included,
     * rather than from a parsed TOML table as FML does.
     */
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static boolean loaded;

    private ForgeLauncher() {
    }

    public static void main(String[] args) throws Exception {
        if (load() == Dist.CLIENT) net.minecraft.client.main.Main.main(args);
        else net.minecraft.server.Main.main(args);
        // Applies every mixin whose target the run did not load, so that a missed target fails the start too.
        MixinEnvironment.getCurrentEnvironment().audit();
    }

    /** Loads the mods once; gives the side the game runs on. */
    public static synchronized Dist load() throws Exception {
        FMLEnvironment.dist = MixinEnvironment.getDefaultEnvironment().getSide() == MixinEnvironment.Side.CLIENT ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        if (loaded) return FMLEnvironment.dist;
        loaded = true;
        FMLPaths.setup(Path.of("run"));

        var ids = new HashSet<String>();
        var classes = new ArrayList<ClassNode>();
        for (var url : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/mods.toml"))) {
            try (var in = url.openStream()) {
                MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8)).results().forEach(m -> ids.add(m.group(1)));
            }
            scan(url, classes);
        }
        ModList.get().setLoaded(ids);

        var subscribers = new ArrayList<Class<?>>();
        for (var node : classes) {
            var mod = annotation(node, MOD);
            if (mod != null && ids.contains(value(mod, "value"))) Class.forName(node.name.replace('/', '.')).getConstructor().newInstance();
            var subscriber = annotation(node, SUBSCRIBER);
            // ASM gives an enum value as a descriptor-and-name pair, so bus[1] is the name. A
            // subscriber on the default FORGE bus records no value and is skipped, where FML
            // registers it on the Forge bus.
            if (subscriber != null && value(subscriber, "bus") instanceof String[] bus && "MOD".equals(bus[1]))
                subscribers.add(Class.forName(node.name.replace('/', '.')));
        }

        for (var registry : class_7923.REGISTRY) {
            var event = new RegisterEvent(((class_2385<?>) registry).method_30517(), (class_2385<?>) registry);
            // Only the RegisterEvent is delivered, to public static methods of MOD-bus
            // subscribers; FML posts its other events too.
            for (var subscriber : subscribers)
                for (var method : subscriber.getMethods())
                    if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1 && method.getParameterTypes()[0] == RegisterEvent.class)
                        method.invoke(null, event);
        }
        return FMLEnvironment.dist;
    }

    /** The classes beside a mods.toml, in its folder or jar. */
    private static void scan(URL modsToml, List<ClassNode> classes) throws IOException {
        if (modsToml.openConnection() instanceof JarURLConnection jar) {
            try (var file = jar.getJarFile()) {
                for (var entry : Collections.list(file.entries()))
                    if (entry.getName().endsWith(".class")) classes.add(read(file.getInputStream(entry)));
            }
            return;
        }
        var root = Path.of(URI.create(modsToml.toString())).getParent().getParent();
        try (var files = Files.walk(root)) {
            for (var file : files.filter(f -> f.toString().endsWith(".class")).toList())
                classes.add(read(Files.newInputStream(file)));
        }
    }

    private static ClassNode read(InputStream in) throws IOException {
        try (in) {
            var node = new ClassNode();
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
            return node;
        }
    }

    private static AnnotationNode annotation(ClassNode node, String descriptor) {
        return node.visibleAnnotations == null ? null : node.visibleAnnotations.stream().filter(a -> a.desc.equals(descriptor)).findFirst().orElse(null);
    }

    private static Object value(AnnotationNode annotation, String name) {
        for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2)
            if (annotation.values.get(i).equals(name)) return annotation.values.get(i + 1);
        return null;
    }
}
