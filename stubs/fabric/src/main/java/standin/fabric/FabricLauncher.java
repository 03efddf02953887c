// Stand-in for Fabric Loader's launcher: finds the mods through their fabric.mod.json, runs their main
// entrypoints, then runs the stand-in game (a dedicated server, or the client when the mixin agent was given "client").
package standin.fabric;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.mixin.MixinEnvironment;

public final class FabricLauncher {
    private static boolean loaded;

    private FabricLauncher() {
    }

    public static void main(String[] args) throws Exception {
        if (load() == EnvType.CLIENT) net.minecraft.client.main.Main.main(args);
        else net.minecraft.server.Main.main(args);
        // Applies every mixin whose target the run did not load, so that a missed target fails the start too.
        MixinEnvironment.getCurrentEnvironment().audit();
    }

    /** Loads the mods once; gives the side the game runs on. */
    public static synchronized EnvType load() throws Exception {
        var side = MixinEnvironment.getDefaultEnvironment().getSide() == MixinEnvironment.Side.CLIENT ? EnvType.CLIENT : EnvType.SERVER;
        if (loaded) return side;
        loaded = true;

        var mods = new ArrayList<JsonObject>();
        for (var url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json")))
            try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new JsonParser().parse(reader).getAsJsonObject());
            }
        var ids = new HashSet<String>();
        mods.forEach(mod -> ids.add(mod.get("id").getAsString()));
        FabricLoader.getInstance().setup(side, Path.of("run"), ids);

        for (var mod : mods) {
            var entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("main")) continue;
            for (var entrypoint : entrypoints.getAsJsonArray("main"))
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        return side;
    }
}
