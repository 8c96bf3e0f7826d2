/*
 * User record as the server returns it, which the client keeps through UserManager. The setters
 * let the client apply a step target, name or balance that another call changed, without asking
 * the server again.
 */
package com.jalleno.seasons.bean.response;

/** The logged-in user as the server keeps it. roleId 2 is a device-only (guest) account, 1 one with a bound phone. */
public class UserInfo {
    public String userUuid;
    public String name;
    public int roleId;
    public int targetStepNumber;
    /**
     * Overwritten through UserManager.setCurrentCoinNum with the balance that coin answers return,
     * for example CoinRecordResponse.currentCoinNum after a withdrawal.
     */
    public int currentCoinNum;
    public String invatitionCode;
    public String phone;

    public String getUserUuid() {
        return userUuid;
    }

    public String getName() {
        return name;
    }

    public int getRoleId() {
        return roleId;
    }

    public int getTargetStepNumber() {
        return targetStepNumber;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }

    public String getInvatitionCode() {
        return invatitionCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setTargetStepNumber(int targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }

    public void setCurrentCoinNum(int currentCoinNum) {
        this.currentCoinNum = currentCoinNum;
    }

    public void setName(String name) {
        this.name = name;
    }
}
