package com.jalleno.seasons.bean.request;

/** One turntable draw. */
public class LuckRequest extends BaseRequest {}
