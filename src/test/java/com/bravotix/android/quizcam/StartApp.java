package com.bravotix.android.quizcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

/**
 * The start command: launches the app as Android would and prints what its main screen shows.
 * Run it alone with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void startsOnTheMainScreenWithTheBundledDatabase() throws Exception {
        Activity main = launch();
        System.out.println("Main screen of " + main.getClass().getSimpleName() + ":");
        for (int id : new int[]{R.id.main_title, R.id.btnLanguage, R.id.btnCategory, R.id.continue_button,
                R.id.new_button, R.id.about_button, R.id.exit_button, R.id.btnDictionary, R.id.btnPortfolio}) {
            System.out.println("  " + ((TextView) main.findViewById(id)).getText());
        }
        assertEquals("Continue", ((TextView) main.findViewById(R.id.continue_button)).getText().toString());

        // The database was copied from assets into the files dir, and the categories come from it.
        File copy = new File(main.getFilesDir(), "databases/quizcam.db");
        // Launching copies the bundled database into the files dir before this point.
        assertTrue(copy.length() > 0);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Only the copy is edited. The new name showing up in the dialog proves the categories are
        // read from the copy, not from the asset.
        db.execSQL("UPDATE Category_Table SET English = 'Text questions (copy)' WHERE id = 1");
        db.close();
        click(main.findViewById(R.id.new_button));
        Dialog categories = latestDialog();
        // Row id 1 is the first category listed.
        assertEquals(Arrays.asList("Text questions (copy)", "Single Image Questions", "Multi Image Questions",
                "Audio Questions"), listed(categories));
    }
}
