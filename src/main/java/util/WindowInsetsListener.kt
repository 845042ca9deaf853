package util

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment

/**
 * Once the fragment's view is attached, hands the window insets to onInsets and asks for them to
 * be dispatched again, so an insets listener already set on that view runs with them.
 */
fun Fragment.attachApplyWindowInsetListener(onInsets: (WindowInsetsCompat) -> Unit) {
    requireView().doOnAttach { view ->
        ViewCompat.getRootWindowInsets(view)?.let(onInsets)
        ViewCompat.requestApplyInsets(view)
    }
}
