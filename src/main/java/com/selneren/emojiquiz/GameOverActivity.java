/*
 * Shows whether the finished round was passed and offers a replay: the status text comes from the
 * launching Intent, and the play-again button plays the click sound, starts MainActivity with the
 * same "quiz" extra and finishes this screen.
 */
package com.selneren.emojiquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selneren.emojiquiz.helper.CommonHelper;

/**
 * End of a round: shows the "status" extra ("passed" or "failed") and offers the same "quiz" again.
 */
public class GameOverActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);

        // Kept final so the click listener below can pass it on unchanged; a missing extra stays
        // null and is passed on as null.
        final String quiz = getIntent().getStringExtra("quiz");
        TextView textViewStatus = findViewById(R.id.textViewStatus);
        // Comparing from the literal means a missing status extra (null) or any value other than
        // "passed" shows the failed text.
        textViewStatus.setText("passed".equals(getIntent().getStringExtra("status")) ? R.string.round_passed : R.string.round_failed);

        Button buttonPlayAgain = findViewById(R.id.buttonPlayAgain);
        buttonPlayAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.ButtonClickSound(getApplicationContext());
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("quiz", quiz);
                startActivity(intent);
                GameOverActivity.this.finish();
            }
        });
    }
}
