package com.jalleno.seasons.bean.request;

/** Finds one debris fragment. */
public class FindFragmentRequest extends BaseRequest {}
