package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.m_2
import app.billing.SubscriptionHelper
import app.binding.ScreenBinding
import org.koin.android.ext.android.getKoin

abstract class BindingFragment<VB : ScreenBinding> : m_2() {

    private val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SubscriptionHelper>()
    }
    private val settings: SubscriptionHelper get() = settingsLazy.value

    private var binding: VB? = null
    private val scope = settings.getSubscribedFlow()

    /**
     * Throws IllegalStateException before onCreateView or after onDestroyView.
     */
    protected fun getBinding() = binding ?: error("Required value was null.")

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(layoutInflater)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

}
