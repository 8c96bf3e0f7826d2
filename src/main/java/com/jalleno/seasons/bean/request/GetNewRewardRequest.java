package com.jalleno.seasons.bean.request;

/** The user's new-user reward, coin summary, task list and other per-user queries. */
public class GetNewRewardRequest extends BaseRequest {}
