/*
 * Runs registration as two steps shown as fragments in one container. initData adds the first
 * step. nextSteep hides it and adds the second step on top. setRegisterFragment_2Data hands the
 * phone and code to the second fragment as arguments.
 */
package com.tordania.activity.login;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.fragment.login.RegisterFragment_1;
import com.tordania.fragment.login.RegisterFragment_2;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;

    /**
     * Index 0 is the first step and index 1 the second; nextSteep relies on this order.
     */
    private List<Fragment> fragments;
    private FragmentManager manager;
    private RegisterFragment_1 registerFragment_1;
    private RegisterFragment_2 registerFragment_2;


    @Override
    protected int setContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
    }

    @Override
    protected void initData() {
        initFragments();
    }

    private void initFragments(){
        fragments = new ArrayList<>();
        registerFragment_1 = new RegisterFragment_1();
        registerFragment_2 = new RegisterFragment_2();
        fragments.add(registerFragment_1);
        fragments.add(registerFragment_2);
        manager = getSupportFragmentManager();
        // The first step is added into the frameLayout container.
        manager.beginTransaction().add(R.id.frameLayout, fragments.get(0)).commit();
    }

    //切换Fragment
    public void nextSteep(){
        // The first fragment is hidden, not removed, so its views and input stay in memory under
        // the second one.
        manager.beginTransaction().hide(fragments.get(0)).commit();
        manager.beginTransaction().add(R.id.frameLayout,fragments.get(1)).commit();
    }

    /**
     * Builds a new Bundle with the keys "phone" and "code" and sets it as the second fragment's
     * arguments, replacing any set before.
     */
    public void setRegisterFragment_2Data(String phone,String code){
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        bundle.putString("code",code);
        registerFragment_2.setArguments(bundle);
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}
