// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item with its data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);

    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
    }

    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }

    public <T> T method_57824(class_9331<T> type) {
        return (T) components.get(type);
    }
}
