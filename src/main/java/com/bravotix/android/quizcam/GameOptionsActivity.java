/*
 * Builds the quiz app's main menu and leads the player through a chain of full-screen dialogs that
 * pick categories, then a level or a mixed mode, then a game type, before starting
 * QuizMixGameActivity. The list gameCollection holds one selected flag per category of the current
 * language. ShowCategory toggles these flags, the level, option and type dialogs read them, and
 * both a launch and a cancelled type dialog clear them. The chosen language id is kept in
 * Preferences under "game_language_id" and decides which categories, levels and button labels
 * appear. Each launch also writes its level, type and flags into the "gamePrefs"
 * SharedPreferences, so the continue button can rebuild the same intent later.
 */
package com.bravotix.android.quizcam;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravotix.android.quizcam.LocalDB.DBHelper;
import com.bravotix.android.quizcam.bean.CategoryDetail;
import com.bravotix.android.quizcam.bean.LanguageDetails;
import com.bravotix.android.quizcam.bean.LevelDetail;
import com.bravotix.android.quizcam.utils.Global;
import com.bravotix.android.quizcam.utils.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class GameOptionsActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Name of the private SharedPreferences file that holds the resume data written on each game
     * launch and read back by resumeGamePlay.
     */
    public static final String MyPREFERENCES = "gamePrefs";
    public static final String LANGUAGE = "langKey";
    public static final String GAMETYPE = "gameTypeKey";
    /**
     * Key of an int read by the continue button. Only a stored 1 lets resumeGamePlay run; any
     * other value, or a missing key (read as -1), shows a toast instead.
     */
    public static final String CONTACTIVE = "continue";
    /**
     * Static, so the level picked in a level dialog is still here when ShowType's click handler
     * reads it. It is not reset between launches.
     */
    public static int selectedLevel;

    TextView continue_button, new_button, about_button, exit_button;
    Button game_language, btnPortfolio, game_category, btnDictionary;
    EditText inputSearch;
    Dialog dialog;
    SharedPreferences sharedpreferences;
    private int selectedLanguage;
    private int selectedGametype;
    private String[] language;
    /**
     * The index order is the game type code sent to the game: 0, 1, 2. The French and Nufi arrays
     * must keep the same order and length, because ShowType and ShowTypeContinue send the array
     * index as the code.
     */
    private String[] gameType = {"Training Mode", "Exam Mode(Timer Mode)", "Exam Mode(Relax)",};
    private String[] gameTypeFrench = {"Entraînement", "Examen Mode (mode de minuterie)", "Examen Mode(sans de minuterie)"};
    private String[] gameTypeNufi = {"N\u00ec\u0251\u0304 n\u0101 \u00f2",
            "L\u00e0ks\u00ec m\u0251\u0300 nkh\u01d4nd\u0289\u0304\u0251\u0304",
            "Laks\u00ec s\u00ec nkh\u01d4nd\u0289\u0304\u0251\u0304"};

    /**
     * One entry per category of the current language, in the order the database returns them.
     * Positions must match the order of the category buttons in ShowCategory, because select all
     * updates entries by child position. Entries 0 to 3 feed the TextGame, Single, Multi and Audio
     * extras, so a launch needs at least four categories.
     */
    List<gameCollections> gameCollection = new ArrayList<gameCollections>();
    List<LanguageDetails> LanguageDetail;
    ArrayAdapter<String> adapter;

    /**
     * Rebuilds gameCollection from the categories of the stored language id, with every flag set
     * to false; a missing id falls back to "1". The database is closed before the list is rebuilt,
     * since the query result is already held in listlevel.
     */
    public void resetGameCollection() {
        if (dbHelper == null)
            dbHelper = DBHelper.getInstance(getApplicationContext());


        dbHelper.open();

        Preferences prefs = new Preferences();
        String game_language = prefs.getstr(getApplicationContext(), "game_language_id");
        if (game_language == null) {
            game_language = "1";

        }
        List<CategoryDetail> listlevel = dbHelper.getCategory_TableList(game_language);
        dbHelper.close();
        gameCollection.clear();
        // A fresh list is assigned after the clear, so any earlier reference to the old list now
        // sees it empty rather than the new entries.
        gameCollection = new ArrayList<gameCollections>();
        for (int i = 0; i < listlevel.size(); i++) {
            gameCollection.add(new gameCollections(listlevel.get(i).category_id, false));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_options);

        // Seeds English (id "1") only when the language name is missing. A name stored without an
        // id is left alone, and later readers of the id fall back to "1" anyway.
        Preferences prefs = new Preferences();
        String str = prefs.getstr(getApplicationContext(), "game_language");
        if (str == null) {
            prefs.setstr(getApplicationContext(), "english", "game_language");
            prefs.setstr(getApplicationContext(), "1", "game_language_id");
        }
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // Both fields stay at their default 0 unless the keys exist in gamePrefs. selectedLanguage
        // is later sent as quizDifficulty when a game resumes.
        if (sharedpreferences.contains(LANGUAGE)) {
            selectedLanguage = sharedpreferences.getInt(LANGUAGE, -1);
        }
        if (sharedpreferences.contains(GAMETYPE)) {
            selectedGametype = sharedpreferences.getInt(GAMETYPE, -1);
        }

        // Global.dataBaseHandler must be set up by AssignGlobalVariables before getLanguages is
        // called; onDestroy later closes it through Global.closeDB.
        Global.AssignGlobalVariables(this);
        language = Global.dataBaseHandler.getLanguages();

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "VintageOne.ttf");
        TextView main_title = findViewById(R.id.main_title);
        continue_button = findViewById(R.id.continue_button);
        new_button = findViewById(R.id.new_button);
        about_button = findViewById(R.id.about_button);
        exit_button = findViewById(R.id.exit_button);

        TextView p = findViewById(R.id.pub1);
        p.setMovementMethod(LinkMovementMethod.getInstance());


        game_language = findViewById(R.id.btnLanguage);
        btnPortfolio = findViewById(R.id.btnPortfolio);
        game_category = findViewById(R.id.btnCategory);
        btnDictionary = findViewById(R.id.btnDictionary);

        game_language.setOnClickListener(this);
        game_category.setOnClickListener(this);
        btnPortfolio.setOnClickListener(this);
        btnDictionary.setOnClickListener(this);

        continue_button.setTypeface(typeFace);
        new_button.setTypeface(typeFace);
        about_button.setTypeface(typeFace);
        exit_button.setTypeface(typeFace);
        main_title.setTypeface(typeFace);
        // Listening to button event
        continue_button.setOnClickListener(this);
        new_button.setOnClickListener(this);
        about_button.setOnClickListener(this);
        exit_button.setOnClickListener(this);
        inputSearch = findViewById(R.id.inputSearch);

        // Runs only after every view is found, because it sets their text. resetGameCollection
        // then prepares the flags for the first category dialog.
        setButtonLanguage();
        resetGameCollection();

    }

    /**
     * Picks one of three sets of string resources by language id: "1" gives the English set, "2"
     * the f-suffixed set and "3" the nufi set. Any other id leaves the labels as they were.
     * Lowercasing has no effect on these digit ids.
     */
    public void setButtonLanguage() {
        Preferences prefs = new Preferences();
        String game_language = prefs.getstr(getApplicationContext(), "game_language_id");
        if (game_language == null) {
            game_language = "1";

        }
        if (game_language.toLowerCase().equals("1")) {
            continue_button.setText(R.string.continue_label);
            new_button.setText(R.string.new_label);
            about_button.setText(R.string.about_label);
            exit_button.setText(R.string.exit_label);
            btnDictionary.setText(R.string.dictionary);
            btnPortfolio.setText(R.string.portfolio);
        } else if (game_language.toLowerCase().equals("2")) {
            continue_button.setText(R.string.continue_labelf);
            new_button.setText(R.string.new_labelf);
            about_button.setText(R.string.about_labelf);
            exit_button.setText(R.string.exit_labelf);
            btnDictionary.setText(R.string.dictionaire);
            btnPortfolio.setText(R.string.portefeuille);

        } else if (game_language.toLowerCase().equals("3")) {
            continue_button.setText(R.string.continue_label_nufi);
            new_button.setText(R.string.new_label_nufi);
            about_button.setText(R.string.about_label_nufi);
            exit_button.setText(R.string.exit_label_nufi);
            btnDictionary.setText(R.string.dictionary_nufi);
            btnPortfolio.setText(R.string.portfolio_nufi);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_game_options, menu);
        return true;
    }

    /**
     * Shows one toggle button per category, plus a play button that routes by how many categories
     * are selected. It resets all flags first, so every category dialog opens with nothing
     * selected. It then queries the same category list again to label the buttons in the same
     * order as gameCollection.
     */
    public void ShowCategory() {

        resetGameCollection();
        final Dialog dialog = new Dialog(GameOptionsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.category_dialog);
        dialog.setCancelable(true);
        final LinearLayout linDialog = dialog.findViewById(R.id.linDialog);

        if (dbHelper == null)
            dbHelper = DBHelper.getInstance(getApplicationContext());


        dbHelper.open();

        Preferences prefs = new Preferences();
        String game_language = prefs.getstr(getApplicationContext(), "game_language_id");
        if (game_language == null)
            game_language = "1";
        List<CategoryDetail> listlevel = dbHelper.getCategory_TableList(game_language);
        dbHelper.close();

        Button selectAll = dialog.findViewById(R.id.selectAll);
        selectAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Button but = (Button) v;
                // The button's own text holds the state. "select all", in any case, selects every
                // entry; any other text clears every entry. bg_button1 marks an entry as selected
                // and bg_button as unselected, matching the single-toggle handler below.
                if (but.getText().toString().toLowerCase().equals("select all")) {
                    but.setText("UNSELECT ALL");
                    for (int position = 0; position < linDialog.getChildCount(); position++) {
                        LinearLayout linItems = (LinearLayout) linDialog.getChildAt(position);
                        linItems.getChildAt(0).setBackgroundResource(R.drawable.bg_button1);
                        gameCollection.set(position, new gameCollections(gameCollection.get(position).getCat_id(), true));

                    }
                } else {
                    but.setText("SELECT ALL");
                    for (int position = 0; position < linDialog.getChildCount(); position++) {
                        LinearLayout linItems = (LinearLayout) linDialog.getChildAt(position);
                        linItems.getChildAt(0).setBackgroundResource(R.drawable.bg_button);
                        gameCollection.set(position, new gameCollections(gameCollection.get(position).getCat_id(), false));

                    }
                }
            }
        });
        RelativeLayout edt_search = dialog.findViewById(R.id.rel_search);
        edt_search.setVisibility(View.GONE);

        linDialog.removeAllViews();
        for (int i = 0; i < listlevel.size(); i++) {
            View layout = LayoutInflater.from(this).inflate(R.layout.buttton_item, linDialog, false);

            Button button = layout.findViewById(R.id.btnTextGame);
            button.setText(listlevel.get(i).name);
            // The tag holds the category id, so the click handler finds its entry by id rather
            // than by position. The handler reads the gameCollection field at click time, so it
            // sees the list most recently built by resetGameCollection.
            button.setTag(listlevel.get(i).category_id);
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Scans every entry and flips each one whose id matches the tag, swapping its
                    // background to match. If two entries shared an id, both would flip.
                    for (int i = 0; i < gameCollection.size(); i++) {
                        if (gameCollection.get(i).getCat_id().equals(view.getTag().toString())) {
                            boolean isgame = gameCollection.get(i).isGame();
                            if (isgame) {
                                view.setBackgroundResource(R.drawable.bg_button);
                            } else
                                view.setBackgroundResource(R.drawable.bg_button1);
                            gameCollection.set(i, new gameCollections(gameCollection.get(i).getCat_id(), !isgame));
                        }
                    }
                }
            });
            linDialog.addView(layout);

        }

        Button btnplay = dialog.findViewById(R.id.btnplay);
        btnplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Counts the selected categories and remembers the last one found. Example: flags
                // [false, true, false, false] give flag 1 and set cat to the second id, so
                // ShowLevel opens for that category. Flags [true, true, false, false] give flag 2
                // and open ShowOption. With nothing selected, the dialog stays open and a toast
                // shows.
                int flag = 0;
                String cat = "";
                for (int i = 0; i < gameCollection.size(); i++) {
                    if (gameCollection.get(i).isGame()) {
                        flag++;
                        cat = gameCollection.get(i).getCat_id();
                    }
                }

                if (flag > 0) {
                    if (flag == 1) {
                        ShowLevel(cat);
                    } else {
                        ShowOption();
                    }
                    // The category dialog closes only after the next dialog has been shown, and
                    // the flags stay set so that dialog can read them.
                    dialog.cancel();
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "No game category selected.", Toast.LENGTH_LONG);
                    toast.show();
                }
            }

        });

        dialog.show();
        // The window size is set after show, which makes the dialog fill the whole screen.
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Appends one button per level to linDialog without clearing it, so callers must remove old
     * views first. A click stores the level id in the static selectedLevel, opens the game type
     * dialog and closes the level dialog passed in.
     */
    public void addLevel(LinearLayout linDialog, List<LevelDetail> listlevel, final Dialog dialog) {
        for (int i = 0; i < listlevel.size(); i++) {
            View layout = LayoutInflater.from(this).inflate(R.layout.buttton_item, linDialog, false);

            Button button = layout.findViewById(R.id.btnTextGame);
            button.setText(listlevel.get(i).level_name);
            button.setTag(listlevel.get(i).level_id);
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The tag is parsed as an int, so level ids must be numeric.
                    selectedLevel = Integer.parseInt(view.getTag().toString());
                    ShowType();
                    dialog.cancel();
                }
            });
            linDialog.addView(layout);

        }

    }

    /**
     * Offered when two or more categories are selected, with two choices. The mixed game goes on
     * to ShowTypeContinue, which uses level -1. The sudden death game starts at once with level -2
     * and game type 1.
     */
    public void ShowOption() {
        final Dialog dialog = new Dialog(GameOptionsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.category_dialog);
        dialog.setCancelable(true);
        final LinearLayout linDialog = dialog.findViewById(R.id.linDialog);
        Preferences prefs = new Preferences();
        String game_language = prefs.getstr(getApplicationContext(), "game_language_id");
        if (game_language == null) {
            game_language = "1";
            prefs.setstr(getApplicationContext(), "english", "game_language");
            prefs.setstr(getApplicationContext(), "1", "game_language_id");
        }
        String audiotext = "";
        String SingleMulti = "";
        // Only id "1" gets the English labels; every other id, including "3", gets the French
        // ones.
        if (game_language.equals("1")) {
            audiotext = "Mixed Game";
            SingleMulti = "Sudden Death Game";
        } else {
            audiotext = "Vrac";
            SingleMulti = "Mort Subite";
        }
        Button selectAll = dialog.findViewById(R.id.selectAll);
        selectAll.setVisibility(View.GONE);
        RelativeLayout edt_search = dialog.findViewById(R.id.rel_search);
        edt_search.setVisibility(View.GONE);

        View layout = LayoutInflater.from(this).inflate(R.layout.buttton_item, linDialog, false);
        Button button = layout.findViewById(R.id.btnTextGame);
        button.setText(audiotext);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ShowTypeContinue();
                // The category flags stay as they are until a type is picked or the game-type
                // dialog is cancelled.
                dialog.dismiss();
            }
        });

        View layout2 = LayoutInflater.from(this).inflate(R.layout.buttton_item, linDialog, false);
        Button button2 = layout2.findViewById(R.id.btnTextGame);

        button2.setText(SingleMulti);
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), QuizMixGameActivity.class);
                intent.putExtra("level_id", -2);
                intent.putExtra("game_type", 1);
                // Entries 0 to 3 map to TextGame, Single, Multi and Audio, in the order the
                // categories come back from the database.
                intent.putExtra("TextGame", gameCollection.get(0).isGame());
                intent.putExtra("Single", gameCollection.get(1).isGame());
                intent.putExtra("Multi", gameCollection.get(2).isGame());
                intent.putExtra("Audio", gameCollection.get(3).isGame());
                intent.putExtra("resumed", false);
                // The same values go into gamePrefs so resumeGamePlay can rebuild this launch
                // later. apply() writes them in the background.
                sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putInt("selectedLevel", -2);
                editor.putInt("game_type", 1);
                editor.putBoolean("TextGame", gameCollection.get(0).isGame());
                editor.putBoolean("Single", gameCollection.get(1).isGame());
                editor.putBoolean("Multi", gameCollection.get(2).isGame());
                editor.putBoolean("Audio", gameCollection.get(3).isGame());
                editor.apply();
                // Flags are cleared before the activity starts, so a return to this screen begins
                // with no category selected.
                for (int i = 0; i < gameCollection.size(); i++) {
                    gameCollection.get(i).setGame(false);
                }

                startActivity(intent);
                dialog.cancel();
            }
        });
        linDialog.addView(layout);
        linDialog.addView(layout2);

        Button btnplay = dialog.findViewById(R.id.btnplay);
        btnplay.setVisibility(View.GONE);

        dialog.show();
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Opened when exactly one category is selected. It lists that category's levels for the
     * current language, sorted by id, with a search field that filters them.
     */
    public void ShowLevel(final String cat) {
        final Dialog dialog = new Dialog(GameOptionsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.category_dialog);
        dialog.setCancelable(true);
        final LinearLayout linDialog = dialog.findViewById(R.id.linDialog);


        if (dbHelper == null)
            dbHelper = DBHelper.getInstance(getApplicationContext());


        dbHelper.open();

        Preferences prefs = new Preferences();
        String game_language = prefs.getstr(getApplicationContext(), "game_language_id");
        if (game_language == null) {
            game_language = "1";
            prefs.setstr(getApplicationContext(), "english", "game_language");
            prefs.setstr(getApplicationContext(), "1", "game_language_id");
        }


        Button selectAll = dialog.findViewById(R.id.selectAll);
        selectAll.setVisibility(View.GONE);


        final List<LevelDetail> listlevel = dbHelper.getLevelList(game_language, cat);
        dbHelper.close();

        // Comparing the ids as Integer values orders them by number, so level 10 comes after 9
        // rather than after 1.
        Collections.sort(listlevel, new Comparator<LevelDetail>() {
            @Override
            public int compare(LevelDetail lhs, LevelDetail rhs) {
                return Integer.valueOf(lhs.level_id).compareTo(Integer.valueOf(rhs.level_id));
            }

        });

        EditText edt_search = dialog.findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change rebuilds the list. A non-empty query keeps the levels whose
                // name contains it, ignoring case; for example "ea" keeps "Easy" and "Great". An
                // empty query restores the full sorted list.
                if (s.length() > 0) {
                    List<LevelDetail> search = new ArrayList<LevelDetail>();
                    for (int i = 0; i < listlevel.size(); i++) {
                        if (listlevel.get(i).level_name.toLowerCase().contains(s.toString().toLowerCase())) {
                            search.add(listlevel.get(i));
                        }
                    }
                    linDialog.removeAllViews();
                    addLevel(linDialog, search, dialog);
                } else {
                    linDialog.removeAllViews();
                    addLevel(linDialog, listlevel, dialog);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The search row stays visible here, unlike in the category and type dialogs, which hide
        // rel_search.
        addLevel(linDialog, listlevel, dialog);
        Button btnplay = dialog.findViewById(R.id.btnplay);
        btnplay.setVisibility(View.GONE);

        dialog.show();
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Lists the three game types in the current language. Picking one starts the game for the
     * static selectedLevel, using the category flags still set from ShowCategory. Cancelling the
     * dialog clears every flag.
     */
    public void ShowType() {

        final Dialog dialog = new Dialog(GameOptionsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This listener covers both backing out and the click path: the click handler ends with
        // dialog.cancel(), which runs this listener after the flags are already cleared.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                for (int i = 0; i < gameCollection.size(); i++) {
                    gameCollection.get(i).setGame(false);
                }
            }
        });
        dialog.setContentView(R.layout.category_dialog);
        dialog.setCancelable(true);
        final LinearLayout linDialog = dialog.findViewById(R.id.linDialog);


        if (dbHelper == null)
            dbHelper = DBHelper.getInstance(getApplicationContext());


        dbHelper.open();

        Preferences prefs = new Preferences();
        String game_language = prefs.getstr(getApplicationContext(), "game_language_id");
        if (game_language == null) {
            prefs.setstr(getApplicationContext(), "english", "game_language");
            prefs.setstr(getApplicationContext(), "1", "game_language_id");
        }

        String[] temp = new String[3];
        // The id is read again, so the default just written is used when it was missing.
        game_language = prefs.getstr(getApplicationContext(), "game_language_id");
        if (game_language.equals("1"))
            temp = gameType;
        else if (game_language.equals("2"))
            temp = gameTypeFrench;
        else if (game_language.equals("3"))
            temp = gameTypeNufi;


        Button selectAll = dialog.findViewById(R.id.selectAll);
        selectAll.setVisibility(View.GONE);
        RelativeLayout edt_search = dialog.findViewById(R.id.rel_search);
        edt_search.setVisibility(View.GONE);

        dbHelper.close();
        for (int i = 0; i < temp.length; i++) {
            View layout = LayoutInflater.from(this).inflate(R.layout.buttton_item, linDialog, false);

            Button button = layout.findViewById(R.id.btnTextGame);
            button.setTextSize(20f);
            button.setText(temp[i]);
            // The tag is the array index, so the game type sent on is 0 (timer-free training), 1
            // (timed exam) or 2 (relaxed exam), in the order of gameType.
            button.setTag(i);
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    selectedGametype = Integer.parseInt(view.getTag().toString());
                    Intent intent = new Intent(getApplicationContext(), QuizMixGameActivity.class);
                    // level_id comes from the static field set by addLevel. The same value is also
                    // saved below under "selectedLevel".
                    intent.putExtra("level_id", selectedLevel);
                    intent.putExtra("game_type", selectedGametype);
                    intent.putExtra("TextGame", gameCollection.get(0).isGame());
                    intent.putExtra("Single", gameCollection.get(1).isGame());
                    intent.putExtra("Multi", gameCollection.get(2).isGame());
                    intent.putExtra("Audio", gameCollection.get(3).isGame());
                    intent.putExtra("resumed", false);
                    sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putInt("selectedLevel", selectedLevel);
                    editor.putInt("game_type", selectedGametype);
                    editor.putBoolean("TextGame", gameCollection.get(0).isGame());
                    editor.putBoolean("Single", gameCollection.get(1).isGame());
                    editor.putBoolean("Multi", gameCollection.get(2).isGame());
                    editor.putBoolean("Audio", gameCollection.get(3).isGame());
                    editor.apply();
                    for (int i = 0; i < gameCollection.size(); i++) {
                        gameCollection.get(i).setGame(false);
                    }
                    startActivity(intent);
                    dialog.cancel();
                }
            });
            linDialog.addView(layout);

        }


        Button btnplay = dialog.findViewById(R.id.btnplay);
        btnplay.setVisibility(View.GONE);

        dialog.show();
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * The same type dialog as ShowType, reached from the mixed game choice. It differs only in
     * sending and storing level -1 instead of selectedLevel.
     */
    public void ShowTypeContinue() {

        final Dialog dialog = new Dialog(GameOptionsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                for (int i = 0; i < gameCollection.size(); i++) {
                    gameCollection.get(i).setGame(false);
                }
            }
        });
        dialog.setContentView(R.layout.category_dialog);
        dialog.setCancelable(true);
        final LinearLayout linDialog = dialog.findViewById(R.id.linDialog);


        if (dbHelper == null)
            dbHelper = DBHelper.getInstance(getApplicationContext());


        dbHelper.open();

        Preferences prefs = new Preferences();
        String game_language = prefs.getstr(getApplicationContext(), "game_language_id");
        if (game_language == null) {
            prefs.setstr(getApplicationContext(), "english", "game_language");
            prefs.setstr(getApplicationContext(), "1", "game_language_id");
        }

        String[] temp = new String[3];
        game_language = prefs.getstr(getApplicationContext(), "game_language_id");
        if (game_language.equals("1"))
            temp = gameType;
        else if (game_language.equals("2"))
            temp = gameTypeFrench;
        else if (game_language.equals("3"))
            temp = gameTypeNufi;


        Button selectAll = dialog.findViewById(R.id.selectAll);
        selectAll.setVisibility(View.GONE);
        RelativeLayout edt_search = dialog.findViewById(R.id.rel_search);
        edt_search.setVisibility(View.GONE);

        dbHelper.close();
        for (int i = 0; i < temp.length; i++) {
            View layout = LayoutInflater.from(this).inflate(R.layout.buttton_item, linDialog, false);

            Button button = layout.findViewById(R.id.btnTextGame);
            button.setTextSize(20f);
            button.setText(temp[i]);
            button.setTag(i);
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    selectedGametype = Integer.parseInt(view.getTag().toString());
                    Intent intent = new Intent(getApplicationContext(), QuizMixGameActivity.class);
                    intent.putExtra("level_id", -1);
                    intent.putExtra("game_type", selectedGametype);
                    intent.putExtra("TextGame", gameCollection.get(0).isGame());
                    intent.putExtra("Single", gameCollection.get(1).isGame());
                    intent.putExtra("Multi", gameCollection.get(2).isGame());
                    intent.putExtra("Audio", gameCollection.get(3).isGame());
                    intent.putExtra("resumed", false);
                    sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putInt("selectedLevel", -1);
                    editor.putInt("game_type", selectedGametype);
                    editor.putBoolean("TextGame", gameCollection.get(0).isGame());
                    editor.putBoolean("Single", gameCollection.get(1).isGame());
                    editor.putBoolean("Multi", gameCollection.get(2).isGame());
                    editor.putBoolean("Audio", gameCollection.get(3).isGame());
                    editor.apply();
                    for (int i = 0; i < gameCollection.size(); i++) {
                        gameCollection.get(i).setGame(false);
                    }
                    startActivity(intent);
                    dialog.cancel();
                }
            });
            linDialog.addView(layout);

        }


        Button btnplay = dialog.findViewById(R.id.btnplay);
        btnplay.setVisibility(View.GONE);

        dialog.show();
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Loads all game languages into the field LanguageDetail and lists them with a search field.
     * Choosing one stores it and relabels the menu.
     */
    public void ShowLanguage() {

        final Dialog dialog = new Dialog(GameOptionsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.category_dialog);
        dialog.setCancelable(true);
        final LinearLayout linDialog = dialog.findViewById(R.id.linDialog);


        if (dbHelper == null)
            dbHelper = DBHelper.getInstance(getApplicationContext());


        dbHelper.open();

        LanguageDetail = dbHelper.getGameLanguage();

        dbHelper.close();
        Button selectAll = dialog.findViewById(R.id.selectAll);
        selectAll.setVisibility(View.GONE);

        EditText edt_search = dialog.findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering reads the field LanguageDetail, so it searches the list loaded by the
                // latest ShowLanguage call. An empty query shows all languages again.
                if (s.length() > 0) {
                    List<LanguageDetails> search = new ArrayList<LanguageDetails>();
                    for (int i = 0; i < LanguageDetail.size(); i++) {
                        if (LanguageDetail.get(i).language_name.toLowerCase().contains(s.toString().toLowerCase())) {
                            search.add(LanguageDetail.get(i));
                        }
                    }

                    linDialog.removeAllViews();
                    addLanguage(search, linDialog, dialog);
                } else {
                    linDialog.removeAllViews();
                    addLanguage(LanguageDetail, linDialog, dialog);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The list is cleared before the first fill, because addLanguage only appends.
        linDialog.removeAllViews();
        addLanguage(LanguageDetail, linDialog, dialog);

        Button btnplay = dialog.findViewById(R.id.btnplay);
        btnplay.setVisibility(View.GONE);


        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Appends one button per language and tags it with the whole LanguageDetails object, so the
     * click handler gets both the name and the id without a lookup.
     */
    public void addLanguage(List<LanguageDetails> search, final LinearLayout linDialog, final Dialog dialog) {
        for (int i = 0; i < search.size(); i++) {
            View layout = LayoutInflater.from(this).inflate(R.layout.buttton_item, linDialog, false);

            Button button = layout.findViewById(R.id.btnTextGame);
            button.setText(search.get(i).language_name);
            button.setTag(search.get(i));
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LanguageDetails item = (LanguageDetails) view.getTag();
                    Preferences prefs = new Preferences();
                    // Both the name and the id are stored. The id is what resetGameCollection,
                    // ShowLevel and the type dialogs read, and setButtonLanguage relabels the menu
                    // at once. The category flags are not rebuilt here; ShowCategory rebuilds them
                    // when it opens.
                    prefs.setstr(getApplicationContext(), item.language_name, "game_language");
                    prefs.setstr(getApplicationContext(), item.language_id, "game_language_id");
                    setButtonLanguage();
                    dialog.cancel();
                }
            });
            linDialog.addView(layout);

        }

    }

    /**
     * Handles every menu button, plus the about dialog's OK button, which aboutQuizGameDialog
     * wires to this listener. The new game and category buttons both open ShowCategory.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continue_button:// If user clicked continue game button
                Log.d("new() Onclick", "Continue Button clicked");
                if (sharedpreferences.getInt(CONTACTIVE, -1) == 1) {
                    resumeGamePlay();
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "No Resume Game",
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            case R.id.new_button:// If user clicked new game button
                Log.d("new() Onclick", "Game Category clicked");
                ShowCategory();
                break;
            case R.id.about_button:// If user clicked about button
                Log.d("onClick", "About Button");
                aboutQuizGameDialog();
                break;
            case R.id.exit_button:
                finish();
                break;
            case R.id.btnCategory:// If user clicked category button
                Log.d("new() Onclick", "Game Category clicked");
                ShowCategory();
                break;
            case R.id.btnLanguage:// If user clicked language button
                Log.d("new() Onclick", "Game Language clicked");
                ShowLanguage();
                break;
            case R.id.btnDictionary:
                Intent intent1 = new Intent(getApplicationContext(), ActivityDictionary.class);

                startActivity(intent1);
                break;

            case R.id.btnPortfolio:
                Intent intent = new Intent(getApplicationContext(), ActivityPortfolio.class);

                startActivity(intent);
                break;
            // dialog is the field set by aboutQuizGameDialog, so this case only runs after that
            // dialog has been created.
            case R.id.about_ok_button:
                dialog.dismiss();
                break;
        }
    }

    // This method get called when user clicked "continue game" button
    private void resumeGamePlay() {
        // Rebuilds the last launch from gamePrefs, using -1 and false as defaults for missing
        // keys. The level goes under the "selectedLevel" extra rather than the "level_id" key used
        // by new launches, and "resumed" is set to true.
        Intent gameIntent = new Intent(this, QuizMixGameActivity.class);
        Log.d("type", "type:" + selectedGametype);
        gameIntent.putExtra("selectedGameType", selectedGametype);
        gameIntent.putExtra("resumed", true);
        gameIntent.putExtra("selectedLevel", sharedpreferences.getInt("selectedLevel", -1));
        gameIntent.putExtra("game_type", sharedpreferences.getInt("game_type", -1));
        gameIntent.putExtra("TextGame", sharedpreferences.getBoolean("TextGame", false));

        gameIntent.putExtra("Single", sharedpreferences.getBoolean("Single", false));
        gameIntent.putExtra("Multi", sharedpreferences.getBoolean("Multi", false));
        gameIntent.putExtra("Audio", sharedpreferences.getBoolean("Audio", false));
        // quizDifficulty carries selectedLanguage, which onCreate read from gamePrefs or left at
        // 0.
        gameIntent.putExtra("quizDifficulty", selectedLanguage);

        startActivity(gameIntent);
    }

    // This method get called when user clicked "About" button
    private void aboutQuizGameDialog() {
        Log.d("In Method", "about Custom Dialog");
        // Stored in the field rather than a local, so the OK case in onClick can dismiss it.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_about_dialog);
        dialog.setTitle("Instructions for Quiz Cameroun History");

        TextView textView = dialog.findViewById(R.id.about_text);
        textView.setText(R.string.instructions);


        View dialogOKButton = dialog.findViewById(R.id.about_ok_button);
        dialogOKButton.setOnClickListener(this);
        dialog.show();
    }

    // Shows the list of languages to select from.
    private void chooseDifficultyNewGameDialog() {
        Log.d("logd", "new Dialog box");
        // Passes the language names loaded in onCreate, together with this activity, to
        // ListDialog.
        ListDialog dialog = new ListDialog(this, language, this);
        dialog.show();
    }

    // Shows the list of game types to select from.
    private void chooseNewGameTypeDialog() {
        // Picking a type stores its index and starts the game, using the same index order as
        // gameType.
        new AlertDialog.Builder(this).setTitle("Game Type").setItems(gameType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // Selected game type and move to play quiz game
                Log.d("logd", "item no:  " + i);
                selectedGametype = i;
                dialog.cancel();
                startGamePlay();
            }
        }).show();
    }

    // this method get called when user selected game type and starts play game.
    private void startGamePlay() {

        Intent gameIntent = new Intent(this, QuizMixGameActivity.class);
        gameIntent.putExtra("selectedGameType", selectedGametype);
        gameIntent.putExtra("selectedLevel", selectedLevel);
        // selectedLanguage must be a valid index into language. getLevelId turns the chosen
        // language name into the id sent as quizDifficulty.
        gameIntent.putExtra("quizDifficulty", Global.dataBaseHandler.getLevelId(language[selectedLanguage]));

        startActivity(gameIntent);


    }

    // Picks a random language index from the list.
    private int getRandomLangIndex() {
        Random rand = new Random();

        // nextInt needs a positive bound, so language must hold at least three entries, or this
        // throws IllegalArgumentException. Example: with 5 entries, n is 0 to 2 and is returned as
        // 1 to 3.
        int n = rand.nextInt(language.length - 2);
        // random index between 1 and length - 2
        return ++n;
    }

    /**
     * Records the language index and level, then shows the game type list. Picking a type there
     * calls startGamePlay with these values.
     */
    public void startQuizGame(int languageIndex, int levelid) {
        Log.d("New Game method", "clicked on " + languageIndex);
        // set language for quiz and show list of game type to user to select game
        // type
        selectedLanguage = languageIndex;
        selectedLevel = levelid;
        chooseNewGameTypeDialog();

    }

    @Override
    protected void onDestroy() {
        // The shared database handler is closed before the superclass teardown runs.
        Global.closeDB();
        super.onDestroy();
    }

    /**
     * Pairs a category id with whether it is selected for the next game. ShowCategory replaces
     * entries with new objects, while the launch and cancel paths flip the flag in place with
     * setGame.
     */
    public class gameCollections {
        String cat_id;
        boolean game;

        public gameCollections(String cat_id, boolean game) {
            super();
            this.cat_id = cat_id;
            this.game = game;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public boolean isGame() {
            return game;
        }

        public void setGame(boolean game) {
            this.game = game;
        }
    }
}
