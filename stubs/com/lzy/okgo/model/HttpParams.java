// Stand-in for OkGo's HttpParams: the request's URL parameters (a name may repeat).
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    /**
     * Appends, so a repeated key keeps every value and nulls are kept; OkGo's put replaces earlier
     * values by default and skips null.
     */
    public void put(String key, String value) {
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }
}
