/*
 * Gives each thread its own holder, created on first use. Each holder builds its Schema lazily
 * from AppUtils.getContext() on the first getHelper call, so threads do not share a Schema created
 * here.
 */
package com.jalleno.seasons;

public class ThreadLocalHolder {
    public static final ThreadLocal instances = new ThreadLocal();
    public Schema helper;

    public static ThreadLocalHolder getInstance() {
        ThreadLocalHolder helper = (ThreadLocalHolder) instances.get();
        if (helper != null) {
            return helper;
        }
        instances.set(helper = new ThreadLocalHolder());
        return helper;
    }

    public Schema getHelper() {
        if (helper == null) {
            helper = new Schema(AppUtils.getContext());
        }
        return helper;
    }
}
