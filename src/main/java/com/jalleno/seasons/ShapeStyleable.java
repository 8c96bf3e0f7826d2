package com.jalleno.seasons;

/** A shape widget's set of styleable indexes (see {@link ShapeAttrs}). */
public interface ShapeStyleable {
}
