package com.jalleno.seasons.bean.request;

/** The withdrawal tiers of the user. */
public class MinePacketDetailRequest extends BaseRequest {}
