/*
 * Lists categories through a ListAdapter, giving each row a rotating gradient background and an
 * indicator view that shows on the selected row. The selected index is kept in the adapter, not in
 * the items, and setSelectedPosition rebinds only the rows whose indicator changes. A tap calls
 * the item's callback with the row position and then logs the category title. A checked exception
 * from either step is rethrown unchanged through sneakyThrow.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger;
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents;
import app.binding.CategoryItemBinding;
import com.norsalor.videomaker.presentation.adapters.data.CategoryItem;

import com.norsalor.videomaker.R;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class CategoryAdapter extends ListAdapter<CategoryItem, CategoryAdapter.CategoryViewHolder> {
    /**
     * Starts at 0, so the first row shows the indicator until another position is set.
     */
    private int selectedPosition;

    public CategoryAdapter() {
        super(new CategoryDiffCallback());
    }

    private final int gradientFor(int position) {
        // Cycles through six gradients by position: position 7 gives 7 % 6 = 1 and gradient2, and
        // position 12 gives 0 and gradient1. The default branch is reached only for a negative
        // position, where Java's remainder is negative.
        int remainder = position % 6;
        switch (remainder) {
            case 0:
                return R.drawable.gradient1;
            case 1:
                return R.drawable.gradient2;
            case 2:
                return R.drawable.gradient3;
            case 3:
                return R.drawable.gradient4;
            case 4:
                return R.drawable.gradient5;
            case 5:
                return R.drawable.gradient6;
            default:
                return R.drawable.gradient6;
        }
    }

    public void bindCategory(@NonNull CategoryAdapter.CategoryViewHolder myViewHolder, int position) {
        CategoryItem item = this.getItem(position);
        CategoryItemBinding binding = myViewHolder.getBinding();
        binding.getRoot().setBackgroundResource(this.gradientFor(position));
        binding.catTitle.setText(item.getTitle());
        View view = binding.catView;
        // Compares against the adapter's index rather than item data, so the indicator follows the
        // position, not a category id.
        boolean selected = position == this.selectedPosition;
        view.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The position is captured at bind time and passed to the item's callback on click.
        binding.getRoot().setOnClickListener((v) -> onCategoryClick(item, position));
    }

    @NonNull
    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        CategoryItemBinding binding = CategoryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CategoryAdapter.CategoryViewHolder(binding);
    }

    public final void setSelectedPosition(int position) {
        int previous = this.selectedPosition;
        // Returning on an unchanged position skips two needless rebinds.
        if (position == previous) {
            return;
        }
        this.selectedPosition = position;
        // Both the old and the new rows are rebound, so the indicator is hidden on one and shown
        // on the other. The index is not checked against the item count.
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    private static final void onCategoryClick(CategoryItem item, int position) {
        try {
            // The callback runs first, so if it throws, no analytics event is logged.
            item.getOnClick().invoke(position);
            AmplitudeLogger.INSTANCE.logEvent(AmplitudeEvents.MAIN_CATEGORY, new JSONObject().put("category", item.getTitle()));
        } catch (Throwable thrown) {
            // sneakyThrow always throws. Its return type only lets this be written as a throw
            // statement, so the compiler sees the method end here.
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        this.bindCategory(holder, position);
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the original throwable
        // propagates as is.
        throw (T) thrown;
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final CategoryItemBinding binding;

        public CategoryViewHolder(CategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final CategoryItemBinding getBinding() {
            return this.binding;
        }
    }

    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback<CategoryItem> {
        @Override
        public boolean areContentsTheSame(@NonNull CategoryItem oldItem, @NonNull CategoryItem newItem) {
            return contentsMatch(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull CategoryItem oldItem, @NonNull CategoryItem newItem) {
            return isSameItem(oldItem, newItem);
        }

        public boolean contentsMatch(CategoryItem oldItem, CategoryItem newItem) {
            // Image and title are compared; the selected state lives in the adapter, so it plays
            // no part here.
            return Intrinsics.areEqual(oldItem.getImage(), newItem.getImage()) && Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
        }

        public boolean isSameItem(CategoryItem oldItem, CategoryItem newItem) {
            // Identity is the id, so a retitled category with the same id is updated in place
            // rather than removed and reinserted.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }
}
