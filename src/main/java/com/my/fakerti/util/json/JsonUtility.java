/*
 * Wraps one shared Gson for parsing single objects and lists, and flattens a bean by reflection
 * into a field-name map used as request parameters.
 */
package com.my.fakerti.util.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;

/**
 * JSON 工具：解析失败时返回 null，不抛异常
 */
public class JsonUtility {

    private static final Gson gson = new Gson();

    public static <T> T fromBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> fromList(String json, Class<T> cls) {
        try {
            // TypeToken.getParameterized builds List<cls> at runtime, which List.class alone
            // cannot express because of erasure.
            return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 把对象的非空字段（连同父类的）按字段名放进 map
     */
    public static HashMap<String, Object> BeantoMap(Object bean) {
        HashMap<String, Object> map = new HashMap<>();
        if (bean == null) {
            return map;
        }
        // Climbs from the runtime class up to Object so inherited fields are sent too; if a
        // subclass field hides a parent field of the same name, the parent's non-null value is
        // visited later and overwrites it in the map.
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields and synthetic fields such as an inner class's reference to its
                // outer instance are not part of the bean's data and are skipped.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value != null) {
                        map.put(field.getName(), value);
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return map;
    }
}
