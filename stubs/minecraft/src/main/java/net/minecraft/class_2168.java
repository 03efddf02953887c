// Stand-in for Minecraft's CommandSourceStack (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import com.mojang.brigadier.context.CommandContext;

public class class_2168 {
    /** onCommandComplete */
    public void method_9215(CommandContext<class_2168> context, boolean success, int result) {
    }
}
