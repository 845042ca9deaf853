/*
 * Shows album thumbnails for a list of strings, each loaded by Glide with a card placeholder while
 * it loads. Tapping a cell opens the save-video screen through the fragment's nav controller,
 * passing that string and an album origin marker. It also sets the application's from-album flag
 * and logs an analytics event. The adapter keeps the caller's list by reference, so edits to that
 * list must be followed by notify calls for the rows to match.
 */
package app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger;
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents;
import app.navigation.NavigationHelper;

import com.norsalor.videomaker.MyApplication;
import com.norsalor.videomaker.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    private final ArrayList<String> albums;
    private final Fragment fragment;

    public AlbumAdapter(@NonNull ArrayList<String> albums, @NonNull Fragment fragment) {
        super();
        this.albums = albums;
        this.fragment = fragment;
    }

    public void bindAlbum(@NonNull AlbumAdapter.AlbumViewHolder myViewHolder, int position) {
        Glide.with(myViewHolder.itemView.getContext())
                .load(this.albums.get(position))
                .placeholder(R.drawable.bg_card)
                .into(myViewHolder.getThumbnail());
        // The lambda captures the position at bind time, so the string sent on click is whatever
        // sits at that index in the list when the tap happens.
        myViewHolder.itemView.setOnClickListener(v -> onItemClick(this, position));
    }

    @NonNull
    @Override
    public AlbumAdapter.AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_album, viewGroup, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    /**
     * Static and given the adapter explicitly, so it reads the list and the fragment through that
     * argument.
     */
    private static final void onItemClick(AlbumAdapter adapter, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_URL", adapter.albums.get(position));
        bundle.putString("FROM_WHERE_KEY", "FROM_ALBUM");
        // The flag is set before navigating, so it is already in place when the destination is
        // reached.
        MyApplication.Companion.setFromAlbum(true);

        // findNavController searches from the stored fragment, so that fragment must still be
        // inside a navigation host when the click happens.
        NavigationHelper.INSTANCE.navigate(androidx.navigation.fragment.NavHostFragment.findNavController(adapter.fragment), R.id.action_albumFragment_to_saveVideoFragment, bundle);
        AmplitudeLogger.INSTANCE.logEvent(AmplitudeEvents.ALBUM_CLICK, null);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        this.bindAlbum(holder, position);
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;

        public AlbumViewHolder(@Nullable View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.c_myImage);
        }

        @NonNull
        public final ImageView getThumbnail() {
            return this.thumbnail;
        }
    }
}
