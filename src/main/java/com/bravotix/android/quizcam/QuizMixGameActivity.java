/*
 * Builds one shuffled question list from the chosen kinds, then shows the questions one at a time.
 * Each answer plays a right or wrong clip, adds to the score and saves progress. Depending on the
 * mode, the next question follows at once, or after a feedback screen and a press of Next, or the
 * game ends. Progress is saved through saveProgress after each step: the active flag, score, asked
 * and seed. On resume, onCreate rebuilds the same order from the saved seed and starts from the
 * saved index. endGame stores the best score per kind set, level and mode in ScoreDB.
 */
package com.bravotix.android.quizcam;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravotix.android.quizcam.LocalDB.DBHelper;
import com.bravotix.android.quizcam.LocalDB.ScoreDB;
import com.bravotix.android.quizcam.bean.PlayQuestions;
import com.bravotix.android.quizcam.bean.QuestionDetail;
import com.bravotix.android.quizcam.bean.QuestionDetailMulti;
import com.bravotix.android.quizcam.utils.Preferences;
import com.bravotix.android.quizcam.utils.QuestionAndAnswer;
import com.bravotix.android.quizcam.utils.QuestionAndAnswerAudio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Plays one game from what GameOptionsActivity hands it: a level id (-1 a mixed game over all
 * levels, -2 sudden death over all levels), a game type (0 training, 1 timed exam, 2 relaxed exam)
 * and the chosen kinds of question. Progress is kept in the game preferences, so Continue can
 * resume an unfinished game.
 */
public class QuizMixGameActivity extends ActivityBase implements View.OnClickListener {

    /**
     * Used only in the timed exam (game type 1), where each question gets a new 20 000 ms
     * countdown that ticks once a second.
     */
    public static final long SECONDS_PER_QUESTION = 20;
    /**
     * Slot i of this array and of IMAGE_ANSWERS form one answer position, and showQuestion fills
     * both with the same answer; showAnswers then decides which of the two sets is visible.
     */
    private static final int[] TEXT_ANSWERS = {R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3, R.id.btnAnswer4};
    private static final int[] IMAGE_ANSWERS = {R.id.imgAnswer1, R.id.imgAnswer2, R.id.imgAnswer3, R.id.imgAnswer4};

    /**
     * asked is both the number of questions answered and the index of the next question in
     * questions; score counts only the right answers; both are saved by saveProgress.
     */
    private int level, gameType, score, asked;
    /**
     * Seeds the shuffle of the question list; it is saved with the progress so that a resumed game
     * can rebuild the same order.
     */
    private long seed;
    /**
     * Space-separated names of the chosen kinds, in load order; endGame trims it and uses it as
     * the category key of the best score.
     */
    private String kinds = "";
    private List<PlayQuestions> questions = new ArrayList<PlayQuestions>();
    private PlayQuestions current;
    /**
     * Set only in the timed exam, so the other modes leave it null, and every cancel checks for
     * null first.
     */
    private CountDownTimer timer;
    private SharedPreferences sharedpreferences;
    private TextView tvScore, tvTimer, tvQuestion, tvFeedback;
    private ImageView imgQuestion;
    private Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_mix_game);
        tvScore = findViewById(R.id.tvScore);
        tvTimer = findViewById(R.id.tvTimer);
        tvQuestion = findViewById(R.id.tvQuestion);
        tvFeedback = findViewById(R.id.tvFeedback);
        imgQuestion = findViewById(R.id.imgQuestion);
        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
        for (int i = 0; i < 4; i++) {
            findViewById(TEXT_ANSWERS[i]).setOnClickListener(this);
            findViewById(IMAGE_ANSWERS[i]).setOnClickListener(this);
        }

        // A resumed game gets its level under "selectedLevel" instead of "level_id".
        level = getIntent().getIntExtra("level_id", getIntent().getIntExtra("selectedLevel", -1));
        gameType = getIntent().getIntExtra("game_type", 0);
        Preferences prefs = new Preferences();
        // A missing preference falls back to "1", which loadQuestions treats as the English lists;
        // "2" selects French, and any other value selects the third set.
        String language = prefs.getstr(getApplicationContext(), "game_language_id");
        if (language == null)
            language = "1";
        sharedpreferences = getSharedPreferences(GameOptionsActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        // A resumed game shuffles with the seed its start saved, so it goes on in the same order.
        boolean resumed = getIntent().getBooleanExtra("resumed", false);
        seed = resumed ? sharedpreferences.getLong("seed", 0) : new Random().nextLong();
        // Must run after seed is set, because loadQuestions shuffles with it.
        loadQuestions(language);

        // Returns before saveProgress, so an empty choice leaves the saved state of an earlier
        // game untouched.
        if (questions.isEmpty()) {
            tvQuestion.setText("No questions for this choice.");
            showAnswers(false, false);
            return;
        }
        // The saved asked value indexes into the rebuilt list; it points to the next unplayed
        // question only if the seed and the loaded rows match those of the saved game.
        if (resumed) {
            score = sharedpreferences.getInt("score", 0);
            asked = sharedpreferences.getInt("asked", 0);
            tvScore.setText("Score: " + score);
        }
        // Marks the game active before the first answer, so Continue can offer it even if the
        // player leaves at once.
        saveProgress(1);
        showQuestion();
    }

    /**
     * Gathers the questions of each chosen kind for this language and level into one shuffled list.
     * A question's id holds its level, the asset row of its clips.
     */
    private void loadQuestions(String language) {
        // Reuses the inherited helper if one is already set; it is opened here and closed after
        // all four kinds are read.
        if (dbHelper == null)
            dbHelper = DBHelper.getInstance(getApplicationContext());
        dbHelper.open();
        String levelId = String.valueOf(level);
        // The wrong answers are all the answers with the right one removed; remove drops only the
        // first equal entry, so a duplicate of the right answer stays among the wrong ones.
        if (getIntent().getBooleanExtra("TextGame", false)) {
            kinds += "TextGame ";
            for (QuestionAndAnswer qa : new QuestionAndAnswer().getQuestionByGameLevel(level, language)) {
                List<String> wrong = new ArrayList<String>(qa.allAnswers);
                wrong.remove(qa.answer);
                questions.add(textQuestion(levelId, qa.question, qa.answer, wrong, qa.explanation,
                        dbHelper.getWhatIsThisLanguageForLevel(levelId)));
            }
        }
        if (getIntent().getBooleanExtra("Single", false)) {
            kinds += "Single ";
            List<QuestionDetail> single = language.equals("1") ? dbHelper.getQuestionListEnglishSingle(levelId)
                    : language.equals("2") ? dbHelper.getQuestionListFrenchSingle(levelId)
                    : dbHelper.getQuestionListNufiSingle(levelId);
            for (QuestionDetail d : single) {
                List<String> wrong = new ArrayList<String>();
                Collections.addAll(wrong, d.Option1, d.Option2, d.Option3);
                // A missing question text becomes "What is this?". A clip id of 0 falls back to
                // the level's clip from getWhatIsThisLanguageForLevel.
                PlayQuestions q = textQuestion(d.level_id, d.Question == null ? "What is this?" : d.Question,
                        d.Answer, wrong, d.Feedback, d.audio != 0 ? d.audio : dbHelper.getWhatIsThisLanguageForLevel(d.level_id));
                q.iconImage = d.image;
                q.iconImagepath = d.iconImagepath;
                q.Question_audio = d.Question_audio;
                questions.add(q);
            }
        }
        if (getIntent().getBooleanExtra("Multi", false)) {
            kinds += "Multi ";
            List<QuestionDetailMulti> multi = language.equals("1") ? dbHelper.getQuestionListEnglishMulti(levelId)
                    : language.equals("2") ? dbHelper.getQuestionListFrenchMulti(levelId)
                    : dbHelper.getQuestionListNufiMulti(levelId);
            for (QuestionDetailMulti d : multi) {
                PlayQuestions q = new PlayQuestions();
                q.id = d.level_id;
                // isDouble marks an image question: rightans and the wrongAns fields are image
                // resources for the image buttons, and the Single text fields stay unset.
                q.isDouble = true;
                q.question = d.Question;
                q.feedback = d.Feedback;
                q.rightans = d.answer;
                q.wrongAns1 = d.option1;
                q.wrongAns2 = d.option2;
                q.wrongAns3 = d.option3;
                q.opt1Fname = d.opt1Fname;
                q.opt2Fname = d.opt2Fname;
                q.opt3Fname = d.opt3Fname;
                q.opt4Fans = d.opt4Fans;
                q.Question_audio = d.Question_audio;
                q.audio = d.audio != 0 ? d.audio : dbHelper.getWhatIsThisLanguageForLevel(d.level_id);
                questions.add(q);
            }
        }
        if (getIntent().getBooleanExtra("Audio", false)) {
            kinds += "Audio ";
            for (QuestionAndAnswerAudio qa : new QuestionAndAnswerAudio().getQuestionByGameLevel(language, levelId)) {
                List<String> wrong = new ArrayList<String>(qa.allAnswers);
                wrong.remove(qa.answer);
                // For the audio tables the id column read is the question's level_id.
                PlayQuestions q = textQuestion(String.valueOf(qa.id), qa.question, qa.answer, wrong, qa.explanation,
                        getResources().getIdentifier(qa.audio_file, "raw", getPackageName()));
                q.Question_audio = qa.audio_file;
                questions.add(q);
            }
        }
        // The next database use is in answered, which opens the helper again for each answer.
        dbHelper.close();
        // The lists come in random order; sorted first, the same seed gives the same game.
        Collections.sort(questions, new Comparator<PlayQuestions>() {
            @Override
            public int compare(PlayQuestions lhs, PlayQuestions rhs) {
                // Null fields appear as "null" in the key, so the comparison works with them;
                // items with equal keys keep their load order, because the sort is stable.
                return (lhs.id + "|" + lhs.question + "|" + lhs.rightansSingle + "|" + lhs.rightans)
                        .compareTo(rhs.id + "|" + rhs.question + "|" + rhs.rightansSingle + "|" + rhs.rightans);
            }
        });
        // A Random built from the same seed shuffles a list of the same size into the same
        // permutation, so equal sorted input gives an equal game.
        Collections.shuffle(questions, new Random(seed));
    }

    /**
     * wrong must hold at least three entries, or get throws; any entries beyond the third are
     * ignored.
     */
    private static PlayQuestions textQuestion(String levelId, String question, String answer, List<String> wrong,
                                              String feedback, int audio) {
        PlayQuestions q = new PlayQuestions();
        q.id = levelId;
        q.question = question;
        q.rightansSingle = answer;
        q.wrongAnsSingle1 = wrong.get(0);
        q.wrongAnsSingle2 = wrong.get(1);
        q.wrongAnsSingle3 = wrong.get(2);
        q.feedback = feedback;
        q.audio = audio;
        return q;
    }

    private void showQuestion() {
        btnNext.setVisibility(View.GONE);
        tvFeedback.setVisibility(View.GONE);
        // The game ends once every question has been used; for example, with 12 questions, the
        // twelfth answer sets asked to 12, and this call then goes to endGame.
        if (asked >= questions.size()) {
            endGame();
            return;
        }
        current = questions.get(asked);
        tvQuestion.setText(current.question);
        // An icon of 0 means no picture, so the view is hidden.
        imgQuestion.setVisibility(current.iconImage != 0 ? View.VISIBLE : View.GONE);
        imgQuestion.setImageResource(current.iconImage);

        // The tag of each answer tells whether it is the right one.
        List<Integer> order = new ArrayList<Integer>();
        Collections.addAll(order, 0, 1, 2, 3);
        // This shuffle is unseeded, so a resumed question may show its answers in different slots.
        Collections.shuffle(order);
        // Index 0 of both arrays holds the right answer, so the tag is true only in the slot that
        // order maps to 0. For example, order [2,0,3,1] puts the right answer in slot 1.
        int[] images = {current.rightans, current.wrongAns1, current.wrongAns2, current.wrongAns3};
        String[] texts = {current.rightansSingle, current.wrongAnsSingle1, current.wrongAnsSingle2, current.wrongAnsSingle3};
        // Both sets are filled, but only the set that fits the question kind is shown.
        showAnswers(!current.isDouble, current.isDouble);
        for (int i = 0; i < 4; i++) {
            int answer = order.get(i);
            ImageButton image = findViewById(IMAGE_ANSWERS[i]);
            image.setImageResource(images[answer]);
            image.setTag(answer == 0);
            Button text = findViewById(TEXT_ANSWERS[i]);
            text.setText(texts[answer]);
            text.setTag(answer == 0);
        }
        if (current.audio != 0)
            playMyMediaFile(this, current.audio);

        // A new timer is made for each question; answered cancels the running one, so only one
        // countdown is active at a time.
        if (gameType == 1) {
            tvTimer.setVisibility(View.VISIBLE);
            timer = new CountDownTimer(SECONDS_PER_QUESTION * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds up, so 19 400 ms remaining shows as 20 and 1 ms shows as 1; the
                    // display never reads 0 while time remains.
                    tvTimer.setText("Time: " + (millisUntilFinished + 999) / 1000);
                }

                @Override
                public void onFinish() {
                    // A timeout counts as a wrong answer and goes through the same path as a
                    // click.
                    answered(false);
                }
            }.start();
        }
    }

    private void showAnswers(boolean text, boolean image) {
        for (int i = 0; i < 4; i++) {
            findViewById(TEXT_ANSWERS[i]).setVisibility(text ? View.VISIBLE : View.GONE);
            findViewById(IMAGE_ANSWERS[i]).setVisibility(image ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every other registered view is an answer button, whose Boolean tag showQuestion has set.
        if (v.getId() == R.id.btnNext)
            showQuestion();
        else
            answered((Boolean) v.getTag());
    }

    private void answered(boolean right) {
        // Cancelled first, so a countdown that is still running cannot call answered a second time
        // for the same question.
        if (timer != null)
            timer.cancel();
        dbHelper.open();
        // The feedback clip depends on the question's level id; 0 means the level has no clip and
        // nothing is played.
        int clip = right ? dbHelper.getRightAudioForLevel(current.id) : dbHelper.getWrongForLevel(current.id);
        dbHelper.close();
        if (clip != 0)
            playMyMediaFile(this, clip);
        if (right)
            score++;
        // Counted before the save, so a resumed game goes on after this question instead of asking
        // it again.
        asked++;
        tvScore.setText("Score: " + score);
        saveProgress(1);

        // In sudden death (level -2), the first wrong answer ends the game at once; right answers
        // continue as in the chosen mode.
        if (!right && level == -2) {
            endGame();
        } else if (gameType == 0) {
            showAnswers(false, false);
            tvFeedback.setText((right ? "Right!" : "Wrong!") + "\nAnswer: "
                    + (current.isDouble ? "" : current.rightansSingle) + "\n" + current.feedback);
            tvFeedback.setVisibility(View.VISIBLE);
            if (current.isDouble) {
                imgQuestion.setImageResource(current.rightans);
                imgQuestion.setVisibility(View.VISIBLE);
            }
            btnNext.setVisibility(View.VISIBLE);
        } else {
            showQuestion();
        }
    }

    /** Shows the score out of the questions asked and keeps the best for these kinds, level and mode. */
    private void endGame() {
        // Clears the active flag, so this game is no longer marked as unfinished.
        saveProgress(0);
        showAnswers(false, false);
        tvTimer.setVisibility(View.GONE);
        imgQuestion.setVisibility(View.GONE);
        // The best score is kept per combination of kind set, level id and game type.
        String cat = kinds.trim(), levelId = String.valueOf(level), mode = String.valueOf(gameType);
        ScoreDB scoreDB = new ScoreDB(this).open();
        Cursor cursor = scoreDB.getColsById(cat, levelId, mode);
        // If no row exists, the score is inserted. If the stored value is lower, it is replaced.
        // Otherwise the stored value is the best; for example, stored 7 and scored 5 shows Best:
        // 7.
        int best = score;
        if (cursor.getCount() == 0) {
            scoreDB.insertmaster(cat, levelId, score, mode);
        } else if (cursor.getInt(cursor.getColumnIndex(ScoreDB.KEY_COL3)) < score) {
            scoreDB.updateRow(cat, levelId, score, mode);
        } else {
            best = cursor.getInt(cursor.getColumnIndex(ScoreDB.KEY_COL3));
        }
        cursor.close();
        scoreDB.close();
        // asked includes the wrong answer that ended a sudden-death game, so 4 right then 1 wrong
        // shows 4 / 5.
        tvQuestion.setText("Game over. Score: " + score + " / " + asked + "\nBest: " + best);
    }

    private void saveProgress(int active) {
        // apply writes asynchronously, so a following read within the app still sees the new
        // values.
        sharedpreferences.edit().putInt(GameOptionsActivity.CONTACTIVE, active)
                .putInt("score", score).putInt("asked", asked).putLong("seed", seed).apply();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown, so it cannot tick or call answered after the activity is
        // gone.
        if (timer != null)
            timer.cancel();
        removeMediaFile();
        super.onDestroy();
    }
}
