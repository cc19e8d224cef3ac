/*
 * Holds three values where a and c can be replaced in place after creation and b stays fixed.
 */
package net.jaltevia.help;

/**
 * Three values, of which the first and the last can be replaced.
 */
public final class MutableTriplet<A, B, C> {
    private A a;
    private final B b;
    private C c;

    private MutableTriplet(A a, B b, C c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * Builds through the private constructor; nulls are stored as given.
     */
    public static <A, B, C> MutableTriplet<A, B, C> of(A a, B b, C c) {
        return new MutableTriplet<>(a, b, c);
    }

    public A getA() {
        return a;
    }

    public B getB() {
        return b;
    }

    public C getC() {
        return c;
    }

    public void updateA(A a) {
        this.a = a;
    }

    /**
     * Changes this object in place, so any holder of it sees the new c.
     */
    public void updateC(C c) {
        this.c = c;
    }
}
