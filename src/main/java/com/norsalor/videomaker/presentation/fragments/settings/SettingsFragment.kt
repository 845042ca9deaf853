/*
 * Sets up the settings screen with four controls. The back control runs the base back handling and
 * then navigates up. The privacy and terms texts each get one span from LinkSpanner, built from a
 * label string, a link string and this fragment's NavController. The subscription text opens the
 * cancel-subscription link through an ACTION_VIEW intent.
 */
package com.norsalor.videomaker.presentation.fragments.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseBindingFragment
import app.binding.SettingsFragmentBinding
import helpers.LinkSpanner
import com.norsalor.videomaker.R

class SettingsFragment : BaseBindingFragment<SettingsFragmentBinding>() {
    private fun handleCloseClick(view: View) {
        super.onBackClicked()
        findNavController().navigateUp()
    }

    private fun handleCancelSubscriptionClick(view: View) {
        // If no installed app can handle the parsed URI, startActivity throws
        // ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_cancel_sub))))
    }

    override fun createBinding(inflater: LayoutInflater): SettingsFragmentBinding {
        return SettingsFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setOnClickListener { handleCloseClick(it) }
        // Both span setups use the same pattern and differ only in the target view and the two
        // string resources.
        LinkSpanner.applyLinkSpans(
            binding.policyText, false, LinkSpanner.createLinkSpan(
                getString(R.string.privacy), getString(R.string.link_privacy), findNavController()
            )
        )
        LinkSpanner.applyLinkSpans(
            binding.termsText, false, LinkSpanner.createLinkSpan(
                getString(R.string.terms), getString(R.string.link_terms), findNavController()
            )
        )

        binding.subscriptionText.setOnClickListener {
            handleCancelSubscriptionClick(
                it
            )
        }
    }
}
