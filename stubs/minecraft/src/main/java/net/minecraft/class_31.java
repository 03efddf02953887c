// Stand-in for Minecraft's PrimaryLevelData (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import com.mojang.serialization.Lifecycle;

public class class_31 implements class_5219 {
    private final class_5285 options;
    private final Lifecycle lifecycle;

    public class_31(class_5285 options, Lifecycle lifecycle) {
        this.options = options;
        this.lifecycle = lifecycle;
    }

    @Override
    public class_5285 method_28057() {
        return this.options;
    }

    public Lifecycle worldGenSettingsLifecycle() {
        return this.lifecycle;
    }
}
