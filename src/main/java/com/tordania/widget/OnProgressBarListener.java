/*
 * Callback reporting a progress change as its old and new values.
 */
package com.tordania.widget;

/**
 * 进度监听事件
 */
public interface OnProgressBarListener {
	void onProgressChange(int oldProgress, int newProgress);
}
