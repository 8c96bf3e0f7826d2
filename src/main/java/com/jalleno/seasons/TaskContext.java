/*
 * Bundles the four shared objects the upload tasks need into one holder passed to each task. The
 * references are set once in the constructor and never change.
 */
package com.jalleno.seasons;

/** What the uploader's tasks share: session, network state, server settings and the event store. */
public class TaskContext {
    public final SessionTracker sessionTracker;
    public final NetworkState networkState;
    public final ServerConfig serverConfig;
    public final EventStore eventStore;

    public TaskContext(SessionTracker sessionTracker, NetworkState networkState, ServerConfig serverConfig, EventStore eventStore) {
        this.sessionTracker = sessionTracker;
        this.networkState = networkState;
        this.serverConfig = serverConfig;
        this.eventStore = eventStore;
    }

    public EventStore getEventStore() {
        return eventStore;
    }
}
