/*
 * Persists the post list as a single JSON string under the key "circle" in a private
 * SharedPreferences file and reads it back with Gson.
 */
package com.example.ui.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.ui.bean.CircleBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CircleModelSave {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public CircleModelSave(Context context) {
        preferences = context.getSharedPreferences("circle_model_save", 0);
        editor = preferences.edit();
    }

    /**
     * 保存数据
     */
    public void saveBeans(List<CircleBean.DataBean> list) {
        if (list == null) {
            return;
        }
        Gson gson = new Gson();
        String str = gson.toJson(list);
        // clear removes every key in this preferences file, so only the new string remains; commit
        // writes synchronously and its result is ignored.
        editor.clear();
        editor.putString("circle", str);
        editor.commit();
    }

    /**
     * 读取数据
     */
    public List<CircleBean.DataBean> loadBeans() {
        List<CircleBean.DataBean> list = new ArrayList<CircleBean.DataBean>();
        String str = preferences.getString("circle", null);
        if (str == null) {
            return list;
        }
        Gson gson = new Gson();

        // The anonymous TypeToken keeps the element type, so Gson builds DataBean objects rather
        // than generic maps.
        list = gson.fromJson(str, new TypeToken<List<CircleBean.DataBean>>() {
        }.getType());
        return list;
    }
}
