/*
 * Holds one red-envelope record as three strings: an amount, a name and a time. It has public
 * fields plus matching getters and setters, extends BaseEntity, and is Serializable.
 */
package com.jalleno.seasons.bean;

import com.evvemex.base.framework.BaseEntity;

import java.io.Serializable;

public class AmountDetailsBean extends BaseEntity implements Serializable {

    /**
     * All three values are stored as strings, so parsing the amount or the time is left to whoever
     * reads them.
     */
    public String redEnvelopeAmount;
    public String redEnvelopeName;
    public String redEnvelopeTime;

    public String getRedEnvelopeAmount() {
        return redEnvelopeAmount;
    }

    public void setRedEnvelopeAmount(String redEnvelopeAmount) {
        this.redEnvelopeAmount = redEnvelopeAmount;
    }

    public String getRedEnvelopeName() {
        return redEnvelopeName;
    }

    public void setRedEnvelopeName(String redEnvelopeName) {
        this.redEnvelopeName = redEnvelopeName;
    }

    public String getRedEnvelopeTime() {
        return redEnvelopeTime;
    }

    public void setRedEnvelopeTime(String redEnvelopeTime) {
        this.redEnvelopeTime = redEnvelopeTime;
    }
}
