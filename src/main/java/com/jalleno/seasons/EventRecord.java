/*
 * A mutable holder for one stored batch; toString shows only the row id, not the data.
 */
package com.jalleno.seasons;

/** One stored batch of events (a row of the pack table). */
public class EventRecord {
    public long id;
    public byte[] data;
    public long createTime;
    public int failCount;
    public int statusCode;
    public Object error;

    @Override
    public String toString() {
        return "EventRecord{" + id + "}";
    }
}
