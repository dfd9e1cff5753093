/*
 * Binds a list of language entries into a RecyclerView. Each cell gets a flag image, a name and a
 * background drawable, chosen by comparing the cell's position with the shared static
 * ServiceUtils.selectedLanguagePosition. A tap writes that field and redraws every cell, so the
 * highlight moves from the old choice to the new one, and any later reader of the field sees the
 * tap.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.antitheft.Activities.LanguageActivity;
import com.ralledor.findmyphone.R;

import java.util.ArrayList;

import app.utils.ServiceUtils;
import models.LanguageItem;

/** The language grid: a flag and a name per cell, the chosen one highlighted; a tap chooses. */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    /**
     * Kept by reference, not copied: changes made to this list elsewhere reach the grid only after
     * a notify call.
     */
    public final ArrayList<LanguageItem> items;
    public final LanguageActivity activity;

    public LanguageAdapter(ArrayList<LanguageItem> items, LanguageActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.languageFlag);
            name = itemView.findViewById(R.id.languageName);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The activity serves as inflation context, and attachToRoot is false because RecyclerView
        // adds the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageItem item = items.get(position);
        holder.flag.setImageResource(item.flagRes);
        holder.name.setText(item.name);
        holder.itemView.setBackgroundResource(position == ServiceUtils.selectedLanguagePosition
                ? R.drawable.select_bg : R.drawable.unselect_bg);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, since a recycled holder
            // can be rebound to another row. notifyDataSetChanged rebinds every cell, so the
            // previously chosen one loses its highlight.
            ServiceUtils.selectedLanguagePosition = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
