/*
 * Turns the cup list into a JSON string for a greenDAO column and back again, keeping null as null
 * both ways.
 */
package com.jalleno.seasons;

import com.example.movementui.bean.DrinkLotsOfWaterBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores DailyRecord's water cups as one JSON TEXT column.
 */
public class DrinkListConverter implements PropertyConverter<List<DrinkLotsOfWaterBean>, String> {
    private final Gson gson = new Gson();

    @Override
    public List<DrinkLotsOfWaterBean> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the element type through erasure, so Gson builds
        // DrinkLotsOfWaterBean objects rather than maps.
        return databaseValue == null ? null
                : gson.<List<DrinkLotsOfWaterBean>>fromJson(databaseValue, new TypeToken<List<DrinkLotsOfWaterBean>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<DrinkLotsOfWaterBean> entityProperty) {
        // An empty list is stored as "[]".
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
