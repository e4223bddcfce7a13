// Stands in for a helper that the shrinker of the shipped build synthesized: its callers pass a value
// whose type was removed, on a branch that then throws. It has no library API to hand on to.
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    public static void a(Object value) {
    }
}
