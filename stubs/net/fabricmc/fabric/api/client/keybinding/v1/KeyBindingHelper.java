// Stand-in for the host: Fabric API's KeyBindingHelper. The registered key bindings are kept in order
// in KEY_BINDINGS, where the host finds the one a "press a key binding" action names.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_304;

public final class KeyBindingHelper {
    /** Host side: every registered key binding, in registration order. */
    public static final List<class_304> KEY_BINDINGS = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }
}
