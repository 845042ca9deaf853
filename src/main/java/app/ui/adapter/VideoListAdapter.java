package app.ui.adapter;

import runtime.Checks;
import runtime.Lambda;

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

import platform.KoinScope;

import com.norsalor.videomaker.R;
import com.norsalor.videomaker.model.VideoModel;
import com.norsalor.videomaker.presentation.mainScreens.templatesGallery.TemplatesGalleryFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import engine.CacheStrategy;

import format.TextCase;

import java.io.File;
import java.util.List;

import container.Scope;

import core.LazyFactory;
import core.LazyPrefs;
import core.UnitMarker;

import di.ScopeOwner;

import text.StringFunctions;
import text.TextPattern;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import functions.OnItemClick;
import functions.OnTemplateClickListener;

/**
 * Lists video templates. A tap fills the shared editor state and then opens the item, behind an
 * app-open ad except in the templates gallery.
 */
public final class VideoListAdapter extends ListAdapter implements ScopeOwner {

    private final FragmentActivity activity;
    private final Fragment fragment;
    private final EditorStateViewModel sharedViewModel;
    private final OnItemClick onClick;
    private final LazyPrefs adHelper;
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime(). It is shared by all rows,
     * so taps on two different rows within a second count as one.
     */
    private long lastClickTime;

    public VideoListAdapter(FragmentActivity activity, Fragment fragment, EditorStateViewModel sharedViewModel, OnItemClick onClick) {
        super(new VideoDiffCallback());
        Checks.checkParameter(activity, "activity");
        Checks.checkParameter(fragment, "fragment");
        Checks.checkParameter(sharedViewModel, "sharedViewModel");
        Checks.checkParameter(onClick, "onClick");
        this.activity = activity;
        this.fragment = fragment;
        this.sharedViewModel = sharedViewModel;
        this.onClick = onClick;
        // Resolved only on the first getAdHelper() call, so in the templates gallery the ad host
        // is never looked up.
        this.adHelper = LazyFactory.lazy(KoinScope.INSTANCE.defaultLazyMode(), new AdHelperInit(this, null, null));
        // Preload only where handleItemClick will show the ad; the gallery path opens items
        // directly.
        if (!(this.fragment instanceof TemplatesGalleryFragment)) {
            getAdHelper().loadAd();
        }
    }

    private final AppOpenAdHost getAdHelper() {
        return (AppOpenAdHost) this.adHelper.getValue();
    }

    /**
     * Ignores taps less than 1000 ms after the last accepted one. elapsedRealtime is monotonic, so
     * changing the wall clock cannot block or release taps.
     */
    private final void handleItemClick(int i) {
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        // Position, list and folder go into the shared view model before the item opens, so the
        // opened screen finds them already set.
        this.sharedViewModel.setPosition(i);
        EditorStateViewModel editorStateViewModel = this.sharedViewModel;
        List list = getCurrentList();
        Checks.checkValue(list, "getCurrentList(...)");
        editorStateViewModel.setItems(list);
        final VideoModel videoModel = (VideoModel) getItem(i);
        this.sharedViewModel.setFolder(new File(this.sharedViewModel.getFile(), videoModel.getTitle()));
        Analytics.logEvent(Analytics.INSTANCE, AnalyticsEvent.NEW_MAIN_PLITKA, null, 2, null);
        if (!(this.fragment instanceof TemplatesGalleryFragment)) {
            // Opens the item once the ad has finished
            final class OpenAfterAd extends Lambda implements OnTemplateClickListener {
                @Override
                public Object invoke() {
                    openItem();
                    return UnitMarker.INSTANCE;
                }

                public final void openItem() {
                    OnItemClick itemClick = VideoListAdapter.this.onClick;
                    itemClick.invoke(videoModel);
                }

                OpenAfterAd() {
                    super(0);
                }
            }
            // In this branch the item opens only from the ad callback. If the callback never runs,
            // the tap does nothing more.
            getAdHelper().showWithCallback(this.activity, new OpenAfterAd());
        } else {
            this.onClick.invoke(videoModel);
        }
    }

    /**
     * The position given here is kept by the click handler and used later to fetch the item again.
     */
    public void bindItem(VideoViewHolder myViewHolder, final int position) {
        Checks.checkParameter(myViewHolder, "myViewHolder");
        VideoModel videoModel = (VideoModel) getItem(position);
        Checks.checkNotNull(videoModel);
        final class ItemClick extends Lambda implements OnTemplateClickListener {
            @Override
            public Object invoke() {
                onItemClicked();
                return UnitMarker.INSTANCE;
            }

            public final void onItemClicked() {
                handleItemClick(position);
            }

            ItemClick() {
                super(0);
            }
        }
        myViewHolder.bind(videoModel, new ItemClick());
    }

    @Override 
	public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkParameter(parent, "parent");
        ItemMainBinding inflate = ItemMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Checks.checkValue(inflate, "inflate(...)");
        return new VideoViewHolder(inflate);
    }

    @Override
    public Scope getScope() {
        return ScopeOwner.ScopeOwnerDefaults.defaultScope(this);
    }

	@Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((VideoViewHolder) holder, i);
    }

    /**
     * Rows are the same item when ids match, and have the same contents when title and thumbnail
     * match. Changes to other fields do not redraw a row.
     */
    public static final class VideoDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean a(Object oldItem, Object newItem) {
            return sameContents((VideoModel) oldItem, (VideoModel) newItem);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            return sameItem((VideoModel) oldItem, (VideoModel) newItem);
        }

        public boolean sameContents(VideoModel oldItem, VideoModel newItem) {
            Checks.checkParameter(oldItem, "oldItem");
            Checks.checkParameter(newItem, "newItem");
            return Checks.areEqual(oldItem.getTitle(), newItem.getTitle()) && Checks.areEqual(oldItem.getVideoThumb(), newItem.getVideoThumb());
        }

		public boolean sameItem(VideoModel oldItem, VideoModel newItem) {
            Checks.checkParameter(oldItem, "oldItem");
            Checks.checkParameter(newItem, "newItem");
            return Checks.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        private final ItemMainBinding binding;
        /**
         * Per-holder debounce on top of the adapter's; either one can swallow a tap within 1000
         * ms.
         */
        private long lastClickTime;

        public VideoViewHolder(ItemMainBinding binding) {
            super(binding.getRoot());
            Checks.checkParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void onThumbClick(VideoViewHolder holder, OnTemplateClickListener onClick, View view) {
            Checks.checkParameter(holder, "this$0");
            Checks.checkParameter(onClick, "$onClick");
            if (SystemClock.elapsedRealtime() - holder.lastClickTime < 1000) {
                return;
            }
            holder.lastClickTime = SystemClock.elapsedRealtime();
            onClick.invoke();
        }

        // Drops the last count characters when the text ends with the word "v"
        private final String trimSuffix(String text, int count) {
            String shortened;
            // Text shorter than count becomes empty when its last word matches.
            if (text.length() >= count) {
                shortened = text.substring(0, text.length() - count);
                Checks.checkValue(shortened, "substring(...)");
            } else {
                shortened = "";
            }
            // The last word is the text after the final space, then trimmed of characters at or
            // below 32.
            String lastWord = text.substring(StringFunctions.lastIndexOf(text, " ", 0, false, 6, null) + 1);
            Checks.checkValue(lastWord, "substring(...)");
            boolean startFound = false;
            int length = lastWord.length() - 1;
            int i2 = 0;
            while (i2 <= length) {
                boolean isSpace = Checks.compare(lastWord.charAt(!startFound ? i2 : length), 32) <= 0;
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
            // With count 1, "Love v" becomes "Love " with its space kept, while "Love" stays
            // unchanged.
            if (StringFunctions.textEquals(lastWord.subSequence(i2, length + 1).toString(), "v", true)) {
                return shortened;
            }
            return text;
        }

        public final void bind(VideoModel video, final OnTemplateClickListener onClick) {
            Checks.checkParameter(video, "video");
            Checks.checkParameter(onClick, "onClick");
            ItemMainBinding itemMainBinding = this.binding;
            CharSequence title = video.getTitle();
            // Trim leading and trailing whitespace
            int length = title.length() - 1;
            boolean startFound = false;
            int i = 0;
            while (i <= length) {
                // Characters at or below 32, meaning space and control characters, count as
                // whitespace.
                boolean isSpace = Checks.compare(title.charAt(!startFound ? i : length), 32) <= 0;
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
            // Example: " boo_love_2 " trims to "boo_love_2" and loses its digits to become
            // "boo_love_". Underscores then turn into spaces and "boo" is removed, giving " love
            // ".
            String withoutDigits = new TextPattern("\\d").replace(trimmedTitle, "");
            // A missing gif becomes an empty string, so the load call never receives null.
            String gifUrl = video.getVideoGif() != null ? video.getVideoGif() : "";
            CharSequence capitalized = TextCase.capitalize(StringFunctions.replace(StringFunctions.replace(withoutDigits, "_", " ", false, 4, null), "boo", "", false, 4, null));
            Checks.checkValue(capitalized, "capitalize(...)");
            // Trim leading and trailing whitespace
            int end = capitalized.length() - 1;
            boolean nameStartFound = false;
            int start = 0;
            while (start <= end) {
                boolean isSpace = Checks.compare(capitalized.charAt(!nameStartFound ? start : end), 32) <= 0;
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
            // Trimming first ensures that trimSuffix sees the real last word rather than trailing
            // spaces.
            itemMainBinding.videoName.setText(trimSuffix(capitalized.subSequence(start, end + 1).toString(), 1));
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(itemMainBinding.getRoot()).l().y0(gifUrl).i(CacheStrategy.PRESET)).V(R.drawable.bg_card)).f()).u0(itemMainBinding.videoThumb);
            itemMainBinding.videoThumb.setOnClickListener(new View.OnClickListener() { 
			 
				@Override
				public final void onClick(View view) {
					// The listener is replaced on each bind, so a recycled holder fires only the
					// callback of its latest item.
					VideoViewHolder.onThumbClick(VideoViewHolder.this, onClick, view);
				}
			});
        }
    }
}
