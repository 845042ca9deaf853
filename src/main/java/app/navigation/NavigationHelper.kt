package app.navigation

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Navigates only when the action or destination can be reached from the current destination, so a
 * second tap after the screen has already changed is ignored instead of crashing.
 */
object NavigationHelper {
    @JvmOverloads
    fun navigate(navController: NavController, id: Int, args: Bundle? = null) {
        try {
            navController.navigate(id, args)
        } catch (e: IllegalArgumentException) {
            // Not reachable from the current destination
        }
    }

    fun navigateSafely(navController: NavController, id: Int, args: Bundle? = null) =
        navigate(navController, id, args)
}
