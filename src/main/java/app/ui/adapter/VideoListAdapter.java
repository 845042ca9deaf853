/*
 * Shows video templates in a RecyclerView list, each row with a cleaned-up title and an animated
 * GIF preview loaded through Glide. A tap on the preview must pass a one-second debounce in the
 * holder and another in the adapter. It then copies the position, the current list and a folder
 * for the item into the shared EditorStateViewModel. Outside the templates gallery screen, the
 * app-open ad host, resolved lazily from Koin and preloaded in the constructor, is asked to show
 * with a callback that opens the item; inside the gallery the click callback runs at once. Rows
 * are matched by item id and rebind only when the title or thumbnail changes.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.AppOpenAdHost;
import app.base.EditorStateViewModel;
import app.binding.ItemMainBinding;

import org.koin.mp.KoinPlatformTools;

import com.norsalor.videomaker.R;
import com.norsalor.videomaker.model.VideoModel;
import com.norsalor.videomaker.presentation.mainScreens.templatesGallery.TemplatesGalleryFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

import org.koin.core.Koin;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import org.koin.core.component.KoinComponent;


import kotlin.text.Regex;

import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger;
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class VideoListAdapter extends ListAdapter implements KoinComponent {

    private final FragmentActivity activity;
    private final Fragment fragment;
    private final EditorStateViewModel sharedViewModel;
    /**
     * Receives the tapped VideoModel, either directly or from inside the ad host's callback.
     */
    private final Function1 onClick;
    /**
     * Kotlin Lazy over AdHelperInit, so the Koin lookup happens on the first getAdHelper call,
     * which is the constructor itself unless the fragment is the templates gallery.
     */
    private final Lazy adHelper;
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds; starting at zero lets the
     * first tap through.
     */
    private long lastClickTime;

    public VideoListAdapter(FragmentActivity activity, Fragment fragment, EditorStateViewModel sharedViewModel, Function1 onClick) {
        super(new VideoDiffCallback());
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(sharedViewModel, "sharedViewModel");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.activity = activity;
        this.fragment = fragment;
        this.sharedViewModel = sharedViewModel;
        this.onClick = onClick;
        // A null qualifier and a null parameter supplier ask Koin for the AppOpenAdHost binding
        // with no qualifier and no parameters.
        this.adHelper = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new AdHelperInit(this, null, null));
        // The ad is requested only where a tap will later show it; the templates gallery opens
        // items without an ad, so it skips loading.
        if (!(this.fragment instanceof TemplatesGalleryFragment)) {
            getAdHelper().loadAd();
        }
    }

    private final AppOpenAdHost getAdHelper() {
        return (AppOpenAdHost) this.adHelper.getValue();
    }

    /**
     * i is an adapter position already checked against NO_POSITION by the row's click lambda.
     */
    private final void handleItemClick(int i) {
        // Taps less than 1000 ms after the last accepted one are dropped: with the last tap at
        // 5000 ms, a tap at 5600 ms returns here, while one at 6000 ms goes through.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        // Position, list and folder are all written before onClick runs, so whatever the callback
        // opens can read this item's state from the shared view model.
        this.sharedViewModel.setPosition(i);
        EditorStateViewModel editorStateViewModel = this.sharedViewModel;
        List list = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
        editorStateViewModel.setItems(list);
        final VideoModel videoModel = (VideoModel) getItem(i);
        // The folder uses the raw title, not the cleaned display name, as a child of the view
        // model's base file: base /x and title "party_v1" give /x/party_v1.
        this.sharedViewModel.setFolder(new File(this.sharedViewModel.getFile(), videoModel.getTitle()));
        AmplitudeLogger.INSTANCE.logEvent(AmplitudeEvents.NEW_MAIN_PLITKA, null);
        if (!(this.fragment instanceof TemplatesGalleryFragment)) {
            // Opens the item once the ad has finished
            final class OpenAfterAd extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    openItem();
                    return Unit.INSTANCE;
                }

                public final void openItem() {
                    Function1 itemClick = VideoListAdapter.this.onClick;
                    itemClick.invoke(videoModel);
                }

                OpenAfterAd() {
                    super(0);
                }
            }
            // The item opens only when the ad host invokes this callback, not when
            // showWithCallback returns.
            getAdHelper().showWithCallback(this.activity, new OpenAfterAd());
        } else {
            this.onClick.invoke(videoModel);
        }
    }

    /**
     * The click handler reads the holder's current adapter position at tap time to fetch the item.
     */
    public void bindItem(VideoViewHolder myViewHolder, final int position) {
        Intrinsics.checkNotNullParameter(myViewHolder, "myViewHolder");
        VideoModel videoModel = (VideoModel) getItem(position);
        Intrinsics.checkNotNull(videoModel);
        final class ItemClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onItemClicked();
                return Unit.INSTANCE;
            }

            public final void onItemClicked() {
                int current = myViewHolder.getAdapterPosition();
                // The model bound above is used only for display, so a row moved by a list update
                // still opens the entry now at its position; NO_POSITION means the row was removed
                // or its position is pending, and the tap is ignored.
                if (current != RecyclerView.NO_POSITION) {
                    handleItemClick(current);
                }
            }

            ItemClick() {
                super(0);
            }
        }
        myViewHolder.bind(videoModel, new ItemClick());
    }

    @Override 
	public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemMainBinding inflate = ItemMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new VideoViewHolder(inflate);
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

	@Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates VideoViewHolder.
        bindItem((VideoViewHolder) holder, i);
    }

    /**
     * Lets ListAdapter work out item moves, inserts and changes when a new list is submitted.
     */
    public static final class VideoDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return sameContents((VideoModel) oldItem, (VideoModel) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return sameItem((VideoModel) oldItem, (VideoModel) newItem);
        }

        public boolean sameContents(VideoModel oldItem, VideoModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Only title and thumbnail are compared, so a change in either one rebinds the row.
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem.getVideoThumb(), newItem.getVideoThumb());
        }

		public boolean sameItem(VideoModel oldItem, VideoModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two items count as the same entry when their ids match, so an item renamed under the
            // same id is treated as a change rather than a removal and insertion.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        private final ItemMainBinding binding;
        /**
         * Separate from the adapter's timestamp, so a tap must pass both one-second windows.
         */
        private long lastClickTime;

        public VideoViewHolder(ItemMainBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Static helper behind the thumbnail click listener; holder is the row that was bound.
         */
        private static final void onThumbClick(VideoViewHolder holder, Function0 onClick, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(onClick, "$onClick");
            if (SystemClock.elapsedRealtime() - holder.lastClickTime < 1000) {
                return;
            }
            holder.lastClickTime = SystemClock.elapsedRealtime();
            onClick.invoke();
        }

        // Drops the last count characters when the text ends with the word "v"
        private final String trimSuffix(String text, int count) {
            String shortened;
            // Texts shorter than count yield an empty shortened form, although that form is
            // returned only when the last word is "v".
            if (text.length() >= count) {
                shortened = text.substring(0, text.length() - count);
                Intrinsics.checkNotNullExpressionValue(shortened, "substring(...)");
            } else {
                shortened = "";
            }
            // The last word is everything after the final space, or the whole text when there is
            // no space. For example, "Party v" gives "v", and the result is "Party " with its
            // trailing space kept.
            String lastWord = text.substring(StringsKt.lastIndexOf(text, " ", StringsKt.getLastIndex(text), false) + 1);
            Intrinsics.checkNotNullExpressionValue(lastWord, "substring(...)");
            boolean startFound = false;
            int length = lastWord.length() - 1;
            int i2 = 0;
            while (i2 <= length) {
                // Characters with code 32 or below count as whitespace, the same test Kotlin's
                // trim applies.
                boolean isSpace = Intrinsics.compare(lastWord.charAt(!startFound ? i2 : length), 32) <= 0;
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true;
                    } else {
                        i2++;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    length--;
                }
            }
            // The comparison ignores case, so a last word of "V" also triggers the trim.
            if (StringsKt.equals(lastWord.subSequence(i2, length + 1).toString(), "v", true)) {
                return shortened;
            }
            return text;
        }

        public final void bind(VideoModel video, final Function0 onClick) {
            Intrinsics.checkNotNullParameter(video, "video");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            ItemMainBinding itemMainBinding = this.binding;
            CharSequence title = video.getTitle();
            // Trim leading and trailing whitespace
            int length = title.length() - 1;
            boolean startFound = false;
            int i = 0;
            while (i <= length) {
                boolean isSpace = Intrinsics.compare(title.charAt(!startFound ? i : length), 32) <= 0;
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    length--;
                }
            }
            String trimmedTitle = title.subSequence(i, length + 1).toString();
            // Every digit is removed wherever it appears, so "summer_boo2" becomes "summer_boo".
            String withoutDigits = new Regex("\\d").replace(trimmedTitle, "");
            // A null GIF URL is replaced by an empty string before loading.
            String gifUrl = video.getVideoGif() != null ? video.getVideoGif() : "";
            // Underscores become spaces, each "boo" substring is removed anywhere in the text, and
            // the first letter is uppercased. Tracing " summer_boo2 ": trimming gives
            // "summer_boo2", then "summer_boo", "summer boo", "summer ", "Summer ", and the trim
            // below leaves "Summer".
            CharSequence capitalized = StringsKt.capitalize(StringsKt.replace(StringsKt.replace(withoutDigits, "_", " ", false), "boo", "", false));
            Intrinsics.checkNotNullExpressionValue(capitalized, "capitalize(...)");
            // Trim leading and trailing whitespace
            int end = capitalized.length() - 1;
            boolean nameStartFound = false;
            int start = 0;
            while (start <= end) {
                boolean isSpace = Intrinsics.compare(capitalized.charAt(!nameStartFound ? start : end), 32) <= 0;
                if (!nameStartFound) {
                    if (!isSpace) {
                        nameStartFound = true;
                    } else {
                        start++;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    end--;
                }
            }
            // Tracing "party_v1": it becomes "party_v", then "party v", then "Party v", and
            // trimSuffix drops the final letter to give "Party ".
            itemMainBinding.videoName.setText(trimSuffix(capitalized.subSequence(start, end + 1).toString(), 1));
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(itemMainBinding.getRoot()).asGif().load(gifUrl).diskCacheStrategy(DiskCacheStrategy.NONE)).placeholder(R.drawable.bg_card)).centerCrop()).into(itemMainBinding.videoThumb);
            // Each bind sets a new listener, which replaces the one left from the row's previous
            // item.
            itemMainBinding.videoThumb.setOnClickListener(new View.OnClickListener() { 
			 
				@Override
				public final void onClick(View view) {
					VideoViewHolder.onThumbClick(VideoViewHolder.this, onClick, view);
				}
			});
        }
    }
}
