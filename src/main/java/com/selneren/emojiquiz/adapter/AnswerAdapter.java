/*
 * Adapts a char array to a grid of letter buttons, one per position, for the answer row the player
 * fills in. It reads MainActivity.answer at the same index to hide positions that are spaces in
 * the answer, so that array must be at least as long as the array given here.
 */
package com.selneren.emojiquiz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.selneren.emojiquiz.MainActivity;
import com.selneren.emojiquiz.R;

public class AnswerAdapter extends BaseAdapter {

    private Context context;
    private MainActivity mainActivity;
    private char[] answerCharArray;

    public AnswerAdapter(Context context, char[] answerCharArray, MainActivity mainActivity) {
        this.context = context;
        this.answerCharArray = answerCharArray;
        this.mainActivity = mainActivity;
    }

    @Override
    public int getCount() {
        // One cell per character, including hidden ones, so the grid keeps the full length of the
        // answer.
        return answerCharArray.length;
    }

    @Override
    public Object getItem(int position) {
        return answerCharArray[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Button view;

        // Styling and visibility are set only when a fresh Button is built; a recycled convertView
        // is returned as it is.
        if (convertView == null) {
            view = new Button(context);
            view.setPadding(8, 8, 8, 8);
            view.setTextColor(Color.WHITE);
            view.setTextSize(20);
            view.setAllCaps(true);
            // never show blank space. just show white space without a letter
            if (answerCharArray[position] == '_') {
                view.setVisibility(View.INVISIBLE);
            } else {
                // A space in the answer gets an invisible button, so multi-word answers show a gap
                // between words.
                if (mainActivity.answer[position] == ' ') {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setText(String.valueOf(answerCharArray[position]));
                    view.setBackgroundResource(R.drawable.letter_frame);
                }
            }
        } else {
            view = (Button) convertView;
        }

        return view;
    }
}
