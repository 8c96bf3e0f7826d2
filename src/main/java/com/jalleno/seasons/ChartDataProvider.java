package com.jalleno.seasons;

/** A chart that hands out its data. */
public interface ChartDataProvider {
}
