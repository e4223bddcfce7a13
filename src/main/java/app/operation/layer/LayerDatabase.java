/*
 * Stores layer beans in the SQLite table tableLayer through the shared SQLiteOpenHelper. Each row
 * holds the plan and template serialized as JSON plus two display counters. updateLayerList
 * replaces the whole table in one transaction, updateLayer upserts a single row keyed by planId,
 * and getLayerList reads every row back into new beans. Every exception inside these three methods
 * is logged and swallowed, so a failure shows up only as an unchanged table or a short or empty
 * list.
 */
package app.operation.layer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.manager.operation.layer.bean.LayerBean;
import com.selnenor.pulse.manager.operation.layer.bean.PlanBean;
import com.selnenor.pulse.manager.operation.layer.bean.TemplateConfigBean;

import java.util.ArrayList;
import java.util.List;

import app.operation.database.DatabaseTable;
import app.util2.IoUtil;
import app.util2.JsonUtils;

public class LayerDatabase implements DatabaseTable {
    public final SQLiteOpenHelper dbHelper;

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public LayerDatabase(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // planId is the primary key, so a replace on an existing plan id overwrites that row
        // rather than adding a second one.
        String createSql = "create table tableLayer (planId double primary key, start_time double, end_time double, language string, plan_json string,template_json string,last_show_time double, today_show_times integer)";
        if (database == null) {
            database.execSQL(createSql);
        } else {
            NBSSQLiteInstrumentation.execSQL(database, createSql);
        }
    }

    public void updateLayerList(List<LayerBean> list) {
        SQLiteDatabase database = null;
        try {
            database = this.dbHelper.getWritableDatabase();
            // Runs the delete and the inserts in one transaction. If anything throws before
            // setTransactionSuccessful, endTransaction rolls back and the old rows survive.
            database.beginTransaction();
            // The "1 = 1" clause matches every row, so the table is emptied before the new list is
            // written.
            NBSSQLiteInstrumentation.delete(database, "tableLayer", "1 = 1", null);
            for (LayerBean layerBean : list) {
                // Beans that lack a plan or a template are dropped, since the row key and the JSON
                // columns come from them.
                if (layerBean.getDialogPlan() != null && layerBean.getTemplate() != null) {
                    NBSSQLiteInstrumentation.replace(database, "tableLayer", null, toContentValues(layerBean));
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // A null list also lands here, as a NullPointerException inside the try, and the
            // transaction rolls back.
            Logs.getLogger("LayerDatabase").errorWithThrowable(e, "updateLayerListException");
        } finally {
            if (database != null) {
                database.endTransaction();
            }
        }
    }

    /**
     * Builds one new bean per cursor row. A column the cursor lacks (index -1) leaves that field
     * at its default. Only the plan JSON, template JSON, last show time and today's count are read
     * back.
     */
    public final void readLayers(Cursor cursor, List<LayerBean> list) {
        while (cursor.moveToNext()) {
            LayerBean layerBean = new LayerBean();
            int columnIndex = cursor.getColumnIndex("plan_json");
            if (columnIndex > -1) {
                layerBean.setDialogPlan(JsonUtils.fromJson(cursor.getString(columnIndex), PlanBean.class));
            }
            int columnIndex2 = cursor.getColumnIndex("template_json");
            if (columnIndex2 > -1) {
                layerBean.setTemplate(JsonUtils.fromJson(cursor.getString(columnIndex2), TemplateConfigBean.class));
            }
            int columnIndex3 = cursor.getColumnIndex("last_show_time");
            if (columnIndex3 > -1) {
                layerBean.setLastShowDateTime(cursor.getLong(columnIndex3));
            }
            int columnIndex4 = cursor.getColumnIndex("today_show_times");
            if (columnIndex4 > -1) {
                layerBean.setTodayShowTimes(cursor.getInt(columnIndex4));
            }
            list.add(layerBean);
        }
    }

    /**
     * A single replace with no transaction. A failure is logged under the same message as the list
     * update.
     */
    public void updateLayer(LayerBean layerBean) {
        try {
            SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
            ContentValues contentValues = toContentValues(layerBean);
            if (writableDatabase == null) {
                writableDatabase.replace("tableLayer", null, contentValues);
            } else {
                NBSSQLiteInstrumentation.replace(writableDatabase, "tableLayer", null, contentValues);
            }
        } catch (Exception e) {
            Logs.getLogger("LayerDatabase").errorWithThrowable(e, "updateLayerListException");
        }
    }

    public List<LayerBean> getLayerList() {
        ArrayList layers = new ArrayList();
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
            // Selects every column with no filter or ordering, so the list order is whatever
            // SQLite returns.
            cursor = readableDatabase == null ? readableDatabase.query("tableLayer", new String[]{"*"}, null, null, null, null, null) : NBSSQLiteInstrumentation.query(readableDatabase, "tableLayer", new String[]{"*"}, null, null, null, null, null);
            readLayers(cursor, layers);
        } catch (Exception e) {
            Logs.getLogger("LayerDatabase").errorWithThrowable(e, "getLayerList");
        } finally {
            // The cursor is closed even on failure. Rows read before an exception stay in the
            // returned list.
            IoUtil.closeQuietly(cursor);
        }
        return layers;
    }

    /**
     * Plan-derived columns are added only when a plan is present, and template columns only when a
     * template is present. The two counters are always added.
     */
    public final ContentValues toContentValues(LayerBean layerBean) {
        ContentValues contentValues = new ContentValues();
        PlanBean dialogPlan = layerBean.getDialogPlan();
        if (dialogPlan != null) {
            // Id and times are stored as Long values.
            contentValues.put("planId", Long.valueOf(dialogPlan.getId()));
            contentValues.put("start_time", Long.valueOf(dialogPlan.getStartTime()));
            contentValues.put("end_time", Long.valueOf(dialogPlan.getEndTime()));
            contentValues.put("plan_json", JsonUtils.toJson(dialogPlan));
        }
        TemplateConfigBean template = layerBean.getTemplate();
        if (template != null) {
            contentValues.put("language", template.getLanguage());
            contentValues.put("template_json", JsonUtils.toJson(template));
        }
        contentValues.put("last_show_time", Long.valueOf(layerBean.getLastShowDateTime()));
        contentValues.put("today_show_times", Integer.valueOf(layerBean.getTodayShowTimes()));
        return contentValues;
    }
}
