/*
 * Builds a three-section expandable list of app and book links, and opens a tapped link in another
 * app. Header titles go into main, whose order fixes each group's position. In mainData each title
 * maps to its list of Portfolio entries. Both structures go to AdapterPortfolio for display, and
 * the child-click listener reads them again, so the list shown and the URL opened come from the
 * same data. A child tap turns the stored URL into an ACTION_VIEW intent, or shows a toast when
 * the trimmed URL is empty.
 */
package com.bravotix.android.quizcam;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.bravotix.android.quizcam.bean.Portfolio;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityPortfolio extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookup of the list view finds nothing
        // and returns null.
        setContentView(R.layout.activity_portfolio);

        ExpandableListView listView_portfolio = findViewById(R.id.listView_portfolio);

        // Both are final because the anonymous click listener below captures them and reads them
        // long after onCreate has returned.
        final ArrayList<String> main = new ArrayList<>();
        final HashMap<String, ArrayList<Portfolio>> mainData = new HashMap<>();


        // These titles are also the keys of mainData, so each must be distinct. Two equal titles
        // would share one map slot, and both groups would show whichever list was put last.
        main.add("Recommended Free Android aps");
        main.add("Recommended Paid Android aps");
        main.add("Published books for Cameroonian Languages");

        ArrayList<Portfolio> freeApps = new ArrayList<>();

        // The third argument is an image resource id. Every app entry passes 0, which
        // AdapterPortfolio treats as "no picture" and hides the image view.
        freeApps.add(new Portfolio("1)\tCameroon History Quiz", "https://play.google.com/store/apps/details?id=com.bravotix.android.quizcam", 0));
        freeApps.add(new Portfolio("2)\tQuiz Cameroon Languages", "https://play.google.com/store/apps/details?id=com.bravotix.android.LangueCamQuiz", 0));
        freeApps.add(new Portfolio("3)\tQuiz Programme Scolaire Cameroun", "https://play.google.com/store/apps/details?id=com.bravotix.android.QuizScolaireCam", 0));
        freeApps.add(new Portfolio("4)\tAlphabet General des Langues Camerounaises (AGLC)", "https://play.google.com/store/apps/details?id=com.bravotix.lalphabam_new", 0));
        freeApps.add(new Portfolio("5)\tGuide de conversation Douala", "https://play.google.com/store/apps/details?id=com.bravotix.android.duala_phrasebook_free", 0));
        freeApps.add(new Portfolio("6)\tSwahili Visual Dictionary", "https://play.google.com/store/apps/details?id=com.bravotix.android.swahili_visualvocabulary_free", 0));
        freeApps.add(new Portfolio("7)\tChichewa Visual Dictionary (Malawi, Zambia, Mozambique)", "https://play.google.com/store/apps/details?id=com.bravotix.android.chichewavisualvocabulary_free", 0));
        freeApps.add(new Portfolio("8)\tNufi (fè’éfě’è) Audio-Visual Dictionary\u00a0 ", "https://play.google.com/store/apps/details?id=com.bravotix.android.nufivisualvocabulary_free", 0));
        freeApps.add(new Portfolio("9)\tOther Acmeware android aps on\u00a0Google Play", "https://play.google.com/store/apps/developer?id=Acmeware", 0));


        ArrayList<Portfolio> paidApps = new ArrayList<>();

        // Entries from the free list may appear again here with a different URL, because each
        // group keeps its own list and children are looked up per group.
        paidApps.add(new Portfolio("1)\tEwondo (Fang) Phrasebook  ", "https://play.google.com/store/apps/details?id=com.bravotix.android.ewondo_phrasebook", 0));
        paidApps.add(new Portfolio("2)\tGuide de conversation Douala", "https://play.google.com/store/apps/details?id=com.bravotix.android.duala_phrasebook", 0));
        paidApps.add(new Portfolio("3)\tNufi (fè’éfě’è) Audio-Visual Dictionary\u00a0 ", "https://play.google.com/store/apps/details?id=com.bravotix.android.nufivisualvocabulary", 0));
        paidApps.add(new Portfolio("4)\tNùfī (fè’éfě’è) Dictionary  ", "https://play.google.com/store/apps/details?id=com.bravotix.android.NufiTchamna_nufi_francais_nufi", 0));
        paidApps.add(new Portfolio("5)\tNùfī (fè’éfě’è) Audio Phrasebook Nufi ", "https://play.google.com/store/apps/details?id=com.bravotix.android.nufi_phrasebook", 0));
        paidApps.add(new Portfolio("6)\tDictionnaire français-bamiléké ", "https://play.google.com/store/apps/details?id=com.bravotix.android.francais_bamileke", 0));

        ArrayList<Portfolio> books = new ArrayList<>();

        // Books carry a cover drawable and are added newest first, so the printed number counts
        // down: child position 0 shows "10)" and child position 9 shows "1)".
        books.add(new Portfolio("10)\tGuide de conversation trilingue français-anglais-douala, (174 pages), Jul 24 2016.", "https://www.createspace.com/6444559 ", R.drawable.a10_cover_phrasebook_douala_duala));
        books.add(new Portfolio("9)\tÉtude Comparative des Variantes Dialectales de L'unique Langue Bamiléké Part I, (144 pages), May 01 2016.", "https://www.createspace.com/6243424", R.drawable.a9_hardcover_mulb));
        books.add(new Portfolio("8)\tConversation de base en langue fe'efe'e, (142 pages), apr. 07 2016.", "https://www.createspace.com/6182293", R.drawable.a8_hardcover_conversation_de_base_nufi));
        books.add(new Portfolio("7)\tGuide de conversation (phrasebook) en langue ewondo - part I, (136 pages), Jan 9 2016.", "https://www.createspace.com/5987054", R.drawable.a7_cover_phrasebook_ewondo));
        books.add(new Portfolio("6)\tContes bamilekés racontés en medumba et traduits en français, (94 pages), Nov 10 2015.", " https://www.createspace.com/5855068", R.drawable.a6_conte_medumba_francais));
        books.add(new Portfolio("5)\tAfrican tales, Bamiléké fairy tales, English-French version, (100 pages), Nov 05 2015.", "https://www.createspace.com/5813591", R.drawable.a5_conte_eng_french));
        books.add(new Portfolio("4)\tGuide de conversation (phrasebook) en langue fe'efe'e (nufi) - part I, (178 pages), Aug 01 2015", "https://www.createspace.com/5996525", R.drawable.a4_cover_phrasebook_expressions_usuelles_nufi));
        books.add(new Portfolio("3)\tExpressions idiomatiques en langue fe'efe'e (nufi), (194 pages), Jul 10 2015.", "https://www.createspace.com/5594834", R.drawable.a3_expressions_idiomatiques_nufi));
        books.add(new Portfolio("2)\tLa grammaire des langues bamilekes : cas du nufi, (316 pages) , Jun 23 2015.", "https://www.createspace.com/5461173", R.drawable.a2_grammaire_nufi));
        books.add(new Portfolio("1)\tContes africains, contes bamilekés racontés en nufi et traduits en francais (Full Color) (96 pages), May 23 2015.", "https://www.createspace.com/5493901", R.drawable.a1_conte_nufi_francais));

        // Each list is bound by the index of its title in main, which ties group 0 to the free
        // apps, group 1 to the paid apps and group 2 to the books.
        mainData.put(main.get(0), freeApps);
        mainData.put(main.get(1), paidApps);
        mainData.put(main.get(2), books);

        // The adapter keeps these same list and map references rather than copies, so any later
        // change to them shows up in both the adapter and the listener below.
        AdapterPortfolio adapterPortfolio = new AdapterPortfolio(getApplicationContext(), main, mainData);

        listView_portfolio.setAdapter(adapterPortfolio);

        // Only child rows are handled here. Tapping a header just expands or collapses its group.
        listView_portfolio.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // some stored URLs carry stray leading/trailing spaces
                final String YOUR_URL = mainData.get(main.get(groupPosition)).get(childPosition).url.trim();

                // A URL that trims to nothing shows the toast instead of launching. For example,
                // group 2 child 4 has a leading space, and after trimming it is non-empty and
                // opens.
                if (YOUR_URL.length() > 0) {
                    // ACTION_VIEW with the parsed Uri lets the system choose the app that handles
                    // it, such as a browser or the Play Store.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(YOUR_URL));
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "No detail available", Toast.LENGTH_LONG).show();
                }
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
    }
}
