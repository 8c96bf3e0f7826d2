/*
 * Chart data provider that also supplies its CandleChartData.
 */
package com.jalleno.seasons;

public interface CandleDataSource extends ChartDataProvider {

    CandleChartData getCandleData();
}
