/*
 * Self-posting runnable that wraps a string in an Event for a ViewCallback.
 */
package com.jalleno.seasons;

import com.zentetec.common.utils.thread.ThreadPool;

/**
 * Delivers a message to a screen as an {@link Event}, on the main thread. Creating the task posts it.
 */
public class MessageTask implements Runnable {
    public final ViewCallback callback;
    public final String message;

    public MessageTask(ViewCallback callback, String message) {
        this.callback = callback;
        this.message = message;
        // Posted last, after both final fields are set, so run never sees them unassigned.
        ThreadPool.runUITask(this);
    }

    @Override
    public void run() {
        callback.onEvent(new Event(message));
    }
}
