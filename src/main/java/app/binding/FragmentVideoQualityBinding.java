/*
 * Wraps the video quality layout. bind looks up eight required children: an ad placeholder and
 * container, the free_quality and good_quality views, a close image, a choice row, a text
 * container and an ad label. It stores them in public final fields. Each lookup sets id first and
 * tests for null, so a missing view stops the chain and its resource name goes into the thrown
 * NullPointerException. inflate creates the root from fragment_video_quality and passes it
 * straight to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class FragmentVideoQualityBinding implements ViewBinding {

	public static FragmentVideoQualityBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentVideoQualityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(R.layout.fragment_video_quality, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static FragmentVideoQualityBinding bind(View rootView) {
		// id holds the view being looked up, so a missing one can be reported
		int id = R.id.fl_adplaceholder;
		FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
		if (frameLayout != null) {
			id = R.id.frame_ad_container;
			LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
			if (linearLayout != null) {
				id = R.id.free_quality;
				TextView tvc = ViewBindings.findChildViewById(rootView, id);
				if (tvc != null) {
					id = R.id.good_quality;
					// good_quality is fetched as a ConstraintLayout while free_quality is a
					// TextView, so a layout change to either element's class must be matched here
					// and in the field type.
					ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
					if (constraintLayout != null) {
						id = R.id.iv_close;
						ImageView imageView = ViewBindings.findChildViewById(rootView, id);
						if (imageView != null) {
							id = R.id.qChoice;
							LinearLayout customLinearLayout = ViewBindings.findChildViewById(rootView, id);
							if (customLinearLayout != null) {
								// This ID is taken from the com.apphud.sdk R class rather than the
								// app's R, and both the lookup and any error message use that ID.
								id = com.apphud.sdk.R.id.text;
								LinearLayout linearLayout0 = ViewBindings.findChildViewById(rootView, id);
								if (linearLayout0 != null) {
									id = R.id.tvAd;
									TextView tvc0 = ViewBindings.findChildViewById(rootView, id);
									if (tvc0 != null) {
										// frameAdContainer, qChoice and text are all LinearLayout,
										// and freeQuality and tvAd are both TextView, so swapping
										// arguments here would compile and bind the wrong views.
										return new FragmentVideoQualityBinding(
											(ConstraintLayout) rootView,
											frameLayout,
											linearLayout,
											tvc,
											constraintLayout,
											imageView,
											customLinearLayout,
											linearLayout0,
											tvc0
										);
									}
								}
							}
						}
					}
				}
			}
		}
		// For example, with the first six views found and text absent, id holds the library ID and
		// its resource name is reported.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	private final ConstraintLayout root;

	public final FrameLayout adPlaceholder;

	public final LinearLayout frameAdContainer;

	public final TextView freeQuality;

	public final ConstraintLayout goodQuality;

	public final ImageView ivClose;

	public final LinearLayout qChoice;

	public final LinearLayout text;

	public final TextView tvAd;

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	private FragmentVideoQualityBinding(
		ConstraintLayout root,
		FrameLayout adPlaceholder,
		LinearLayout frameAdContainer,
		TextView freeQuality,
		ConstraintLayout goodQuality,
		ImageView ivClose,
		LinearLayout qChoice,
		LinearLayout text,
		TextView tvAd
	) {
		super();
		this.root = root;
		this.adPlaceholder = adPlaceholder;
		this.frameAdContainer = frameAdContainer;
		this.freeQuality = freeQuality;
		this.goodQuality = goodQuality;
		this.ivClose = ivClose;
		this.qChoice = qChoice;
		this.text = text;
		this.tvAd = tvAd;
	}
}
