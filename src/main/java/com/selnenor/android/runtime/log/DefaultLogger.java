/*
 * Logger2 implementation that prints to logcat and, when the thread-local upload flag is set, also
 * queues a formatted line for LogFileWriter. Builder-style calls (withTag, withThreadName) set
 * thread-local flags that the next log call on the same thread reads and clears. This is why a tag
 * applies to one call only. log is synchronized, so formatting and flag handling for different
 * threads do not interleave.
 */
package com.selnenor.android.runtime.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DefaultLogger implements Logger2 {

    /**
     * SimpleDateFormat is not thread-safe; it is only used from buildLine, which runs inside the
     * synchronized log.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * Minimum priority printed to logcat; the default VERBOSE lets every level through.
     */
    public int level = Log.VERBOSE;

    public final ThreadLocal<String> tagHolder = new ThreadLocal<>();

    public final ThreadLocal<Boolean> threadNameFlag = new ThreadLocal<>();

    /**
     * When present, the next log call is written to file even if its level is below the threshold,
     * and its logcat tag becomes Pulse_Upload.
     */
    public final ThreadLocal<Boolean> uploadFlag = new ThreadLocal<>();

    public final LogFileWriter fileWriter = new LogFileWriter();

    @Override
    public void error(String format, Object... args) {
        log(Log.ERROR, null, format, args);
    }

    @Override
    public void logThrowable(Throwable throwable) {
        log(Log.ERROR, throwable, null);
    }

    @Override
    public void info(String format, Object... args) {
        log(Log.INFO, null, format, args);
    }

    @Override
    public void debug(String format, Object... args) {
        log(Log.DEBUG, null, format, args);
    }

    @Override
    public void verbose(String format, Object... args) {
        log(Log.VERBOSE, null, format, args);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public Logger2 withThreadName() {
        threadNameFlag.set(true);
        return this;
    }

    public Logger2 withTag(String tag) {
        // A null tag leaves any tag already set on this thread in place.
        if (tag != null) {
            tagHolder.set(tag);
        }
        return this;
    }

    @Override
    public void errorWithThrowable(Throwable throwable, String format, Object... args) {
        log(Log.ERROR, throwable, format, args);
    }

    public final String formatMessage(String message, Object... args) {
        // Formatting happens only when arguments are given. A bad pattern, such as "%d" with a
        // String argument, throws inside String.format, and the raw message is returned unchanged.
        if (message != null && args != null && args.length != 0) {
            try {
                message = String.format(message, args);
            } catch (Exception e) {
                // ignore
            }
        }
        return message;
    }

    /**
     * Builds a file line: an ERROR marker, timestamp, optional tag, thread name always included,
     * message, optional stack trace, and a trailing newline.
     */
    public final String buildLine(int level, String tag, String message, Throwable throwable) {
        StringBuilder builder = new StringBuilder();
        if (level == Log.ERROR) {
            builder.append("ERROR >> ");
        }
        builder.append(timeFormat.format(new Date()));

        builder.append(", ");

        if (tag != null) {
            builder.append(tag);
            builder.append(", ");
        }

        builder.append("thread=" + Thread.currentThread().getName());
        builder.append(", ");

        builder.append(message);

        if (throwable != null) {
            String stacktrace = Log.getStackTraceString(throwable);
            // The newline only separates a message from the trace; a throwable-only call starts
            // directly with the trace.
            if (message != null) {
                builder.append("\n");
            }
            builder.append(stacktrace);
        }

        builder.append("\n");
        return builder.toString();
    }

    public final synchronized void log(int level, Throwable throwable, String message, Object... args) {
        // Dropped calls still clear the tag and thread-name flags, so they cannot leak into the
        // next call on this thread. For example, at level INFO a debug call returns here.
        boolean uploadFlag = this.uploadFlag.get() != null;
        boolean allow = this.level <= level;
        if (!allow && !uploadFlag) {
            tagHolder.remove();
            threadNameFlag.remove();
            return;
        }
        // the per-call flags only apply to a single log call
        if (uploadFlag) {
            this.uploadFlag.remove();
        }
        String tag = tagHolder.get();

        if (tag != null) {
            tagHolder.remove();
        }

        boolean needThreadName = threadNameFlag.get() != null;
        if (needThreadName) {
            threadNameFlag.remove();
        }
        message = formatMessage(message, args);

        // A call may reach here only because of the upload flag; it is then written to file but
        // not printed.
        if (allow) {

            printLog(level, uploadFlag ? "Pulse_Upload" : "Pulse",tag, needThreadName, message, throwable);

        }

        if (uploadFlag) {
            String line = buildLine(level, tag, message, throwable);
            fileWriter.enqueue(line);
        }

    }

    /**
     * logTag is used only for the final println. The chunk lines and markers always use the tag
     * Pulse.
     */
    public final void printLog(int level,String logTag, String tag, boolean needThreadName, String message, Throwable throwable) {
        final int maxLength = 2000;

        StringBuilder builder = new StringBuilder();
        if (tag != null) {
            builder.append(tag);
            builder.append(", ");
        }

        if (needThreadName) {
            builder.append("thread=" + Thread.currentThread().getName());
            builder.append(", ");
        }

        String prefix = builder.toString();

        builder = new StringBuilder();
        if (message != null) {
            // logcat truncates long entries, so long messages are printed in chunks
            if (message.length() > maxLength) {
                Log.println(level, "Pulse", "--- start ---------------------------------------------------------------------------");

                int len = message.length();
                int start = 0;
                while (start < len) {
                    int end = Math.min(start + maxLength, len);
                    String string = message.substring(start, end);
                    Log.println(level, "Pulse",  prefix + string);
                    start = end;
                }

                Log.println(level,"Pulse","--- end --------------------------------------------------------------------------");

            } else {
                builder.append(message);
            }
        }

        if (throwable != null) {
            String stacktrace = Log.getStackTraceString(throwable);
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(stacktrace);
        }

        message = builder.toString();

        Log.println(level, logTag, prefix + message);
    }
}
