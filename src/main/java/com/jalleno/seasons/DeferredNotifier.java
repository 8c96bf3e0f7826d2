/*
 * Runnable that hands a captured state to whatever listener the host holds at the moment run is
 * called, and does nothing if that listener is null.
 */
package com.jalleno.seasons;

public class DeferredNotifier implements Runnable {
  public final ListenerHost owner;
  public final int state;

  public DeferredNotifier(ListenerHost owner, int state) {
    this.owner = owner;
    this.state = state;
  }

  @Override
  public void run() {
    StateListener listener = owner.listener;
    if (listener != null) {
      listener.onStateChanged(state);
    }
  }
}
