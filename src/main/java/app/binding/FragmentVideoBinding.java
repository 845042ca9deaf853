/*
 * Wraps the video fragment layout, whose banner is an included layout. bind finds that child view
 * and hands it to BannerBinding.bind, then finds a close image, a RecyclerView and a title text by
 * ID. The lookups run in that order and stop at the first null, which bind reports by resource
 * name. inflate only creates the root and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;

public final class FragmentVideoBinding implements ViewBinding {

	public static FragmentVideoBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(R.layout.fragment_video, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static FragmentVideoBinding bind(View rootView) {
		// id holds the view being looked up, so a missing one can be reported
		int id = R.id.banner;
		View findChildViewById = ViewBindings.findChildViewById(rootView, id);
		if (findChildViewById != null) {
			// The nested binding is built before the remaining lookups, so it is created even when
			// a later view turns out to be missing and bind throws.
			BannerBinding bind = BannerBinding.bind(findChildViewById);
			id = R.id.iv_close;
			ImageView imageView = ViewBindings.findChildViewById(rootView, id);
			if (imageView != null) {
				id = R.id.recyclerview;
				RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
				if (recyclerView != null) {
					id = R.id.templatePreviewTitle;
					TextView tvc = ViewBindings.findChildViewById(rootView, id);
					if (tvc != null) {
						return new FragmentVideoBinding((ConstraintLayout) rootView, bind, imageView, recyclerView, tvc);
					}
				}
			}
		}
		// For example, with banner, iv_close and recyclerview present but templatePreviewTitle
		// absent, id is R.id.templatePreviewTitle here and the exception names it.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	private final ConstraintLayout root;

	/**
	 * Holds the binding built from the included banner view, not the view itself.
	 */
	public final BannerBinding banner;

	public final ImageView ivClose;

	public final RecyclerView recyclerview;

	public final TextView templatePreviewTitle;

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	private FragmentVideoBinding(
		ConstraintLayout root,
		BannerBinding banner,
		ImageView ivClose,
		RecyclerView recyclerview,
		TextView templatePreviewTitle
	) {
		super();
		this.root = root;
		this.banner = banner;
		this.ivClose = ivClose;
		this.recyclerview = recyclerview;
		this.templatePreviewTitle = templatePreviewTitle;
	}
}
