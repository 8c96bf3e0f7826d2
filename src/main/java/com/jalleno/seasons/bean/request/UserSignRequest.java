package com.jalleno.seasons.bean.request;

/** Daily sign-in: status, signing in and doubling the day's coins. */
public class UserSignRequest extends BaseRequest {}
