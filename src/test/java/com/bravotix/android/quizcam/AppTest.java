package com.bravotix.android.quizcam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bravotix.android.quizcam.LocalDB.DBHelper;
import com.bravotix.android.quizcam.utils.Global;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does, from a fresh install, and drives its views as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshApp() throws Exception {
        // Statics outlive a test within one run; each test starts with a fresh app.
        Field instance = DBHelper.class.getDeclaredField("dbHelper");
        instance.setAccessible(true);
        // The field is private and static, so it is cleared through reflection before every test.
        instance.set(null, null);
        Global.dataBaseHandler = null;
        // Players kept from an earlier test would reach into a dead app.
        ActivityBase.myMediaPlayers = null;
        // MediaPlayer.create answers null under Robolectric until media is registered.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Launches the activity that the manifest names as launcher. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Starts from the manifest's launcher, the way Android starts the app.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * Chooses the given categories on the main screen and presses Play; each further step clicks
     * the listed button of that text in the dialog that follows. Returns the intent started last.
     */
    static Intent play(Activity main, String[] categories, String... steps) {
        // new_button opens the category dialog. Each category is toggled by clicking its button.
        click(main.findViewById(R.id.new_button));
        Dialog dialog = latestDialog();
        for (String category : categories) {
            click(item(dialog, category));
        }
        click(dialog.findViewById(R.id.btnplay));
        for (String step : steps) {
            click(item(latestDialog(), step));
        }
        // getNextStartedActivity consumes the intent and gives null if none was started.
        return shadowOf(main).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        // Idling the main looper runs posted work, such as dialogs being shown, before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the buttons a dialog lists in linDialog. */
    static List<String> listed(Dialog dialog) {
        ViewGroup lin = dialog.findViewById(R.id.linDialog);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < lin.getChildCount(); i++) {
            // Every row of linDialog holds its button as btnTextGame.
            texts.add(((TextView) lin.getChildAt(i).findViewById(R.id.btnTextGame)).getText().toString());
        }
        return texts;
    }

    /** The listed button whose text is the given one. */
    static Button item(Dialog dialog, String text) {
        ViewGroup lin = dialog.findViewById(R.id.linDialog);
        for (int i = 0; i < lin.getChildCount(); i++) {
            Button button = (Button) lin.getChildAt(i).findViewById(R.id.btnTextGame);
            if (button.getText().toString().equals(text)) {
                return button;
            }
        }
        // The failure lists the texts that were offered.
        throw new AssertionError(text + " is not listed in " + listed(dialog));
    }
}
