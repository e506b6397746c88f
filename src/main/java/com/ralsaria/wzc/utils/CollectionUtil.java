/*
 * Checks that treat null as empty, and a reflective copy of an object's field values into a map
 * that postObject-style calls can send.
 */
package com.ralsaria.wzc.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Null-safe emptiness checks and the bean-to-form-map conversion used for order submits.
 */
public class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * The object's own non-static fields that hold a value, keyed by field name (e.g. the public
     * fields of RequestOrderParams become form fields). Fields left null are not put in the map.
     */
    public static Map<String, Object> objectToMap(Object object) throws IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        if (object == null) {
            return map;
        }
        // getDeclaredFields returns only the class's own fields, so fields inherited from a
        // superclass are left out of the map.
        for (Field field : object.getClass().getDeclaredFields()) {
            // Skips compiler-made fields such as an inner class's reference to its outer object,
            // so they never become form fields.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            // Lets private fields be read; without it field.get throws IllegalAccessException.
            field.setAccessible(true);
            Object value = field.get(object);
            // Primitive fields come back boxed and are never null, so an int left at 0 is still
            // put in the map. The map is a HashMap, so its key order is not defined.
            if (value != null) {
                map.put(field.getName(), value);
            }
        }
        return map;
    }
}
