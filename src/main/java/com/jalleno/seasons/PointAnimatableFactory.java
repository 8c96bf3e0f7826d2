package com.jalleno.seasons;

import android.graphics.PointF;

public class PointAnimatableFactory implements AnimatableFactory<PointF, PointF> {
    public final FloatProvider xSource;
    public final FloatProvider ySource;

    public PointAnimatableFactory(FloatProvider xSource, FloatProvider ySource) {
        this.xSource = xSource;
        this.ySource = ySource;
    }

    @Override public Animation2<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(xSource.getValue(), ySource.getValue());
    }
}
