/*
 * Loads quiz content from a packaged SQLite database through one shared helper and turns its rows
 * into bean objects for the app. getInstance builds the helper once, open must run before any
 * query so the db handle is set, and close releases that handle. Question queries pick a table by
 * language and by single or multi image, filter by level unless the level is negative, and shuffle
 * unless a preference turns that off. Each row goes through a cursorTo mapper that also turns
 * stored file names into drawable or raw resource ids through the Context. Other methods list
 * languages, levels and categories, look up per-level audio ids, and insert category rows into a
 * database the caller passes in.
 */
package com.bravotix.android.quizcam.LocalDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.bravotix.android.quizcam.bean.CategoryDetail;
import com.bravotix.android.quizcam.bean.CategoryDetailInsert;
import com.bravotix.android.quizcam.bean.LanguageDetails;
import com.bravotix.android.quizcam.bean.LevelDetail;
import com.bravotix.android.quizcam.bean.QuestionDetail;
import com.bravotix.android.quizcam.bean.QuestionDetailMulti;
import com.bravotix.android.quizcam.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds on SQLiteAssetHelper, which supplies the database from the app's assets rather than
 * creating tables in code, so this class holds no schema creation of its own.
 */
public class DBHelper extends SQLiteAssetHelper {
	/**
	 * File name of the database, added to the path that getInstance builds.
	 */
	private static final String DB_NAME = "quizcam.db";
	/**
	 * Version handed to the superclass and to setForcedUpgradeVersion; the constructor parameter
	 * of the same name shadows it inside the constructor.
	 */
	private static final int DB_VERSION = 1;

	/**
	 * Used by every mapper to resolve resource names and by the question queries to read
	 * preferences.
	 */
	private Context mContext;
	/**
	 * Read-only handle set by open; all query methods use it and fail with a NullPointerException
	 * if open was never called.
	 */
	private SQLiteDatabase db;
	/**
	 * Table names come from the simple names of the nested classes in Tables, so
	 * Tables.Category_Table gives "Category_Table"; renaming those classes renames the SQL table
	 * used.
	 */
	public static final String TABLE_CATEGORY = Tables.Category_Table.class.getSimpleName();
	public static final String TABLE_LEVEL = Tables.Level_Table.class.getSimpleName();
	public static final String TABLE_GAME_LANGUAGE = Tables.GameLanguage.class.getSimpleName();
	public static final String TABLE_QUESTIONS_ASSETS = Tables.QAssets.class.getSimpleName();

	/**
	 * FILES_PATH is passed to the superclass as the database name; getInstance supplies a full
	 * path under the app's files directory.
	 */
	public DBHelper(Context context, String FILES_PATH, SQLiteDatabase.CursorFactory factory, int DB_VERSION) {
		super(context, FILES_PATH, factory, DB_VERSION);

		mContext = context;

		// Uses the static DBHelper.DB_VERSION, not the parameter, as the version below which the
		// asset helper replaces the existing database instead of running upgrade scripts.
		setForcedUpgradeVersion(DBHelper.DB_VERSION);

	}

	/**
	 * Adds nothing; all upgrade handling is left to SQLiteAssetHelper together with the
	 * forced-upgrade version set in the constructor.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onUpgrade(db, oldVersion, newVersion);
	}

	/**
	 * Single shared instance, created lazily by getInstance.
	 */
	private static DBHelper dbHelper = null;

	/**
	 * The first call creates the helper with that call's context; every later call returns the
	 * same object and ignores the context it is given.
	 */
	public static DBHelper getInstance(Context context) {
		if (dbHelper == null) {
			// For example, with a files directory of /data/x/files the name becomes
			// /data/x/files/databases/quizcam.db.
			dbHelper = new DBHelper(context, context.getFilesDir().getAbsolutePath() + "/databases/" + DB_NAME, null, DB_VERSION);
		}
		return dbHelper;
	}

	/**
	 * Must be called before any query method; it reads the handle from the shared instance and
	 * stores it in db.
	 */
	public void open() {
		db = dbHelper.getReadableDatabase();
	}

	/**
	 * Closes only the handle that open stored, and does nothing if open never ran.
	 */
	@Override
	public void close() {
		if (db != null)
			db.close();
	}

	/**
	 * Maps the current row of a single-image table; the cursor must already be positioned on a
	 * row.
	 */
	public QuestionDetail cursorToQuestion(Cursor cursor) {
		QuestionDetail questionDetail = new QuestionDetail();
		questionDetail.id = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.id.name()));
		questionDetail.level_id = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.level_id.name()));
		questionDetail.Question = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Question.name()));
		questionDetail.Image = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Image.name()));
		questionDetail.Option1 = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Option1.name()));
		questionDetail.Option2 = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Option2.name()));
		questionDetail.Option3 = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Option3.name()));
		questionDetail.Answer = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Answer.name()));
		questionDetail.Feedback = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Feedback.name()));

		// The Image column is read a second time: Image keeps the raw text, and iconImagepath
		// feeds the resource lookup below.
		questionDetail.iconImagepath = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Image.name()));
		String mDrawableName = questionDetail.iconImagepath;
		// getIdentifier returns the drawable id whose name matches the column text, for example
		// "apple" gives the id of a drawable named apple, and returns 0 when no drawable of that
		// name exists.
		questionDetail.image = mContext.getResources().getIdentifier(mDrawableName, "drawable", mContext.getPackageName());

		return questionDetail;
	}

	/**
	 * Same mapping as cursorToQuestion plus a Question_audio column, so it only works on tables
	 * that have that column, such as the Nufi ones.
	 */
	public QuestionDetail cursorToQuestionNufi(Cursor cursor) {
		QuestionDetail questionDetail = new QuestionDetail();
		questionDetail.id = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.id.name()));
		questionDetail.level_id = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.level_id.name()));
		questionDetail.Question = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Question.name()));
		questionDetail.Image = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Image.name()));
		questionDetail.Option1 = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Option1.name()));
		questionDetail.Option2 = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Option2.name()));
		questionDetail.Option3 = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Option3.name()));
		questionDetail.Answer = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Answer.name()));
		questionDetail.Feedback = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Feedback.name()));
		// Column named by a literal string, not through Tables.SingleImage.
		questionDetail.Question_audio = cursor.getString(cursor.getColumnIndex("Question_audio"));
		String mDrawableName = questionDetail.Question_audio;
		// The audio name is resolved in the "raw" resource type, so audio is 0 when no raw
		// resource of that name exists.
		questionDetail.audio = mContext.getResources().getIdentifier(mDrawableName, "raw", mContext.getPackageName());

		questionDetail.iconImagepath = cursor.getString(cursor.getColumnIndex(Tables.SingleImage.Image.name()));
		mDrawableName = questionDetail.iconImagepath;
		questionDetail.image = mContext.getResources().getIdentifier(mDrawableName, "drawable", mContext.getPackageName());

		return questionDetail;
	}

	/**
	 * Maps a multi-image row, where the options and the answer are image names; each is kept as
	 * text and also resolved into a drawable id.
	 */
	public QuestionDetailMulti cursorToQuestionMulti(Cursor cursor) {
		QuestionDetailMulti questionDetail = new QuestionDetailMulti();
		questionDetail.id = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.id.name()));
		questionDetail.level_id = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.level_id.name()));
		questionDetail.Question = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Question.name()));

		questionDetail.Option1 = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Option1.name()));
		questionDetail.Option2 = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Option2.name()));
		questionDetail.Option3 = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Option3.name()));

		questionDetail.Answer = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Answer.name()));
		questionDetail.Feedback = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Feedback.name()));

		// The Option1 column fills both Option1 above and opt1Fname here; only option1 holds the
		// resolved id.
		questionDetail.opt1Fname = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Option1.name()));
		String mDrawableName = questionDetail.opt1Fname;
		questionDetail.option1 = mContext.getResources().getIdentifier(mDrawableName, "drawable", mContext.getPackageName());

		questionDetail.opt2Fname = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Option2.name()));
		mDrawableName = questionDetail.opt2Fname;
		questionDetail.option2 = mContext.getResources().getIdentifier(mDrawableName, "drawable", mContext.getPackageName());

		questionDetail.opt3Fname = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Option3.name()));
		mDrawableName = questionDetail.opt3Fname;
		questionDetail.option3 = mContext.getResources().getIdentifier(mDrawableName, "drawable", mContext.getPackageName());

		// The Answer column is resolved like the options, so answer holds a drawable id that can
		// be compared with option1 to option3.
		questionDetail.opt4Fans = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Answer.name()));
		mDrawableName = questionDetail.opt4Fans;
		questionDetail.answer = mContext.getResources().getIdentifier(mDrawableName, "drawable", mContext.getPackageName());

		return questionDetail;
	}

	/**
	 * Multi-image mapper for tables that also have a Question_audio column; otherwise it matches
	 * cursorToQuestionMulti.
	 */
	public QuestionDetailMulti cursorToQuestionMultiNufi(Cursor cursor) {
		QuestionDetailMulti questionDetail = new QuestionDetailMulti();
		questionDetail.id = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.id.name()));
		questionDetail.level_id = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.level_id.name()));
		questionDetail.Question = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Question.name()));

		questionDetail.Option1 = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Option1.name()));
		questionDetail.Option2 = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Option2.name()));
		questionDetail.Option3 = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Option3.name()));

		questionDetail.Answer = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Answer.name()));
		questionDetail.Feedback = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Feedback.name()));

		// Resolved in "raw" like the single-image audio; 0 when no resource matches.
		questionDetail.Question_audio = cursor.getString(cursor.getColumnIndex("Question_audio"));
		String mDrawableName = questionDetail.Question_audio;
		questionDetail.audio = mContext.getResources().getIdentifier(mDrawableName, "raw", mContext.getPackageName());

		questionDetail.opt1Fname = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Option1.name()));
		mDrawableName = questionDetail.opt1Fname;
		questionDetail.option1 = mContext.getResources().getIdentifier(mDrawableName, "drawable", mContext.getPackageName());

		questionDetail.opt2Fname = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Option2.name()));
		mDrawableName = questionDetail.opt2Fname;
		questionDetail.option2 = mContext.getResources().getIdentifier(mDrawableName, "drawable", mContext.getPackageName());

		questionDetail.opt3Fname = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Option3.name()));
		mDrawableName = questionDetail.opt3Fname;
		questionDetail.option3 = mContext.getResources().getIdentifier(mDrawableName, "drawable", mContext.getPackageName());

		questionDetail.opt4Fans = cursor.getString(cursor.getColumnIndex(Tables.MultiImage.Answer.name()));
		mDrawableName = questionDetail.opt4Fans;
		questionDetail.answer = mContext.getResources().getIdentifier(mDrawableName, "drawable", mContext.getPackageName());

		return questionDetail;
	}

	/**
	 * Any level below zero returns the whole table; otherwise only rows of that level.
	 * Integer.parseInt throws NumberFormatException for text that is not an integer.
	 */
	public List<QuestionDetail> getQuestionListEnglishSingle(String level) {
		List<QuestionDetail> questionDetails = new ArrayList<QuestionDetail>();

		Preferences preferences = new Preferences();

		// For example level "-1" selects the whole table, while "3" gives "... WHERE level_id = 3"
		// with the value inserted as text.
		String Query = null;
		if (Integer.parseInt(level) < 0) {
			Query = "select * from Question_Image_Single_English";
		} else {
			Query = "select * from Question_Image_Single_English WHERE " + Tables.SingleImage.level_id.name() + " = " + level;
		}

		// Shuffling is on by default: only a stored true for "removeRandomeQuestion" keeps the
		// order in which the database returns rows.
		boolean removeRandomQuestion = preferences.getbool(mContext, "removeRandomeQuestion");
		if (!removeRandomQuestion)
			Query += " ORDER BY RANDOM() ";

		// ORDER BY RANDOM() is appended after any WHERE clause, so the filter has to be added
		// first for the SQL to be valid.
		Cursor cursor = db.rawQuery(Query, null);
		cursor.moveToFirst();
		// An empty result leaves the cursor after the last row at once, so the loop is skipped and
		// an empty list is returned.
		while (cursor.isAfterLast() == false) {
			QuestionDetail questionDetail = cursorToQuestion(cursor);
			Log.d("Question ", questionDetail.toString());
			questionDetails.add(questionDetail);
			cursor.moveToNext();
		}
		cursor.close();
		// Logs the row count at error level, which makes it show even when debug logs are filtered
		// out.
		Log.e("Data Size ", "" + questionDetails.size());

		return questionDetails;
	}

	/**
	 * Same flow as the single-image English query, but rows go through cursorToQuestionMulti.
	 */
	public List<QuestionDetailMulti> getQuestionListEnglishMulti(String level) {
		List<QuestionDetailMulti> questionDetails = new ArrayList<QuestionDetailMulti>();

		Preferences preferences = new Preferences();

		String Query = null;
		if (Integer.parseInt(level) < 0) {
			Query = "select * from Question_Image_Multi_English";
		} else {
			// Unlike the other question queries, this one quotes the level, producing level_id
			// ='3' for "3".
			Query = "select * from Question_Image_Multi_English WHERE " + Tables.MultiImage.level_id.name() + " ='" + level + "'";
		}

		boolean removeRandomQuestion = preferences.getbool(mContext, "removeRandomeQuestion");
		if (!removeRandomQuestion)
			Query += " ORDER BY RANDOM() ";

		Cursor cursor = db.rawQuery(Query, null);
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			QuestionDetailMulti questionDetail = cursorToQuestionMulti(cursor);
			Log.d("Question ", questionDetail.toString());
			questionDetails.add(questionDetail);
			cursor.moveToNext();
		}
		cursor.close();
		Log.e("Data Size ", "" + questionDetails.size());

		return questionDetails;
	}

	/**
	 * French single-image table, using the same level filter and shuffle rule as the English
	 * query.
	 */
	public List<QuestionDetail> getQuestionListFrenchSingle(String level) {
		List<QuestionDetail> questionDetails = new ArrayList<QuestionDetail>();

		Preferences preferences = new Preferences();

		String Query = null;
		if (Integer.parseInt(level) < 0) {
			Query = "select * from Question_Image_Single_French";
		} else {
			Query = "select * from Question_Image_Single_French WHERE " + Tables.SingleImage.level_id.name() + " = " + level;
		}

		boolean removeRandomQuestion = preferences.getbool(mContext, "removeRandomeQuestion");
		if (!removeRandomQuestion)
			Query += " ORDER BY RANDOM() ";

		Cursor cursor = db.rawQuery(Query, null);
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			QuestionDetail questionDetail = cursorToQuestion(cursor);
			Log.d("Question ", questionDetail.toString());
			questionDetails.add(questionDetail);
			cursor.moveToNext();
		}
		cursor.close();
		Log.e("Data Size ", "" + questionDetails.size());

		return questionDetails;
	}

	/**
	 * French multi-image table, with the level inserted unquoted.
	 */
	public List<QuestionDetailMulti> getQuestionListFrenchMulti(String level) {
		List<QuestionDetailMulti> questionDetails = new ArrayList<QuestionDetailMulti>();

		Preferences preferences = new Preferences();

		String Query = null;
		if (Integer.parseInt(level) < 0) {
			Query = "select * from Question_Image_Multi_French";
		} else {
			Query = "select * from Question_Image_Multi_French WHERE " + Tables.MultiImage.level_id.name() + " = " + level;
		}

		boolean removeRandomQuestion = preferences.getbool(mContext, "removeRandomeQuestion");
		if (!removeRandomQuestion)
			Query += " ORDER BY RANDOM() ";

		Cursor cursor = db.rawQuery(Query, null);
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			QuestionDetailMulti questionDetail = cursorToQuestionMulti(cursor);
			Log.d("Question ", questionDetail.toString());
			questionDetails.add(questionDetail);
			cursor.moveToNext();
		}
		cursor.close();
		Log.e("Data Size ", "" + questionDetails.size());

		return questionDetails;
	}

	/**
	 * Nufi single-image table; its rows go through cursorToQuestionNufi because this table carries
	 * a Question_audio column.
	 */
	public List<QuestionDetail> getQuestionListNufiSingle(String level) {
		List<QuestionDetail> questionDetails = new ArrayList<QuestionDetail>();
		Preferences preferences = new Preferences();

		String Query = null;
		if (Integer.parseInt(level) < 0) {
			Query = "select * from Question_Image_Single_Nufi";
		} else {
			Query = "select * from Question_Image_Single_Nufi WHERE " + Tables.SingleImage.level_id.name() + " = " + level;
		}

		boolean removeRandomQuestion = preferences.getbool(mContext, "removeRandomeQuestion");
		if (!removeRandomQuestion)
			Query += " ORDER BY RANDOM() ";
		Cursor cursor = db.rawQuery(Query, null);
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			QuestionDetail questionDetail = cursorToQuestionNufi(cursor);
			Log.d("Question ", questionDetail.toString());
			questionDetails.add(questionDetail);
			cursor.moveToNext();
		}
		cursor.close();
		Log.e("Data Size ", "" + questionDetails.size());

		return questionDetails;
	}

	/**
	 * Nufi multi-image table, mapped with cursorToQuestionMultiNufi so that the question audio is
	 * resolved too.
	 */
	public List<QuestionDetailMulti> getQuestionListNufiMulti(String level) {
		List<QuestionDetailMulti> questionDetails = new ArrayList<QuestionDetailMulti>();
		Preferences preferences = new Preferences();

		String Query = null;
		if (Integer.parseInt(level) < 0) {
			Query = "select * from Question_Image_Multi_Nufi";
		} else {
			Query = "select * from Question_Image_Multi_Nufi WHERE " + Tables.MultiImage.level_id.name() + " = " + level;
		}

		boolean removeRandomQuestion = preferences.getbool(mContext, "removeRandomeQuestion");
		if (!removeRandomQuestion)
			Query += " ORDER BY RANDOM() ";

		Cursor cursor = db.rawQuery(Query, null);
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			QuestionDetailMulti questionDetail = cursorToQuestionMultiNufi(cursor);
			Log.d("Question ", questionDetail.toString());
			questionDetails.add(questionDetail);
			cursor.moveToNext();
		}
		cursor.close();
		Log.e("Data Size ", "" + questionDetails.size());

		return questionDetails;
	}

	/**
	 * Returns every English single-image question in stored order, with no level filter and no
	 * preference check.
	 */
	public List<QuestionDetail> getQuestionList() {
		List<QuestionDetail> questionDetails = new ArrayList<QuestionDetail>();

		Cursor cursor = db.rawQuery("SELECT * FROM Question_Image_Single_English", null);
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			QuestionDetail questionDetail = cursorToQuestion(cursor);
			Log.d("Question ", questionDetail.toString());
			questionDetails.add(questionDetail);
			cursor.moveToNext();
		}
		cursor.close();
		Log.e("Data Size ", "" + questionDetails.size());

		return questionDetails;
	}

	/**
	 * Lists the rows of the GameLanguage table, each mapped by cursorToLanguage into an id and a
	 * name.
	 */
	public List<LanguageDetails> getGameLanguage() {
		List<LanguageDetails> languageDetails = new ArrayList<LanguageDetails>();
		Cursor cursor = db.rawQuery("select * from " + TABLE_GAME_LANGUAGE, null);
		cursor.moveToFirst();
		// The first row is mapped before any moveToNext check, so the loop body runs once before
		// the row count is ever tested.
		do {
			LanguageDetails languageDetail = cursorToLanguage(cursor);
			languageDetails.add(languageDetail);
		} while (cursor.moveToNext());
		cursor.close();
		return languageDetails;
	}

	/**
	 * LanguageId chooses which column supplies each level name; cat is inserted unquoted into the
	 * filter, so "2" gives "WHERE cat_id= 2".
	 */
	public List<LevelDetail> getLevelList(String LanguageId, String cat) {
		List<LevelDetail> levelDetails = new ArrayList<LevelDetail>();
		Cursor cursor = db.rawQuery("select * from " + TABLE_LEVEL + " WHERE cat_id= " + cat, null);
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			LevelDetail levelDetail = cursorToLevel(cursor, LanguageId);
			levelDetails.add(levelDetail);
			cursor.moveToNext();
		}
		cursor.close();
		return levelDetails;
	}

	/**
	 * Copies the id and name columns of a GameLanguage row.
	 */
	public LanguageDetails cursorToLanguage(Cursor cursor) {
		LanguageDetails languageDetail = new LanguageDetails();
		languageDetail.language_id = cursor.getString(cursor.getColumnIndex(Tables.GameLanguage.id.name()));
		languageDetail.language_name = cursor.getString(cursor.getColumnIndex(Tables.GameLanguage.name.name()));
		return languageDetail;
	}

	/**
	 * Fills level_name only for language ids "1", "2" or "3"; for any other id it is not assigned
	 * here.
	 */
	public LevelDetail cursorToLevel(Cursor cursor, String LanguageId) {
		LevelDetail levelDetail = new LevelDetail();
		levelDetail.level_id = cursor.getString(cursor.getColumnIndex(Tables.Level_Table.Level_id.name()));

		// For example "2" reads the French column, giving the French level name.
		if (LanguageId.toLowerCase().equals("1"))
			levelDetail.level_name = cursor.getString(cursor.getColumnIndex(Tables.Level_Table.English.name()));
		else if (LanguageId.toLowerCase().equals("2"))
			levelDetail.level_name = cursor.getString(cursor.getColumnIndex(Tables.Level_Table.French.name()));
		else if (LanguageId.toLowerCase().equals("3"))
			levelDetail.level_name = cursor.getString(cursor.getColumnIndex(Tables.Level_Table.Nufi.name()));
		// No image is read for levels, so image is always 0 here.
		levelDetail.image = 0;
		return levelDetail;
	}

	/**
	 * Returns the raw resource id named in the introductory_question column for the given
	 * assets_id, or 0 when no row matches or no resource has that name.
	 */
	public int getWhatIsThisLanguageForLevel(String assets_id) {
		Cursor cursor = db.rawQuery("SELECT " + Tables.QAssets.introductory_question.name() + " FROM " + TABLE_QUESTIONS_ASSETS + " WHERE "
				+ Tables.QAssets.assets_id + " = " + assets_id, null);

		int int_name = 0;
		// Only the first matching row is read; any further rows are ignored.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			String maudio = cursor.getString(0);
			int_name = mContext.getResources().getIdentifier(maudio, "raw", mContext.getPackageName());
		}

		if (cursor != null) {
			cursor.close();
		}

		return int_name;
	}

	/**
	 * Same lookup as getWhatIsThisLanguageForLevel, but for the audio_for_wrong_ans column.
	 */
	public int getWrongForLevel(String assets_id) {
		Cursor cursor = db.rawQuery("SELECT " + Tables.QAssets.audio_for_wrong_ans.name() + " FROM " + TABLE_QUESTIONS_ASSETS + " WHERE "
				+ Tables.QAssets.assets_id + " = " + assets_id, null);

		int int_name = 0;
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			String maudio = cursor.getString(0);
			int_name = mContext.getResources().getIdentifier(maudio, "raw", mContext.getPackageName());
		}

		if (cursor != null) {
			cursor.close();
		}

		return int_name;
	}

	/**
	 * Same lookup, for the audio_for_right_ans column; 0 means no row or no matching raw resource.
	 */
	public int getRightAudioForLevel(String assets_id) {
		Cursor cursor = db.rawQuery("SELECT " + Tables.QAssets.audio_for_right_ans.name() + " FROM " + TABLE_QUESTIONS_ASSETS + " WHERE "
				+ Tables.QAssets.assets_id + " = " + assets_id, null);

		int int_name = 0;
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			String maudio = cursor.getString(0);
			int_name = mContext.getResources().getIdentifier(maudio, "raw", mContext.getPackageName());
		}

		if (cursor != null) {
			cursor.close();
		}

		return int_name;
	}

	/**
	 * Maps a category bean onto the five Category_Table columns: the id, one name per language and
	 * the image.
	 */
	public ContentValues contentValueForCategory(CategoryDetailInsert categoryDetail) {
		ContentValues cv = new ContentValues();

		cv.put(Tables.Category_Table.id.name(), categoryDetail.category_id);
		cv.put(Tables.Category_Table.English.name(), categoryDetail.English);
		cv.put(Tables.Category_Table.French.name(), categoryDetail.French);
		cv.put(Tables.Category_Table.Nufi.name(), categoryDetail.Nufi);
		cv.put(Tables.Category_Table.Image.name(), categoryDetail.image);

		return cv;
	}

	/**
	 * Writes through the database argument, not the read-only handle from open, so the caller must
	 * supply a writable database. SQLiteDatabase.insert returns -1 on a failed row instead of
	 * throwing, so the loop goes on with the rest of the list.
	 */
	public void insertCategory(List<CategoryDetailInsert> list, SQLiteDatabase database) {

		for (int i = 0; i < list.size(); i++) {

			ContentValues contentValues = contentValueForCategory(list.get(i));

			database.insert(TABLE_CATEGORY, null, contentValues);

		}

	}

	/**
	 * Language "1", "2" or "3" picks the English, French or Nufi name column; any other value
	 * leaves name unassigned.
	 */
	public CategoryDetail cursorToCategory(Cursor cursor, String language) {
		CategoryDetail categoryDetail = new CategoryDetail();
		categoryDetail.category_id = cursor.getString(cursor.getColumnIndex(Tables.Category_Table.id.name()));

		if (language.toLowerCase().equals("1"))
			categoryDetail.name = cursor.getString(cursor.getColumnIndex(Tables.Category_Table.English.name()));
		else if (language.toLowerCase().equals("2"))
			categoryDetail.name = cursor.getString(cursor.getColumnIndex(Tables.Category_Table.French.name()));
		else if (language.toLowerCase().equals("3"))
			categoryDetail.name = cursor.getString(cursor.getColumnIndex(Tables.Category_Table.Nufi.name()));

		// The Image column is not read, so image is always 0 for categories returned here.
		categoryDetail.image = 0;

		return categoryDetail;

	}

	/**
	 * Returns every category with names in the given language, in the order the database returns
	 * them.
	 */
	public List<CategoryDetail> getCategory_TableList(String language) {
		List<CategoryDetail> categoryDetailList = new ArrayList<CategoryDetail>();

		String query = "select * from " + TABLE_CATEGORY;
		Cursor cursor = db.rawQuery(query, null);
		// The row-count check keeps the do-while from mapping a row when the table is empty; in
		// that case an empty list is returned.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				CategoryDetail categoryDetail = cursorToCategory(cursor, language);
				categoryDetailList.add(categoryDetail);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return categoryDetailList;
	}

}
