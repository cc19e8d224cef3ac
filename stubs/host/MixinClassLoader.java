// Stand-in for Fabric Loader's mixin bootstrap: its class loader (Knot), which defines the host's and the
// mod's classes itself and runs their bytes through Mixin's transformer, so each class carries its mixins.
package host;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinClassLoader extends ClassLoader {
    static {
        registerAsParallelCapable();
    }

    private final IMixinTransformer transformer;

    MixinClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super("mixin", parent);
        this.transformer = transformer;
    }

    /** Classes this loader defines: the host stand-in and the mod, but not the applier itself. */
    static boolean defines(String name) {
        return (name.startsWith("net.minecraft.") || name.startsWith("net.fabricmc.") || name.startsWith("com.mojang.")
                || name.startsWith("net.jaltevia.") || name.startsWith("host.")) && !name.startsWith("host.Mixin");
    }

    boolean isLoaded(String name) {
        return findLoadedClass(name) != null;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!defines(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                // Null bytes let Mixin generate a synthetic class; a mixin class itself is refused by Mixin
                byte[] b = transformer.transformClassBytes(name, name, MixinHostService.bytes(name));
                if (b == null) {
                    throw new ClassNotFoundException(name);
                }
                c = defineClass(name, b, 0, b.length);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }
}
