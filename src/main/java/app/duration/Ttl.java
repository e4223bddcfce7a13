/*
 * Holds a duration in whole seconds as an immutable value; two instances are equal exactly when
 * their seconds match, and the hash uses the same field. No range check is made.
 */
package app.duration;

public final class Ttl {
    public final long seconds;

    public Ttl(long seconds) {
        this.seconds = seconds;
    }

    public final long getSeconds() {
        return this.seconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ttl)) {
            return false;
        }
        Ttl ttl = (Ttl) other;
        return this.seconds == ttl.seconds;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.seconds);
    }

    @Override
    public String toString() {
        return "Ttl(seconds=" + this.seconds + ')';
    }
}
