package com.norsalor.videomaker.presentation.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingFragment

/**
 * The other version's fragment base under the main version's names: inflate is createBinding,
 * mainScreenId is getMainScreenId().
 */
abstract class BindingFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    abstract fun inflate(inflater: LayoutInflater): VB

    override fun createBinding(inflater: LayoutInflater): VB = inflate(inflater)

    protected val mainScreenId: Int
        @JvmName("mainScreenIdValue") get() = getMainScreenId()
}
