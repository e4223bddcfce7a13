package app.operation.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * One table of the operation database; DatabaseManager forwards its create and upgrade calls.
 */
public interface DatabaseTable {

    void onCreate(SQLiteDatabase database);

    void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
