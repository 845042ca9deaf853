package navigation

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import helpers.backPressedDispatcher

/**
 * Runs onBack instead of the default back handling while the fragment's view exists.
 */
fun handleBackPressed(fragment: Fragment, onBack: () -> Unit) {
    fragment.backPressedDispatcher().addCallback(fragment.viewLifecycleOwner) { onBack() }
}
