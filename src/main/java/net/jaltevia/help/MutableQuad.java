/*
 * Holds four values that one caller updates in place: a and c have setters, while b and d stay
 * fixed from creation.
 */
package net.jaltevia.help;

/**
 * Four values, of which the first and the third can be replaced.
 */
public final class MutableQuad<A, B, C, D> {
    private A a;
    private final B b;
    private C c;
    private final D d;

    private MutableQuad(A a, B b, C c, D d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * The only way to build one, since the constructor is private; nulls are stored as given.
     */
    public static <A, B, C, D> MutableQuad<A, B, C, D> of(A a, B b, C c, D d) {
        return new MutableQuad<>(a, b, c, d);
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

    public D getD() {
        return d;
    }

    /**
     * Changes this object in place, so every holder of it sees the new a.
     */
    public void updateA(A a) {
        this.a = a;
    }

    public void updateC(C c) {
        this.c = c;
    }
}
