// Stand-in for the host: Minecraft's class_2170 (CommandManager), the Brigadier dispatcher of the server
// with the vanilla commands the jobs need in plain forms (/setblock x y z block[props], /summon type
// [x y z [{Item:{id:"ns:id",count:N}}]], /give target item [count], /weather clear|rain|thunder [ticks], /time set|add value,
// /tp x y z, /kill [target], /deop target); like Fabric API, it fires CommandRegistrationCallback when made.
package net.minecraft;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170(class_5364 environment, class_7157 registryAccess) {
        registerVanilla();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, registryAccess, environment);
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { // literal
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) { // argument
        return RequiredArgumentBuilder.argument(name, type);
    }


    // executeWithPrefix: runs a typed line (leading slash optional); a failure is sent as an error, an
    // exception thrown by the command also goes to the log (standard error)
    public void method_44252(class_2168 source, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e));
        }
    }

    // CommandManager.RegistrationEnvironment (the names table gives no constant names)
    public enum class_5364 {
        ALL(true, true), DEDICATED(false, true), INTEGRATED(true, false);

        public final boolean field_25422, field_25423; // integrated, dedicated

        class_5364(boolean integrated, boolean dedicated) {
            field_25422 = integrated;
            field_25423 = dedicated;
        }
    }

    /* The vanilla commands: each word is one argument; a coordinate may be relative ("~", "~2") */

    private record Coord(double value, boolean relative) {
        double of(double base) { return relative ? base + value : value; }
    }

    private static final ArgumentType<String> WORD = word -> word;
    private static final ArgumentType<Integer> INT = word -> {
        try {
            return Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected an integer, found '" + word + "'");
        }
    };
    private static final ArgumentType<Coord> COORD = word -> {
        boolean relative = word.startsWith("~");
        String number = relative ? word.substring(1) : word;
        try {
            return new Coord(number.isEmpty() ? 0 : Double.parseDouble(number), relative);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected a coordinate, found '" + word + "'");
        }
    };

    private void registerVanilla() {
        dispatcher.register(method_9247("setblock").requires(s -> s.method_9259(2)).then(xyz(null, method_9244("block", WORD).executes(c -> setBlock(c)))));
        dispatcher.register(method_9247("summon").requires(s -> s.method_9259(2)).then(method_9244("entity", WORD).executes(c -> summon(c, false, null))
                .then(xyz(c -> summon(c, true, null), method_9244("nbt", WORD).executes(c -> summon(c, true, c.getArgument("nbt", String.class)))))));
        dispatcher.register(method_9247("give").requires(s -> s.method_9259(2)).then(method_9244("targets", WORD).then(method_9244("item", WORD)
                .executes(c -> give(c, 1)).then(method_9244("count", INT).executes(c -> give(c, c.getArgument("count", Integer.class)))))));
        LiteralArgumentBuilder<class_2168> weather = method_9247("weather").requires(s -> s.method_9259(2));
        for (String kind : new String[] {"clear", "rain", "thunder"}) {
            weather.then(method_9247(kind).executes(c -> weather(c, kind, -1)).then(method_9244("duration", WORD).executes(c -> weather(c, kind, ticks(c.getArgument("duration", String.class))))));
        }
        dispatcher.register(weather);
        dispatcher.register(method_9247("time").requires(s -> s.method_9259(2))
                .then(method_9247("set").then(method_9244("time", WORD).executes(c -> time(c, false))))
                .then(method_9247("add").then(method_9244("time", WORD).executes(c -> time(c, true)))));
        dispatcher.register(method_9247("tp").requires(s -> s.method_9259(2)).then(xyz(c -> teleport(c), null)));
        dispatcher.register(method_9247("kill").requires(s -> s.method_9259(2)).executes(c -> kill(c, select(c.getSource(), "@s")))
                .then(method_9244("targets", WORD).executes(c -> kill(c, select(c.getSource(), c.getArgument("targets", String.class))))));
        LiteralArgumentBuilder<class_2168> gamemode = method_9247("gamemode").requires(s -> s.method_9259(2));
        for (String mode : new String[] {"survival", "creative", "adventure", "spectator"}) gamemode.then(method_9247(mode).executes(c -> gameMode(c, mode)));
        dispatcher.register(gamemode);
        dispatcher.register(method_9247("deop").requires(s -> s.method_9259(3))
                .then(method_9244("targets", WORD).executes(c -> deop(c, select(c.getSource(), c.getArgument("targets", String.class))))));
    }

    // x y z arguments, z running the command and/or going on to the given node; returns the x node
    private static RequiredArgumentBuilder<class_2168, Coord> xyz(Command<class_2168> command, RequiredArgumentBuilder<class_2168, ?> then) {
        RequiredArgumentBuilder<class_2168, Coord> z = method_9244("z", COORD);
        if (command != null) z.executes(command);
        if (then != null) z.then(then);
        return method_9244("x", COORD).then(method_9244("y", COORD).then(z));
    }

    private static class_243 pos(CommandContext<class_2168> c) {
        class_243 base = c.getSource().method_9222();
        // Whole absolute x and z are used as written here, so 10 64 10 gives 10, 64, 10, whereas
        // Minecraft's position argument for /tp and /summon centres them to 10.5, 64, 10.5; local
        // "^" coordinates are not read here either.
        return new class_243(c.getArgument("x", Coord.class).of(base.field_1352), c.getArgument("y", Coord.class).of(base.field_1351), c.getArgument("z", Coord.class).of(base.field_1350));
    }

    // A duration: ticks, or a number with t (ticks), s (seconds) or d (days)
    private static int ticks(String word) throws CommandSyntaxException {
        char unit = word.charAt(word.length() - 1);
        int factor = unit == 's' ? 20 : unit == 'd' ? 24000 : 1;
        // Only whole numbers parse and negative counts pass, while Minecraft's time argument also
        // takes decimals such as 0.5d and rejects negative counts.
        return INT.parse(Character.isDigit(unit) ? word : word.substring(0, word.length() - 1)) * factor;
    }

    private static class_2960 id(CommandContext<class_2168> c, String argument) {
        return class_2960.method_60654(c.getArgument(argument, String.class));
    }

    private static <T> T lookup(class_2378<T> registry, class_2960 id, String what) throws CommandSyntaxException {
        Optional<T> value = registry.method_17966(id);
        if (value.isEmpty()) throw new CommandSyntaxException("Unknown " + what + " '" + id + "'");
        return value.get();
    }

    // A block id with optional properties: ns:id[name=value,...]
    private int setBlock(CommandContext<class_2168> c) throws CommandSyntaxException {
        String text = c.getArgument("block", String.class);
        int bracket = text.indexOf('[');
        class_2248 block = lookup(class_7923.field_41175, class_2960.method_60654(bracket < 0 ? text : text.substring(0, bracket)), "block");
        class_2680 state = block.method_9564();
        if (bracket >= 0) {
            // The last character is dropped without checking that it is ']', and empty brackets
            // throw here, whereas Minecraft rejects a missing ']' and accepts "[]".
            for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
                String[] kv = pair.split("=", 2);
                class_2769<?> property = block.method_9595().method_11663(kv[0]);
                if (property == null || kv.length < 2) throw new CommandSyntaxException("Unknown property '" + pair + "' of " + text);
                state = with(state, property, kv[1]);
            }
        }
        class_243 p = pos(c);
        class_2338 pos = class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350);
        if (!c.getSource().method_9225().method_8652(pos, state, 3)) throw new CommandSyntaxException("Could not set the block");
        c.getSource().method_9226(() -> class_2561.method_43470("Changed the block at " + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260()), true);
        return 1;
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String value) throws CommandSyntaxException {
        Optional<T> parsed = property.method_11900(value);
        if (parsed.isEmpty()) throw new CommandSyntaxException("Invalid value '" + value + "' for property " + property.method_11899());
        return state.method_11657(property, parsed.get());
    }

    // The entity data: only an item entity's stack, {Item:{id:"ns:id",count:N}}
    private static final java.util.regex.Pattern ITEM_DATA = java.util.regex.Pattern.compile("\\{Item:\\{id:\"([a-z0-9_.:/-]+)\"(?:,count:(\\d+))?}}");

    private int summon(CommandContext<class_2168> c, boolean at, String nbt) throws CommandSyntaxException {
        class_1299<?> type = lookup(class_7923.field_41177, id(c, "entity"), "entity");
        class_3218 world = c.getSource().method_9225();
        class_243 p = at ? pos(c) : c.getSource().method_9222();
        class_1297 entity = type.method_5883(world, class_3730.field_16459);
        if (entity == null) throw new CommandSyntaxException("Unable to summon entity");
        entity.method_5808(p.field_1352, p.field_1351, p.field_1350, 0, 0);
        if (nbt != null) {
            java.util.regex.Matcher m = ITEM_DATA.matcher(nbt);
            if (!(entity instanceof class_1542 item) || !m.matches()) throw new CommandSyntaxException("Unsupported entity data '" + nbt + "'");
            item.method_6979(new class_1799(lookup(class_7923.field_41178, class_2960.method_60654(m.group(1)), "item"), m.group(2) == null ? 1 : Integer.parseInt(m.group(2))));
        }
        // Mobs are initialised even when entity data is given, whereas Minecraft's /summon
        // initialises them only when no data is given.
        if (entity instanceof class_1308 mob) mob.method_5943(world, world.method_8404(entity.method_24515()), class_3730.field_16459, null);
        world.method_8649(entity);
        c.getSource().method_9226(() -> class_2561.method_43470("Summoned new " + entity.method_5477().method_10851()), true);
        return 1;
    }

    private int give(CommandContext<class_2168> c, int count) throws CommandSyntaxException {
        class_2960 itemId = id(c, "item");
        class_1792 item = lookup(class_7923.field_41178, itemId, "item");
        List<class_1297> targets = select(c.getSource(), c.getArgument("targets", String.class));
        for (class_1297 target : targets) {
            // Non-players are skipped rather than rejected as targets, and whatever does not fit
            // in the inventory is not dropped at the player as Minecraft's /give does.
            if (target instanceof class_3222 player) player.method_31548().method_7394(new class_1799(item, count));
        }
        c.getSource().method_9226(() -> class_2561.method_43470("Gave " + count + " [" + itemId + "] to " + names(targets)), true);
        return targets.size();
    }

    // Without a duration: clear and rain draw one from the world's providers, thunder from the thunder one
    private int weather(CommandContext<class_2168> c, String kind, int duration) {
        class_3218 world = c.getSource().method_9225();
        class_6017 provider = kind.equals("clear") ? class_3218.field_41749 : kind.equals("rain") ? class_3218.field_41750 : class_3218.field_41751;
        int ticks = duration < 0 ? provider.method_35008(world.method_8409()) : duration;
        if (kind.equals("clear")) world.method_27910(ticks, 0, false, false);
        else world.method_27910(0, ticks, true, kind.equals("thunder"));
        c.getSource().method_9226(() -> class_2561.method_43470("Set the weather to " + (kind.equals("thunder") ? "rain & thunder" : kind)), true);
        return ticks;
    }

    private int time(CommandContext<class_2168> c, boolean add) throws CommandSyntaxException {
        String value = c.getArgument("time", String.class);
        int ticks = switch (value) {
            case "day" -> 1000;
            case "noon" -> 6000;
            case "night" -> 13000;
            case "midnight" -> 18000;
            default -> ticks(value);
        };
        long time = 0;
        for (class_3218 world : c.getSource().method_9211().method_3738()) {
            time = add ? world.method_8532() + ticks : ticks;
            world.method_29199(time);
        }
        long shown = time % 24000L;
        c.getSource().method_9226(() -> class_2561.method_43470("Set the time to " + shown), true);
        return (int) shown;
    }

    private int teleport(CommandContext<class_2168> c) throws CommandSyntaxException {
        class_1297 entity = c.getSource().method_9228();
        if (entity == null) throw new CommandSyntaxException("An entity is required to run this command here");
        class_243 p = pos(c);
        entity.method_5859(p.field_1352, p.field_1351, p.field_1350);
        c.getSource().method_9226(() -> class_2561.method_43470("Teleported " + entity.method_5477().method_10851() + " to " + p.field_1352 + ", " + p.field_1351 + ", " + p.field_1350), true);
        return 1;
    }

    private int gameMode(CommandContext<class_2168> c, String mode) throws CommandSyntaxException {
        // Only the source's own player can be changed; Minecraft's /gamemode also takes an
        // optional target.
        if (!(c.getSource().method_9228() instanceof class_1657 player)) throw new CommandSyntaxException("A player is required to run this command here");
        player.gameMode = mode;
        c.getSource().method_9226(() -> class_2561.method_43470("Set own game mode to " + mode), true);
        return 1;
    }

    private int kill(CommandContext<class_2168> c, List<class_1297> targets) throws CommandSyntaxException {
        for (class_1297 target : targets) target.method_5768(c.getSource().method_9225());
        c.getSource().method_9226(() -> class_2561.method_43470(targets.size() == 1 ? "Killed " + names(targets) : "Killed " + targets.size() + " entities"), true);
        return targets.size();
    }

    private int deop(CommandContext<class_2168> c, List<class_1297> targets) {
        // Minecraft's /deop removes the profiles from the server's operator list and fails when
        // none was an operator; here each matched player's level just drops to 0.
        for (class_1297 target : targets) if (target instanceof class_1657 player) player.permissionLevel = 0;
        c.getSource().method_9226(() -> class_2561.method_43470("Made " + names(targets) + " no longer a server operator"), true);
        return targets.size();
    }

    private static String names(List<class_1297> entities) {
        List<String> names = new ArrayList<>();
        for (class_1297 entity : entities) names.add(entity.method_5477().method_10851());
        return String.join(", ", names);
    }

    // A target: @s, @p, @a, @e, @e[type=ns:id] or a player's name
    private static List<class_1297> select(class_2168 source, String target) throws CommandSyntaxException {
        List<class_1297> found = new ArrayList<>();
        List<class_3222> players = source.method_9211().method_3760().method_14571();
        if (target.equals("@s")) {
            if (source.method_9228() != null) found.add(source.method_9228());
        } else if (target.equals("@p") || target.equals("@a")) {
            // @p takes the first listed player, not the one nearest the source position as in
            // Minecraft.
            found.addAll(target.equals("@p") ? players.subList(0, Math.min(1, players.size())) : players);
        } else if (target.startsWith("@e")) {
            class_2960 type = target.startsWith("@e[type=") && target.endsWith("]") ? class_2960.method_60654(target.substring(8, target.length() - 1)) : null;
            if (type == null && !target.equals("@e")) throw new CommandSyntaxException("Unknown selector '" + target + "'");
            // Only the source's world is searched, while Minecraft's @e without a range searches
            // every world.
            for (class_1297 entity : source.method_9225().method_27909()) {
                if (type == null || class_1299.method_5890(entity.method_5864()).equals(type)) found.add(entity);
            }
        } else {
            // The name must match exactly here; Minecraft matches a player name ignoring case.
            for (class_3222 player : players) if (player.method_5477().method_10851().equals(target)) found.add(player);
        }
        if (found.isEmpty()) throw new CommandSyntaxException("No entity was found");
        return found;
    }
}
