// Stand-in for Brigadier's CommandDispatcher: a small working replacement for literal commands.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();
    private ResultConsumer<S> consumer = (context, success, result) -> { };

    public void register(LiteralArgumentBuilder<S> command) {
        this.commands.put(command.getLiteral(), command.getCommand());
    }

    public void setConsumer(ResultConsumer<S> consumer) {
        this.consumer = consumer;
    }

    /** Runs the command named by the input's first word, and reports its result to the consumer. */
    public int execute(String input, S source) {
        var command = this.commands.get(input.split(" ")[0]);
        if (command == null) throw new IllegalArgumentException("Unknown command: " + input);
        var context = new CommandContext<>(source);
        int result = command.run(context);
        this.consumer.onCommandComplete(context, true, result);
        return result;
    }
}
