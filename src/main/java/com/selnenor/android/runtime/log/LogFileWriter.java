/*
 * Appends log lines to a daily file on a dedicated handler thread. enqueue posts each line as
 * message 1 to LogWriterHandler, which buffers lines in pending and calls writeLines in batches.
 * The constructor posts message 3, which runs deleteOldFiles now and then once a day.
 * currentLogFile names the file by the current date and deletes it if it exceeds its size limit.
 */
package com.selnenor.android.runtime.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.core.AppContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class LogFileWriter {

    public final Handler handler;

    /**
     * Only read and changed on the handler thread, through LogWriterHandler.
     */
    public List<String> pending = new LinkedList<>();

    public SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyy_MM_dd");

    public final File logDir;

    public LogFileWriter() {
        // Placed beside the app's files directory, under the app data directory.
        this.logDir = new File(AppContext.getAppContext().getFilesDir().getParentFile(),"selnenor_log/upload");

        HandlerThread writeThread = new HandlerThread("SocketLogWriter");
        writeThread.start();
        handler = new LogWriterHandler(this,writeThread.getLooper());
        handler.sendEmptyMessage(3);
    }

    // keeps only today's log file
    public final void deleteOldFiles() {
        if (!logDir.exists()) {
            return;
        }

        final File[] files = logDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        String fileName = fileDateFormat.format(new Date());
        for (File file : files) {
            String name = file.getName();
            // Every file whose name is not today's yyyy_MM_dd name is deleted, including unrelated
            // files in the folder.
            if (!TextUtils.equals(name, fileName)) {
                file.delete();
            }
        }
    }

    public final void writeLines(List<String> lines) {
        if (lines.size() == 0) {
            return;
        }
        File logFile = currentLogFile();
        Writer fileWriter = null;

        try {
            // Opens in append mode, so batches from the same day accumulate in one file.
            fileWriter = new FileWriter(logFile, true);

            for (String line : lines) {
                fileWriter.append(line);
            }

            fileWriter.flush();
            fileWriter.close();

        } catch (IOException e) {
            // On an I/O failure the writer is closed if it was opened, and the batch is dropped
            // without being logged.
            if (fileWriter != null) {
                try {
                    fileWriter.flush();
                    fileWriter.close();
                } catch (Exception e2) {
                    // ignore
                }
            }
        } catch (Exception e) {
            Logs.getLogger("SocketLogWriter").logThrowable(e);
        }
    }

    public final File currentLogFile() {
        if (!logDir.exists()) {
            logDir.mkdirs();
        }

        String fileName = fileDateFormat.format(new Date());
        File logFile = new File(logDir,fileName);
        // 2*1024*1024*100 is 209,715,200 bytes. Past that, the file is deleted and the following
        // append starts a new one with the same name.
        if (logFile.exists() && logFile.length() > 2*1024*1024*100) {
            // 200 mb
            logFile.delete();
        }

        return logFile;
    }

    public void enqueue(String line) {
        if (line != null) {
            // Message code 1 is the new-line case in LogWriterHandler.
            handler.obtainMessage(1, line).sendToTarget();
        }
    }


}
