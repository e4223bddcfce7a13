/*
 * Opens the operation database file pulse_operation.db at schema version 1 and hands its create
 * and upgrade callbacks to the one LayerDatabase table it owns. getInstance builds the helper
 * lazily, on the application context.
 */
package app.operation.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.AppContext;
import app.operation.layer.LayerDatabase;

/**
 * The operation database, opened once on the application context, with its tables.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * helper.
     */
    private static volatile DatabaseManager instance;

    private final LayerDatabase layerDatabase;

    private DatabaseManager(Context context) {
        super(context, "pulse_operation.db", null, 1);
        layerDatabase = new LayerDatabase(this);
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(AppContext.getAppContext());
                }
            }
        }
        return instance;
    }

    public LayerDatabase getLayerDatabase() {
        return layerDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        layerDatabase.onCreate(db);
    }

    /**
     * This runs only when the version passed to the constructor is raised above the one stored in
     * the file. While it stays 1, this is never reached.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        layerDatabase.onUpgrade(db, oldVersion, newVersion);
    }
}
