// Stand-in for the host: Minecraft's class_161 (Advancement): parent, display and criteria, all of which must be met.
// The host loads advancements (their criteria listen to their triggers), keeps each player's progress and announces
// a completed advancement in chat and in the player's toast; hostJson gives the advancement's data file, fromJson
// reads it back.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * An advancement holds a parent id, an optional display and named criteria, and the nested builder
 * copies its criteria into a new entry that it hands to the exporter. A static map keyed by player
 * UUID keeps granted criteria in memory only. load hooks each criterion into its trigger. grant
 * records one criterion and, once every criterion is held, writes the chat line and the toast.
 * hostJson and fromJson write and read the data-file form.
 */
public class class_161 {
    private static final Map<UUID, Map<class_2960, Set<String>>> PROGRESS = new HashMap<>();

    private final Optional<class_2960> parent;
    private final Optional<class_185> display;
    private final Map<String, class_175<?>> criteria;

    private class_161(Optional<class_2960> parent, Optional<class_185> display, Map<String, class_175<?>> criteria) {
        this.parent = parent;
        this.display = display;
        this.criteria = criteria;
    }

    /** Host side: loads an advancement; its criteria start listening to their triggers. */
    public static void load(class_8779 entry) {
        entry.comp_1920().criteria.forEach((name, criterion) -> track(entry, name, criterion));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void track(class_8779 entry, String name, class_175<?> criterion) {
        if (criterion.trigger() instanceof class_4558 trigger) trigger.track(entry, name, (class_4558.class_8788) criterion.comp_1924());
    }

    /** Host side: whether the player has met every criterion of the advancement. */
    public static boolean isDone(UUID player, class_8779 entry) {
        // Every criterion is required, unlike Minecraft, where requirements can group criteria so
        // that any one of a group is enough; an advancement with no criteria already counts as
        // done.
        return PROGRESS.getOrDefault(player, Map.of()).getOrDefault(entry.comp_1919(), Set.of()).containsAll(entry.comp_1920().criteria.keySet());
    }

    static void grant(class_3222 player, class_8779 entry, String criterion) {
        if (isDone(player.method_5667(), entry)) return;
        PROGRESS.computeIfAbsent(player.method_5667(), p -> new HashMap<>()).computeIfAbsent(entry.comp_1919(), id -> new HashSet<>()).add(criterion);
        if (!isDone(player.method_5667(), entry)) return;
        // The chat line depends only on the display flag, while Minecraft also checks the
        // announceAdvancements game rule and grants the advancement's rewards, which this stub
        // does not have.
        entry.comp_1920().display.filter(class_185::method_808).ifPresent(d -> host.Out.line("[chat] " + player.method_5477().method_10851()
                + " " + d.method_815().announcement() + " [" + d.method_811().method_10851() + "]"));
        // The client's toast, shown to the player alone
        entry.comp_1920().display.filter(class_185::method_823).ifPresent(d -> host.Out.line("[toast] " + switch (d.method_815()) {
            case field_1254 -> "Advancement Made!";
            case field_1249 -> "Goal Reached!";
            case field_1250 -> "Challenge Complete!";
        } + " " + d.method_811().method_10851()));
    }

    /** Host side: the advancement read back from its data file, as a server loads it from a data pack. */
    public static class_161 fromJson(JsonObject json) {
        Optional<class_185> display = Optional.ofNullable(json.getAsJsonObject("display")).map(d -> new class_185(
                new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(d.getAsJsonObject("icon").get("id").getAsString()))),
                class_2561.method_43470(d.get("title").getAsString()), class_2561.method_43470(d.get("description").getAsString()),
                Optional.ofNullable(d.get("background")).map(b -> class_2960.method_60654(b.getAsString())),
                java.util.Arrays.stream(class_189.values()).filter(f -> f.method_15434().equals(d.has("frame") ? d.get("frame").getAsString() : "task")).findFirst().orElseThrow(),
                !d.has("show_toast") || d.get("show_toast").getAsBoolean(), !d.has("announce_to_chat") || d.get("announce_to_chat").getAsBoolean(),
                d.has("hidden") && d.get("hidden").getAsBoolean()));
        Map<String, class_175<?>> criteria = new LinkedHashMap<>();
        json.getAsJsonObject("criteria").entrySet().forEach(c -> criteria.put(c.getKey(), criterion(class_7923.field_47496.method_63535(
                class_2960.method_60654(c.getValue().getAsJsonObject().get("trigger").getAsString())), c.getValue().getAsJsonObject().get("conditions"))));
        // The file's requirements and rewards are not read, though Minecraft reads both.
        return new class_161(Optional.ofNullable(json.get("parent")).map(p -> class_2960.method_60654(p.getAsString())), display, criteria);
    }

    // The trigger's conditions codec reads the conditions
    private static <T extends class_184> class_175<T> criterion(class_179<T> trigger, JsonElement conditions) {
        return trigger.method_53699(trigger.method_54937().fromJson(conditions));
    }

    /** Host side: the advancement as its data file writes it. */
    public JsonObject hostJson() {
        JsonObject json = new JsonObject();
        parent.ifPresent(p -> json.addProperty("parent", p.toString()));
        display.ifPresent(d -> {
            JsonObject o = new JsonObject(), icon = new JsonObject();
            icon.addProperty("count", d.method_821().method_7947());
            icon.addProperty("id", class_7923.field_41178.method_10221(d.method_821().method_7909()).toString());
            o.add("icon", icon);
            o.addProperty("title", d.method_811().method_10851());
            o.addProperty("description", d.method_817().method_10851());
            d.method_812().ifPresent(b -> o.addProperty("background", b.toString()));
            if (d.method_815() != class_189.field_1254) o.addProperty("frame", d.method_815().method_15434());
            if (!d.method_823()) o.addProperty("show_toast", false);
            if (!d.method_808()) o.addProperty("announce_to_chat", false);
            if (d.method_824()) o.addProperty("hidden", true);
            json.add("display", o);
        });
        JsonObject criteriaJson = new JsonObject();
        JsonArray requirements = new JsonArray();
        criteria.forEach((name, criterion) -> {
            JsonObject c = new JsonObject();
            c.addProperty("trigger", class_7923.field_47496.method_10221(criterion.trigger()).toString());
            c.add("conditions", conditionsJson(criterion));
            criteriaJson.add(name, c);
            JsonArray requirement = new JsonArray();
            requirement.add(name);
            requirements.add(requirement);
        });
        json.add("criteria", criteriaJson);
        json.add("requirements", requirements);
        return json;
    }

    // The conditions' record codec gives each field's name and value
    private static <T extends class_184> JsonObject conditionsJson(class_175<T> criterion) {
        JsonObject json = new JsonObject();
        var record = criterion.trigger().method_54937().record;
        if (record != null) {
            for (var field : record.fields) {
                JsonElement value = json(field.getter.apply(criterion.comp_1924()));
                if (value != null) json.add(field.field.name, value);
            }
        }
        return json;
    }

    private static JsonElement json(Object value) {
        if (value instanceof Optional<?> o) return o.isPresent() ? json(o.get()) : null;
        if (value instanceof Number n) return new JsonPrimitive(n);
        if (value instanceof Boolean b) return new JsonPrimitive(b);
        if (value instanceof class_5258 p) return p.toJson();
        if (value instanceof class_2073 p) return p.toJson();
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value.toString());
    }

    // Advancement.Builder
    public static class class_162 {
        private Optional<class_2960> parent = Optional.empty();
        private Optional<class_185> display = Optional.empty();
        private final Map<String, class_175<?>> criteria = new LinkedHashMap<>();

        public static class_162 method_707() { return new class_162(); } // create

        public class_162 method_701(class_8779 parent) { this.parent = Optional.of(parent.comp_1919()); return this; } // parent

        public class_162 method_697(class_1935 icon, class_2561 title, class_2561 description, class_2960 background, class_189 frame, // display
                boolean showToast, boolean announceToChat, boolean hidden) {
            this.display = Optional.of(new class_185(new class_1799(icon), title, description, Optional.ofNullable(background), frame, showToast, announceToChat, hidden));
            return this;
        }

        public class_162 method_705(String name, class_175<?> criterion) { criteria.put(name, criterion); return this; } // criterion

        public class_8779 method_694(Consumer<class_8779> exporter, String id) { // build
            class_8779 entry = new class_8779(class_2960.method_60654(id), new class_161(parent, display, new LinkedHashMap<>(criteria)));
            exporter.accept(entry);
            return entry;
        }
    }
}
