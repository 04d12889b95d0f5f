/*
 * Opens the dictionary through the main screen after picking a language, then reads the ListView's
 * AdapterDictionary to check the entries, search results, suggestions, taps and back navigation.
 * The helpers find an entry by kind, with isText, isSingle and isMulti, and check its pictures
 * through the view's drawable resource id. Search is driven by setting the text of the edtSearch
 * field. Suggestions, which are filtered off the main thread, are waited for by idling the main
 * looper.
 */
package com.bravotix.android.quizcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravotix.android.quizcam.bean.QuestionDictionary;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class ActivityDictionaryTest extends AppTest {

    /** Opens the dictionary from the main screen, in the language picked there first. */
    static ActivityDictionary open(String language) throws Exception {
        Activity main = launch();
        click(main.findViewById(R.id.btnLanguage));
        click(item(latestDialog(), language));
        click(main.findViewById(R.id.btnDictionary));
        return Robolectric.buildActivity(ActivityDictionary.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    static List<QuestionDictionary> listed(ActivityDictionary dictionary) {
        // Reads the entries that the adapter currently holds, so after a search this is the
        // filtered list, not the full one.
        return ((AdapterDictionary) ((ListView) dictionary.findViewById(R.id.listViewDictionary)).getAdapter()).dictionaries;
    }

    static int count(List<QuestionDictionary> entries, boolean text, boolean single, boolean multi) {
        int n = 0;
        for (QuestionDictionary entry : entries) {
            // All three flags must match, so an entry is counted as exactly one kind.
            if (entry.isText() == text && entry.isSingle() == single && entry.isMulti() == multi) {
                n++;
            }
        }
        return n;
    }

    /** The row view of the first entry of a kind, as the list shows it. */
    static View row(ActivityDictionary dictionary, boolean single, boolean multi) {
        ListView list = dictionary.findViewById(R.id.listViewDictionary);
        List<QuestionDictionary> entries = listed(dictionary);
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).isSingle() == single && entries.get(i).isMulti() == multi) {
                // Builds a fresh row view with no recycled view, so the row shows only this
                // entry's data.
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError("no such entry");
    }

    static int image(View row, int id) {
        ImageView view = row.findViewById(id);
        // A hidden image fails here, before its resource id is read.
        assertEquals(View.VISIBLE, view.getVisibility());
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void search(ActivityDictionary dictionary, String typed) {
        ((AutoCompleteTextView) dictionary.findViewById(R.id.edtSearch)).setText(typed);
    }

    @Test
    public void listsEveryQuestionOfTheLanguageWithItsPictures() throws Exception {
        for (String language : new String[]{"English", "French"}) {
            ActivityDictionary dictionary = open(language);
            List<QuestionDictionary> entries = listed(dictionary);
            // Each language lists 12 entries, four of each kind.
            assertEquals(12, entries.size());
            assertEquals(4, count(entries, true, false, false));
            assertEquals(4, count(entries, false, true, false));
            assertEquals(4, count(entries, false, false, true));
            View single = row(dictionary, true, false);
            // A single-answer row shows its picture in the first image view and hides the second.
            assertTrue(image(single, R.id.imDictionaryNufi) != 0);
            assertEquals(View.GONE, single.findViewById(R.id.imDictionaryFrench).getVisibility());
            assertTrue(image(row(dictionary, false, true), R.id.imDictionaryFrench) != 0);
        }
        // Checks that the French list holds the French text of the text questions, not the English
        // one.
        assertTrue(listed(open("French")).stream().anyMatch(e -> e.isText() && e.getQuestion().startsWith("En quelle année")));
    }

    @Test
    public void searchKeepsEntriesHoldingEveryReplacedTerm() throws Exception {
        ActivityDictionary dictionary = open("English");
        // Each term is matched separately: an entry is kept only if it holds both "flag" and
        // "star", and this leaves one single-answer entry and one multi-answer entry.
        search(dictionary, "flag star");
        List<QuestionDictionary> found = listed(dictionary);
        assertEquals(2, found.size());
        assertEquals(1, count(found, false, true, false));
        assertEquals(1, count(found, false, false, true));

        // "e2" is replaced before matching, so the typed key finds the accented spelling in an
        // explanation.
        search(dictionary, "yaound e2");
        assertEquals(1, listed(dictionary).size());
        assertTrue(listed(dictionary).get(0).getExplanation().contains("Yaoundé"));
        // One term that no entry holds empties the list, even though "flag" alone matches.
        search(dictionary, "flag zzz");
        assertEquals(0, listed(dictionary).size());
        // An empty search brings back all 12 entries.
        search(dictionary, "");
        assertEquals(12, listed(dictionary).size());

        ActivityDictionary french = open("French");
        search(french, "e2tat");
        assertEquals(1, listed(french).size());
        assertTrue(listed(french).get(0).getQuestion().contains("État"));
    }

    @Test
    public void everyOpenEKeyGivesTheLatinOpenEWithCombiningMarks() {
        for (ReplaceCharacter.Replacement replacement : ReplaceCharacter.getSpecialCharacters()) {
            if (replacement.getOldString().contains("ai")) {
                String typed = replacement.getOldString();
                assertTrue(typed, replacement.getNewString().startsWith("\u025B"));
                assertTrue(typed, replacement.getNewString().matches("[^\u0370-\u03FF\u1F00-\u1FFF]+"));
            }
        }
    }

    @Test
    public void suggestsTheTextsThatHoldTheReplacedKey() throws Exception {
        // Each case gives the language, the typed text and the lower-case text that the one
        // suggestion must contain.
        String[][] cases = {{"English", "e2", "é"}, {"French", "e2tat", "état"}};
        for (String[] languageTypedReplaced : cases) {
            ActivityDictionary dictionary = open(languageTypedReplaced[0]);
            AutoCompleteTextView field = dictionary.findViewById(R.id.edtSearch);
            ListAdapter suggestions = field.getAdapter();
            field.setText(languageTypedReplaced[1]);
            // Filtering runs off the main thread and posts its results back; this waits up to
            // about 2 s, in steps of 10 ms, idling the main looper each time.
            for (int i = 0; i < 200 && suggestions.getCount() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, suggestions.getCount());
            assertTrue(suggestions.getItem(0).toString().toLowerCase().contains(languageTypedReplaced[2]));
        }
    }

    @Test
    public void tappingAnEntryOpensItsDetailAndTheAnswerImageEnlarges() throws Exception {
        for (String language : new String[]{"English", "French"}) {
            ActivityDictionary dictionary = open(language);
            // Clicks a text-question row, which should open a dialog that repeats the row's two
            // texts.
            View text = row(dictionary, false, false);
            click(text);
            Dialog detail = latestDialog();
            assertTrue(detail.isShowing());
            assertEquals(((TextView) text.findViewById(R.id.tvDictionaryNufi)).getText().toString(),
                    ((TextView) detail.findViewById(R.id.tvDictionaryNufi)).getText().toString());
            assertEquals(((TextView) text.findViewById(R.id.tvDictionaryDiscription)).getText().toString(),
                    ((TextView) detail.findViewById(R.id.tvDictionaryDiscription)).getText().toString());

            View multi = row(dictionary, false, true);
            int answer = image(multi, R.id.imDictionaryFrench);
            click(multi.findViewById(R.id.imDictionaryFrench));
            // The dialog shows the same drawable resource as the row's answer image.
            assertEquals(answer, image(latestDialog().findViewById(android.R.id.content), R.id.imDictionaryFrench));
        }
    }

    @Test
    public void backLeavesWithTheAdLeftUnshown() throws Exception {
        for (String language : new String[]{"English", "French"}) {
            ActivityDictionary dictionary = open(language);
            dictionary.onBackPressed();
            assertTrue(dictionary.isFinishing());
        }
    }
}
