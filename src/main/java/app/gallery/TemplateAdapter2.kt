/*
 * Binds video templates to cards showing a cleaned-up title and a Glide thumbnail, and turns a
 * card tap into navigation to an editor or list screen. Taps pass through two one-second
 * throttles: one per view holder, then one for the whole adapter in onItemClick. A tap stores the
 * position and the current list in the shared EditorStateViewModel before navigating. Depending on
 * the funnel, navigation happens at once or only after an app-open ad has been shown. The first
 * row can also show a one-time TapTargetView tip, which records its progress in PrefsStore.
 */
package app.gallery

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norsalor.videomaker.MainActivity
import com.norsalor.videomaker.R
import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.presentation.fragments.library.LibraryFragment
import com.norsalor.videomaker.presentation.fragments.shareFragment.ResultFragment
import com.norsalor.videomaker.remote_config.models.FunnelSettings
import com.norsalor.videomaker.remote_config.models.MainSettings
import com.norsalor.videomaker.remote_config.models.OnBoardingSettings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.getkeepsafe.taptargetview.TapTargetView
import app.ads3.AppOpenAdHost
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import app.base.EditorStateViewModel
import app.binding.ItemVideoBinding
import com.norsalor.videomaker.logging.Logger as EventLogger
import com.norsalor.videomaker.logging.FirebaseEvents as EventType
import app.remoteconfig.RemoteConfigSource
import app.storage.PrefsStore
import app.navigation.NavigationHelper as Navigation
import helpers.LinkSpanner as ShowCaseHelper
import app.utils.Utils
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TemplateAdapter2(
    private val context: FragmentActivity,
    private val fragment: Fragment,
    private val sharedViewModel: EditorStateViewModel,
    private val isUserPremium: Boolean,
    private val funnel: FunnelSettings = FunnelSettings.DEFAULT_FUNNEL,
    private val loadingState: MutableStateFlow<Boolean>? = null,
    private val hint: (View, () -> Unit) -> Unit = { _, _ -> },
) : ListAdapter<VideoModel, TemplateAdapter2.VideoViewHolder>(VideoDiffCallback()), KoinComponent {

    companion object {
        /**
         * Lives in the companion, so every adapter instance shares it; the tip listeners remove
         * the host activity's observers from it once the tip is tapped or dismissed.
         */
        private val selectedLiveData = MutableLiveData(0)
        fun getSelectedLiveData(): MutableLiveData<Int> = selectedLiveData
    }

    private val adManager by inject<AppOpenAdHost>()
    private val settings by inject<RemoteConfigSource>()
    private val preferences by inject<PrefsStore>()

    init {
        // Preloads an ad so it is ready for the first tap; onItemClick loads the next one after
        // each ad is shown.
        adManager.loadAd()
    }

    class VideoDiffCallback : DiffUtil.ItemCallback<VideoModel>() {
        /**
         * Rows are matched by id, but only title and thumbnail count as content, so a change to
         * any other field, such as videoLink, does not rebind the row.
         */
        override fun areItemsTheSame(oldItem: VideoModel, newItem: VideoModel): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: VideoModel, newItem: VideoModel): Boolean =
            oldItem.title == newItem.title && oldItem.videoThumb == newItem.videoThumb
    }

    class VideoViewHolder(private val binding: ItemVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Shared by the thumbnail and the placeholder listeners, so a tap on either one blocks
         * both for 1000 ms.
         */
        private var lastClickTime = 0L

        fun bindVideo(video: VideoModel, onClick: () -> Unit) {
            binding.apply {
                // For example, "party_2_v" becomes "party  v" before Utils.capitalize, and
                // trimSuffix(1) then drops the trailing "v".
                val rawTitle = Utils.capitalize(
                    video.title.trim { it <= ' ' }
                        .replace("\\d".toRegex(), "")
                        .replace("_", " ")
                        .replace("boo", "")
                ).trim { it <= ' ' }
                    .trimSuffix(1)

                videoName.text = rawTitle

                Glide.with(root)
                    .load(video.videoThumb ?: "")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.bg_card)
                    .into(videoThumb)

                videoThumb.setOnClickListener { onThumbClicked(onClick) }
                placeholder.setOnClickListener { onButtonClicked(onClick) }
            }
        }

        // Drops the last [count] characters when the last word is a standalone "v".
        private fun String.trimSuffix(count: Int): String {
            val shortened = if (length >= count) substring(0, length - count) else ""
            // With no space in the string, lastIndexOf returns -1, so the whole string is taken as
            // the last word.
            val lastWord = substring(lastIndexOf(" ") + 1).trim { it <= ' ' }
            return if (lastWord.equals("v", ignoreCase = true)) shortened else this
        }

        private fun onThumbClicked(onClick: () -> Unit) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
            lastClickTime = SystemClock.elapsedRealtime()
            onClick()
        }

        private fun onButtonClicked(onClick: () -> Unit) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
            lastClickTime = SystemClock.elapsedRealtime()
            onClick()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VideoViewHolder =
        VideoViewHolder(ItemVideoBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))

    override fun onBindViewHolder(myViewHolder: VideoViewHolder, position: Int) {
        val video = getItem(position)!!
        // The position is read when the click happens, not when the row is bound, and NO_POSITION
        // (a row that has been removed or detached) is ignored.
        myViewHolder.bindVideo(video) { myViewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick(myViewHolder, video, it) } }
        maybeShowCaseTip(position, myViewHolder, video)
    }

    private var lastClickTime: Long = 0
    // Runs for real taps and for taps on the tip target, so every path shares the adapter-wide
    // 1000 ms throttle below.
    private fun onItemClick(holder: VideoViewHolder, model: VideoModel?, position: Int) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()

        // This local shadows the constructor's activity; the ad call further down uses
        // this.context to reach the constructor's activity.
        val context = holder.itemView.context as FragmentActivity
        if (!Utils.isInternetAvailable(context)) {
            context.showToast("Please Connect to Internet.")
        } else {
            // Without a video link there is nothing to open, so the tap ends here and the view
            // model is left unchanged.
            if (model?.videoLink == null) {
                context.showToast("Slow Network Connection. Try Again.")
                return
            }
            // Position and list are stored before any navigation, including the navigation delayed
            // until the ad finishes, so the next screen reads the state of this tap.
            sharedViewModel.setPosition(position)
            sharedViewModel.setItems(currentList)
            // From LibraryFragment the onboarding setting picks the video list or the template
            // screen. From ResultFragment the main setting picks the swipe screen or the video
            // list. Any other host goes to the video list with an empty bundle.
            val (navId, args) = when {
                fragment is LibraryFragment -> {
                    when (settings.onBoardingSettings) {
                        OnBoardingSettings.SHOW_DEFAULT -> R.id.action_libraryFragment_to_videoListFragment to bundleOf(
                            "IS_USER_PREMIUM" to isUserPremium
                        )

                        else -> R.id.action_library_to_template to bundleOf("IS_USER_PREMIUM" to isUserPremium)
                    }
                }

                fragment is ResultFragment -> {
                    if (settings.mainSettings == MainSettings.SWIPE_MAIN) {
                        // The swipe screen gets no arguments, so its starting category is set
                        // through the shared view model.
                        sharedViewModel.setCategory("Latest")
                        R.id.swipeMain to bundleOf()
                    } else R.id.action_result_to_videoListFragment to bundleOf("IS_USER_PREMIUM" to isUserPremium)
                }

                else -> R.id.videoListFragment to bundleOf()
            }
            EventLogger.log("${EventType.TEMPLATE_CLICK.key()}_${model.id}")
            // With DEFAULT_FUNNEL_AD the user moves on at once. For any other funnel, loadingState
            // is raised and navigation waits for the ad callback, which also starts loading the
            // next ad.
            if(funnel == FunnelSettings.DEFAULT_FUNNEL_AD) {
                navigateToTemplate(navId to args)
            } else {
                loadingState?.value = true
                adManager.showWithCallback(this.context) {
                    navigateToTemplate(navId to args)
                    adManager.loadAd()
                }
            }
        }
    }

    private fun navigateToTemplate(pair: Pair<Int, Bundle>) {
        // The constructor activity must be a MainActivity for this cast to succeed; the analytics
        // event depends only on which fragment hosts the adapter.
        Navigation.navigate((context as MainActivity).navController, pair.first, pair.second)
        when (fragment) {
            is ResultFragment -> Analytics.logEvent(AnalyticsEvent.TEMPLATE_CHOSE)
            else -> Analytics.logEvent(AnalyticsEvent.MAIN_TEMPLATE)
        }
    }

    // Only row 0 is considered. The tip itself shows at most once, because TIP_SHOW_CASE_KEY is
    // written before the tip is displayed.
    private fun maybeShowCaseTip(position: Int, holder: VideoViewHolder, video: VideoModel) {
        val mainSettings = settings.mainSettings
        if (position == 0) {
            holder.itemView.findViewById<LinearLayout>(R.id.showCasePlaceholder).also { layout ->
                if (!preferences.getBooleanDefaultFalse("TIP_SHOW_CASE_KEY")) {
                    preferences.putBoolean("TIP_SHOW_CASE_KEY", true)
                    // A launch with the L_PUSH_KEY extra, or a main layout other than
                    // DEFAULT_MAIN, marks the tip as done without showing it. The return also
                    // skips the hint check further down for this bind.
                    if (context.intent.hasExtra("L_PUSH_KEY") || mainSettings != MainSettings.DEFAULT_MAIN) {
                        preferences.putBoolean("TIP_DONE_CASE_KEY", true)
                        return
                    }
                    TapTargetView.showFor(context,
                        ShowCaseHelper.buildTarget(
                            layout,
                            true,
                            context,
                            R.string.show_case_title,
                            R.string.show_case_text,
                            300
                        ),
                        object : TapTargetView.Listener() {
                            override fun onOuterCircleClick(view: TapTargetView?) {
                                super.onOuterCircleClick(view)
                                // A tap outside the target only closes the tip; the dismiss
                                // callback then records it as done.
                                view?.dismiss(true)
                            }

                            override fun onTargetClick(view: TapTargetView) {
                                super.onTargetClick(view)
                                preferences.putBoolean("TIP_DONE_CASE_KEY", true)
                                // A tap on the target acts like a tap on the first row, using the
                                // row and position that were captured when it was bound.
                                onItemClick(holder, video, position)
                                getSelectedLiveData().removeObservers(context)
                            }

                            override fun onTargetDismissed(
                                view: TapTargetView?,
                                userInitiated: Boolean
                            ) {
                                super.onTargetDismissed(view, userInitiated)
                                preferences.putBoolean("TIP_DONE_CASE_KEY", true)
                                getSelectedLiveData().removeObservers(context)
                            }
                        })
                }
                // This runs on every bind of row 0, not just the first, but only for
                // ResultFragment with one of the three listed funnels; the callback passed to hint
                // does nothing.
                if (fragment is ResultFragment) {
                    if (listOf(FunnelSettings.LONG_FUNNEL, FunnelSettings.SHORT_FUNNEL, FunnelSettings.FUNNEL_5).contains(funnel)) {
                        hint(layout) { }
                    }
                }
            }

        }
    }

    private fun Context.showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

}
