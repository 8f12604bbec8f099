/*
 * Base for the Robolectric tests: before each test a media-info provider records every data source
 * a MediaPlayer is given, and played counts those for one raw resource.
 */
package com.selneren.emojiquiz;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Lets the app's sounds load under Robolectric and records each one that is played. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private final List<DataSource> sounds = new ArrayList<>();

    @Before
    public void recordSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            // A 10 ms length with no preparation delay lets the shadow player prepare any source;
            // a sound is recorded when its player is created, not when it starts.
            return new ShadowMediaPlayer.MediaInfo(10, 0);
        });
    }

    int played(int sound) {
        return Collections.frequency(sounds, DataSource.toDataSource("android.resource://com.selneren.emojiquiz/" + sound));
    }
}
