package com.bravotix.android.quizcam;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.google.android.gms.ads.AdView;
import com.bravotix.android.quizcam.LocalDB.DBHelper;

/**
 * Shared base for the quiz screens. It holds the database helper and one media player that every
 * activity shares through a static field.
 */
public class ActivityBase extends Activity {

    public static MediaPlayer myMediaPlayers;

    public AdView adView;
    public DBHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

        dbHelper = DBHelper.getInstance(getApplicationContext());
        myMediaPlayers = new MediaPlayer();
    }


    public void stopMyMediaFile() {
        if (myMediaPlayers != null) {
            myMediaPlayers.stop();
        }
    }

    /**
     * Replaces the shared player with a new one for resid and starts it. The old player is
     * released first, and stopped if it is still playing.
     */
    public static void playMyMediaFile(Context context, int resid) {

        if (myMediaPlayers != null) {
            if (myMediaPlayers.isPlaying()) {
                myMediaPlayers.stop();
            }
            myMediaPlayers.release();
            myMediaPlayers = null;
        }
        myMediaPlayers = MediaPlayer.create(context, resid);
        myMediaPlayers.start();
        myMediaPlayers.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });

        // On a playback error the player is released and the shared reference is cleared, so
        // later calls see no player. Returning false lets the platform go on to the completion
        // listener.
        myMediaPlayers.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                mediaPlayer.release();
                myMediaPlayers = null;
                return false;
            }
        });

    }

    /**
     * Stops, resets and releases the shared player, then clears the field. Does nothing when no
     * player is held.
     */
    public void removeMediaFile() {
        if (myMediaPlayers != null) {
            myMediaPlayers.stop();
            myMediaPlayers.reset();
            myMediaPlayers.release();
            myMediaPlayers = null;
        }
    }

}
