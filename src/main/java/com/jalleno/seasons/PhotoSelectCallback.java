package com.jalleno.seasons;

import com.huantansheng.easyphotos.callback.SelectCallback;

/** Receives the photos chosen in the album or taken with the camera. */
public abstract class PhotoSelectCallback extends SelectCallback {
}
