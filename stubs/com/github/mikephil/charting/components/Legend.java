// Stand-in for MPAndroidChart (com.github.mikephil.charting): the legend (a colour box and the
// label of each data set) under the chart.
package com.github.mikephil.charting.components;

/**
 * Empty here, while MPAndroidChart's Legend carries form, alignment and entry options.
 */
public class Legend extends ComponentBase {
}
