// Stand-in for the host: the one printer of what a player would see or hear, one line each
// ("[chat] ...", "[sound] ...", "[particles] ...", "[entity+] ...", "[weather] ...").
package host;

import java.util.function.Consumer;

public final class Out {
    private static Consumer<String> sink = System.out::println;

    private Out() {
    }

    public static void line(String line) {
        sink.accept(line);
    }

    /** The launcher points the lines of one run at its output. */
    static void to(Consumer<String> target) {
        sink = target;
    }
}
