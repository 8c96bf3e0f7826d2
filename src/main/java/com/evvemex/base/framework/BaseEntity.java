package com.evvemex.base.framework;

import java.io.Serializable;

/** Base of the app's data beans: plain serialisable objects. */
public class BaseEntity implements Serializable {
}
