/*
 * Maps org.json values onto data classes by reflection and builds JSON texts from maps. Reading
 * goes from convertJsonStringToObject to convertValue, which recurses through arrays, List field
 * types and AbstractData subclasses and converts the leaves to dates, strings and numbers. Writing
 * goes through convertMap, which turns collections into arrays, dates into UTC texts and nulls
 * into JSON null.
 */
package com.cymerio.android.fwk.json;

import com.cymerio.android.data.AbstractData;
import com.cymerio.android.fwk.FwkConstants;
import com.cymerio.android.fwk.reflection.ReflectionHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Converts the JSON texts of the web services to data objects, and request bodies to JSON. The JSON
 * keys are the names of the data fields.
 */
public class JSONHelper implements FwkConstants {

    /**
     * The Z is a quoted literal, not a zone pattern, so the zone must be set to UTC below.
     * Otherwise local time would be written and read under that Z.
     */
    public static final SimpleDateFormat JSON_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    static {
        JSON_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * A null date gives null.
     */
    public static String formatJSONDate(Date date) {
        if (date == null) {
            return null;
        }
        // SimpleDateFormat keeps state while formatting, so the shared static instance is locked
        // for each use.
        synchronized (JSON_DATE_FORMAT) {
            return JSON_DATE_FORMAT.format(date);
        }
    }

    /**
     * A JSON object gives one object of the given class, a JSON array gives a List of them.
     */
    @SuppressWarnings("unchecked")
    public static <T> T convertJsonStringToObject(String json, Class<?> objectClass) throws Exception {
        // Leading whitespace is trimmed only for this test. When the text is an array, the class
        // given is the element class, and the cast to T is unchecked.
        Object value = json.trim().startsWith(JSON_ARRAY_START) ? new JSONArray(json) : new JSONObject(json);
        return (T) convertValue(value, objectClass);
    }

    public static String convertObjectMapToJsonString(Map<String, Object> objectMap) throws Exception {
        return convertMap(objectMap).toString();
    }

    public static String convertListObjectMapsToJsonString(List<Map<String, Object>> objectMaps) throws Exception {
        JSONArray jsonArray = new JSONArray();
        for (Map<String, Object> objectMap : objectMaps) {
            jsonArray.put(convertMap(objectMap));
        }
        return jsonArray.toString();
    }

    private static JSONObject convertMap(Map<String, Object> objectMap) throws Exception {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : objectMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Collection) {
                value = new JSONArray((Collection<?>) value);
            } else if (value instanceof Date) {
                value = formatJSONDate((Date) value);
            }
            // org.json's put drops a key when given a Java null, so JSONObject.NULL keeps the key
            // in the output with a null value.
            jsonObject.put(entry.getKey(), value == null ? JSONObject.NULL : value);
        }
        return jsonObject;
    }

    /**
     * Converts a value of org.json to the given type; for a JSON array, the type is the one of its
     * elements.
     */
    private static Object convertValue(Object value, Type type) throws Exception {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            // Each element gets the same type. For a List<LevelData> field, each element then
            // passes the ParameterizedType branch and becomes a LevelData.
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(convertValue(jsonArray.get(i), type));
            }
            return list;
        }
        if (type instanceof ParameterizedType) {
            // A List field: its elements have the type argument.
            return convertValue(value, ((ParameterizedType) type).getActualTypeArguments()[0]);
        }
        Class<?> valueClass = (Class<?>) type;
        if (AbstractData.class.isAssignableFrom(valueClass)) {
            JSONObject jsonObject = (JSONObject) value;
            // This needs an accessible no-argument constructor, which the data classes get by
            // default.
            Object object = valueClass.newInstance();
            for (Field field : ReflectionHelper.getFields(valueClass)) {
                if (jsonObject.has(field.getName())) {
                    field.setAccessible(true);
                    Object fieldValue = convertValue(jsonObject.get(field.getName()), field.getGenericType());
                    // Field.set rejects null for a primitive field, so such a field keeps its
                    // default, for example 0.
                    if (fieldValue != null || !field.getType().isPrimitive()) {
                        field.set(object, fieldValue);
                    }
                }
            }
            return object;
        }
        if (valueClass == Date.class) {
            synchronized (JSON_DATE_FORMAT) {
                // A text that does not match the pattern throws ParseException out to the caller.
                return JSON_DATE_FORMAT.parse(value.toString());
            }
        }
        if (valueClass == String.class) {
            return value.toString();
        }
        if (valueClass == Long.class || valueClass == long.class) {
            // The value must be a Number, and a fraction is truncated, so 3.7 gives 3.
            return ((Number) value).longValue();
        }
        if (valueClass == Integer.class || valueClass == int.class) {
            return ((Number) value).intValue();
        }
        if (valueClass == Double.class || valueClass == double.class) {
            return ((Number) value).doubleValue();
        }
        // Other types, such as Boolean, are returned as org.json gave them.
        return value;
    }
}
