/*
 * A single callback that receives the clicked ClickableEditImage itself.
 */
package com.jalleno.seasons;

/** Told when an image in the rich editor is clicked. */
public interface OnClickListener {
    void onClick(ClickableEditImage image);
}
