// Stand-in for Fabric Loader's launch: the JVM main. It starts Mixin (host.Mixins) and hands over to
// host.Launcher loaded through the class loader that applies the mixins. Each run gets a fresh loader,
// so the host's and the mod's static state start clean. Arguments: none (play, reading actions from
// standard input) or "datagen DIR".
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

public final class Main {
    private static boolean firstRun = true;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        boolean ok = run(args, new BufferedReader(new InputStreamReader(System.in)), System.out::println, Path.of(""));
        if (!ok) System.exit(1);
    }

    /** Runs the program in this JVM with the lines as standard input; config and world go under workDir. Returns what it printed. */
    public static String run(List<String> inputLines, Path workDir) throws Exception {
        return run(new String[0], inputLines, workDir);
    }

    /** The same with the program's arguments (e.g. "datagen", DIR). */
    public static String run(String[] args, List<String> inputLines, Path workDir) throws Exception {
        return run(args, new BufferedReader(new StringReader(String.join("\n", inputLines))), workDir);
    }

    /** The same, reading the lines from a reader. */
    public static String run(String[] args, BufferedReader in, Path workDir) throws Exception {
        String configDir = System.setProperty("fabric.configDir", workDir.resolve("config").toString());
        StringBuilder printed = new StringBuilder();
        try {
            run(args, in, line -> printed.append(line).append('\n'), workDir);
        } finally {
            if (configDir == null) System.clearProperty("fabric.configDir");
            else System.setProperty("fabric.configDir", configDir);
        }
        return printed.toString();
    }

    private static synchronized boolean run(String[] args, BufferedReader in, Consumer<String> out, Path workDir) throws Exception {
        MixinClassLoader loader = Mixins.bootstrap();
        if (!firstRun) {
            // A new loader over the same Mixin transformer (Mixin allows one per JVM)
            Field transformer = MixinClassLoader.class.getDeclaredField("transformer");
            transformer.setAccessible(true);
            loader = new MixinClassLoader(Main.class.getClassLoader(), (org.spongepowered.asm.mixin.transformer.IMixinTransformer) transformer.get(loader));
            Mixins.loader = loader;
            Thread.currentThread().setContextClassLoader(loader);
        }
        firstRun = false;
        Class<?> launcher = Class.forName("host.Launcher", true, loader);
        return (Boolean) launcher.getMethod("run", String[].class, BufferedReader.class, Consumer.class, Path.class).invoke(null, args, in, out, workDir);
    }
}
