// Stand-in for TodayStepCounter's com.today.step.lib.TodayStepData (the library is not served): one
// day's step count as TodayStepService keeps it.
package com.today.step.lib;

public class TodayStepData {
    private String today;
    private long step;

    public TodayStepData(String today, long step) {
        this.today = today;
        this.step = step;
    }

    public String getToday() {
        return today;
    }

    public long getStep() {
        return step;
    }

    @Override
    public String toString() {
        return "{\"today\":\"" + today + "\",\"step\":" + step + "}";
    }
}
