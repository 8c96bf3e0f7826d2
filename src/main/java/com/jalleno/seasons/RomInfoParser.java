/*
 * Loads a ROM matching table from a JSON file named rom_match_config.json and keeps it in a
 * process-wide instance. The file is looked up first under the SD card path and then through the
 * application context. loadRomConfig streams the JSON into a RomConfig whose rom items are keyed
 * by rom id, each carrying feature items of key, value and condition strings, and it records
 * progress in romState. getRomConfig triggers a load on first use and returns the parsed config or
 * null.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.util.JsonReader;

import java.io.IOException;
import java.util.LinkedHashMap;

public class RomInfoParser {
    public static RomInfoParser instance;
    public Context context;
    public String tag = "RomInfoParser";
    public int romState = RomState.NONE;

    public RomConfig romConfig;

    /**
     * The context is used only when the first instance is created; later calls return that
     * instance whatever context they pass.
     */
    public static RomInfoParser getInstance(Context context){
        if(instance != null){
            return instance;
        }
        instance = new RomInfoParser(context);
        return instance;
    }

    /**
     * Stores the application context when one is available, since it outlives any single activity;
     * with no context given it falls back to AppUtils.getContext().
     */
    public RomInfoParser(Context context) {
        if(context != null){
            if(context.getApplicationContext() != null){
                this.context = context.getApplicationContext();
            }else {
                this.context = context;
            }
        }else {
            this.context = AppUtils.getContext();
        }
    }

    /**
     * A READY or LOADING state returns at once without rereading. NONE or FAILED starts a fresh
     * attempt, and romConfig is cleared first, so a failed attempt leaves it null.
     */
    public int loadRomConfig() {
        if (romState == RomState.READY || romState == RomState.LOADING) {
            return romState;
        }
        RomConfig tempConfig;
        JsonReader reader;
        romConfig = null;
        romState = RomState.LOADING;
        reader = JsonFileLoader.openReader(ServiceRunningChecker.getSdCardPath(),"rom_match_config.json");
        if (reader == null) {
            Logger.info(tag, "permisison.json no found in sd card");
            reader = JsonFileLoader.openReader(context, "rom_match_config.json");
            Logger.info(tag, "rom_match_config.json");
        }
        if (reader == null) {
            romState = RomState.FAILED;
            return romState;
        }
        try {
            reader.beginObject();
            tempConfig = new RomConfig();
            // Unknown keys at each level are skipped with skipValue, so extra fields in the file
            // do not break parsing.
            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("version".equals(name)) {
                    tempConfig.setVersion(reader.nextInt());
                } else if ("rom_items".equals(name)) {
                    reader.beginArray();
                    LinkedHashMap<Integer, RomItem> result = new LinkedHashMap<>();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        RomItem item = new RomItem();
                        while (reader.hasNext()) {
                            String itemKey = reader.nextName();
                            if ("rom_id".equals(itemKey)) {
                                item.setRomId(reader.nextInt());
                            } else if ("rom_name".equals(itemKey)) {
                                item.setRomName(reader.nextString());
                            } else if ("feature_items".equals(itemKey)) {
                                reader.beginArray();
                                FeatureList features = new FeatureList();
                                while (reader.hasNext()) {
                                    reader.beginObject();
                                    FeatureList.FeatureItem featureItem = new FeatureList.FeatureItem();
                                    while (reader.hasNext()) {
                                        String featureKey = reader.nextName();
                                        if ("key".equals(featureKey)) {
                                            featureItem.setKey(reader.nextString());
                                        } else if ("value".equals(featureKey)) {
                                            featureItem.setValue(reader.nextString());
                                        } else if ("condition".equals(featureKey)) {
                                            featureItem.setCondition(reader.nextString());
                                        } else {
                                            reader.skipValue();
                                        }
                                    }
                                    reader.endObject();
                                    features.add(featureItem);
                                }
                                reader.endArray();
                                item.setFeatureItems(features);
                            } else {
                                reader.skipValue();
                            }
                        }
                        // Items go into a LinkedHashMap by rom id in file order; a repeated id
                        // replaces the earlier item but keeps its original position.
                        result.put(item.getRomId(), item);
                        reader.endObject();
                        // The same map is set again after every item, so an empty rom_items array
                        // never calls setRomItems.
                        tempConfig.setRomItems(result);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            // romConfig is published only after the closing brace is read, so a partly read file
            // never becomes visible.
            romConfig = tempConfig;
            romState = RomState.READY;
        } catch (IOException e) {
            e.printStackTrace();
            romState = RomState.FAILED;
        }
        return romState;
    }

    /**
     * May return null when loading failed; because FAILED is not short-circuited, each call after
     * a failure retries the load.
     */
    public RomConfig getRomConfig() {
        if (romConfig == null) {
            loadRomConfig();
        }
        return romConfig;
    }
}
