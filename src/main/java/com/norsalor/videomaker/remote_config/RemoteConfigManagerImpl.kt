/*
 * Fetches three JSON settings documents from Firebase Remote Config (funnel, onboarding and main
 * screen). For each document it picks one value by UTM source and country and publishes the result
 * in a LiveData holder that the getters read. Defaults are registered before the fetch. Selection
 * falls back from a source-plus-country match to the source entry's own value, and then to the
 * document's top-level default. Every completion path (success, parse error or fetch failure) ends
 * in setUpBilling, so SubscriptionHelper is set up only after the fetch finishes and receives the
 * chosen onboarding value.
 */
package com.norsalor.videomaker.remote_config

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.norsalor.videomaker.R
import com.norsalor.videomaker.remote_config.models.FunnelSettings
import com.norsalor.videomaker.remote_config.models.FunnelSettingsConfig
import com.norsalor.videomaker.remote_config.models.MainSettings
import com.norsalor.videomaker.remote_config.models.MainSettingsConfig
import com.norsalor.videomaker.remote_config.models.OnBoardingPulse
import com.norsalor.videomaker.remote_config.models.OnBoardingSettings
import com.norsalor.videomaker.remote_config.models.OnBoardingSettingsConfig
import com.norsalor.videomaker.subscription.SubscriptionHelper
import com.norsalor.videomaker.trackers.AppsflyerInitializer
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

class RemoteConfigManagerImpl constructor(
    private val subscriptionHelper: SubscriptionHelper,
) : RemoteConfigManager {
    /**
     * Each holder starts as null, and null means nothing has been chosen yet. The holders keep
     * their values across calls, so on a repeated fetchRemoteConfig the fallback checks see
     * earlier picks.
     */
    private var mFunnelFlow = MutableLiveData<FunnelSettings>(null)
    private var mOnBoardingFlow = MutableLiveData<OnBoardingSettings>(null)
    private var mOnBoardingPulse = MutableLiveData<OnBoardingPulse>(null)
    private var mMainFlow = MutableLiveData<MainSettings>(null)



    /**
     * The context supplies both the string-resource keys and the country lookup.
     */
    override fun fetchRemoteConfig(
        context: Context,
    ) {

        // instance
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // default settings
        val defaultSettings = Json.encodeToJsonElement(defaultNewFunnelConfig)
        // These two defaults are written with Gson, but every fetched string is parsed with
        // kotlinx Json below, so the Gson output must be readable by the kotlinx decoder for the
        // same model.
        val defaultSettings2 = Gson().toJson(
            defaultQuizTrialConfig,
            OnBoardingSettingsConfig::class.java
        )
        val defaultSettings3 = Gson().toJson(
            defaultMainScreenConfig,
            MainSettingsConfig::class.java
        )

        // country ISO
        val countryISO = CountryISOGetter(context = context).tryGetCountryISO()

        // fetch
        mFirebaseRemoteConfig.run {
            // With a 3600-second minimum interval, fetchAndActivate within an hour of the last
            // fetch reuses cached values instead of going to the network.
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build()
            )
            // The keys come from string resources, and the same resources are used for getString
            // below, so one resource governs both the default and the lookup.
            setDefaultsAsync(
                mapOf<String, Any>(
                    context.getString(R.string.remote_default_funnel) to defaultSettings,
                    context.getString(R.string.onboarding_settings) to defaultSettings2,
                    context.getString(R.string.main_screen_test) to defaultSettings3,
                )
            )
            // Task listeners added without an executor run on the main thread, which the
            // MutableLiveData value setter requires.
            fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // After activation, getString returns the fetched value or, if the key has
                        // none, the default registered above.
                        val stringFunnel =
                            getString(context.getString(R.string.remote_default_funnel))
                        val stringOnBoarding =
                            getString(context.getString(R.string.onboarding_settings))
                        val stringMainScreen =
                            getString(context.getString(R.string.main_screen_test))
                        // The UTM source is matched against entry names by exact, case-sensitive
                        // equality, while countries are matched ignoring case.
                        val utmSource = AppsflyerInitializer.getUtmSource()

                        // One try block covers all three documents, so a malformed funnel document
                        // also skips onboarding and main-screen selection. Holders already set
                        // before the exception keep their values.
                        try {
                            val config = Json.decodeFromString<FunnelSettingsConfig>(stringFunnel)
                            // return@forEach only ends the current entry's lambda: a country match
                            // skips that entry's own value, but the loop continues, and a later
                            // entry with the same name overwrites the pick. Example: for source
                            // "x" and country "de", an entry "x" listing "DE" gives that country's
                            // value; for country "fr" it gives the entry's own value.
                            config.data.forEach {
                                if (it.name == utmSource) {
                                    for (data in it.countries) {
                                        if (data.name.equals(countryISO, true)) {
                                            val settingsValue = data.value
                                            // The chosen test_variant is logged as a user property
                                            // on every assignment, so overwrites log more than
                                            // once.
                                            AmplitudeLogger.logUserProperty(settingsValue.test_variant)
                                            mFunnelFlow.value = settingsValue.flow
                                            return@forEach
                                        }
                                    }
                                    val defaultSettingsValue = it.value
                                    AmplitudeLogger.logUserProperty(defaultSettingsValue.test_variant)
                                    mFunnelFlow.value = defaultSettingsValue.flow
                                }
                            }
                            // This is reached with null only when no entry name equals the UTM
                            // source.
                            if (mFunnelFlow.value == null) {
                                val settingsValue = config.default
                                AmplitudeLogger.logUserProperty(settingsValue.test_variant)
                                mFunnelFlow.value = settingsValue.flow
                            }

                            val configOnBoarding =
                                Json.decodeFromString<OnBoardingSettingsConfig>(stringOnBoarding)
                            configOnBoarding.data.forEach {
                                if (it.name == utmSource) {
                                    for (data in it.countries) {
                                        if (data.name.equals(countryISO, true)) {
                                            val settingsValue = data.value
                                            AmplitudeLogger.logUserProperty(settingsValue.test_variant)
                                            mOnBoardingFlow.value = settingsValue.flow
                                            return@forEach
                                        }
                                    }
                                    val defaultSettingsValue = it.value
                                    AmplitudeLogger.logUserProperty(defaultSettingsValue.test_variant)
                                    mOnBoardingFlow.value = defaultSettingsValue.flow
                                }
                            }
                            // The pulse is assigned only in this fallback. When an entry matched,
                            // it keeps its earlier value, and getOnBoardingPulse returns NOT while
                            // it is null.
                            if (mOnBoardingFlow.value == null) {
                                val settingsValue = configOnBoarding.default
                                AmplitudeLogger.logUserProperty(settingsValue.test_variant)
                                mOnBoardingFlow.value = settingsValue.flow
                                mOnBoardingPulse.value = settingsValue.pulse
                            }

                            // The main-screen document uses the same three-level selection as the
                            // other two.
                            val configMainScreen =
                                Json.decodeFromString<MainSettingsConfig>(stringMainScreen)
                            configMainScreen.data.forEach {
                                if (it.name == utmSource) {
                                    for (data in it.countries) {
                                        if (data.name.equals(countryISO, true)) {
                                            val settingsValue = data.value
                                            AmplitudeLogger.logUserProperty(settingsValue.test_variant)
                                            mMainFlow.value = settingsValue.flow
                                            return@forEach
                                        }
                                    }
                                    val defaultSettingsValue = it.value
                                    AmplitudeLogger.logUserProperty(defaultSettingsValue.test_variant)
                                    mMainFlow.value = defaultSettingsValue.flow
                                }
                            }
                            if (mMainFlow.value == null) {
                                val settingsValue = configMainScreen.default
                                AmplitudeLogger.logUserProperty(settingsValue.test_variant)
                                mMainFlow.value = settingsValue.flow
                            }

                            // Billing is set up after all three picks so that it receives the
                            // chosen onboarding value.
                            setUpBilling()

                        } catch (e: Exception) {
                            // After a parse error billing still starts, using the onboarding value
                            // set before the error, or SHOW_DEFAULT.
                            setUpBilling()
                            e.printStackTrace()
                        }

                    } else {
                        // On fetch failure nothing is parsed, not even the defaults, so on a first
                        // call every holder stays null and billing gets SHOW_DEFAULT.
                        setUpBilling()
                        Log.d("RemoteConfig", "remoteConfig fetch failed")
                    }
                }

        }
    }

    private fun setUpBilling() =
        subscriptionHelper.billingSetup(mOnBoardingFlow.value ?: OnBoardingSettings.SHOW_DEFAULT)

    /**
     * The getters read the current holder values without waiting, so they return null until the
     * fetch callback has set them.
     */
    override fun getFunnelSettingsFlow(): FunnelSettings? = mFunnelFlow.value
    override fun getOnBoardingSettingsFlow(): OnBoardingSettings? = mOnBoardingFlow.value
    override fun getOnBoardingPulse(): OnBoardingPulse = mOnBoardingPulse.value ?: OnBoardingPulse.NOT
    override fun getMainSettingsFlow(): MainSettings? = mMainFlow.value


}
