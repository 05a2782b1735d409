/*
 * Fragment that inflates its view binding into the given container without attaching it, leaving
 * attachment to the fragment manager.
 */
package com.tordania.main.ui.other

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentHealthLevelBinding

class HealthLevelFragment : BaseFragment<FragmentHealthLevelBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHealthLevelBinding {
        return FragmentHealthLevelBinding.inflate(inflater, container, false)
    }
}
