package com.bravotix.android.quizcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CustomerAdapterTest extends AppTest {

    @Test
    public void suggestsTheQuestionsThatHoldTheReplacedKey() throws Exception {
        launch();
        ActivityDictionary dictionary = Robolectric.buildActivity(ActivityDictionary.class).setup().get();
        AutoCompleteTextView search = (AutoCompleteTextView) dictionary.findViewById(R.id.edtSearch);
        ListAdapter suggestions = search.getAdapter();

        search.setText("e2");
        for (int i = 0; i < 200 && suggestions.getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(suggestions.getCount() > 0);
        for (int i = 0; i < suggestions.getCount(); i++) {
            assertTrue(suggestions.getItem(i).toString(), suggestions.getItem(i).toString().toLowerCase().contains("é"));
        }
        assertEquals(suggestions.getCount(), dictionary.data.stream().filter(s -> s != null && s.toLowerCase().contains("é")).count());
    }
}
