/*
 * Lets shape-drawing code read attributes from a TypedArray without knowing which widget's
 * styleable array they came from, because each implementation returns its own index for each
 * attribute. The getters cover shape and size, corner radii, gradient, stroke and dash, shadow,
 * and the solid, stroke and text colours for the pressed, focused, selected and disabled states.
 */
package com.jalleno.seasons;

/**
 * Indexes of the shape attributes of one ShapeView widget in its styleable array, for reading a
 * TypedArray (ShapeEditTextAttrs gives those of ShapeEditText).
 */
public interface ShapeAttrs {
    /**
     * Each getter returns a position in the styleable array, not the attribute's value.
     */
    int getTextGradientOrientation();

    int getWidth();

    int getTextFocusedColor();

    int getGradientType();

    int getSolidColor();

    int getTopRightRadius();

    int getAttrDefault();

    int getStartColor();

    int getStrokeSelectedColor();

    int getStrokeColor();

    int getEndColor();

    int getDashGap();

    int getThicknessRatio();

    int getNullDefault();

    int getShadowColor();

    int getSolidDisabledColor();

    int getStrokeDisabledColor();

    int getTextDisabledColor();

    int getTextSelectedColor();

    int getTextCenterColor();

    int getCenterColor();

    int getSolidPressedColor();

    int getHeight();

    int getAngle();

    int getShadowSize();

    int getThickness();

    int getTopLeftRadius();

    int getShadowOffsetY();

    int getRadius();

    int getBottomRightRadius();

    int getUseLevel();

    int getStrokePressedColor();

    int getStrokeWidth();

    int getBottomLeftRadius();

    int getTextEndColor();

    int getInnerRadius();

    int getStrokeFocusedColor();

    int getShadowOffsetX();

    int getGradientRadius();

    int getCenterY();

    int getInnerRadiusRatio();

    int getSolidFocusedColor();

    int getFallbackValue();

    int getTextStartColor();

    int getCenterX();

    int getTextPressedColor();

    int getSolidSelectedColor();

    int getTextColor();

    int getDashWidth();

    int getShape();
}
