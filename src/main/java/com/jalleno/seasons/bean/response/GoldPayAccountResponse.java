/*
 * Both values stay as the strings the server sends; GoldPayRequest likewise takes amount and grade
 * as strings.
 */
package com.jalleno.seasons.bean.response;

/** A withdrawal amount (yuan) the user can choose and its tier. */
public class GoldPayAccountResponse {
    public String withdrawAmount;
    public String grade;

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public String getGrade() {
        return grade;
    }
}
