// Stand-in for Fabric Loader's mixin bootstrap: starts Mixin with the mod's config and its refmap, on the
// client side (which also runs the integrated server), and gives the class loader that applies the mixins.
package host;

import java.lang.reflect.Method;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.service.MixinService;

public final class Mixins {
    static MixinClassLoader loader;

    private Mixins() {
    }

    /** Initialises Mixin once and returns the loader through which every host and mod class must be loaded. */
    public static synchronized MixinClassLoader bootstrap() {
        if (loader == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            org.spongepowered.asm.mixin.Mixins.addConfiguration("jaltevia.mixins.json");
            try {
                // As Fabric Loader does: leave the pre-init phase so the configs are selected
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            loader = new MixinClassLoader(Mixins.class.getClassLoader(), ((MixinHostService) MixinService.getService()).createTransformer());
            Thread.currentThread().setContextClassLoader(loader);
        }
        return loader;
    }
}
