// Stand-in for the Lottie copy shaded into the Kuaishou ad SDK (com.ksad.lottie): the served Lottie view.
package com.ksad.lottie;

import android.content.Context;
import android.util.AttributeSet;

public class LottieAnimationView extends com.airbnb.lottie.LottieAnimationView {
    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
