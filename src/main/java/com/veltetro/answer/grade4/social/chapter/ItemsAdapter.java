/*
 * Binds a list of SubjectData to rows inflated from item_row. The label is set at once, while the
 * image is handed to Picasso, which loads it from the URL and puts it into the row's ImageView.
 * The list is kept by reference, so getItemCount and binding read its current contents.
 */
package com.veltetro.answer.grade4.social.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.veltetro.answer.grade4.social.R;

import java.util.List;

/**
 * Lists a chapter's answer pages in the order given: each row shows the page image, loaded from its
 * URL, and its label.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

    private final Context context;
    private final List<SubjectData> items;

    public ItemsAdapter(Context context, List<SubjectData> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubjectData item = items.get(position);
        holder.label.setText(item.getLabel());
        // Picasso loads in the background and sets the ImageView on the main thread later, so the
        // image is not yet shown when this method returns.
        Picasso.with(context).load(item.getImageUrl()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.page_image);
            label = itemView.findViewById(R.id.page_label);
        }
    }
}
