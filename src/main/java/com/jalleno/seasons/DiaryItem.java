/*
 * A plain holder of a diary row's title text, whether to show it, the day's record and the next
 * day's record, all read by the diary adapter.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.db.StepCountBean;

/** One row of the step diary: a day's record and the one listed after it (null on the last row). */
public class DiaryItem {
    private String title;
    private boolean showTitle;
    private StepCountBean bean;
    private StepCountBean nextBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public StepCountBean getBean() {
        return bean;
    }

    public void setBean(StepCountBean bean) {
        this.bean = bean;
    }

    public StepCountBean getNextBean() {
        return nextBean;
    }

    /**
     * Left null for the last row, and the adapter then draws the line above it half.
     */
    public void setNextBean(StepCountBean nextBean) {
        this.nextBean = nextBean;
    }
}
