// Stand-in for Brigadier's LiteralArgumentBuilder: a literal command and what it executes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

/**
 * Unlike Brigadier's, keeps no child nodes or requirement and builds nothing.
 */
public final class LiteralArgumentBuilder<S> {
    private final String literal;
    private Command<S> command;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public String getLiteral() {
        return this.literal;
    }

    public Command<S> getCommand() {
        return this.command;
    }
}
