/*
 * Wraps greenrobot's default EventBus so that registering an object with no subscriber methods is
 * skipped instead of failing. register first scans the object's class chain by reflection. The
 * other calls pass straight through to the default bus, so isRegistered, unregister and post
 * behave exactly as greenrobot does.
 */
package com.jalleno.seasons;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * The app's one event bus: greenrobot's default EventBus. Subscriber methods carry
 * {@link org.greenrobot.eventbus.Subscribe}. Base screens register every instance, so a subscriber
 * without any such method is simply not registered (greenrobot would throw for it).
 */
public final class EventBus2 {
    private static final EventBus2 INSTANCE = new EventBus2();

    private EventBus2() {
    }

    public static EventBus2 getDefault() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // The scan runs again on every register call, which costs one reflective walk of the class
        // chain each time.
        if (hasSubscriberMethod(subscriber.getClass())) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    private static boolean hasSubscriberMethod(Class<?> type) {
        // Walks up from the subscriber's class and stops at the first class whose name starts with
        // android., such as android.support.v4.app.Fragment, so platform and support base classes
        // are never scanned; java.lang.Object is reached only when no such class lies in between.
        for (Class<?> c = type; c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        // No scanned class declares an annotated method.
        return false;
    }
}
