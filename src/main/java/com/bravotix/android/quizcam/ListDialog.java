package com.bravotix.android.quizcam;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the given names; a pick starts the quiz in that language for the level chosen last, and
 * closes the dialog.
 */
public class ListDialog extends Dialog {

    public ListDialog(Context context, String[] names, final GameOptionsActivity activity) {
        super(context);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the index in names, passed as the language choice. The level is read
                // from the static at click time.
                activity.startQuizGame(position, GameOptionsActivity.selectedLevel);
                // The quiz is started before the dialog closes.
                dismiss();
            }
        });
        setContentView(listView);
    }
}
