/*
 * Drives the main screen through the dialogs it opens, picking list entries by their shown labels.
 * Each test checks what a choice leaves behind: dialog contents, button backgrounds, toasts,
 * preferences and the intent of the next started activity. The choices follow a fixed order.
 * Language comes first, because it relabels every later list. Then come one or more categories,
 * then a level or a mixed or sudden death game, and last a game type.
 */
package com.bravotix.android.quizcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class GameOptionsActivityTest extends AppTest {

    private static final String[] TEXT = {"Text Questions"};

    /**
     * Returns the drawable resource id the button's background was created from. One click turns a
     * category to bg_button1 and a second click turns it back to bg_button, so the tests read
     * bg_button1 as marked.
     */
    static int background(Button button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    /**
     * Picking French closes the dialog and writes the language name to the default preferences.
     * Its id is stored as the string "2", not an int. Afterwards the main buttons, the category
     * list and the level list all show French text.
     */
    @Test
    public void languageIsSearchedPickedAndRelabelsTheScreen() throws Exception {
        Activity main = launch();
        click(main.findViewById(R.id.btnLanguage));
        Dialog languages = latestDialog();
        assertEquals(Arrays.asList("English", "French", "Nufi"), listed(languages));
        EditText search = languages.findViewById(R.id.edt_search);
        // Upper-case FR still keeps French, so the filter ignores case. Clearing the field brings
        // back all three languages.
        search.setText("FR");
        assertEquals(Collections.singletonList("French"), listed(languages));
        search.setText("");
        assertEquals(Arrays.asList("English", "French", "Nufi"), listed(languages));

        click(item(languages, "French"));
        assertFalse(languages.isShowing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        assertEquals("French", prefs.getString("game_language", null));
        assertEquals("2", prefs.getString("game_language_id", null));
        assertEquals("Continuer", ((TextView) main.findViewById(R.id.continue_button)).getText().toString());
        assertEquals("Dictionnaire", ((TextView) main.findViewById(R.id.btnDictionary)).getText().toString());

        click(main.findViewById(R.id.btnCategory));
        Dialog categories = latestDialog();
        assertEquals("Questions texte", listed(categories).get(0));
        click(item(categories, "Questions texte"));
        click(categories.findViewById(R.id.btnplay));
        assertEquals(Arrays.asList("Indépendance", "Réunification"), listed(latestDialog()));
    }

    /**
     * Each click toggles one category. Select all marks every category and flips its own label.
     * Play with nothing marked only shows a toast and leaves the dialog open.
     */
    @Test
    public void categoriesAreChosenOneByOneOrAllAtOnce() throws Exception {
        Activity main = launch();
        click(main.findViewById(R.id.btnCategory));
        Dialog dialog = latestDialog();
        Button text = item(dialog, "Text Questions");
        click(text);
        assertEquals(R.drawable.bg_button1, background(text));
        click(text);
        assertEquals(R.drawable.bg_button, background(text));

        Button selectAll = dialog.findViewById(R.id.selectAll);
        click(selectAll);
        assertEquals("UNSELECT ALL", selectAll.getText().toString());
        for (String category : listed(dialog)) {
            assertEquals(R.drawable.bg_button1, background(item(dialog, category)));
        }
        // The second click clears every mark, including the one set by hand earlier. That is why
        // play below finds nothing marked.
        click(selectAll);
        assertEquals("SELECT ALL", selectAll.getText().toString());
        assertEquals(R.drawable.bg_button, background(text));

        click(dialog.findViewById(R.id.btnplay));
        assertEquals("No game category selected.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    /**
     * With one category the path is category, then level, then game type. The level id and the
     * type's index end up both in the intent extras and in MyPREFERENCES.
     */
    @Test
    public void oneCategoryPlaysALevelOfTheChosenType() throws Exception {
        Activity main = launch();
        click(main.findViewById(R.id.new_button));
        Dialog categories = latestDialog();
        click(item(categories, "Text Questions"));
        click(categories.findViewById(R.id.btnplay));
        Dialog levels = latestDialog();
        assertEquals(Arrays.asList("Independence", "Reunification"), listed(levels));
        ((EditText) levels.findViewById(R.id.edt_search)).setText("reun");
        assertEquals(Collections.singletonList("Reunification"), listed(levels));
        click(item(levels, "Reunification"));
        Dialog types = latestDialog();
        // Exam Mode(Relax) is third in the list and is sent as game_type 2, so the type is its
        // index counted from 0. Reunification, the second level, is sent as level_id 2.
        assertEquals(Arrays.asList("Training Mode", "Exam Mode(Timer Mode)", "Exam Mode(Relax)"), listed(types));
        click(item(types, "Exam Mode(Relax)"));

        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(QuizMixGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(2, game.getIntExtra("level_id", 0));
        assertEquals(2, game.getIntExtra("game_type", 0));
        assertTrue(game.getBooleanExtra("TextGame", false));
        // Each lookup defaults to true. The assertion therefore passes only if these flags were
        // put in the intent as false, not left out.
        assertFalse(game.getBooleanExtra("Single", true) || game.getBooleanExtra("Multi", true)
                || game.getBooleanExtra("Audio", true) || game.getBooleanExtra("resumed", true));
        SharedPreferences saved = main.getSharedPreferences(GameOptionsActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        assertEquals(2, saved.getInt("selectedLevel", 0));
        assertEquals(2, saved.getInt("game_type", 0));
        assertTrue(saved.getBoolean("TextGame", false));
        assertFalse(saved.getBoolean("Single", true));
    }

    /**
     * With two categories the level list offers two game kinds, sent with negative level ids.
     * Mixed Game sends -1 along with the chosen type. Sudden Death Game asks for no type and sends
     * -2 with game_type 1.
     */
    @Test
    public void twoCategoriesOfferAMixedOrASuddenDeathGame() throws Exception {
        Activity main = launch();
        String[] two = {"Text Questions", "Audio Questions"};
        Intent mixed = play(main, two, "Mixed Game", "Training Mode");
        assertEquals(-1, mixed.getIntExtra("level_id", 0));
        // The -1 default makes this check fail if game_type is missing, since Training Mode's
        // value 0 would otherwise match a default of 0.
        assertEquals(0, mixed.getIntExtra("game_type", -1));
        assertTrue(mixed.getBooleanExtra("TextGame", false) && mixed.getBooleanExtra("Audio", false));
        assertFalse(mixed.getBooleanExtra("Single", true) || mixed.getBooleanExtra("Multi", true));

        Intent suddenDeath = play(main, two, "Sudden Death Game");
        assertEquals(-2, suddenDeath.getIntExtra("level_id", 0));
        assertEquals(1, suddenDeath.getIntExtra("game_type", 0));
        assertTrue(suddenDeath.getBooleanExtra("TextGame", false) && suddenDeath.getBooleanExtra("Audio", false));
        // selectedLevel in MyPREFERENCES is also -2, so the choice is saved and not only sent.
        assertEquals(-2, main.getSharedPreferences(GameOptionsActivity.MyPREFERENCES, Context.MODE_PRIVATE)
                .getInt("selectedLevel", 0));
    }

    /**
     * With no unfinished game saved, continue only shows a toast and starts no activity.
     */
    @Test
    public void continueWithNoGameToResumeSaysSo() throws Exception {
        Activity main = launch();
        click(main.findViewById(R.id.continue_button));
        assertEquals("No Resume Game", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * About opens a dialog with the instructions text, and its OK button closes it. Dictionary and
     * portfolio each start their own activity, and exit finishes the main screen.
     */
    @Test
    public void aboutExitDictionaryAndPortfolio() throws Exception {
        Activity main = launch();
        click(main.findViewById(R.id.about_button));
        Dialog about = latestDialog();
        assertEquals(main.getString(R.string.instructions),
                ((TextView) about.findViewById(R.id.about_text)).getText().toString());
        click(about.findViewById(R.id.about_ok_button));
        assertFalse(about.isShowing());

        click(main.findViewById(R.id.btnDictionary));
        assertEquals(ActivityDictionary.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.btnPortfolio));
        assertEquals(ActivityPortfolio.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(main.findViewById(R.id.exit_button));
        assertTrue(main.isFinishing());
    }
}
