/*
 * Keeps returned connections on a stack of idle ones for the pool's single ConnectionConfig.
 */
package com.jalleno.seasons;

import java.util.ArrayDeque;
import java.util.Deque;

/** The connections of one database: a closed {@link PooledConnection} comes back here for reuse. */
public class ConnectionPool {
    public final ConnectionConfig config;
    public final Deque<PooledConnection> idle = new ArrayDeque<>();

    public ConnectionPool(ConnectionConfig config) {
        this.config = config;
    }

    public ConnectionConfig getConfig() {
        return config;
    }

    public synchronized void release(PooledConnection connection) {
        // A connection that is already idle is not pushed twice. push puts a connection on top, so
        // the most recently returned comes first. synchronized guards the ArrayDeque, which is not
        // thread-safe.
        if (!idle.contains(connection)) {
            idle.push(connection);
        }
    }
}
