// Stand-in for Brigadier's CommandDispatcher: a small working replacement with only the members used.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
    private ResultConsumer<S> consumer = (context, success, result) -> { };

    public void setConsumer(ResultConsumer<S> consumer) {
        this.consumer = consumer;
    }
}
