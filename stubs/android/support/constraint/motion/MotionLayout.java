// Stand-in for MotionLayout of ConstraintLayout 2.x (not served for the support library): a
// ConstraintLayout that keeps which end of its transition it is at and tells a listener.
package android.support.constraint.motion;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

public class MotionLayout extends ConstraintLayout {
    public interface TransitionListener {
        void onTransitionCompleted(MotionLayout motionLayout, int currentId);
    }

    public static final int STATE_START = 0;
    public static final int STATE_END = 1;

    private TransitionListener listener;
    private int state = STATE_START;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTransitionListener(TransitionListener listener) {
        this.listener = listener;
    }

    public void transitionToStart() {
        transitionTo(STATE_START);
    }

    public void transitionToEnd() {
        transitionTo(STATE_END);
    }

    public int getCurrentState() {
        return state;
    }

    /**
     * Completes at once and reports 0 or 1, unlike MotionLayout, which animates and reports the
     * reached constraint set's id.
     */
    private void transitionTo(int target) {
        if (state == target) {
            return;
        }
        state = target;
        if (listener != null) {
            listener.onTransitionCompleted(this, target);
        }
    }
}
