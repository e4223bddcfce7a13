/*
 * Logging contract with printf-style level methods, a throwable variant, and withThreadName, which
 * returns a logger so the flag can be chained into one call.
 */
package com.selnenor.android.runtime.log;

public interface Logger2 {

    void error(String format, Object... args);

    void logThrowable(Throwable throwable);

    void info(String format, Object... args);

    void debug(String format, Object... args);

    void verbose(String format, Object... args);

    Logger2 withThreadName();

    void errorWithThrowable(Throwable throwable, String format, Object... args);
}
