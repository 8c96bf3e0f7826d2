/*
 * A one-method callback that receives the clicked view, so it can be written as a lambda.
 */
package com.jalleno.seasons;

import android.view.View;

/** A span of text that takes clicks. */
public interface SpanClickListener {
    void onClick(View v);
}
