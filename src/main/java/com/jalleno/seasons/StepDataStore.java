/*
 * Storage contract for step-count records; remove reports through its boolean whether the record
 * was removed.
 */
package com.jalleno.seasons;

import com.today.step.lib.TodayStepData;

import java.util.List;

/**
 * 计步数据的存储接口
 */
public interface StepDataStore {

    // 添加一条数据
    void insert(TodayStepData todayStepData);

    // 删除一条数据
    boolean remove(TodayStepData StepData);

    // 获取所有数据
    List<TodayStepData> queryAll();

    void clear();

    void release();
}
