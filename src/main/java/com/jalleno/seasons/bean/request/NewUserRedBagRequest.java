package com.jalleno.seasons.bean.request;

/** Opens the new-user red bag. */
public class NewUserRedBagRequest extends BaseRequest {}
