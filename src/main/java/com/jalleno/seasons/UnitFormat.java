/*
 * Divides integer amounts with BigDecimal, rounding half up to two places: toUnitValue divides by
 * 10000, so 12345 becomes 1.23, and formatCents divides by 100, so 12345 becomes "123.45".
 */
package com.jalleno.seasons;

import java.math.BigDecimal;

public class UnitFormat {

	public static double toUnitValue(int value) {
		return new BigDecimal(value).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static String formatCents(int cents) {
		BigDecimal unit = new BigDecimal(cents).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
		return String.format("%.2f",  unit.doubleValue());
	}
}
