/*
 * Installs and reads the quiz SQLite database. On first start createDatabase copies it from the
 * app assets into the files directory: it AES-decrypts the copy when the Encrypted asset folder
 * has entries and copies it as is otherwise. openDatabase then opens that copy into myDataBase,
 * which every query method reads to map rows of per-language tables to QuestionAndAnswer or
 * QuestionAndAnswerAudio objects. The SQLiteOpenHelper base manages a separate database at the
 * context's default location, where onCreate builds a Language table. Calls must go
 * createDatabase, openDatabase, queries, then closeDataBase.
 */
package com.bravotix.android.quizcam.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.io.FileUtils;

public class DataBaseHandler extends SQLiteOpenHelper {

	/**
	 * Null until openDatabase succeeds; before that getLanguages returns an empty array and the
	 * other queries throw NullPointerException.
	 */
	private SQLiteDatabase myDataBase;
	private final Context myContext;
	public final String DATABASE_PATH;
	private static String DATABASE_NAME = "quizcam.db";
	private static final int DATABASE_VERSION = 5;

	public DataBaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		myContext = context;
		// Lies under getFilesDir, apart from the directory SQLiteOpenHelper uses for
		// DATABASE_NAME, so the base class never opens the copied file.
		DATABASE_PATH = context.getFilesDir().getAbsolutePath() + "/databases/";
	}

	public void createDatabase() throws IOException {
		// When the file is missing, checkDataBase returns false but has already created it empty,
		// so the copy methods write into an existing file.
		boolean dbExist = checkDataBase();
		if (dbExist) {
			Log.v("DB Exists", "db exists");
		}
		if (!dbExist) {
			// Opens and closes the helper's own database, running onCreate the first time; that is
			// a different file from the one filled below.
			this.getReadableDatabase();
			this.close();

			try {
		         // Encrypted wins when it lists any entry, and Decrypted is looked at only
		         // otherwise; if both are empty the empty file stays, and later starts take it as
		         // present and skip the copy.
		         String[] assetFiles= myContext.getAssets().list("databases/Encrypted");
		          if(assetFiles.length > 0)
		          {
		              copyDataBase();
		          }
		          else
		          {
		    		  assetFiles= myContext.getAssets().list("databases/Decrypted");
		              if(assetFiles.length > 0)
		              {
		            	  copyDataBaseDecrypted();
		              }
		          }

			} catch (IOException e) {
				e.printStackTrace();
				// A failed copy leaves no file behind, so the next start copies again.
				new File(DATABASE_PATH + DATABASE_NAME).delete();
			}
		}
	}
	
	/**
	 * Seeds a SHA1PRNG from the "Crypto" provider with the UTF-8 password bytes before any output
	 * and lets a 128-bit KeyGenerator draw the 16-byte key from it. A missing provider throws,
	 * which copyDataBase turns into IOException.
	 */
	public static byte[] generateKey(String password) throws Exception {
		byte[] keyStart = password.getBytes("UTF-8");
		KeyGenerator kgen = KeyGenerator.getInstance("AES");

		SecureRandom sr;
		sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");

		sr.setSeed(keyStart);
		kgen.init(128, sr);
		SecretKey skey = kgen.generateKey();
		byte[] key = skey.getEncoded();
		return key;
	}

	/**
	 * Decrypts a whole array with AES in CBC mode and PKCS5 padding through the BC provider; iv
	 * must be 16 bytes, and a wrong key or IV usually fails the padding check in doFinal.
	 */
	private static byte[] decrypt(byte[] raw, byte[] iv, byte[] encrypted)
			throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
		byte[] decrypted = cipher.doFinal(encrypted);
		return decrypted;
	}

	/**
	 * Check if the database already exists to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		boolean checkDB = false;
		try {
			ContextWrapper cw = new ContextWrapper(myContext);

			// The same place as DATABASE_PATH, where the copy methods write: the context's files dir.
			String path = cw.getFilesDir().getAbsolutePath() + "/databases/";

			String myPath = path + DATABASE_NAME;
			File dbfile = new File(myPath);
			checkDB = dbfile.exists();
			// Creates an empty file when missing; createDatabase deletes it again if the copy fails.
			if (!checkDB) {
				File dir = new File(path);
				dir.mkdirs();
				dbfile.createNewFile();
				dbfile.setWritable(true);
			}
		} catch (SQLiteException e) {

		} catch (IOException i) {
			i.printStackTrace();
		}

		return checkDB;
	}

	/**
	 * Copies is into file in 1024-byte chunks and returns the same File object; is stays open for
	 * the caller to close.
	 */
	public static File writeBytesToFile(InputStream is, File file)
			throws IOException {

		FileOutputStream fos = null;

		try {
			byte[] data = new byte[1024];
			int nbread = 0;

			fos = new FileOutputStream(file);

			// read returns -1 only at end of stream, so a 0-byte read keeps looping instead of
			// stopping.
			while ((nbread = is.read(data)) > -1) {
				fos.write(data, 0, nbread);
			}
		} catch (Exception ex) {
			// Errors while opening, reading or writing are printed and swallowed, so the returned
			// file may be partial; only a failing close throws.
			ex.printStackTrace();
		} finally {
			if (fos != null) {
				fos.close();
			}
		}

		return file;
	}

	/**
	 * Copies the plain asset under databases/Decrypted byte for byte over the file at
	 * DATABASE_PATH.
	 */
	private void copyDataBaseDecrypted() throws IOException {
		// <----If the input mydb is not encrypted.
		// Open your local db as the input stream
		String outFileName = DATABASE_PATH + DATABASE_NAME;

		File f = new File(outFileName);
		if (!f.exists()) {
			f.createNewFile();
		}
		f.setWritable(true);
		// Open the empty db as the output stream; both streams are closed when the block ends,
		// also when the copy fails.
		try (OutputStream myOutput = new FileOutputStream(outFileName);
				InputStream myInput = this.myContext.getAssets().open(
						"databases/Decrypted/" + DATABASE_NAME)) {
			byte[] buffer = new byte[1024];
			int length;
			// Stops at the first read giving 0 or fewer bytes; an asset stream signals its end
			// with -1.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
		}
	}

	/**
	 * Stages the encrypted asset in a databases folder on external storage, reads it back whole,
	 * and decrypts it with the key from Global.KEY and the IV from key.txt. It then writes the
	 * result to DATABASE_PATH and deletes the staged copy. Any exception leaves as IOException, so
	 * createDatabase deletes the output.
	 */
	private void copyDataBase() throws IOException {
		try {
			String outFileName = DATABASE_PATH + DATABASE_NAME;
			File f = new File(outFileName);
			if (!f.exists()) {
				f.createNewFile();
			}
			f.setWritable(true);
			// Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName);

			// Open your local db as the input stream
			InputStream myInput = this.myContext.getAssets().open(
					"databases/Encrypted/" + DATABASE_NAME);
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/databases/");
			if (!file.exists()) {
				file.mkdirs();
			} else {

				if (!file.isDirectory()) {
					if (file.canWrite()) {
						file.delete();
						file.mkdirs();
					}
				}

			}
			File files = new File(file, DATABASE_NAME);
			if (!files.exists()) {
				files.createNewFile();
				files.setWritable(true);
			}

			// Returns its argument, so files and fileinput are one staging file and the second
			// delete below has nothing left to remove.
			File fileinput = writeBytesToFile(myInput, files);
			InputStream passInput = this.myContext.getAssets().open(
					"databases/Encrypted/key.txt");

			byte[] raw = generateKey(Global.KEY);
			byte[] iv = new byte[16];
			// Only the first 16 bytes of key.txt serve as the IV; a single read yielding fewer
			// throws "Incomplete IV" before any decryption.
			int count = passInput.read(iv);
			if (count != 16)
				throw new IOException("Incomplete IV");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
			// The whole ciphertext and then the whole plaintext sit in memory, about twice the
			// database size at once.
			byte[] cipherText = FileUtils
					.readFileToByteArray(fileinput);

			// A wrong key or IV normally fails here with a padding error, before anything reaches
			// myOutput.
			byte[] byt = cipher.doFinal(cipherText);

			myOutput.write(byt, 0, byt.length);

			files.delete();
			fileinput.delete();
			// Close the streams
			passInput.close();
			myInput.close();
			myOutput.flush();
			myOutput.close();
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	/**
	 * Opens the copied file read-write, not the helper's database; must run after createDatabase
	 * and before any query.
	 */
	public void openDatabase() throws SQLException {
		String myPath = DATABASE_PATH + DATABASE_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	public void closeDataBase() throws SQLException {
		if(myDataBase!=null)
			myDataBase.close();
		super.close();
	}

	/**
	 * Runs only when the helper's own database is first created, e.g. through getReadableDatabase
	 * in createDatabase; the copied file never passes through it.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Language(LanguageId INTEGER PRIMARY KEY AUTOINCREMENT,Language TEXT)");
	}

	/**
	 * Raising DATABASE_VERSION calls this for the helper's database only; nothing is migrated, and
	 * the copied file is untouched.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	private static final String Language_Table = "Language";
	private static final String Question_Table = "Question";

	/**
	 * Capitalised column names, read by prepareQuestion and by getLanguages and getLevelId.
	 */
	public static final String ID = "id";
	public static final String Option1 = "Option1";
	public static final String Option2 = "Option2";
	public static final String Option3 = "Option3";
	public static final String Level_id = "level_id";
	public static final String Language = "Language";
	public static final String Answer = "Answer";
	public static final String Explanation = "Feedback";
	public static final String Question = "Question";
	
	/**
	 * Lower-case column names for prepareQuestionAudio; id maps to level_id, so audio questions
	 * carry their level number in QuestionAndAnswerAudio.id.
	 */
	public static final String id = "level_id";
	public static final String option1 = "option1";
	public static final String option2 = "option2";
	public static final String option3 = "option3";
	public static final String audio_file = "audio_file";
	public static final String answer = "answer";
	public static final String explanation = "feedback";
	public static final String question = "question";
	public static final String language = "Language";

	public String[] getLanguages() {

		Cursor cursor = null;
		try {
			cursor = myDataBase.rawQuery("SELECT * FROM Language", null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<String> languages = new ArrayList<String>();
		// If rawQuery threw, cursor is still null and no language is listed.
		if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
			do {
				languages
						.add(cursor.getString(cursor.getColumnIndex(Language)));
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();

		return languages.toArray(new String[languages.size()]);
	}

	/**
	 * Reads the Question table row with the given id; a row must exist, as the cursor is read
	 * right after moveToNext.
	 */
	public QuestionAndAnswer getQuestionAndAnswer(int id) {

		Cursor cursor = myDataBase.rawQuery("SELECT * FROM " + Question_Table
				+ " WHERE " + ID + " = " + id, null);
		cursor.moveToNext();
		QuestionAndAnswer questionAndAnswer = prepareQuestion(cursor);
		cursor.close();
		return questionAndAnswer;
	}
	
	public QuestionAndAnswerAudio getQuestionAndAnswerAudio(int id) {
		Cursor cursor = myDataBase.rawQuery("SELECT * FROM " + Question_Table
				+ " WHERE " + ID + " = " + id, null);
		cursor.moveToNext();
		QuestionAndAnswerAudio questionAndAnswer = prepareQuestionAudio(cursor);
		cursor.close();
		return questionAndAnswer;
	}

	/**
	 * Passes the three options as distractors; the QuestionAndAnswer constructor appends the
	 * answer and shuffles, giving four choices in random order.
	 */
	private QuestionAndAnswer prepareQuestion(Cursor cursor) {
		List<String> allAnswers = new ArrayList<String>();
		allAnswers.add(cursor.getString(cursor.getColumnIndex(Option1)));
		allAnswers.add(cursor.getString(cursor.getColumnIndex(Option2)));
		allAnswers.add(cursor.getString(cursor.getColumnIndex(Option3)));
		return new QuestionAndAnswer(
				cursor.getInt(cursor.getColumnIndex(ID)),
				cursor.getString(cursor.getColumnIndex(Explanation)),
				cursor.getString(cursor.getColumnIndex(Question)),
				cursor.getString(cursor.getColumnIndex(Answer)), allAnswers);
		

	}
	
	private QuestionAndAnswerAudio prepareQuestionAudio(Cursor cursor) {
		List<String> allAnswers = new ArrayList<String>();
		allAnswers.add(cursor.getString(cursor.getColumnIndex(option1)));
		allAnswers.add(cursor.getString(cursor.getColumnIndex(option2)));
		allAnswers.add(cursor.getString(cursor.getColumnIndex(option3)));
		return new QuestionAndAnswerAudio(
				cursor.getInt(cursor.getColumnIndex(id)),
				cursor.getString(cursor.getColumnIndex(explanation)),
				cursor.getString(cursor.getColumnIndex(audio_file)),
				cursor.getString(cursor.getColumnIndex(question)),
				cursor.getString(cursor.getColumnIndex(answer)), allAnswers);
	}

	private static final String question_table_eng = "Question_Text_English";
	private static final String question_table_fr = "Question_Text_French";
	private static final String question_table_nufi = "Question_Text_Nufi";

	/**
	 * A levelID above 0 filters by level_id, else every row is read. For example, ("2", 3) runs
	 * SELECT * FROM Question_Text_French WHERE level_id = 3, and ("1", 0) reads all of
	 * Question_Text_English.
	 */
	public ArrayList<QuestionAndAnswer> getQuestionList(String languageId,
			int levelID) {

		Cursor cursor = null;
		// Ids other than "1" to "3" leave cursor null and return an empty list; a null id throws
		// NullPointerException.
		if (languageId.toLowerCase().equals("1")) {
			Log.d("LANG", "lang Else: " + languageId);

			String quest = (levelID > 0) ? "SELECT * FROM " + question_table_eng
			 +  " WHERE " + Level_id + " = " + levelID : "SELECT * FROM " + question_table_eng;

			cursor = myDataBase
					.rawQuery(quest, null);
		} else if (languageId.toLowerCase().equals("2")) {
			Log.d("LANG", "lang If: " + languageId);
			String quest = (levelID > 0) ? "SELECT * FROM " + question_table_fr
					 +  " WHERE " + Level_id + " = " + levelID : "SELECT * FROM " + question_table_fr;

			cursor = myDataBase
					.rawQuery(quest, null);
		} else if (languageId.toLowerCase().equals("3")) {
			Log.d("LANG", "lang If: " + languageId);
			String quest = (levelID > 0) ? "SELECT * FROM " + question_table_nufi
					 +  " WHERE " + Level_id + " = " + levelID : "SELECT * FROM " + question_table_nufi;

			cursor = myDataBase
					.rawQuery(quest, null);
		}

		ArrayList<QuestionAndAnswer> questionAndAnswer = new ArrayList<QuestionAndAnswer>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				questionAndAnswer.add(prepareQuestion(cursor));
			}
			cursor.close();
		}
		return questionAndAnswer;
	}
	
	/**
	 * Picks among the question_audio_* tables in the same way, but levelID is parsed only to
	 * decide on the filter and then inserted as written; a non-numeric value throws
	 * NumberFormatException for ids "1" to "3".
	 */
	public ArrayList<QuestionAndAnswerAudio> getQuestionListAudio(String languageId,
			String levelID) {
		
		Cursor cursor = null;
		if (languageId.toLowerCase().equals("1")) {
			Log.d("LANG", "lang Else: " + languageId);
			if(Integer.parseInt(levelID) > 0){
				cursor = myDataBase.rawQuery("SELECT * FROM question_audio_english WHERE level_id = " + levelID , null);
			} else {
				cursor = myDataBase.rawQuery("SELECT * FROM question_audio_english", null);
			}
		} else if (languageId.toLowerCase().equals("2")) {
			Log.d("LANG", "lang If: 2" );
			if(Integer.parseInt(levelID) > 0){
				cursor = myDataBase.rawQuery("SELECT * FROM question_audio_french WHERE level_id = " + levelID , null);
			} else {
				cursor = myDataBase.rawQuery("SELECT * FROM question_audio_french", null);
			}
		} else if (languageId.toLowerCase().equals("3")) {
			Log.d("LANG", "lang If: 2" );
			if(Integer.parseInt(levelID) > 0){
				cursor = myDataBase.rawQuery("SELECT * FROM question_audio_nufi WHERE level_id = " + levelID , null);
			} else {
				cursor = myDataBase.rawQuery("SELECT * FROM question_audio_nufi", null);
			}
		}
		
		ArrayList<QuestionAndAnswerAudio> questionAndAnswer = new ArrayList<QuestionAndAnswerAudio>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				questionAndAnswer.add(prepareQuestionAudio(cursor));
			}
			cursor.close();
		}
		return questionAndAnswer;

	}
	/**
	 * Doubling quotes keeps the name inside its SQL literal: "Nufi's" becomes Language='Nufi''s'.
	 * Returns the level_id of the first match, or 0 when no row matches.
	 */
	public int getLevelId(String language) {
		language = language.replace("'", "''");
		int levelId = 0;
		Cursor cursor = myDataBase.query(Language_Table, null, Language
				+ "='" + language + "'", null, null, null, null);
		if (cursor.moveToNext()) {
			levelId = cursor
					.getInt(cursor.getColumnIndex(Level_id));
		}
		cursor.close();
		return levelId;
	}
}
