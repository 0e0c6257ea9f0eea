/*
 * Maps DbModel subclasses onto SQLite by reflection: each class's simple name is its table, and
 * each non-static declared field is a column. init must run before any other call, because every
 * operation goes through the static helper. insert writes field values as strings, and query
 * builds models through their no-argument constructors, filling fields by column name in id order.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's database: a table for each model, a column for each of its fields.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static DbHelper helper;

    private DbHelper(Context context) {
        // Version 1; onCreate makes the tables only when the database file is first created.
        super(context, "mood.db", null, 1);
    }

    public static void init(Context context) {
        helper = new DbHelper(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names must match the model field names exactly, because insert and query address
        // columns by field name.
        db.execSQL("CREATE TABLE StateRecord (id INTEGER PRIMARY KEY AUTOINCREMENT, icon INTEGER, date TEXT)");
        db.execSQL("CREATE TABLE MoodBean (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, date TEXT)");
        db.execSQL("CREATE TABLE UserBean (id INTEGER PRIMARY KEY AUTOINCREMENT, userName TEXT, password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Only fields declared on the class itself count, so DbModel's id is not written by insert and
     * is left to AUTOINCREMENT.
     */
    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Field field : cls.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static long insert(DbModel model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                // Every value goes in as text and SQLite's column affinity converts it, so an int
                // icon of 5 is stored as the integer 5 in the INTEGER column.
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Returns the new row id, or -1 when the insert fails, which DbModel.save reports as
        // false.
        return helper.getWritableDatabase().insert(model.getClass().getSimpleName(), null, values);
    }

    private static <T extends DbModel> List<T> query(Class<T> cls, String selection, String... args) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(cls.getSimpleName(), null, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = cls.getDeclaredConstructor().newInstance();
                // id is set separately because it is inherited and is not among the class's
                // declared fields.
                model.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : columns(cls)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    // Only int and long fields get numeric reads; any other field receives the
                    // column as a String.
                    if (field.getType() == int.class) {
                        field.setInt(model, cursor.getInt(index));
                    } else if (field.getType() == long.class) {
                        field.setLong(model, cursor.getLong(index));
                    } else {
                        field.set(model, cursor.getString(index));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public static <T extends DbModel> List<T> findAll(Class<T> cls) {
        return query(cls, null);
    }

    public static <T extends DbModel> T find(Class<T> cls, long id) {
        List<T> list = query(cls, "id = ?", String.valueOf(id));
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The first argument is the where clause, the rest its values; with none every row goes.
     */
    public static int deleteAll(Class<?> cls, String... conditionAndValues) {
        String where = conditionAndValues.length > 0 ? conditionAndValues[0] : null;
        // With a single argument the where clause has no values; with none, where is null and
        // every row is deleted.
        String[] args = conditionAndValues.length > 1 ? Arrays.copyOfRange(conditionAndValues, 1, conditionAndValues.length) : null;
        return helper.getWritableDatabase().delete(cls.getSimpleName(), where, args);
    }
}
