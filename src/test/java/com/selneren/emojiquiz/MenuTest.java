/*
 * Drives the category menu: startApp resolves the launcher activity from the manifest instead of
 * naming it, tapTile lays out the grid and clicks one tile, and the tests check eight tiles in two
 * columns, each starting MainActivity with its quiz key and one click sound.
 */
package com.selneren.emojiquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends AppTest {

    /** Opens the launcher activity that the manifest names, as the device's launcher does. */
    @SuppressWarnings("unchecked")
    static Activity startApp() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.selneren.emojiquiz");
        // Unchecked cast from the class name in the launch Intent, which the method's warning
        // suppression covers.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Taps the category tile at position and returns the Intent it starts. */
    static Intent tapTile(Activity menu, int position) {
        RecyclerView grid = menu.findViewById(R.id.rViewCategorySelect);
        // Without a measure and layout pass the RecyclerView has no child views and
        // findViewHolderForAdapterPosition returns null; the tests tap up to position 7, so that
        // tile must fit in 480 by 1600 pixels too.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 1600);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity removes the Intent it returns, so repeated taps on one menu each
        // read their own.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void launcherShowsEightTilesInTwoColumns() throws Exception {
        Activity menu = startApp();
        RecyclerView grid = menu.findViewById(R.id.rViewCategorySelect);
        assertEquals(MainMenuActivity.class, menu.getClass());
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void eachTileStartsItsQuizWithAClick() throws Exception {
        Activity menu = startApp();
        // Keys by tile position, in alphabetical order.
        String[] keys = {"animal", "brand", "country", "food", "movie", "personality", "profession", "sports"};
        for (int i = 0; i < keys.length; i++) {
            Intent intent = tapTile(menu, i);
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(keys[i], intent.getStringExtra("quiz"));
        }
        assertEquals(8, played(R.raw.button_click));
    }
}
