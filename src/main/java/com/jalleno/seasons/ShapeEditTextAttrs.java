/*
 * Maps each shape attribute of the edit-text variant to its index in the ShapeEditText styleable
 * array of com.hjq.shape.R. Callers holding ShapeAttrs or ShapeStyleable therefore get indices for
 * this widget. All getters but three return such an index; getNullDefault and the two
 * ShapeAttrFallbacks calls supply defaults instead. The class has no fields, so one instance can
 * serve any number of callers.
 */
package com.jalleno.seasons;

import com.hjq.shape.R;

public final class ShapeEditTextAttrs implements ShapeAttrs, ShapeStyleable {
    @Override
    public int getTextGradientOrientation() {
        // These values are positions within the ShapeEditText attribute array, not attribute ids
        // or colors, and are meant to be passed to TypedArray getters.
        return R.styleable.ShapeEditText_shape_textGradientOrientation;
    }

    @Override
    public int getWidth() {
        return R.styleable.ShapeEditText_shape_width;
    }

    @Override
    public int getTextFocusedColor() {
        // Text, solid fill and stroke each have their own index for the focused, pressed, selected
        // and disabled color states.
        return R.styleable.ShapeEditText_shape_textFocusedColor;
    }

    @Override
    public int getGradientType() {
        return R.styleable.ShapeEditText_shape_gradientType;
    }

    @Override
    public int getSolidColor() {
        return R.styleable.ShapeEditText_shape_solidColor;
    }

    @Override
    public int getTopRightRadius() {
        // Each corner radius has its own index, next to the shared radius index.
        return R.styleable.ShapeEditText_shape_topRightRadius;
    }

    @Override
    public int getAttrDefault() {
        // Passes this instance, so ShapeAttrFallbacks receives the edit-text variant.
        return ShapeAttrFallbacks.attrDefault(this);
    }

    @Override
    public int getStartColor() {
        // Start, center and end colors sit beside the gradient type, angle, center x/y and
        // gradient radius indices. The text has a separate start, center and end color set.
        return R.styleable.ShapeEditText_shape_startColor;
    }

    @Override
    public int getStrokeSelectedColor() {
        return R.styleable.ShapeEditText_shape_strokeSelectedColor;
    }

    @Override
    public int getStrokeColor() {
        return R.styleable.ShapeEditText_shape_strokeColor;
    }

    @Override
    public int getEndColor() {
        return R.styleable.ShapeEditText_shape_endColor;
    }

    @Override
    public int getDashGap() {
        return R.styleable.ShapeEditText_shape_dashGap;
    }

    @Override
    public int getThicknessRatio() {
        return R.styleable.ShapeEditText_shape_thicknessRatio;
    }

    @Override
    public int getNullDefault() {
        // Always 0, because ShapeAttrDefaults.defaultAttr ignores its argument.
        return ShapeAttrDefaults.defaultAttr(this);
    }

    @Override
    public int getShadowColor() {
        return R.styleable.ShapeEditText_shape_shadowColor;
    }

    @Override
    public int getSolidDisabledColor() {
        return R.styleable.ShapeEditText_shape_solidDisabledColor;
    }

    @Override
    public int getStrokeDisabledColor() {
        return R.styleable.ShapeEditText_shape_strokeDisabledColor;
    }

    @Override
    public int getTextDisabledColor() {
        return R.styleable.ShapeEditText_shape_textDisabledColor;
    }

    @Override
    public int getTextSelectedColor() {
        return R.styleable.ShapeEditText_shape_textSelectedColor;
    }

    @Override
    public int getTextCenterColor() {
        return R.styleable.ShapeEditText_shape_textCenterColor;
    }

    @Override
    public int getCenterColor() {
        return R.styleable.ShapeEditText_shape_centerColor;
    }

    @Override
    public int getSolidPressedColor() {
        return R.styleable.ShapeEditText_shape_solidPressedColor;
    }

    @Override
    public int getHeight() {
        return R.styleable.ShapeEditText_shape_height;
    }

    @Override
    public int getAngle() {
        return R.styleable.ShapeEditText_shape_angle;
    }

    /**
     * Shadow color, size and x/y offsets each have their own index.
     */
    @Override
    public int getShadowSize() {
        return R.styleable.ShapeEditText_shape_shadowSize;
    }

    @Override
    public int getThickness() {
        return R.styleable.ShapeEditText_shape_thickness;
    }

    @Override
    public int getTopLeftRadius() {
        return R.styleable.ShapeEditText_shape_topLeftRadius;
    }

    @Override
    public int getShadowOffsetY() {
        return R.styleable.ShapeEditText_shape_shadowOffsetY;
    }

    @Override
    public int getRadius() {
        return R.styleable.ShapeEditText_shape_radius;
    }

    @Override
    public int getBottomRightRadius() {
        return R.styleable.ShapeEditText_shape_bottomRightRadius;
    }

    @Override
    public int getUseLevel() {
        return R.styleable.ShapeEditText_shape_useLevel;
    }

    @Override
    public int getStrokePressedColor() {
        return R.styleable.ShapeEditText_shape_strokePressedColor;
    }

    @Override
    public int getStrokeWidth() {
        return R.styleable.ShapeEditText_shape_strokeWidth;
    }

    @Override
    public int getBottomLeftRadius() {
        return R.styleable.ShapeEditText_shape_bottomLeftRadius;
    }

    @Override
    public int getTextEndColor() {
        return R.styleable.ShapeEditText_shape_textEndColor;
    }

    @Override
    public int getInnerRadius() {
        return R.styleable.ShapeEditText_shape_innerRadius;
    }

    @Override
    public int getStrokeFocusedColor() {
        return R.styleable.ShapeEditText_shape_strokeFocusedColor;
    }

    @Override
    public int getShadowOffsetX() {
        return R.styleable.ShapeEditText_shape_shadowOffsetX;
    }

    @Override
    public int getGradientRadius() {
        return R.styleable.ShapeEditText_shape_gradientRadius;
    }

    @Override
    public int getCenterY() {
        return R.styleable.ShapeEditText_shape_centerY;
    }

    @Override
    public int getInnerRadiusRatio() {
        return R.styleable.ShapeEditText_shape_innerRadiusRatio;
    }

    @Override
    public int getSolidFocusedColor() {
        return R.styleable.ShapeEditText_shape_solidFocusedColor;
    }

    @Override
    public int getFallbackValue() {
        // Like getAttrDefault, this value comes from ShapeAttrFallbacks rather than from the
        // styleable array.
        return ShapeAttrFallbacks.fallbackValue(this);
    }

    @Override
    public int getTextStartColor() {
        return R.styleable.ShapeEditText_shape_textStartColor;
    }

    @Override
    public int getCenterX() {
        return R.styleable.ShapeEditText_shape_centerX;
    }

    @Override
    public int getTextPressedColor() {
        return R.styleable.ShapeEditText_shape_textPressedColor;
    }

    @Override
    public int getSolidSelectedColor() {
        return R.styleable.ShapeEditText_shape_solidSelectedColor;
    }

    @Override
    public int getTextColor() {
        return R.styleable.ShapeEditText_shape_textColor;
    }

    @Override
    public int getDashWidth() {
        return R.styleable.ShapeEditText_shape_dashWidth;
    }

    @Override
    public int getShape() {
        // Index of the shape attribute itself; unlike the other indices, its name lacks the shape_
        // prefix.
        return R.styleable.ShapeEditText_shape;
    }
}
