/*
 * A request to withdraw the given amount at the chosen grade, along with the app's version.
 */
package com.jalleno.seasons.bean.request;

/** A withdrawal: amount (yuan) of the tier {@code grade}. */
public class GoldPayRequest extends BaseRequest {
    public String amount;
    public String grade;
    /**
     * The app's version name, as VersionHelper gives it.
     */
    public String version;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
