package net.jaltevia.help;

import net.minecraft.class_5819;
import org.jetbrains.annotations.Nullable;

/**
 * One value, or two of which a random one is taken, with an additional value beside them.
 */
public final class OneOrBoth<T, U> {
    private final T one;
    @Nullable private final T other;
    private final U additional;

    private OneOrBoth(T one, @Nullable T other, U additional) {
        this.one = one;
        this.other = other;
        this.additional = additional;
    }

    public static <T, U> OneOrBoth<T, U> of(T one, @Nullable T other, U additional) {
        return new OneOrBoth<>(one, other, additional);
    }

    /**
     * The one value, or either of both at random.
     */
    public T get(class_5819 random) {
        return other == null || random.method_43056() ? one : other;
    }

    public U getAdditional() {
        return additional;
    }
}
