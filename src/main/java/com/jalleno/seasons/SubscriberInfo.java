/*
 * Describes an EventBus subscriber class, its subscriber methods and its parent's info.
 */
package com.jalleno.seasons;

import org.greenrobot.eventbus.SubscriberMethod;

public interface SubscriberInfo {

    Class<?> getSubscriberClass();

    SubscriberMethod[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();

}
