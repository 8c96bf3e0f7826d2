package com.jalleno.seasons;

/** The data of a candle chart. */
public class CandleChartData {
}
