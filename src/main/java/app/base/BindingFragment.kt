/*
 * Inflates a subclass-supplied ViewBinding in onCreateView and clears it in onDestroyView, so
 * binding is usable only while the view exists. A SubscriptionHelper is resolved from Koin on
 * first use, and its subscribed flow is read when the fragment is constructed.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.billing.SubscriptionHelper
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.getKoin

abstract class BindingFragment<VB : ViewBinding> : DialogFragment() {

    private val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SubscriptionHelper>()
    }
    private val settings: SubscriptionHelper get() = settingsLazy.value

    private var viewBinding: VB? = null
    private val scope = settings.getSubscribedFlow()

    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView.
     */
    protected val binding: VB get() = viewBinding ?: error("Required value was null.")

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = inflateBinding(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

}
