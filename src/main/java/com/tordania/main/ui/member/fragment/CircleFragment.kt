/*
 * Fragment that inflates FragmentCircleBinding through BaseFragment's createBinding hook and does
 * no view setup of its own.
 */
package com.tordania.main.ui.member.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentCircleBinding

class CircleFragment : BaseFragment<FragmentCircleBinding>() {
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCircleBinding {
    return FragmentCircleBinding.inflate(inflater, container, false)
  }

  override fun FragmentCircleBinding.initView() {

  }
}
