/*
 * Shows a web page in the binding's WebView, with the address read from the fragment arguments
 * under "LINK_KEY" once the view exists; the back button goes through onBackClicked, which runs
 * the base handling and then asks the activity to go back.
 */
package com.norsalor.videomaker.presentation.fragments.privacy_terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base.BaseBindingFragment
import app.binding.PrivacyTermsFragmentBinding

class PrivacyTermsFragment : BaseBindingFragment<PrivacyTermsFragmentBinding>() {
    private fun handleBackClick(view: View) {
        onBackClicked()
    }

    override fun createBinding(inflater: LayoutInflater): PrivacyTermsFragmentBinding =
        PrivacyTermsFragmentBinding.inflate(layoutInflater)

    override fun onBackClicked() {
        super.onBackClicked()
        requireActivity().onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws a NullPointerException if the arguments are absent or hold no LINK_KEY
        // string.
        binding.webView.loadUrl(arguments?.getString("LINK_KEY")!!)
        binding.btnBack.setOnClickListener {
            handleBackClick(it)
        }
    }
}
