// Stand-in for the loaders' mixin set-up: a Java agent that applies, at class load, the mixin configs that
// the mods list: in fabric.mod.json on Fabric, in META-INF/mods.toml on Forge (the loader whose launcher is on
// the class path). Its argument is the side: "client", or the dedicated server.
package standin.mixin;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    /** A config line of a [[mixins]] table in mods.toml. */
    private static final Pattern MIXIN_CONFIG = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"");

    private MixinAgent() {
    }

    public static void premain(String side, Instrumentation instrumentation) throws IOException {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide("client".equals(side) ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        for (String config : configs()) Mixins.addConfiguration(config);
        StandInMixinService.enterDefaultPhase();
        IMixinTransformer transformer = StandInMixinService.transformerFactory.createTransformer();

        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || redefined != null || name.startsWith("java/") || name.startsWith("jdk/") || name.startsWith("sun/")
                    || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/") || name.startsWith("com/google/")) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    // The JVM would swallow this and load the class unmixed: stop instead.
                    var err = new PrintStream(new FileOutputStream(FileDescriptor.err), true);
                    err.println("Mixin failed on " + name + ", stopping");
                    t.printStackTrace(err);
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    /** The mixin configs of every mod on the class path. */
    private static Set<String> configs() throws IOException {
        var loader = ClassLoader.getSystemClassLoader();
        var configs = new LinkedHashSet<String>();
        if (loader.getResource("standin/forge/ForgeLauncher.class") != null) {
            for (var url : Collections.list(loader.getResources("META-INF/mods.toml")))
                try (var in = url.openStream()) {
                    MIXIN_CONFIG.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8)).results().forEach(m -> configs.add(m.group(1)));
                }
            return configs;
        }
        for (var url : Collections.list(loader.getResources("fabric.mod.json"))) {
            try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                var mixins = new JsonParser().parse(reader).getAsJsonObject().get("mixins");
                if (mixins != null)
                    for (JsonElement entry : mixins.getAsJsonArray())
                        configs.add(entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString());
            }
        }
        return configs;
    }
}
