/*
 * Wraps the views of the template preview layout. inflate builds the layout and hands its root to
 * bind, which looks up four required child views by ID in a fixed order and keeps them in final
 * fields. The first lookup that comes back null ends the chain, and bind throws a
 * NullPointerException naming that view's resource. Callers reach the views through the public
 * fields and the root through getRoot.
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

public final class FragmentTemplatePreviewBinding implements ViewBinding {

	public static FragmentTemplatePreviewBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentTemplatePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Passing parent with false lets the inflater use parent to build the layout params
		// without attaching the view, and the flag then decides whether to add it by hand; a true
		// flag with a null parent fails at addView.
		View view = inflater.inflate(R.layout.fragment_template_preview_chain, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static FragmentTemplatePreviewBinding bind(View rootView) {
		// id holds the view being looked up, so a missing one can be reported
		int id = R.id.btnHot;
		TextView tvc = ViewBindings.findChildViewById(rootView, id);
		if (tvc != null) {
			id = R.id.iv_close;
			ImageView imageView = ViewBindings.findChildViewById(rootView, id);
			if (imageView != null) {
				id = R.id.recyclerview;
				RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
				if (recyclerView != null) {
					id = R.id.templatePreviewTitle;
					TextView tvc2 = ViewBindings.findChildViewById(rootView, id);
					if (tvc2 != null) {
						return new FragmentTemplatePreviewBinding(
							(ConstraintLayout) rootView,
							tvc,
							imageView,
							recyclerView,
							tvc2
						);
					}
				}
			}
		}
		// Because id is set before each lookup, it names the first missing view. If btnHot and
		// iv_close are found but recyclerview is not, the message ends with the resource name of
		// recyclerview.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	private final ConstraintLayout root;

	public final TextView btnHot;

	public final ImageView ivClose;

	public final RecyclerView recyclerview;

	public final TextView templatePreviewTitle;

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	private FragmentTemplatePreviewBinding(
		ConstraintLayout root,
		TextView btnHot,
		ImageView ivClose,
		RecyclerView recyclerview,
		TextView templatePreviewTitle
	) {
		super();
		this.root = root;
		this.btnHot = btnHot;
		this.ivClose = ivClose;
		this.recyclerview = recyclerview;
		this.templatePreviewTitle = templatePreviewTitle;
	}
}
