/*
 * Hosting activity's back dispatcher; requireActivity throws while the fragment is detached.
 */
package helpers

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment

fun Fragment.backPressedDispatcher(): OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
