/*
 * Binds a list of category images to a RecyclerView grid. A tap on an item starts MainActivity
 * with the chosen quiz category as the "quiz" extra. The item count comes from the names list,
 * while each cell's image comes from the images list at the same index, so images must be at least
 * as long as categories. The category string sent on a tap depends only on the item's position,
 * not on the names list.
 */
package com.selneren.emojiquiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selneren.emojiquiz.MainActivity;
import com.selneren.emojiquiz.R;
import com.selneren.emojiquiz.helper.CommonHelper;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategorySelectViewHolder> {
    private Context context;
    private List<String> categories;
    /**
     * Drawable resource ids, matched to categories by index.
     */
    private List<Integer> images;

    public CategoryAdapter(Context context, List<String> categories, List<Integer> images) {
        this.context = context;
        this.categories = categories;
        this.images = images;
    }

    @Override
    public CategorySelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_menu, parent, false);
        return new CategorySelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategorySelectViewHolder holder, int position) {
        // Only the image is bound; the tap handler works out the category from the holder's
        // position when clicked.
        holder.imageViewCategory.setImageResource(images.get(position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategorySelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageViewCategory;
        private String userSelection;

        public CategorySelectViewHolder(View itemView) {
            super(itemView);

            imageViewCategory = itemView.findViewById(R.id.imageViewCategory);
            // The holder itself handles clicks, so each row needs no listener of its own after it
            // is bound.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            CommonHelper.ButtonClickSound(v.getContext());
            // Map the tapped position to its quiz category
            switch (getAdapterPosition()) {
                case 0:
                    userSelection = "animal";
                    break;
                case 1:
                    userSelection = "brand";
                    break;
                case 2:
                    userSelection = "country";
                    break;
                case 3:
                    userSelection = "food";
                    break;
                case 4:
                    userSelection = "movie";
                    break;
                case 5:
                    userSelection = "personality";
                    break;
                case 6:
                    userSelection = "profession";
                    break;
                case 7:
                    userSelection = "sports";
                    break;
            }

            // Declare new intent to launch MainActivity and pass user selection as extra data
            Intent intent = new Intent(context, MainActivity.class);
            // MainActivity reads the "quiz" extra to pick the question set; for example, tapping
            // the fourth item sends "food".
            intent.putExtra("quiz", userSelection);
            context.startActivity(intent);
        }
    }
}
