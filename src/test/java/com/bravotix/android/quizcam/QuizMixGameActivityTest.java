/*
 * Starts the quiz screen with intents built from main screen choices, or built by hand, and plays
 * it by clicking answers found through their Boolean tags. The tests check the clip held by
 * ActivityBase.myMediaPlayers and advance the main looper to drive delays and the countdown. They
 * read each outcome from the score and question views, ScoreDB and MyPREFERENCES. The last test
 * ties two activities together: one game is torn down unfinished, and the continue button starts
 * another that carries on from it.
 */
package com.bravotix.android.quizcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bravotix.android.quizcam.LocalDB.ScoreDB;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

public class QuizMixGameActivityTest extends AppTest {

    /**
     * Lists the four text answers and the four image answers. A game shows one set and hides the
     * other, so answer() skips views that are not visible.
     */
    private static final int[] ANSWERS = {R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3, R.id.btnAnswer4,
            R.id.imgAnswer1, R.id.imgAnswer2, R.id.imgAnswer3, R.id.imgAnswer4};

    /**
     * setup() runs the activity through create, start and resume, so the first question and any
     * clip are ready when it returns.
     */
    static Activity start(Intent intent) {
        return Robolectric.buildActivity(QuizMixGameActivity.class, intent).setup().get();
    }

    /** The shown answer that is right, or a wrong one. */
    static View answer(Activity quiz, boolean right) {
        // Scans in array order and returns the first visible view whose tag equals the boxed value
        // of right. With several wrong answers shown, the earliest one is the one clicked.
        for (int id : ANSWERS) {
            View view = quiz.findViewById(id);
            if (view.getVisibility() == View.VISIBLE && view.getTag().equals(right)) {
                return view;
            }
        }
        throw new AssertionError("no " + right + " answer shown");
    }

    /**
     * Reads the clip from the single static player. The game puts a new player there for each
     * clip, so a test that needs an older clip keeps its own reference.
     */
    static int clip() {
        return shadowOf(ActivityBase.myMediaPlayers).getSourceResId();
    }

    /**
     * The intro stops within two seconds. A right answer plays its clip, ends the intro's player,
     * adds 1 to the score and shows Right! with the answer. A wrong answer leaves the score at 1
     * and shows Wrong! with the right answer's text.
     */
    @Test
    public void trainingGameTellsRightFromWrongWithFeedback() throws Exception {
        Activity quiz = start(play(launch(), new String[]{"Text Questions"}, "Independence", "Training Mode"));
        assertEquals(R.raw.intro, clip());
        MediaPlayer intro = ActivityBase.myMediaPlayers;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(!intro.isPlaying());
        String right = ((TextView) answer(quiz, true)).getText().toString();
        click(answer(quiz, true));
        assertEquals(R.raw.right, clip());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(intro).getState());
        assertEquals("Score: 1", text(quiz, R.id.tvScore));
        assertTrue(text(quiz, R.id.tvFeedback).startsWith("Right!\nAnswer: " + right + "\n"));

        click(quiz.findViewById(R.id.btnNext));
        // The right answer's text is read before the wrong click, because the feedback names the
        // answer that should have been chosen.
        right = ((TextView) answer(quiz, true)).getText().toString();
        click(answer(quiz, false));
        assertEquals(R.raw.wrong, clip());
        assertEquals("Score: 1", text(quiz, R.id.tvScore));
        assertTrue(text(quiz, R.id.tvFeedback).startsWith("Wrong!\nAnswer: " + right + "\n"));
    }

    /**
     * One second short of SECONDS_PER_QUESTION the question stays. One second past it the next
     * question appears. After another full period plus a second the game ends: two questions and
     * no clicks give 0 / 2.
     */
    @Test
    public void timedGameMovesOnWhenTheCountdownRunsOut() throws Exception {
        Activity quiz = start(play(launch(), new String[]{"Text Questions"}, "Independence", "Exam Mode(Timer Mode)"));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.tvTimer).getVisibility());
        String first = text(quiz, R.id.tvQuestion);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(QuizMixGameActivity.SECONDS_PER_QUESTION - 1));
        assertEquals(first, text(quiz, R.id.tvQuestion));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(first, text(quiz, R.id.tvQuestion));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(QuizMixGameActivity.SECONDS_PER_QUESTION + 1));
        assertEquals("Game over. Score: 0 / 2\nBest: 0", text(quiz, R.id.tvQuestion));
    }

    /**
     * Image games hide the text buttons. Either colour is accepted as the image tagged right, and
     * clicking it scores and moves on.
     */
    @Test
    public void multiImageGameScoresAnImageAnswer() throws Exception {
        Activity quiz = start(play(launch(), new String[]{"Multi Image Questions"}, "Colours I", "Exam Mode(Relax)"));
        assertEquals(View.GONE, quiz.findViewById(R.id.btnAnswer1).getVisibility());
        ImageButton right = (ImageButton) answer(quiz, true);
        int image = shadowOf(right.getDrawable()).getCreatedFromResId();
        assertTrue(image == R.drawable.colour_yellow || image == R.drawable.colour_red);
        String first = text(quiz, R.id.tvQuestion);
        click(right);
        assertEquals("Score: 1", text(quiz, R.id.tvScore));
        assertNotEquals(first, text(quiz, R.id.tvQuestion));
    }

    @Test
    public void audioGamePlaysItsClip() throws Exception {
        start(play(launch(), new String[]{"Audio Questions"}, "Listening I", "Exam Mode(Relax)"));
        assertEquals(R.raw.question_clip, clip());
        assertTrue(ActivityBase.myMediaPlayers.isPlaying());
    }

    /**
     * After switching to Nufi, the category, level and type are picked by their labels in that
     * language.
     */
    @Test
    public void aNufiQuestionPlaysItsOwnClip() throws Exception {
        Activity main = launch();
        click(main.findViewById(R.id.btnLanguage));
        click(item(latestDialog(), "Nufi"));
        start(play(main, new String[]{"Questions à une image"}, "Le drapeau",
                "Laks\u00ec s\u00ec nkh\u01d4nd\u0289\u0304\u0251\u0304"));
        assertEquals(R.raw.question_clip, clip());
    }

    /**
     * A level id with no questions ends on a message, and ScoreDB holds no row afterwards.
     */
    @Test
    public void aChoiceWithNoQuestionsSaysSoAndSavesNothing() throws Exception {
        Activity main = launch();
        Activity quiz = start(new Intent(main, QuizMixGameActivity.class).putExtra("level_id", 99)
                .putExtra("TextGame", true));
        assertEquals("No questions for this choice.", text(quiz, R.id.tvQuestion));
        ScoreDB scores = new ScoreDB(main).open();
        assertEquals(0, scores.getAllTitles().getCount());
        scores.close();
    }

    /**
     * The first wrong answer ends the game and hides the answers. CONTACTIVE is stored as 0, and
     * the -1 default shows that the value was written.
     */
    @Test
    public void suddenDeathEndsAtTheFirstWrongAnswer() throws Exception {
        Activity main = launch();
        Activity quiz = start(play(main, new String[]{"Text Questions", "Single Image Questions"}, "Sudden Death Game"));
        click(answer(quiz, true));
        click(answer(quiz, false));
        assertEquals("Game over. Score: 1 / 2\nBest: 1", text(quiz, R.id.tvQuestion));
        assertEquals(View.GONE, quiz.findViewById(R.id.btnAnswer1).getVisibility());
        assertEquals(0, main.getSharedPreferences(GameOptionsActivity.MyPREFERENCES, Context.MODE_PRIVATE)
                .getInt(GameOptionsActivity.CONTACTIVE, -1));
    }

    /**
     * After a 0 / 2 round the best stays 2. ScoreDB keeps a single row for TextGame, 2 and 2,
     * whose KEY_COL3 holds that best.
     */
    @Test
    public void theEndShowsTheScoreAndTheBestKeptInScoreDB() throws Exception {
        Activity main = launch();
        String[] text = {"Text Questions"};
        Activity quiz = start(play(main, text, "Reunification", "Exam Mode(Relax)"));
        click(answer(quiz, true));
        click(answer(quiz, true));
        assertEquals("Game over. Score: 2 / 2\nBest: 2", text(quiz, R.id.tvQuestion));

        quiz = start(play(main, text, "Reunification", "Exam Mode(Relax)"));
        click(answer(quiz, false));
        click(answer(quiz, false));
        assertEquals("Game over. Score: 0 / 2\nBest: 2", text(quiz, R.id.tvQuestion));

        ScoreDB scores = new ScoreDB(main).open();
        Cursor best = scores.getColsById("TextGame", "2", "2");
        assertEquals(1, best.getCount());
        assertEquals(2, best.getInt(best.getColumnIndex(ScoreDB.KEY_COL3)));
        best.close();
        scores.close();
    }

    /**
     * Sixteen distinct question texts across the break prove that the resumed game asks none of
     * the first eight again.
     */
    @Test
    public void continueResumesAnUnfinishedGameWithItsScoreAndTheQuestionsNotYetAsked() throws Exception {
        Activity main = launch();
        String[] all = {"Text Questions", "Single Image Questions", "Multi Image Questions", "Audio Questions"};
        ActivityController<QuizMixGameActivity> first = Robolectric.buildActivity(QuizMixGameActivity.class,
                play(main, all, "Mixed Game", "Exam Mode(Relax)")).setup();
        Set<String> asked = new HashSet<String>();
        for (int i = 0; i < 8; i++) {
            asked.add(text(first.get(), R.id.tvQuestion));
            click(answer(first.get(), true));
        }
        // Tearing the activity down leaves the game unfinished, which is what continue then picks
        // up.
        first.pause().stop().destroy();

        click(main.findViewById(R.id.continue_button));
        Activity resumed = start(shadowOf(main).getNextStartedActivity());
        assertEquals("Score: 8", text(resumed, R.id.tvScore));
        for (int i = 0; i < 8; i++) {
            asked.add(text(resumed, R.id.tvQuestion));
            click(answer(resumed, true));
        }
        assertEquals(16, asked.size());
        assertEquals("Game over. Score: 16 / 16\nBest: 16", text(resumed, R.id.tvQuestion));
    }
}
