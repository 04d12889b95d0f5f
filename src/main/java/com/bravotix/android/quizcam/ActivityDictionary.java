/*
 * Lists every dictionary entry for the chosen game language and narrows the list as the user types
 * into an autocomplete search box. getQuestionList gathers multi, single and text question rows
 * from DBHelper and Global.dataBaseHandler into one QuestionDictionary list, plus a flat list of
 * strings for the suggestion adapter. onCreate keeps the full list in dictionariesMain. A
 * TextWatcher then rebuilds the ListView adapter after each edit, keeping only entries for which
 * the check method picked by the entry's type flag finds every search term. Interstitial and
 * banner ads are loaded on create, and the interstitial is shown on back if it is ready.
 */
package com.bravotix.android.quizcam;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.bravotix.android.quizcam.LocalDB.DBHelper;
import com.bravotix.android.quizcam.bean.QuestionDetail;
import com.bravotix.android.quizcam.bean.QuestionDetailMulti;
import com.bravotix.android.quizcam.bean.QuestionDictionary;
import com.bravotix.android.quizcam.utils.Global;
import com.bravotix.android.quizcam.utils.Preferences;
import com.bravotix.android.quizcam.utils.QuestionAndAnswer;

import java.util.ArrayList;
import java.util.List;

public class ActivityDictionary extends ActivityBase {


    AutoCompleteTextView textView;

    private ListView listViewDictionary;
    private AdapterDictionary adapterDictionary;
    private String game_language;
    private TextWatcher replaceListener;
    private InterstitialAd mInterstitialAd;
    /**
     * Set back to true whenever the screen is left by back or the home button; being static, the
     * value is shared by all instances.
     */
    public static boolean click = true;
    boolean space = false;

    /**
     * Loads a fresh interstitial ad; onCreate calls this after setting the unit id, because
     * onBackPressed only shows an ad that has finished loading.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
               .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        click=true;
        // The ad is shown only if it has loaded; super.onBackPressed runs either way, so the
        // screen closes with or without an ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_dictionary);
        mInterstitialAd = new InterstitialAd(this);
        // set the AD unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(
                R.string.interstitial_ad_unit_id));
        requestNewInterstitial();

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        listViewDictionary = findViewById(R.id.listViewDictionary);
        // getQuestionList replaces dictionaries with a new list, so it must run before the full
        // list is saved in dictionariesMain and before the first adapter is built from it.
        getQuestionList();
        // dictionariesMain keeps the unfiltered list; the watcher starts each search from it, so
        // narrowing one query never loses entries for the next.
        dictionariesMain = dictionaries;
        adapterDictionary = new AdapterDictionary(ActivityDictionary.this,
                dictionaries);
        listViewDictionary.setAdapter(adapterDictionary);


        final List<ReplaceCharacter.Replacement> replacements = ReplaceCharacter.getSpecialCharacters();
        replaceListener = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Records in the static charcont how many characters the last edit inserted.
                charcont = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newString = textView.getText().toString();

                {
                    // Each special-character replacement is detected case-insensitively, but the
                    // swap itself replaces the lowercased old string with the lowercased new one;
                    // the result is used only for matching and is not written back into the box.
                    for (ReplaceCharacter.Replacement replacement : replacements) {
                        if (newString.toLowerCase().contains(
                                replacement.getOldString().toLowerCase())) {
                            newString = newString.replace(
                                    replacement.getOldString().toLowerCase(),
                                    replacement.getNewString().toLowerCase());
                        }
                    }


                }

                Log.d("Replace String", newString + " FINAl ");
                // Keeps the cursor at the end of the typed text after each edit.
                textView.setSelection(textView.getText().length());
                // every space-separated term must match for an entry to be listed
                String[] temp = newString.split(" ");


                {
                    // With text in the box, a new list is filtered from the full set. For example,
                    // "cell wall" splits into {"cell","wall"}, and a text entry is kept only if
                    // both terms appear in its answer, explanation or question.
                    if (textView.getText().length() > 0) {

                        dictionaries = dictionariesMain;
                        List<QuestionDictionary>
                                dictionariestemp = new ArrayList<QuestionDictionary>();

                        for (int i = 0; i < dictionaries.size(); i++) {
                            // The type flags set in getQuestionList decide which fields are
                            // searched; an entry with none of the three flags set is never listed
                            // while searching.
                            if (dictionaries.get(i).isText()) {
                                if (checkText(dictionaries.get(i), temp))
                                {

                                    dictionariestemp.add(dictionaries.get(i));
                                }

                            } else if (dictionaries.get(i).isSingle()) {
                                if (checkSingle(dictionaries.get(i), temp))
                                    dictionariestemp.add(dictionaries.get(i));
                            } else if (dictionaries.get(i).isMulti()) {
                                if (checkMulti(dictionaries.get(i), temp))
                                    dictionariestemp.add(dictionaries.get(i));
                            }

                        }
                        adapterDictionary = new AdapterDictionary(
                                ActivityDictionary.this, dictionariestemp);
                        listViewDictionary.setAdapter(adapterDictionary);
                    } else {
                        adapterDictionary = new AdapterDictionary(
                                ActivityDictionary.this, dictionaries);
                        listViewDictionary.setAdapter(adapterDictionary);
                    }
                }
            }
        };
        // The watcher reads textView only when text changes, so assigning it after the watcher is
        // built still works, as long as this happens before the listener is attached.
        textView = findViewById(R.id.edtSearch);

        // Suggestions come from data, the question, feedback and answer strings collected in
        // getQuestionList, and use the same special-character replacements; picking a suggestion
        // triggers no extra action here.
        CustomerAdapter ca = new CustomerAdapter(getApplicationContext(),
                ReplaceCharacter.getSpecialCharacters(), data,
                R.layout.text_autotextview,
                new CustomerAdapter.onItemSelect() {

            @Override
            public void onItemClick(String d) {

            }

        });

        textView.addTextChangedListener(replaceListener);

        textView.setAdapter(ca);

    }

    /**
     * Holds the unfiltered entries once onCreate has run; this initial empty list is replaced
     * there.
     */
    List<QuestionDictionary>
            dictionariesMain = new ArrayList<QuestionDictionary>();

    /**
     * Returns true only when every search term occurs, ignoring case, in the entry's answer,
     * explanation or question. flag_array counts the hits for each term, and any zero sets
     * anti_flag, which makes the result false. For terms {"cell","xyz"} where only "cell" occurs,
     * the counts are {1,0}, so the entry is rejected. With no terms the loops do nothing and the
     * result is true.
     */
    public boolean checkText(QuestionDictionary listItem, String[] str) {
        boolean flag = true, anti_flag = false;

        int[] flag_array = new int[str.length];

        for (int j = 0; j < str.length; j++) {
            if (listItem.answer.toLowerCase().contains(
                    str[j].toLowerCase())
                    || listItem.explanation.toLowerCase().contains(
                    str[j].toLowerCase())
                    || listItem.question.toLowerCase().contains(
                    str[j].toLowerCase())) {
                flag_array[j] = flag_array[j] + 1;
            }

        }
        for (int i = 0; i < flag_array.length; i++) {
            if (flag_array[i] < 1) {
                anti_flag = true;
            }
        }
        if (anti_flag) {
            return !flag;
        } else {
            return flag;
        }
    }

    /**
     * Applies the same all-terms rule as checkText, but to FeedbackSingle and AnswerSingle.
     */
    public boolean checkSingle(QuestionDictionary listItem, String[] str) {

        boolean flag = true, anti_flag = false;

        int[] flag_array = new int[str.length];
        for (int j = 0; j < str.length; j++) {
            if (listItem.FeedbackSingle.toLowerCase().contains(
                    str[j].toLowerCase())
                    || listItem.AnswerSingle.toLowerCase().contains(
                    str[j].toLowerCase())) {
                flag_array[j] = flag_array[j] + 1;
            }

        }
        for (int i = 0; i < flag_array.length; i++) {
            if (flag_array[i] < 1) {
                anti_flag = true;
            }
        }
        if (anti_flag) {
            return !flag;
        } else {
            return flag;
        }
    }
    /**
     * Applies the same all-terms rule, but to the Feedback and Question fields of a multi entry.
     */
    public boolean checkMulti(QuestionDictionary listItem, String[] str) {
        boolean flag = true, anti_flag = false;
        int[] flag_array = new int[str.length];
        for (int j = 0; j < str.length; j++) {
            if (listItem.Feedback.toLowerCase().contains(
                    str[j].toLowerCase())
                    || listItem.Question.toLowerCase().contains(
                    str[j].toLowerCase())) {
                flag_array[j] = flag_array[j] + 1;
            }

        }
        for (int i = 0; i < flag_array.length; i++) {
            if (flag_array[i] < 1) {
                anti_flag = true;
            }
        }
        if (anti_flag) {
            return !flag;
        } else {
            return flag;
        }
    }

    /**
     * The list the adapter is built from; after onCreate it is the same list object as
     * dictionariesMain.
     */
    List<QuestionDictionary> dictionaries = new ArrayList<QuestionDictionary>();
    public static int charcont = 0;

    /**
     * Suggestion strings for the search box, added three per entry in question, feedback, answer
     * order.
     */
    ArrayList<String> data = new ArrayList<String>();

    /**
     * Builds dictionaries and data for the stored language id, which defaults to "1" when the
     * preference is absent. Ids "1", "2" and "3" each select their own pair of DBHelper multi and
     * single queries, called with "-1". Any other id leaves both lists empty, while the
     * Global.dataBaseHandler query still runs with the id as given. Entries are appended multi
     * first, then single, then text, each marked by the last three constructor arguments.
     */
    public void getQuestionList() {

        Preferences f = new Preferences();
        game_language = f.getstr(getApplicationContext(), "game_language_id");
        if (game_language == null)
            game_language = "1";

        // Fetched here if not yet set, because the open and close calls below need it.
        if (dbHelper == null)
            dbHelper = DBHelper.getInstance(getApplicationContext());
        dbHelper.open();
        List<QuestionDetailMulti>
                questionDetailMultiImageList = new ArrayList<QuestionDetailMulti>();
        List<QuestionDetail>
                questionDetailList = new ArrayList<QuestionDetail>();
        List<QuestionAndAnswer>  listItem = new ArrayList<QuestionAndAnswer>();
        if (game_language.toLowerCase().equals("1")) {

            questionDetailMultiImageList = dbHelper
                    .getQuestionListEnglishMulti("-1");
            questionDetailList = dbHelper.getQuestionListEnglishSingle("-1");

        } else if (game_language.toLowerCase().equals("2")) {
            questionDetailMultiImageList = dbHelper
                    .getQuestionListFrenchMulti("-1");
            questionDetailList = dbHelper.getQuestionListFrenchSingle("-1");

        } else if (game_language.toLowerCase().equals("3")) {

            questionDetailMultiImageList = dbHelper
                    .getQuestionListNufiMulti("-1");
            questionDetailList = dbHelper.getQuestionListNufiSingle("-1");
        }

        listItem.addAll(Global.dataBaseHandler.getQuestionList(game_language,-1));

        dictionaries = new ArrayList<QuestionDictionary>();

        for (int i = 0;
             i < questionDetailMultiImageList.size(); i++) {

            dictionaries.add(new QuestionDictionary("", "", "", questionDetailMultiImageList.get(i).Feedback,
                    questionDetailMultiImageList.get(i).Question, questionDetailMultiImageList.get(i).answer, "", "", 0, "", false, false, true));
            data.add(questionDetailMultiImageList.get(i).Question);
            data.add(questionDetailMultiImageList.get(i).Feedback);
            data.add(questionDetailMultiImageList.get(i).Answer);
        }

        for (int i = 0; i < questionDetailList.size(); i++) {

            dictionaries.add(new QuestionDictionary("", "", "", "", "", 0, questionDetailList.get(i).Answer,
                    questionDetailList.get(i).Feedback, questionDetailList.get(i).image, questionDetailList.get(i).Question, false, true, false));
            data.add(questionDetailList.get(i).Question);
            data.add(questionDetailList.get(i).Feedback);
            data.add(questionDetailList.get(i).Answer);
        }

        for (int i = 0; i < listItem.size(); i++) {
            dictionaries.add(new QuestionDictionary(listItem.get(i).answer, listItem.get(i).explanation, listItem.get(i).question, "", "", 0, "", "", 0, "", true, false, false));
            data.add(listItem.get(i).question);
            data.add(listItem.get(i).explanation);
            data.add(listItem.get(i).answer);
        }

        // Closed once both DBHelper lists have been read.
        dbHelper.close();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button finishes the screen directly; the call to super still runs afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                click = true;
                this.finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
