/*
 * Wraps the video editor layout. bind locates nine required children: a back button, an ad
 * placeholder and container, a save action, a toolbar, an ad label, a title, a CardView and a
 * VideoView. It keeps them in public final fields. Each lookup is guarded by its own null test, so
 * the first absent view ends the chain and is reported by name. inflate only creates the root from
 * fragment_video_editor and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class FragmentVideoEditorBinding implements ViewBinding {

	public static FragmentVideoEditorBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentVideoEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(R.layout.fragment_video_editor, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static FragmentVideoEditorBinding bind(View rootView) {
		// id holds the view being looked up, so a missing one can be reported
		int id = R.id.back;
		// findChildViewById returns whatever view type the variable asks for, so each lookup is
		// unchecked. A view with this ID but of another class makes the assignment throw
		// ClassCastException rather than return null.
		AppCompatImageView customImageView = ViewBindings.findChildViewById(rootView, id);
		if (customImageView != null) {
			id = R.id.fl_adplaceholder;
			FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
			if (frameLayout != null) {
				id = R.id.frame_ad_container;
				LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
				if (linearLayout != null) {
					id = R.id.save_video;
					AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
					if (textView != null) {
						id = R.id.toolbar;
						LinearLayoutCompat customLinearLayout = ViewBindings.findChildViewById(rootView, id);
						if (customLinearLayout != null) {
							id = R.id.tvAd;
							TextView tvc = ViewBindings.findChildViewById(rootView, id);
							if (tvc != null) {
								id = R.id.tvTitle;
								AppCompatTextView textView0 = ViewBindings.findChildViewById(rootView, id);
								if (textView0 != null) {
									id = R.id.videoCardView;
									CardView cardView = ViewBindings.findChildViewById(rootView, id);
									if (cardView != null) {
										id = R.id.videoView;
										VideoView videoView = ViewBindings.findChildViewById(rootView, id);
										if (videoView != null) {
											// Reached only when all nine lookups succeed. Argument
											// order must match the parameter list, because
											// saveVideo and tvTitle share the type
											// AppCompatTextView and swapping them would still
											// compile.
											return new FragmentVideoEditorBinding(
												(ConstraintLayout) rootView,
												customImageView,
												frameLayout,
												linearLayout,
												textView,
												customLinearLayout,
												tvc,
												textView0,
												cardView,
												videoView
											);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Every failed branch falls through to here, with id still holding the ID that was being
		// looked up when the null appeared.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	private final ConstraintLayout root;

	public final AppCompatImageView back;

	/**
	 * Bound from R.id.fl_adplaceholder, so searching for the field name will not find the ID.
	 */
	public final FrameLayout adPlaceholder;

	/**
	 * Bound from R.id.frame_ad_container, a LinearLayout despite its name.
	 */
	public final LinearLayout frameAdContainer;

	public final AppCompatTextView saveVideo;

	public final LinearLayoutCompat toolbar;

	public final TextView tvAd;

	public final AppCompatTextView tvTitle;

	public final CardView videoCardView;

	public final VideoView videoView;

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	private FragmentVideoEditorBinding(
		ConstraintLayout root,
		AppCompatImageView back,
		FrameLayout adPlaceholder,
		LinearLayout frameAdContainer,
		AppCompatTextView saveVideo,
		LinearLayoutCompat toolbar,
		TextView tvAd,
		AppCompatTextView tvTitle,
		CardView videoCardView,
		VideoView videoView
	) {
		super();
		this.root = root;
		this.back = back;
		this.adPlaceholder = adPlaceholder;
		this.frameAdContainer = frameAdContainer;
		this.saveVideo = saveVideo;
		this.toolbar = toolbar;
		this.tvAd = tvAd;
		this.tvTitle = tvTitle;
		this.videoCardView = videoCardView;
		this.videoView = videoView;
	}
}
