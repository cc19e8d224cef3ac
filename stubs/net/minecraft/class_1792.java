// Stand-in for the host: Minecraft's class_1792 (Item): its default components (max damage), food and stack size.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>(); // BLOCK_ITEMS

    final Map<class_9331<?>, Object> components;
    private final class_4174 food;
    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.components = Map.copyOf(settings.components);
        this.food = settings.food;
        this.maxCount = settings.maxCount;
    }

    public class_1792 method_8389() { return this; }

    public int method_7882() { return maxCount; } // getMaxCount

    // use: food is eaten over a while, other items do nothing
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (food == null) return class_1269.field_5811;
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; } // useOnBlock

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {} // usageTick

    public int method_7881(class_1799 stack, class_1309 user) { return food != null ? 32 : 0; } // getMaxUseTime

    // finishUsing: an eaten item is used up
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Only the count drops here; eating in Minecraft also feeds the user, which this stub
        // leaves out.
        if (food != null) stack.method_7934(1);
        return stack;
    }

    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { return false; } // onStoppedUsing

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {} // inventoryTick

    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    // Item.Settings
    public static class class_1793 {
        private final Map<class_9331<?>, Object> components = new HashMap<>();
        private class_4174 food;
        private int maxCount = 64;
        private class_5321<class_1792> key;

        public class_1793 method_19265(class_4174 food) { this.food = food; return this; } // food
        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; } // registryKey
        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; } // maxCount

        public class_1793 method_7895(int maxDamage) { // maxDamage
            components.put(class_9334.field_50072, maxDamage);
            components.put(class_9334.field_49629, 0);
            maxCount = 1;
            return this;
        }
    }
}
