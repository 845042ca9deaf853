package com.norsalor.videomaker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads3.AppOpenAdHost
import app.ads3.InterstitialAdHost
import app.push.PushClickHandler
import com.norsalor.videomaker.advertisement.FullScreenAdController
import com.norsalor.videomaker.logging.NavigationLogger
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * The single activity: hosts the navigation graph, shows full-screen ads on start and opens the
 * screen a tapped push names.
 */
class MainActivity : AppCompatActivity() {

    private val fullScreenAdController: FullScreenAdController by inject()

    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
    }

    /** The name AppOpenAdManager reads the current destination by. */
    val navigator: NavController get() = navController

    /** Id of the template the user chose last. */
    var templateId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navController.setGraph(R.navigation.nav_graph)
        navController.addOnDestinationChangedListener(NavigationLogger())

        get<AppOpenAdHost>().attach(this)
        get<InterstitialAdHost>().attach(this)
        fullScreenAdController.bindActivity(this)
        lifecycle.addObserver(fullScreenAdController)

        // Once per launch: a recreated activity is already on the push's screen.
        if (savedInstanceState == null) PushClickHandler(this, intent, navController)
    }

    fun selectTemplate(id: String) {
        templateId = id
    }
}
