// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10582(String key, String value) { values.put(key, value); }
    public void method_10544(String key, long value) { values.put(key, value); }
    public void method_10566(String key, class_2487 value) { values.put(key, value); }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
    public long method_10537(String key) { return values.get(key) instanceof Long l ? l : 0; }

    // Type ids: 4 long, 8 string, 10 compound.
    public boolean method_10573(String key, int type) {
        Object value = values.get(key);
        // Type 99, which Minecraft treats as any number, never matches here.
        return type == (value instanceof Long ? 4 : value instanceof String ? 8 : value instanceof class_2487 ? 10 : 0);
    }
}
