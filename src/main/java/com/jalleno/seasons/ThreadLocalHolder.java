package com.jalleno.seasons;

public class ThreadLocalHolder {
    public static final ThreadLocal instances = new ThreadLocal();
    public Schema helper;

    public static ThreadLocalHolder getInstance() {
        ThreadLocalHolder helper = (ThreadLocalHolder) instances.get();
        if (helper != null) {
            return helper;
        }
        return new ThreadLocalHolder();
    }

    public Schema getHelper() {
        if (helper == null) {
            helper = new Schema(AppGlobals.context);
        }
        return helper;
    }
}
