// Stand-in for the host: Minecraft's class_1799 (ItemStack): an item, a count and its components (the item's defaults
// with this stack's changes). EMPTY and stacks of air or of no items are empty.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799((Void) null); // EMPTY

    private final class_1792 item;
    private int count;
    private final class_9335 components;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) { this(item, count, new class_9335(item.method_8389().components)); }

    public class_1799(class_1935 item, int count, class_9335 components) {
        this.item = item.method_8389();
        this.count = count;
        this.components = components;
    }

    private class_1799(Void empty) {
        this.item = null;
        this.components = new class_9335(Map.of());
    }

    public boolean method_7960() { return this == field_8037 || item == class_1802.field_8162 || count <= 0; } // isEmpty
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; } // getItem
    public boolean method_31574(class_1792 item) { return method_7909() == item; } // isOf
    public int method_7947() { return method_7960() ? 0 : count; } // getCount
    public void method_7939(int count) { if (this != field_8037) this.count = count; } // setCount
    public void method_7933(int amount) { method_7939(count + amount); } // increment
    public void method_7934(int amount) { method_7933(-amount); } // decrement
    public int method_7914() { return method_7909().method_7882(); } // getMaxCount
    public boolean method_7946() { return method_7914() > 1; } // isStackable

    public <T> T method_57824(class_9331<? extends T> type) { return components.method_57829(type); } // get

    public <T> T method_57379(class_9331<? super T> type, T value) { return components.method_57938(type, value); } // set

    public int method_7936() { return method_57825(class_9334.field_50072, 0); } // getMaxDamage
    public int method_7919() { return Math.max(0, Math.min(method_57825(class_9334.field_49629, 0), method_7936())); } // getDamage
    public void method_7974(int damage) { method_57379(class_9334.field_49629, Math.max(0, Math.min(damage, method_7936()))); } // setDamage
    public boolean method_7963() { return method_57826(class_9334.field_50072) && method_57826(class_9334.field_49629); } // isDamageable

    // damage: wears the stack; worn out, it breaks (one item is used up). Creative players wear nothing.
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // Enchantments never lower the amount in this stub, while Minecraft's damage can absorb
        // some wear that way; a stack that wears out is only decremented here, with no break sound
        // or event as in Minecraft.
        if (!method_7963() || entity instanceof class_1657 player && player.method_7337()) return;
        int damage = method_7919() + amount;
        method_7974(damage);
        if (damage >= method_7936()) {
            method_7934(1);
        }
    }

    public class_1799 method_46651(int count) { // copyWithCount
        if (method_7960()) return field_8037;
        return new class_1799(item, count, components.method_57941());
    }

    public class_1799 method_7972() { return method_46651(count); } // copy

    public class_1799 method_7971(int amount) { // split
        int n = Math.min(amount, method_7947());
        class_1799 part = method_46651(n);
        method_7934(n);
        return part;
    }

    // copyComponentsToNewStack: another item with this stack's changes over its own defaults
    public class_1799 method_56701(class_1935 newItem, int count) {
        if (method_7960()) return field_8037;
        class_1799 stack = new class_1799(newItem, count);
        components.changes().forEach((type, value) -> put(stack, type, value.orElse(null)));
        return stack;
    }

    @SuppressWarnings("unchecked")
    private static <T> void put(class_1799 stack, class_9331<T> type, Object value) {
        if (value == null) stack.components.method_57939(type); else stack.components.method_57938(type, (T) value);
    }

    public static boolean method_7984(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909(); } // areItemsEqual

    public static boolean method_31577(class_1799 a, class_1799 b) { // areItemsAndComponentsEqual
        return method_7984(a, b) && (a.method_7960() && b.method_7960() || a.components.equals(b.components));
    }

    public static boolean method_7973(class_1799 a, class_1799 b) { // areEqual
        return a == b || a.method_7947() == b.method_7947() && method_31577(a, b);
    }

    public class_1269 method_7913(class_1937 world, class_1657 user, class_1268 hand) { return method_7909().method_7836(world, user, hand); } // use
    public class_1269 method_7981(class_1838 context) { return method_7909().method_7884(context); } // useOnBlock
    public void method_7949(class_1937 world, class_1309 user, int remainingUseTicks) { method_7909().method_7852(world, user, this, remainingUseTicks); } // usageTick
    public void method_7930(class_1937 world, class_1309 user, int remainingUseTicks) { method_7909().method_7840(this, world, user, remainingUseTicks); } // onStoppedUsing
    public int method_7935(class_1309 user) { return method_7909().method_7881(this, user); } // getMaxUseTime
    /**
     * The item gets a copy in this stub, so this stack keeps its count and only the returned stack
     * shows the use; Minecraft passes the stack itself to the item's finishUsing.
     */
    public class_1799 method_7910(class_1937 world, class_1309 user) { return method_7909().method_7861(method_7972(), world, user); } // finishUsing

    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) { // inventoryTick
        if (!method_7960()) item.method_7888(this, world, entity, slot, selected);
    }

    // toNbt: {id, count, components: {id: value, "!id": {} for a removed default}}
    public class_2520 method_57358(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.field_41178.method_10221(item).toString());
        nbt.method_10569("count", count);
        if (!components.changes().isEmpty()) {
            class_2487 changes = new class_2487();
            components.changes().forEach((type, value) -> {
                String id = class_7923.field_49658.method_10221(type).toString();
                if (value.isPresent()) changes.putRaw(id, value.get()); else changes.method_10566("!" + id, new class_2487());
            });
            nbt.method_10566("components", changes);
        }
        return nbt;
    }

    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) { // fromNbtOrEmpty
        if (nbt.method_33133()) return field_8037;
        class_1799 stack = new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(nbt.method_10558("id"))), nbt.method_10545("count") ? nbt.method_10550("count") : 1);
        class_2487 changes = nbt.method_10562("components");
        for (String id : changes.method_10541()) {
            boolean removed = id.startsWith("!");
            class_9331<?> type = class_7923.field_49658.method_63535(class_2960.method_60654(removed ? id.substring(1) : id));
            if (type != null) put(stack, type, removed ? null : changes.getRaw(id));
        }
        return stack;
    }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
