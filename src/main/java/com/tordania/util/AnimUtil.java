/*
 * Slides a panel vertically into or out of view with 200 ms translate animations whose offsets are
 * multiples of the panel's own height. An optional shade view is shown or hidden at once, without
 * animation; it may be null.
 */
package com.tordania.util;

import android.view.View;
import android.view.animation.TranslateAnimation;

public class AnimUtil {


    public static void openKeyBoards(final View shadeView, View popLayout) {
        if (shadeView != null) {
            shadeView.setVisibility(View.VISIBLE);
        }
        // fromY 1.0 of its own height means the panel starts fully below its resting place and
        // slides up into it.
        TranslateAnimation mShowAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(200);
        popLayout.setAnimation(mShowAction);
        popLayout.setVisibility(View.VISIBLE);
    }

    public static void openKeyBoards(final View shadeView, View popLayout, float startY) {
        if (shadeView != null) {
            shadeView.setVisibility(View.VISIBLE);
        }
        // Starts part way. With startY 0.25 the panel begins 0.75 of its height below rest, so a
        // larger startY gives a shorter slide.
        TranslateAnimation mShowAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f - startY,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(200);
        popLayout.setAnimation(mShowAction);
        popLayout.setVisibility(View.VISIBLE);
    }

    public static void openTopToBottomView(final View shadeView, View popLayout) {
        if (shadeView != null) {
            shadeView.setVisibility(View.VISIBLE);
        }
        // fromY -1.0 starts the panel one full height above rest, so it slides down into place.
        TranslateAnimation mShowAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(200);
        popLayout.setAnimation(mShowAction);
        popLayout.setVisibility(View.VISIBLE);
    }

    public static void closeKeyBoards(final View shadeView, View popLayout) {
        if (shadeView != null) {
            shadeView.setVisibility(View.GONE);
        }
        // Slides from rest to one full height below, the reverse of openKeyBoards, and then sets
        // the panel GONE.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(200);
        popLayout.setAnimation(mHiddenAction);
        popLayout.setVisibility(View.GONE);
    }

    public static void closeBottomToTopView(final View shadeView, View popLayout) {
        if (shadeView != null) {
            shadeView.setVisibility(View.GONE);
        }
        // Ends one height above rest, the reverse of openTopToBottomView.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(200);
        popLayout.setAnimation(mHiddenAction);
        popLayout.setVisibility(View.GONE);
    }


}
