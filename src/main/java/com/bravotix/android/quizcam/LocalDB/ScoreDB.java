/*
 * Stores quiz scores in a local SQLite table whose rows are matched by the text triple cat, level
 * and mode. A caller builds it with a Context and must call open() before any read or write,
 * because those methods use the database handle set there; close() releases it. Rows are added by
 * insertmaster, changed by updateRow and removed by deleteUserData or delete. Reads return Cursors
 * that the caller closes. getAllTitles falls back to recreate_table when the plain select throws.
 */
package com.bravotix.android.quizcam.LocalDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ScoreDB {
    // for our data base class has the following columns
    public static final String KEY_ROWID = "_id";
    public static final String KEY_COL1 = "cat";
    public static final String KEY_COL2 = "level";
    public static final String KEY_COL3 = "score";
    public static final String KEY_COL4 = "mode";

    private static final String DATABASE_NAME = "vocabulary";
    private static final String DATABASE_TABLE = "score";
    /**
     * Raising this makes the helper call onUpgrade, whose body is empty, so an existing table
     * keeps its old layout.
     */
    private static final int DATABASE_VERSION = 1;

    private DbHelper dbh;
    private final Context ourContext;
    /**
     * Null until open() runs; every query and write method dereferences it.
     */
    private SQLiteDatabase odb;

    static private class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper calls onCreate only when the database file does not exist yet.
            db.execSQL(USER_MASTER_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    /**
     * _id as INTEGER PRIMARY KEY makes SQLite assign it as the rowid; SQLite does not enforce the
     * sizes in parentheses.
     */
    private static final String USER_MASTER_CREATE = "CREATE TABLE IF NOT EXISTS "
            + DATABASE_TABLE + "(" + KEY_ROWID + " INTEGER PRIMARY KEY,"
            + KEY_COL1 + " VARCHAR(50)," + KEY_COL2+ " VARCHAR(50)" + "," + KEY_COL3
            + " INTEGER(50)," + KEY_COL4 + " VARCHAR(50)" + ")";

    public ScoreDB(Context c) {
        ourContext = c;
        dbh = new DbHelper(ourContext);
    }

    //OPEN DATABASE
    public ScoreDB open() throws SQLException {
        // On first use this creates the file and runs onCreate; it throws if the database cannot
        // be opened.
        odb = dbh.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closes the handle taken in open(), so open() is needed again before further calls.
        dbh.close();
    }

    //INSERT DATA IN MASTER TABLE
    public long insertmaster(String cat, String level, int score, String mode)
            throws SQLException {

        ContentValues IV = new ContentValues();
        IV.put(KEY_COL1, cat);
        IV.put(KEY_COL2, level);
        IV.put(KEY_COL3, score);
        IV.put(KEY_COL4, mode);

        // Returns the new row id, or -1 on failure; nothing makes the triple unique, so inserting
        // the same cat, level and mode twice stores two rows.
        return odb.insert(DATABASE_TABLE, null, IV);
    }

     public void updateRow(String cat, String level, int score, String mode) {
         ContentValues IV = new ContentValues();
         IV.put(KEY_COL1, cat);
         IV.put(KEY_COL2, level);
         IV.put(KEY_COL3, score);
         IV.put(KEY_COL4, mode);


         try {
             // Every row with the same cat, level and mode is rewritten, so in effect only score
             // changes; with no match nothing is written or inserted, and any exception is printed
             // and swallowed.
             String where = "cat=?" + " AND " + "level=?" + " AND " + "mode=?";
             String[] whereArgs = {cat, level, mode};
             odb.update(DATABASE_TABLE, IV, where,whereArgs );
         } catch (Exception e) {
              e.printStackTrace();
         }
    }

    //DELETE FROM MASTER TABLE
    public boolean delete() {
        // Removes every row; returns true only when at least one was deleted.
        return odb.delete(DATABASE_TABLE, null, null) > 0;
    }

    public void deleteUserData(String cat, String level, String mode) {
        String where = "cat=?" + " AND " + "level=?" + " AND " + "mode=?";
        // String.valueOf turns a null argument into the text "null", so it matches a stored "null"
        // string, not SQL NULL.
        String[] whereArgs = {String.valueOf(cat), String.valueOf(level), String.valueOf(mode)};
        String selectQuery = "SELECT * FROM score WHERE " + where;
        // The delete below would behave the same even with no rows found.
        Cursor c = odb.rawQuery(selectQuery, whereArgs);
        int count = c.getCount(); // get total rows of query
        c.close();

        if(count >0)
        {
        odb.delete(DATABASE_TABLE, where, whereArgs);
        }
    }


    //GET ALL DATA OF MASTER TABLE
    public Cursor getAllTitles() {
        Cursor c = null;
        try {
            c = odb.rawQuery("select * from " + DATABASE_TABLE, null);
        } catch (Exception e) {
            // A failed select, such as on a missing table, goes to recreate_table, which creates
            // the table and runs the select again.
            c = recreate_table("select * from " + DATABASE_TABLE);
        }
        return c;
    }

    public Cursor recreate_table(String s) {

        // IF NOT EXISTS leaves an existing table and its rows untouched.
        odb.execSQL("CREATE TABLE IF NOT EXISTS "
                + DATABASE_TABLE + "(" + KEY_ROWID + " INTEGER PRIMARY KEY,"
                + KEY_COL1 + " VARCHAR(50)," + KEY_COL2 + " VARCHAR(50)" + "," + KEY_COL3
                + " INTEGER(50)," + KEY_COL4 + " VARCHAR(50)" + ")");


        return odb.rawQuery("select * from " + DATABASE_TABLE, null);
    }


    /////////////////////columns from master table   
    public Cursor getallCols(String id) throws SQLException {
        // No selection is applied, so the cursor holds cat, level and score for every row.
        Cursor mCursor = odb.query(DATABASE_TABLE, new String[]{KEY_COL1,KEY_COL2, KEY_COL3},
                null, null, null, null, null);
        Log.e("getallcols zmv", "opening successfull");
        return mCursor;
    }
    //////////////////////columns from master table by category, level and mode
    public Cursor getColsById(String cat,String level,String mode) throws SQLException {
        Cursor c = odb.query(DATABASE_TABLE, new String[]{KEY_ROWID, KEY_COL1, KEY_COL2,
                        KEY_COL3, KEY_COL4}, "cat=?" + " AND " + "level=?" + " AND " + "mode=?", new String[]{cat,level,mode}, null,
                null, null, null);


        // moveToFirst returns false on an empty result, so callers should check getCount before
        // reading columns.
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

}
