package com.e.c.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the small ORM (shrunk names com.e.c.b), which no repository serves, over
 * SQLiteDatabase. A class is kept in the table of its simple name, with an _id key and one column
 * per non-static field of type String, int, long, boolean, float or double (or their boxes). The
 * open and upgrade callbacks run inside the constructor. Where strings are used as given.
 */
public class b_2 extends SQLiteOpenHelper {
	private final Runnable onCreate;
	private final Runnable onUpgrade;
	private final SQLiteDatabase db;

	public b_2(Context context, d config, Runnable onCreate, Runnable onUpgrade) {
		super(context, config.name, null, config.version);
		this.onCreate = onCreate;
		this.onUpgrade = onUpgrade;
		db = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		onCreate.run();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onUpgrade.run();
	}

	public void a(e listener) {
	}

	/** Whether the class's table exists. */
	public boolean a(Class<?> cls) {
		return DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = ? and name = ?",
				new String[] {"table", cls.getSimpleName()}) > 0;
	}

	public void b(Class<?> cls) {
		StringBuilder sql = new StringBuilder("CREATE TABLE ").append(cls.getSimpleName())
				.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : fields(cls)) {
			sql.append(", ").append(f.getName()).append(' ').append(type(f.getType()));
		}
		db.execSQL(sql.append(')').toString());
	}

	public void c(Class<?> cls) {
		db.execSQL("DROP TABLE " + cls.getSimpleName());
	}

	/** Deletes the rows of a table that match where. */
	public void a(String table, String where, String[] whereArgs) {
		db.delete(table, where, whereArgs);
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> a(Class<?> cls, boolean distinct, String where, String groupBy, String having,
			String orderBy, String limit) {
		List<Field> fields = fields(cls);
		String[] columns = new String[fields.size()];
		for (int i = 0; i < columns.length; i++) {
			columns[i] = fields.get(i).getName();
		}
		List<T> list = new ArrayList<T>();
		Cursor cursor = db.query(distinct, cls.getSimpleName(), columns, where, null, groupBy, having,
				orderBy, limit);
		try {
			while (cursor.moveToNext()) {
				Object obj = cls.newInstance();
				for (int i = 0; i < columns.length; i++) {
					fields.get(i).set(obj, value(fields.get(i).getType(), cursor.getString(i)));
				}
				list.add((T) obj);
			}
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		} finally {
			cursor.close();
		}
		return list;
	}

	public void b() {
		close();
	}

	/** Whether the class's table has a row matching where. */
	public boolean a(Class<?> cls, String where) {
		return DatabaseUtils.queryNumEntries(db, cls.getSimpleName(), where) > 0;
	}

	public boolean a(Object obj) {
		return db.insert(obj.getClass().getSimpleName(), null, values(obj)) != -1;
	}

	public boolean a(Object obj, String where) {
		return db.update(obj.getClass().getSimpleName(), values(obj), where, null) > 0;
	}

	private static List<Field> fields(Class<?> cls) {
		List<Field> fields = new ArrayList<Field>();
		for (Field f : cls.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic() && type(f.getType()) != null) {
				f.setAccessible(true);
				fields.add(f);
			}
		}
		return fields;
	}

	private static String type(Class<?> t) {
		if (t == String.class) {
			return "TEXT";
		}
		if (t == int.class || t == Integer.class || t == long.class || t == Long.class
				|| t == boolean.class || t == Boolean.class) {
			return "INTEGER";
		}
		if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
			return "REAL";
		}
		return null;
	}

	private static ContentValues values(Object obj) {
		ContentValues values = new ContentValues();
		try {
			for (Field f : fields(obj.getClass())) {
				Object v = f.get(obj);
				if (v instanceof Boolean) {
					v = (Boolean) v ? 1 : 0;
				}
				values.put(f.getName(), v == null ? null : v.toString());
			}
		} catch (IllegalAccessException ex) {
			throw new RuntimeException(ex);
		}
		return values;
	}

	private static Object value(Class<?> t, String s) {
		if (s == null || t == String.class) {
			return s;
		}
		if (t == int.class || t == Integer.class) {
			return Integer.valueOf(s);
		}
		if (t == long.class || t == Long.class) {
			return Long.valueOf(s);
		}
		if (t == boolean.class || t == Boolean.class) {
			return !"0".equals(s);
		}
		if (t == float.class || t == Float.class) {
			return Float.valueOf(s);
		}
		return Double.valueOf(s);
	}
}
