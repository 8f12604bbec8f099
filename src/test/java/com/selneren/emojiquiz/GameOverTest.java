/*
 * Checks the game-over screen, built straight from an Intent rather than reached by playing: the
 * status text for both outcomes, and that play again restarts the same quiz and closes the screen.
 */
package com.selneren.emojiquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GameOverTest extends AppTest {

    static Activity gameOver(String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameOverActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("quiz", "country");
        // setup drives the activity through create, start and resume, so its views and listeners
        // exist before the checks.
        return Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
    }

    @Test
    public void saysWhetherTheRoundWasPassedOrFailed() {
        Activity passed = gameOver("passed");
        assertEquals(passed.getString(R.string.round_passed), ((TextView) passed.findViewById(R.id.textViewStatus)).getText().toString());
        Activity failed = gameOver("failed");
        assertEquals(failed.getString(R.string.round_failed), ((TextView) failed.findViewById(R.id.textViewStatus)).getText().toString());
    }

    @Test
    public void playAgainStartsTheSameCategory() {
        Activity gameOver = gameOver("failed");
        gameOver.findViewById(R.id.buttonPlayAgain).performClick();
        // Returns and removes the earliest Intent the activity started, so only the play-again
        // start is seen here.
        Intent again = shadowOf(gameOver).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("country", again.getStringExtra("quiz"));
        assertTrue(gameOver.isFinishing());
        // The sound list is an instance field, fresh for each test, so this click is the only
        // sound recorded.
        assertEquals(1, played(R.raw.button_click));
    }
}
