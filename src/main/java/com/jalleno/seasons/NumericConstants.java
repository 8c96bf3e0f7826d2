/*
 * Shared constants: boxed Integers 1 to 4 and Floats 1 to 13, plus default Lottie ScaleXY, PointF
 * and ColorFilter objects. They are static single instances, and PointF has public x and y fields,
 * so a caller that changes one of these points changes it for every other user.
 */
package com.jalleno.seasons;

import android.graphics.ColorFilter;
import android.graphics.PointF;

import com.airbnb.lottie.value.ScaleXY;

public interface NumericConstants {
    Integer INT_1 = Integer.valueOf(1);
    Integer INT_2 = Integer.valueOf(2);
    Integer INT_3 = Integer.valueOf(3);
    Integer INT_4 = Integer.valueOf(4);

    ScaleXY EMPTY_HOLDER = new ScaleXY();

    Float FLOAT_1 = Float.valueOf(1f);
    Float FLOAT_2 = Float.valueOf(2f);
    Float FLOAT_3 = Float.valueOf(3f);
    Float FLOAT_4 = Float.valueOf(4f);
    Float FLOAT_5 = Float.valueOf(5f);
    Float FLOAT_6 = Float.valueOf(6f);
    Float FLOAT_7 = Float.valueOf(7f);
    Float FLOAT_8 = Float.valueOf(8f);
    Float FLOAT_9 = Float.valueOf(9f);
    Float FLOAT_10 = Float.valueOf(10f);
    Float FLOAT_11 = Float.valueOf(11f);
    Float FLOAT_12 = Float.valueOf(12f);
    /**
     * The same object as FLOAT_12, so even a reference comparison between the two is true.
     */
    Float FLOAT_12_ALIAS = FLOAT_12;
    Float FLOAT_13 = Float.valueOf(13f);

    PointF POINT_1 = new PointF();
    PointF POINT_2 = new PointF();
    PointF POINT_3 = new PointF();
    PointF POINT_4 = new PointF();

    ColorFilter DEFAULT_COLOR_FILTER = new ColorFilter();
}
