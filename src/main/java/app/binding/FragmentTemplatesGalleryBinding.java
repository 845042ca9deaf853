/*
 * Wraps the templates gallery layout. inflate creates the layout and passes its root to bind,
 * which finds a back image, a RecyclerView and a TabLayout by ID, in that order. All three must
 * exist, or bind throws an exception naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTemplatesGalleryBinding implements ViewBinding {

	public static FragmentTemplatesGalleryBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentTemplatesGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The one-argument inflate passes a null parent and false, so the view comes back
		// unattached; with attachToParent true, parent must be non-null.
		View view = inflater.inflate(R.layout.fragment_templates_gallery, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static FragmentTemplatesGalleryBinding bind(View rootView) {
		// id holds the view being looked up, so a missing one can be reported
		int id = R.id.iv_back;
		ImageView imageView = ViewBindings.findChildViewById(rootView, id);
		if (imageView != null) {
			id = R.id.rvVideos;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView != null) {
				id = R.id.tabCategories;
				TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
				if (tabLayout != null) {
					// The root is cast to ConstraintLayout, so bind also requires the layout's top
					// element to be one, or the cast throws ClassCastException.
					return new FragmentTemplatesGalleryBinding(
						(ConstraintLayout) rootView,
						imageView,
						recyclerView,
						tabLayout
					);
				}
			}
		}
		// With iv_back present but rvVideos missing, id still holds R.id.rvVideos here, and that
		// resource name ends the message.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	private final ConstraintLayout root;

	public final ImageView ivBack;

	public final RecyclerView rvVideos;

	public final TabLayout tabCategories;

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	private FragmentTemplatesGalleryBinding(
		ConstraintLayout root,
		ImageView ivBack,
		RecyclerView rvVideos,
		TabLayout tabCategories
	) {
		super();
		this.root = root;
		this.ivBack = ivBack;
		this.rvVideos = rvVideos;
		this.tabCategories = tabCategories;
	}
}
