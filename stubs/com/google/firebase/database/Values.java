// Part of the Realtime Database stand-in: turns values into the tree's form and back, as Firebase maps them
// (numbers as Long or Double, lists as maps keyed "0", "1" ..., beans through their getters and setters).
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Values {
    private Values() {}

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        // Enums are stored here by toString(), which differs from Firebase's use of name() when
        // toString is overridden.
        if (value instanceof Character || value instanceof Enum) return value.toString();
        Map<String, Object> node = new LinkedHashMap<>();
        if (value instanceof Map) {
            // Keys that are not strings are turned into text here; Firebase's mapper rejects maps
            // with such keys.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) put(node, String.valueOf(entry.getKey()), entry.getValue());
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) put(node, String.valueOf(i), list.get(i));
        } else if (value.getClass().isArray()) {
            // Arrays are stored as maps here; Firebase's mapper throws on arrays and asks for
            // Lists.
            for (int i = 0; i < Array.getLength(value); i++) put(node, String.valueOf(i), Array.get(value, i));
        } else {
            // Annotations such as @Exclude and @PropertyName are not honored here, unlike
            // Firebase's mapper.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0 || name.equals("getClass")) continue;
                String property = name.startsWith("get") && name.length() > 3 ? name.substring(3)
                        : name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class ? name.substring(2) : null;
                if (property == null) continue;
                try {
                    put(node, Character.toLowerCase(property.charAt(0)) + property.substring(1), method.invoke(value));
                } catch (ReflectiveOperationException e) {
                    throw new DatabaseException("Could not read " + name + " of " + value.getClass().getName(), e);
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                try {
                    put(node, field.getName(), field.get(value));
                } catch (IllegalAccessException e) {
                    throw new DatabaseException("Could not read " + field.getName(), e);
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        Object tree = toTree(value);
        if (tree != null) node.put(key, tree);
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) copy.put(entry.getKey(), copy(entry.getValue()));
        return copy;
    }

    @SuppressWarnings("unchecked")
    static <T> T fromTree(Object value, Class<T> type) {
        if (value == null) return null;
        if (type == Object.class || type.isInstance(value) && !(value instanceof Number)) return (T) value;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Long.class || type == long.class) return (T) Long.valueOf(number.longValue());
            if (type == Integer.class || type == int.class) return (T) Integer.valueOf(number.intValue());
            if (type == Double.class || type == double.class) return (T) Double.valueOf(number.doubleValue());
            if (type == Float.class || type == float.class) return (T) Float.valueOf(number.floatValue());
            if (type == Short.class || type == short.class) return (T) Short.valueOf(number.shortValue());
            if (type == Byte.class || type == byte.class) return (T) Byte.valueOf(number.byteValue());
        }
        if ((type == Boolean.class || type == boolean.class) && value instanceof Boolean) return (T) value;
        if (type == String.class && value instanceof String) return (T) value;
        // Strings are not read into enums here, and list-shaped maps are not read into Lists;
        // Firebase's mapper does both.
        if (!(value instanceof Map)) throw new DatabaseException("Can't convert " + value.getClass().getName() + " to " + type.getName());
        try {
            T bean = type.getConstructor().newInstance();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                String key = entry.getKey();
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                Method target = null;
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterCount() == 1) target = method;
                }
                if (target != null) {
                    target.invoke(bean, fromTree(entry.getValue(), box(target.getParameterTypes()[0])));
                    continue;
                }
                try {
                    Field field = type.getField(key);
                    if (!Modifier.isStatic(field.getModifiers())) field.set(bean, fromTree(entry.getValue(), box(field.getType())));
                } catch (NoSuchFieldException ignored) {
                    // A value with no setter or field of that name is not read, as in Firebase.
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't convert to " + type.getName(), e);
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == long.class) return Long.class;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        return Byte.class;
    }
}
