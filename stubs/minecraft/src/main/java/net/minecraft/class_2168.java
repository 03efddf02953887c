// Stand-in for Minecraft's CommandSourceStack (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import com.mojang.brigadier.ResultConsumer;
import com.mojang.brigadier.context.CommandContext;

/** A command source that reports each command's result to its callback. */
public class class_2168 {
    private final ResultConsumer<class_2168> callback;

    public class_2168(ResultConsumer<class_2168> callback) {
        this.callback = callback;
    }

    /** onCommandComplete */
    public void method_9215(CommandContext<class_2168> context, boolean success, int result) {
        this.callback.onCommandComplete(context, success, result);
    }
}
