/*
 * A dialog fragment whose only content is a ProgressBar built in code, with no layout file;
 * newInstance takes no arguments, so the fragment carries no bundle state to restore.
 */
package com.selneren.emojiquiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * Spinner dialog that MainActivity shows while a question loads.
 */
public class ProgressFragment extends DialogFragment {

    public static ProgressFragment newInstance() {
        return new ProgressFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(getContext());
    }
}
