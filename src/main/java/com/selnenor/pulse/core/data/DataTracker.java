/*
 * Stores analytics events in a local SQLite table and hands them to DataUploader in batches.
 * trackEvent can be called from any thread: it adds a trace id, a foreground flag and device ids
 * to the payload, then posts it to a dedicated HandlerThread. There, TrackerHandler calls
 * insertEvent, which opens the database on first use, writes a row with device, app, time and
 * network columns, and asks the uploader to schedule a send. The uploader pulls up to 30 rows
 * through loadPendingBatch and removes them by sid with deleteSentEvents once the server has
 * accepted them. Device and app details are kept in static fields set by the constructor.
 */
package com.selnenor.pulse.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.selnenor.android.runtime.app.ActivityTracker;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.common.util.DateUtil;
import com.selnenor.pulse.common.util.StringUtil;
import com.sendbird.uikit.utils.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import app.core.AppContext;
import network.NetworkUtil;
import app.info.AppInfo2;
import app.info.AppInfoManager;
import app.user.UserManager;
import app.util.DeviceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataTracker {
    private static final boolean DEBUG = DataReporter.DEBUG;
    /**
     * These static fields are set by each constructor run and read by EventDbHelper when building
     * rows; they stay null until a DataTracker has been created.
     */
    static private AppInfo2 appInfo;
    static private String deviceName;
    static private String osVersion;
    static private String bundleId;
    DataPathProvider pathProvider;
    DataUploader uploader;
    private final HandlerThread workerThread;
    private final Handler handler;
    /**
     * Created lazily in insertEvent on the worker thread. loadPendingBatch and deleteSentEvents
     * return early while it is null, so nothing is uploaded before the first insert.
     */
    private EventDbHelper dbHelper;
    /**
     * Combined with startElapsedTime to form local_trace_id: a start time of 123456 and a counter
     * value of 7 give "123456_7". The counter grows by one per event, so ids differ within one
     * process run.
     */
    private final static AtomicLong traceCounter = new AtomicLong(0L);
    private final static long startElapsedTime = SystemClock.elapsedRealtime();


    public static boolean isDebug() {
        return DEBUG;
    }

    static public AppInfo2 getAppInfo() {
        return appInfo;
    }

    static public String getBundleId() {
        return bundleId;
    }

    static public String getDeviceName() {
        return deviceName;
    }

    static public String getOsVersion() {
        return osVersion;
    }

    static Logger2 getLogger() {
        return getDbLogger();
    }

    static Logger2 getDbLogger() {
       return Logs.getLogger("DataReport-DB");
    }

    public DataTracker() {
        appInfo = AppInfoManager.getInstance().getAppInfo();
        deviceName = AppInfoManager.getInstance().getDeviceModel();
        bundleId = AppInfoManager.getInstance().getUdid();
        // An empty model falls back to the build model, and the brand is prefixed either way:
        // brand X and model Y give "X--Y".
        if (deviceName.isEmpty()) {
            deviceName = Build.BRAND + "--" + Build.MODEL;
        } else {
            deviceName = Build.BRAND + "--" + deviceName;
        }
        osVersion = Build.VERSION.RELEASE;
        pathProvider = new DataPathProvider();
        uploader = new DataUploader(this);
        // The thread is started before the handler is built because getLooper needs a running
        // thread.
        workerThread = new HandlerThread("example_data_tracker");
        workerThread.start();
        handler = new TrackerHandler(this, workerThread.getLooper());
    }


    public void trackEvent(String eventName, JSONObject jsonObject) {
        try {
            Message message = Message.obtain();
            // TrackerHandler acts only on what = 1.
            message.what = 1;
            JSONObject eventObject = new JSONObject();
            eventObject.put("eventName", eventName);
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            // These puts go into the caller's object, so a JSONObject passed in is changed in
            // place.
            jsonObject.put("local_trace_id", startElapsedTime + "_" + traceCounter.getAndIncrement());
            jsonObject.put("app_foreground", ActivityTracker.instance().isInForeground());
            // The ids are best effort: if either lookup throws, the event is still queued, just
            // without them.
            try {
                jsonObject.put("adid", AppInfoManager.getInstance().getAdjustId());
                jsonObject.put("deviceId", AppInfoManager.getInstance().getDeviceId());
            } catch (Exception ignored) {
            }
            eventObject.put("value", jsonObject);
            // insertEvent reads eventName, value and ext back out of this wrapper; ext is always
            // empty here.
            eventObject.put("ext", "");
            message.obj = eventObject;
            // Queued instead of written directly, so the database work runs on the worker thread
            // and callers are not blocked.
            handler.sendMessage(message);
        } catch (Exception ignored) {
        }
    }

    EventBatch loadPendingBatch() {
        if (dbHelper == null) {
            return null;
        }
        // Each loaded row is tagged with the id saved from the last successful upload.
        String awsResKey = uploader.fetchRequestId();
        return this.dbHelper.loadEvents(awsResKey);
    }

    void deleteSentEvents(JSONArray events) {
        EventDbHelper eventDbHelper = this.dbHelper;
        if (eventDbHelper == null) {
            return;
        }
        eventDbHelper.deleteEvents(events);
    }

    /**
     * Runs on the worker thread. Each insert restarts the uploader's one-second debounce.
     */
    void insertEvent(JSONObject jsonObject) {
        if (dbHelper == null) {
            String databasePath = this.pathProvider.getDatabasePath();
            // Schema version 1 with a no-op onUpgrade, so the table layout is fixed when the file
            // is first created.
            dbHelper = new EventDbHelper(AppContext.getAppContext(), databasePath, null, 1);
        }
        dbHelper.insertEvent(jsonObject);
        uploader.scheduleUpload();
    }

    /**
     * Owns the tableEvent table. Its public methods are synchronized because inserts come from the
     * worker thread while loads and deletes come from upload threads.
     */
    static class EventDbHelper extends SQLiteOpenHelper {

        @Override
        public void onCreate(SQLiteDatabase db) {
            // sid is the autoincrement key used to delete uploaded rows; the other fifteen columns
            // receive the fields written by insertEvent.
            String sql = String.format("create table %s (%s integer primary key autoincrement, %s string, %s string, %s string, %s string, %s string, %s string, %s string, %s string,%s string, %s string, %s string, %s string, %s string, %s string, %s string)", "tableEvent", "sid", "uid", "bid", "token", "device", "osVer", "appid", "appVer", "localTime", "utcTime", "location", "netType", "language", "event", "value", "ext");
            if (db == null) {
                db.execSQL(sql);
                return;
            }
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        public EventDbHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
            super(context, name, cursorFactory, version);
        }

        public synchronized void deleteEvents(JSONArray events) {
            if (events == null) {
                return;
            }
            // Null or empty input means there is nothing to remove, so no statement is run.
            if (events.length() == 0) {
                return;
            }
            // Builds one statement such as "delete from tableEvent where sid in ( 4,5,9);". Each
            // sid is followed by a comma, and the last comma is cut off before the list is closed.
            StringBuilder sb = new StringBuilder();
            sb.append("delete from ");
            sb.append("tableEvent");
            sb.append(" where sid");
            sb.append(" in ( ");
            for (int i = 0; i < events.length(); i++) {
                JSONObject jsonObject = events.optJSONObject(i);
                // An entry without a readable sid becomes 0, which matches no row because
                // autoincrement keys start at 1.
                long sid = jsonObject.optLong("sid", 0);
                sb.append("");
                sb.append(sid).append(",");
            }
            StringBuilder builder = new StringBuilder(sb.substring(0, sb.length() - 1)).append(");");
            SQLiteDatabase writableDatabase = getWritableDatabase();
            String sql = builder.toString();
            if (writableDatabase == null) {
                writableDatabase.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL(writableDatabase, sql);
            }

        }

        public synchronized EventBatch loadEvents(String requestId) {
            EventBatch eventBatch;
            // Reads at most 30 rows. There is no ORDER BY, so the row order is whatever SQLite
            // returns.
            String sql = StringUtil.formatString("SELECT * FROM %s limit %s ;", "tableEvent", 30);
            SQLiteDatabase readableDatabase = getReadableDatabase();
            Cursor cursor = null;
            if (readableDatabase == null) {
                cursor = readableDatabase.rawQuery(sql, null);
            } else {
                cursor = NBSSQLiteInstrumentation.rawQuery(readableDatabase, sql, null);
            }
            eventBatch = new EventBatch();
            eventBatch.events = new JSONArray();
            try {
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        int sumSize = 0;
                        do {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                for (int i = 0; i < cursor.getColumnCount(); i++) {
                                    String columnName = cursor.getColumnName(i);
                                    String columnValue = cursor.getString(i);
                                    jsonObject.put(columnName, columnValue);
                                }
                                // Every row in the batch carries, under aws_key, the id saved from
                                // the last successful upload.
                                jsonObject.put("aws_key", requestId);
                                // Rows whose uid is the string "0" are given the current user id
                                // at load time.
                                if (StringUtil.isEqual(jsonObject.optString("uid"), "0")) {
                                    jsonObject.put("uid", UserManager.INSTANCE.getCurrentUserInfo().getUserId());
                                }
                                // sumSize counts the JSON text length of every row read, including
                                // the row that crosses the budget. With rows of 30000 characters,
                                // the first two reach 60000 and are kept; the third brings the
                                // total to 90000 and ends the loop.
                                sumSize += jsonObject.toString().length();
                                // Stop at the size budget, but always keep the first row (truncated if needed).
                                if (sumSize < 80000 || eventBatch.events.length() == 0) {
                                    String value = jsonObject.optString("value", "");
                                    // Caps value at 80000 characters. Only the first row can reach
                                    // this, because any later row that large would already have
                                    // pushed sumSize past the budget.
                                    if (!TextUtils.isEmpty(value) && value.length() > 80000) {
                                        value = value.substring(0, Math.min(value.length(), 80000));
                                        jsonObject.put("value", value);
                                    }
                                    eventBatch.events.put(jsonObject);
                                } else {
                                    break;
                                }
                            } catch (Exception e) {
                                // A row that fails to convert is logged and skipped, and the loop
                                // moves on to the next row.
                                getLogger().logThrowable(e);
                            }
                        } while (cursor.moveToNext());
                        // Tells the uploader to send at once: true when 30 rows were taken or the
                        // size budget was hit. For example, 12 small rows totalling 5000
                        // characters leave it false.
                        eventBatch.reachLimit = eventBatch.events.length() >= 30 || sumSize >= 80000;
                    }
                }
            } catch (Exception e2) {
                getLogger().logThrowable(e2);
            } finally {
                // Closed in finally so the cursor is released even when reading throws.
                if (cursor != null) {
                    cursor.close();
                }
            }

            return eventBatch;
        }

        public synchronized void insertEvent(JSONObject jsonObject) {
            if (isDebug()) {
                getLogger().verbose("insertData: jsonObject=%s", jsonObject);
            }
            try {
                String eventName = jsonObject.optString("eventName", "");
                String value = jsonObject.optString("value", "");
                String ext = jsonObject.optString("ext", "");
                // Events without a name are dropped and no row is written.
                if (eventName.isEmpty()) {
                    return;
                }
                // One timestamp feeds both time columns, so the local and UTC values describe the
                // same instant, each down to milliseconds.
                long currentTimeMillis = System.currentTimeMillis();
                ContentValues contentValues = new ContentValues();
                contentValues.put("uid", UserManager.INSTANCE.getCurrentUserInfo().getUserId());
                contentValues.put("bid", getBundleId());
                // token is always stored empty.
                contentValues.put("token", "");
                contentValues.put("device", getDeviceName());
                contentValues.put("osVer", getOsVersion());
                contentValues.put("appid", getAppInfo().appId);
                contentValues.put("appVer", getAppInfo().appVersion);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
                String localTime = simpleDateFormat.format(new Date(currentTimeMillis));
                String formatUtc = DateUtil.formatUtc(currentTimeMillis, simpleDateFormat);
                contentValues.put("localTime", localTime);
                contentValues.put("utcTime", formatUtc);
                Locale currentLocale = Locale.getDefault();
                String countryCode = DeviceUtil.INSTANCE.getCountryCode(AppContext.getAppContext());
                String netType = NetworkUtil.getNetType(AppContext.getAppContext());
                contentValues.put("location", countryCode);
                contentValues.put("netType", netType);
                contentValues.put("language", currentLocale.getLanguage());
                contentValues.put("event", eventName);
                contentValues.put("value", value);
                contentValues.put("ext", ext);
                SQLiteDatabase writableDatabase = getWritableDatabase();
                if (writableDatabase == null) {
                    writableDatabase.insert("tableEvent", null, contentValues);
                } else {
                    NBSSQLiteInstrumentation.insert(writableDatabase, "tableEvent", null, contentValues);
                }
            } catch (Exception e) {
                // Any failure here, such as missing app info, is logged only in debug mode, and
                // the event is not stored.
                if (isDebug()) {
                    getLogger().errorWithThrowable(e, "insertData error, jsonObject=%s", jsonObject);
                }
            }
        }
    }
}
