package com.selneren.emojiquiz.helper;

import android.content.Context;
import android.media.MediaPlayer;

import com.selneren.emojiquiz.R;

/**
 * State and sounds shared by the screens. Sounds play only while the user's sound preference is
 * on, which it is until the user turns it off in the settings.
 */
public class CommonHelper {

    /**
     * The letters placed so far, one slot per answer character, '\0' where none is placed yet.
     */
    public static char[] user_submit_answer;
    public static String[] alphabet_character = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m",
            "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};

    private static final String PREFERENCES = "emojiquiz_settings";
    private static final String SOUND = "sound";

    public static void ButtonClickSound(Context context) {
        PlaySound(context, R.raw.button_click);
    }

    public static void PopupWindowSound(Context context) {
        PlaySound(context, R.raw.popup_window);
    }

    public static void WrongAnswerSound(Context context) {
        PlaySound(context, R.raw.wrong_answer);
    }

    public static void CorrectAnswerSound(Context context) {
        PlaySound(context, R.raw.correct_answer);
    }

    public static boolean GetUserSoundPreference(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(SOUND, true);
    }

    public static void SetUserSoundPreference(Context context, boolean soundOn) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(SOUND, soundOn).apply();
    }

    private static void PlaySound(Context context, int sound) {
        if (GetUserSoundPreference(context)) {
            // create returns null when the sound cannot be played.
            MediaPlayer player = MediaPlayer.create(context, sound);
            if (player != null) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
                player.start();
            }
        }
    }
}
