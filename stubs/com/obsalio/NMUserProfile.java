// Stands in for the Obsalio push SDK's user profile base; subclasses declare NMProfileAttribute fields.
package com.obsalio;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class NMUserProfile {

    /** The attributes that were set, keyed by their serialized name (or field name). */
    Map<String, Object> attributes() {
        Map<String, Object> result = new HashMap<>();
        for (Class<?> c = getClass(); c != null && c != NMUserProfile.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!NMProfileAttribute.class.isAssignableFrom(field.getType())) continue;
                try {
                    field.setAccessible(true);
                    NMProfileAttribute<?> attribute = (NMProfileAttribute<?>) field.get(this);
                    if (attribute == null || !attribute.isSet) continue;
                    SerializedName name = field.getAnnotation(SerializedName.class);
                    result.put(name != null ? name.value() : field.getName(), attribute.value);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return result;
    }
}
