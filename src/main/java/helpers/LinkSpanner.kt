package helpers

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.getkeepsafe.taptargetview.TapTarget
import com.norsalor.videomaker.R
import com.norsalor.videomaker.utils.ARG_PRIVACY_TERMS_LINK_KEY

/**
 * View helpers of the screens: privacy/terms links in a text, the splash animation, the native ad
 * frame and the show-case targets.
 */
object LinkSpanner {

    /** A label inside a text and what a tap on it does. */
    class Link(val label: String, val onClick: () -> Unit)

    /**
     * A tap on the label runs callback, then opens url in the privacy/terms viewer.
     */
    fun createSpan(label: String, url: String, navController: NavController, callback: () -> Unit = {}) =
        Link(label) {
            callback()
            navController.navigate(R.id.privacyTermsFragment, bundleOf(ARG_PRIVACY_TERMS_LINK_KEY to url))
        }

    fun createLinkSpan(label: String, url: String, navController: NavController) =
        createSpan(label, url, navController)

    fun createLink(label: String, url: String, navController: NavController, callback: () -> Unit) =
        createSpan(label, url, navController, callback)

    /**
     * Makes each link's label in the text clickable (the whole text when the label is not in it).
     */
    fun applySpans(textView: TextView, underline: Boolean, vararg links: Link) {
        val text = SpannableString(textView.text)
        links.forEach { link ->
            val found = text.indexOf(link.label)
            val start = if (found >= 0) found else 0
            val end = if (found >= 0) found + link.label.length else text.length
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = link.onClick()

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = underline
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun applyLinkSpans(textView: TextView, underline: Boolean, vararg links: Link) =
        applySpans(textView, underline, *links)

    fun applyLinks(textView: TextView, underline: Boolean, vararg links: Link) =
        applySpans(textView, underline, *links)

    fun loadAnimation(context: Context, id: Int): Animation = AnimationUtils.loadAnimation(context, id)

    /** Puts the loaded native ad view into the frame, in place of what it held. */
    fun showNativeAd(frame: FrameLayout, adView: View) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        frame.removeAllViews()
        frame.addView(adView)
    }

    /** A show-case target around view with the given title, text and radius (dp). */
    fun createTarget(view: View, transparent: Boolean, context: Context, title: Int, text: Int, radius: Int): TapTarget =
        TapTarget.forView(view, context.getString(title), context.getString(text))
            .transparentTarget(transparent)
            .targetRadius(radius)

    fun buildTarget(view: View, transparent: Boolean, context: Context, title: Int, text: Int, radius: Int) =
        createTarget(view, transparent, context, title, text, radius)
}
