/*
 * Shows the quiz categories as a two-column grid of buttons after hiding the status bar. initiate
 * fills two lists in step, the button drawables and their labels, and gives both to
 * CategoryAdapter. Index i of one list pairs with index i of the other.
 */
package com.selneren.emojiquiz;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selneren.emojiquiz.adapter.CategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainMenuActivity extends AppCompatActivity {

    private RecyclerView rViewCategorySelect;
    private List<String> categories;
    private List<Integer> images;
    private CategoryAdapter categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

//Hide Status Bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        initiate();
    }

//Initiate View Layout
    private void initiate() {
        rViewCategorySelect = findViewById(R.id.rViewCategorySelect);

        categories = new ArrayList<>();
        images = new ArrayList<>();
        // The adapter is built before the lists are filled; the same list objects receive the
        // entries below.
        categoryAdapter = new CategoryAdapter(MainMenuActivity.this, categories, images);

        // The order must match the labels: the nth drawable pairs with the nth label.
        images.add(R.drawable.animals_button);
        images.add(R.drawable.brands_button);
        images.add(R.drawable.country_button);
        images.add(R.drawable.food_button);
        images.add(R.drawable.movies_button);
        images.add(R.drawable.personality_button);
        images.add(R.drawable.profession_button);
        images.add(R.drawable.sports_button);

        // Alphabetical, in the same order as the drawables above.
        categories.add("Animals");
        categories.add("Brands");
        categories.add("Country");
        categories.add("Food");
        categories.add("Movies");
        categories.add("Personality");
        categories.add("Profession");
        categories.add("Sports");

        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MainMenuActivity.this,2, GridLayoutManager.VERTICAL, false);
        rViewCategorySelect.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size.
        rViewCategorySelect.setHasFixedSize(true);
        rViewCategorySelect.setAdapter(categoryAdapter);
    }

//Back to Previous Activity
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves the same as the back button.
        onBackPressed();
        return true;
    }
}
