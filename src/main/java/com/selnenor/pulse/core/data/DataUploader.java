/*
 * Sends batches of stored events to a collector endpoint, driven by messages on its own
 * HandlerThread. scheduleUpload debounces triggers into one attempt a second after the latest
 * call. uploadBatch then loads a batch from DataTracker. A small batch makes it wait five seconds
 * for more events; otherwise it gzips and Base64-encodes the JSON and sends it in the User-Agent
 * header of a GET request. The OkHttp callback clears the uploading flag and handles the response:
 * on success it deletes the sent rows, saves a response header as the next request id and loops to
 * send the next batch.
 */
package com.selnenor.pulse.core.data;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.selnenor.android.runtime.log.LogKtKt;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import app.core.AppContext;
import network.NetworkUtil;
import app.util2.PrefsUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class DataUploader {
    private static final boolean DEBUG = DataReporter.DEBUG;
    final DataTracker tracker;
    private final Handler handler;
    /**
     * True from the moment a batch is loaded until its request ends or the attempt is abandoned;
     * while it is set, uploadBatch returns without work.
     */
    private boolean uploading = false;
    /**
     * Set during the five-second wait for more events; UploadHandler clears it on message 34 just
     * before the forced send.
     */
    boolean lowBuffer = false;
    /**
     * Cached id from the last successful upload; empty until read from preferences or set by a
     * response.
     */
    private String requestId = "";

    public DataUploader(DataTracker tracker) {
        this.tracker = tracker;
        HandlerThread workThread = new HandlerThread("example_data_upload_file");
        workThread.start();
        handler = new UploadHandler(this, workThread.getLooper());
    }

    /**
     * Returns the gzip bytes of the input, or null if compression throws.
     */
    byte[] gzipCompress(byte[] bytesToCompress) {
        ByteArrayOutputStream bos = null;
        byte[] buff = null;
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(bytesToCompress);
            bos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            byte[] b = new byte[1024 * 10];
            int len = -1;
            while ((len = in.read(b, 0, b.length)) > 0) {
                gzip.write(b, 0, len);
            }
            // Closing gzip first writes the remaining compressed data and the trailer into bos;
            // reading bos before this would give a truncated stream.
            gzip.close();
            in.close();
            buff = bos.toByteArray();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buff;
    }


    /**
     * Reads preferences only while the cached id is empty, so an id set by a successful upload is
     * used without another read.
     */
    synchronized String fetchRequestId() {
        if (requestId == null || requestId.isEmpty()) {
            requestId = PrefsUtils.getString2("aws_res_key", "");
        }
        return requestId;
    }

    Logger2 createUploadLogger() {
        return Logs.getLogger("DataReport-Upload");
    }

    public synchronized void scheduleUpload() {
        if (DEBUG) {
            createUploadLogger().debug("triggerUploadFiles");
        }
        // Removing the pending message first makes this a debounce: ten calls within one second
        // produce one attempt, a second after the last call.
        this.handler.removeMessages(17);
        this.handler.sendEmptyMessageDelayed(17, 1000L);
    }

    void uploadBatch(boolean flush) {
        try {
            if (DEBUG) {
                createUploadLogger().debug("uploadDataDirect, flush=%s, mIsUploading=%s, mLowBuffer=%s", Boolean.valueOf(flush), Boolean.valueOf(uploading), Boolean.valueOf(lowBuffer));
            }
            // While either flag is set, the call returns without work and without rescheduling
            // itself.
            if (!uploading && !lowBuffer) {
                // Without a network nothing is loaded and uploading stays false, so the rows wait
                // for the next trigger.
                if (NetworkUtil.isNetworkAvailable(AppContext.getAppContext())) {
                    // Set before loading so an overlapping call sees it; every exit below resets
                    // it unless a request is enqueued.
                    uploading = true;
                    final EventBatch batch = tracker.loadPendingBatch();
                    if (batch == null || batch.events == null || batch.events.length() == 0) {
                        if (DEBUG) {
                            createUploadLogger().debug("frame empty");
                        }
                        this.uploading = false;
                        return;
                    }
                    // Unless flushing, wait briefly for more events when the batch is still small.
                    if (!flush && !batch.reachLimit) {
                        if (DEBUG) {
                            createUploadLogger().debug("frame small, wait buffer");
                        }
                        this.uploading = false;
                        // With lowBuffer set, debounced triggers over the next five seconds return
                        // early, and message 34 then forces the send whatever its size. For
                        // example, three small events wait five seconds and then go out as one
                        // batch.
                        lowBuffer = true;
                        handler.sendEmptyMessageDelayed(34, 5000L);
                        return;
                    }
                    // Flag 2 is Base64.NO_WRAP, which keeps the encoding on a single line so it
                    // can sit in a header value.
                    String encoded = Base64.encodeToString(gzipCompress(batch.events.toString().getBytes()), 2);

                    OkHttpClient.Builder clientBuilder = NBSOkHttp3Instrumentation.init().newBuilder().connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).writeTimeout(120L, TimeUnit.SECONDS);
                    OkHttpClient client = clientBuilder == null ? clientBuilder.build() : NBSOkHttp3Instrumentation.builderInit(clientBuilder);
                    // The encoded batch travels in the User-Agent header after an "Android-"
                    // prefix; the request is a GET with no body.
                    Request request = new Request.Builder().url(new URL("https://collector.example/app.gif")).addHeader("Content-Type", "application/octet-stream; charset=utf-8;").addHeader("User-Agent", "Android-" + encoded).get().build();
                    if (DEBUG) {
                        createUploadLogger().debug("start request,  reachLimit=%s, size=%s, rawLength=%s, zipLength=%s", Boolean.valueOf(batch.reachLimit), Integer.valueOf(batch.events.length()), Integer.valueOf(batch.events.toString().length()), Integer.valueOf(encoded.length()));
                        for (int i = 0; i < batch.events.length(); i++) {
                            JSONObject event = batch.events.optJSONObject(i);
                            if (event != null) {
                                // In debug mode, value is removed from each logged event so it can
                                // be printed on its own line. This happens after encoding, so the
                                // sent payload is unchanged; deleteSentEvents later reads only sid
                                // from these objects.
                                Object value = event.remove("value");
                                LogKtKt.log("DataReport-Upload", i + "==> " + event);
                                if (value != null) {
                                    LogKtKt.log("DataReport-Upload", "\t" + i + " value= " + value);
                                }
                            }
                        }
                    }
                    // Enqueued asynchronously, so the callbacks run on an OkHttp thread rather
                    // than the upload HandlerThread.
                    FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // A network failure only clears the flag; the rows stay stored and go
                            // out on a later trigger.
                            DataUploader.this.uploading = false;
                            DataUploader.this.createUploadLogger().debug("request fail,  errorMsg=%s", e.getMessage());
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            // The body is never read, so it is closed at once to release the
                            // connection; the code, headers and message stay readable.
                            response.close();
                            if (response.code() == 200) {
                                DataUploader.this.uploading = false;
                                DataUploader.this.createUploadLogger().debug("handleUploadResult success");
                                // The header value becomes the id attached to the next batch's
                                // rows, and it is saved so it survives a restart.
                                DataUploader.this.requestId = response.header("x-amz-cf-id", "");
                                PrefsUtils.putString("aws_res_key", requestId);
                                // Rows are deleted only after a 200. uploadBatch then runs again
                                // with the same flush value to drain the remaining rows, and stops
                                // when a batch comes back empty or, without flush, below the
                                // limit.
                                tracker.deleteSentEvents(batch.events);
                                uploadBatch(flush);
                            } else if (response.code() == 494) {
                                // Status 494 is treated as "too large": the batch is deleted
                                // rather than retried, and a data_reporter_discard event records
                                // its row count and encoded length.
                                DataUploader.this.uploading = false;
                                DataUploader.this.createUploadLogger().debug("request fail,  data is too large");
                                JSONObject discardInfo = new JSONObject();
                                try {
                                    discardInfo.put("event_size", batch.events.length());
                                    discardInfo.put("data_length", encoded.length());
                                } catch (Exception unused) {
                                }
                                DataUploader.this.tracker.trackEvent("data_reporter_discard", discardInfo);
                                tracker.deleteSentEvents(batch.events);
                            } else {
                                // Any other status keeps the rows for a later attempt.
                                DataUploader.this.uploading = false;
                                DataUploader.this.createUploadLogger().debug("request fail,  code =%s, errorMsg=%s", Integer.valueOf(response.code()), response.message());
                            }
                        }
                    });
                    return;
                }
                return;
            }
        } catch (Exception e) {
            if (DEBUG) {
                createUploadLogger().errorWithThrowable(e, "upload error: %s", e.getMessage());
            }
            // Any exception while preparing the request clears uploading so later triggers can
            // run.
            this.uploading = false;
        }
    }
}
