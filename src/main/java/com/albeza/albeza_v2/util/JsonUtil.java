package com.albeza.albeza_v2.util;

import com.google.gson.Gson;

/**
 * Objects kept as text in the preferences: the class name, a line break, then the object as JSON,
 * so that fromJson gives back an object of the same class.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();
    /** What PreferenceUtil reads for a key that holds nothing. */
    private static final String MISSING = "northwind";

    public static String toJson(Object obj) {
        // The class name comes first so that fromJson needs no type argument, as in
        // "com.albeza.albeza_v2.model.UserInfo\n{...}".
        return obj == null ? null : obj.getClass().getName() + "\n" + gson.toJson(obj);
    }

    /** The object that toJson wrote, or null for nothing or the missing-key value. */
    public static Object fromJson(String json) {
        if (json == null || MISSING.equals(json)) return null;
        // The text must contain the line break. Without one, cut is -1 and substring(0, -1)
        // throws.
        int cut = json.indexOf('\n');
        try {
            return gson.fromJson(json.substring(cut + 1), Class.forName(json.substring(0, cut)));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
