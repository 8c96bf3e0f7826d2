/*
 * greenDAO converter between a List<T> property and a JSON text column, using one shared Gson. The
 * element class passed to the constructor builds the full List<T> type, so reading restores real T
 * objects rather than generic maps. null stays null in both directions, and an empty list is
 * written as [].
 */
package com.jalleno.seasons;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Keeps a list property of a greenDAO entity in one TEXT column as a JSON array (Gson). The list
 * converters of the entities name their element type and inherit this.
 */
public class JsonListConverter<T> implements PropertyConverter<List<T>, String> {

    private static final Gson GSON = new Gson();
    private final Type listType;

    public JsonListConverter(Class<T> elementType) {
        // For example, FoodInformationBean.class gives the type List<FoodInformationBean>.
        listType = TypeToken.getParameterized(List.class, elementType).getType();
    }

    @Override
    public List<T> convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : GSON.<List<T>>fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<T> entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty, listType);
    }
}
