package com.jalleno.seasons.bean.request;

/** Asks the server for the app config (step targets, debris, turntable, red-bag switches). */
public class QueryConfigRequest extends BaseRequest {}
