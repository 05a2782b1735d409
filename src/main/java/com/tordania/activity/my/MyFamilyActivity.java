/*
 * Hosts a FamilyFragment, with a familyType argument of 1, in the frameLayout container; the
 * window is transparent and the base action bar is turned off.
 */
package com.tordania.activity.my;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.fragment.FamilyFragment;

public class MyFamilyActivity extends BaseActivity {

	@Override
	protected int setContentView() {
		return R.layout.activity_my_family;
	}

	@Override
	protected void initView() {
		baseFrameLayout.setState(3);
		setWindowFiture(R.color.transparent);
	}

	@Override
	protected void initData() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// A fragment already in the container, such as one the fragment manager restored after
		// recreation, is kept, so no second copy is added.
		if (fragmentManager.findFragmentById(R.id.frameLayout) != null) {
			return;
		}
		FamilyFragment familyFragment = new FamilyFragment();
		
		Bundle bundle = new Bundle();
		bundle.putInt("familyType", 1);
		familyFragment.setArguments(bundle);
		fragmentManager.beginTransaction().add(R.id.frameLayout, familyFragment).commit();

	}

	@Override
	protected void initRequestParams() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected boolean setWindowDye() {
		return false;
	}

	@Override
	protected boolean setActionBarView() {
		return false;
	}

}
