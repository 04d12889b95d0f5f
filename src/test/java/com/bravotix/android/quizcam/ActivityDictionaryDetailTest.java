/*
 * Starts ActivityDictionaryDetail the way the app does, with a QuestionDetail extra taken from the
 * English single-answer list of level "4". The first test checks that each field of the detail
 * shows the matching field of that question. The second starts it with no extra and expects the
 * activity to finish at once.
 */
package com.bravotix.android.quizcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.bravotix.android.quizcam.LocalDB.DBHelper;
import com.bravotix.android.quizcam.bean.QuestionDetail;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivityDictionaryDetailTest extends AppTest {

    @Test
    public void showsTheQuestionItIsStartedWith() throws Exception {
        Activity main = launch();
        DBHelper db = DBHelper.getInstance(main.getApplicationContext());
        db.open();
        // The first row of that list; the test needs the level to have at least one question, and
        // the test itself checks that the row has an image.
        QuestionDetail question = db.getQuestionListEnglishSingle("4").get(0);
        db.close();

        Intent intent = new Intent(main, ActivityDictionaryDetail.class).putExtra("QuestionDetail", question);
        Activity detail = Robolectric.buildActivity(ActivityDictionaryDetail.class, intent).setup().get();
        assertFalse(detail.isFinishing());
        assertEquals(question.image, shadowOf(((ImageView) detail.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertTrue(question.image != 0);
        assertEquals(question.Answer, text(detail, R.id.tvAns));
        assertEquals(question.Question, text(detail, R.id.tvQuestion));
        assertEquals(question.Feedback, text(detail, R.id.tvDescription));
        // Only checks that some background is set on the animation view, not which one.
        assertTrue(detail.findViewById(R.id.imageGIF).getBackground() != null);
    }

    @Test
    public void closesWithoutAQuestion() throws Exception {
        Activity main = launch();
        Activity detail = Robolectric.buildActivity(ActivityDictionaryDetail.class,
                new Intent(main, ActivityDictionaryDetail.class)).setup().get();
        // An intent with no "QuestionDetail" extra makes the activity finish itself during setup.
        assertTrue(detail.isFinishing());
    }
}
