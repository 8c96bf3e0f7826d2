/*
 * A plain bean for one withdrawal option; getLabel falls back to the amount.
 */
package com.jalleno.seasons;

/** One withdrawal grade in the account-withdrawal grid: amount (fen, as sent), grade, label shown, type. */
public class WithdrawItem {
    public String amount;
    public String grade;
    public String label;
    public int type;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLabel() {
        // With no label set, the amount text is shown instead: a label of null and an amount of
        // "100" display "100".
        return label != null ? label : amount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
