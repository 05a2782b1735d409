package com.tordania.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.tordania.util.AppManager;
import com.tordania.util.DisplayUtil;
import com.tordania.util.LogUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/**
 * PopupWindow 管理，创建之后按内容View缓存起来，再次使用时根据内容View取出
 */
public class PopupManage {


	/**
	 * 是否使用遮罩层
	 */
	private boolean isMask = true;

	/**
	 * 当前是否处于遮罩状态
	 */
	private boolean isDimmed = false;

	/**
	 * 窗口监听
	 */
	private PopupWindow.OnDismissListener listener = new PopupWindow.OnDismissListener() {
		// One listener is shared by every managed window. Any dismiss restores full window opacity
		// if masking is on at dismiss time or the window is still dimmed.
		@Override
		public void onDismiss() {
			if (isMask || isDimmed) {
				backgroundAlpha(1f);
			}
		}
	};

	/**
	 * Windows are keyed by the content view instance. Show and animation calls must pass that same
	 * instance. Entries are added or replaced, and removed when the screen that created them is
	 * destroyed.
	 */
	private HashMap<View, PopupWindow> hashMap = new HashMap<>();

	/**
	 * 管理单例
	 */
	private static class PopupManageHolder {
		/**
		 * The holder class defers creation until the first getInstance call. Class initialisation
		 * makes it a single instance across threads. isMask and the map are therefore shared by
		 * every caller.
		 */
		private static final PopupManage MANAGE = new PopupManage();
	}

	public static PopupManage getInstance() {
		return PopupManageHolder.MANAGE;
	}

	/**
	 * 获取PopupWindow
	 *
	 * @param view 内容View
	 */
	public PopupWindow getPopupWindow(View view) {
		return hashMap.get(view);
	}

	/**
	 * 隐藏窗体（暂未实现数据回收）
	 */
	public void dismiss(View view) {
		PopupWindow popupWindow = hashMap.get(view);
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * 移除界面创建的窗体（界面销毁时调用）
	 *
	 * @param activity 销毁的界面
	 */
	public void remove(Activity activity) {
		Iterator<View> iterator = hashMap.keySet().iterator();
		while (iterator.hasNext()) {
			if (iterator.next().getContext() == activity) {
				iterator.remove();
			}
		}
	}

	/**
	 * 设置窗体View
	 *
	 * @param contentView 布局
	 */
	public PopupManage createPopup(View contentView) {
		// Creating again for the same content view replaces the map entry. The earlier window is
		// not dismissed.
		PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		hashMap.put(contentView, window);// 放入map集合
		// 设置背景
		window.setBackgroundDrawable(new BitmapDrawable());
		// 设置在外面是否可以点击
		window.setOutsideTouchable(true);
		// 可聚焦
		window.setFocusable(true);
		// 可以让Touch生效
		window.setTouchable(true);
		// 添加消失监听
		window.setOnDismissListener(listener);
		return this;
	}

	/**
	 * 设置窗体View
	 *
	 * @param contentView 布局
	 * @param width       指定宽度
	 * @param height      指定高度
	 */
	public PopupManage createPopup(View contentView, int width, int height) {
		PopupWindow window = new PopupWindow(contentView, width, height);
		hashMap.put(contentView, window);// 放入map集合
		// 设置背景
		window.setBackgroundDrawable(new BitmapDrawable());
		// 设置在外面是否可以点击
		window.setOutsideTouchable(true);
		// 可聚焦
		window.setFocusable(true);
		// 可以让Touch生效
		window.setTouchable(true);
		// 添加消失监听
		window.setOnDismissListener(listener);
		return this;
	}


	/**
	 * 设置动画，可只设置进入动画
	 *
	 * @param animationStyle 动画资源ID
	 * @param view           显示view
	 * @return this
	 */
	public PopupManage setAnimationStyle(int animationStyle, View view) {
		// Silently does nothing for a view that was never passed to createPopup.
		if (hashMap.get(view) == null) {
			return this;
		}
		hashMap.get(view).setAnimationStyle(animationStyle);
		return this;
	}

	/**
	 * 设置显示的位置
	 *
	 * @param parent  PopupWindow在指定的view的位置
	 * @param view    PopupWindow的view
	 * @param gravity 相对显示位置
	 * @param x       x位置修正
	 * @param y       y位置修正
	 * @return this
	 */
	public PopupManage showAtLocation(View parent, View view, int gravity, int x, int y) {
		// Dimming happens after the lookup, and it is tied to isMask at call time.
		if (hashMap.get(view) == null) {
			return this;
		}
		if (isMask) {
			backgroundAlpha(0.7f);
		}
		hashMap.get(view).showAtLocation(parent, gravity, x, y);
		return this;
	}

	/**
	 * 设置显示的位置
	 *
	 * @param parent  PopupWindow在指定的view的位置
	 * @param view    PopupWindow的view
	 * @param gravity 相对显示位置
	 * @return this
	 */
	public PopupManage showAtLocation(View parent, View view, int gravity) {
		if (hashMap.get(view) == null) {
			return this;
		}
		if (isMask) {
			backgroundAlpha(0.7f);
		}
		hashMap.get(view).showAtLocation(parent, gravity, 0, 0);
		return this;
	}

	/**
	 * 设置显示的位置
	 *
	 * @param anchor   PopupWindow相对view的位置
	 * @param subAnchor PopupWindow子布局
	 * @return this
	 */
	public PopupManage showAsDropDown(View anchor, View subAnchor) {
		if (hashMap.get(subAnchor) == null) {
			return this;
		}
		if (isMask) {
			backgroundAlpha(0.7f);
		}
		hashMap.get(subAnchor).showAsDropDown(anchor);
		return this;
	}

	/**
	 * 设置显示的位置
	 *
	 * @param anchor PopupWindow相对view的位置
	 * @param subAnchor PopupWindow子布局
	 * @param xoff   x位置修正
	 * @param yoff   y位置修正
	 * @return this
	 */
	public PopupManage showAsDropDown(View anchor, View subAnchor, int xoff, int yoff) {
		if (hashMap.get(subAnchor) == null) {
			return this;
		}
		if (isMask) {
			backgroundAlpha(0.7f);
		}
		hashMap.get(subAnchor).showAsDropDown(anchor, xoff, yoff);
		return this;
	}

	/**
	 * 设置显示的位置
	 *
	 * @param anchor  PopupWindow相对view的位置
	 * @param subAnchor PopupWindow子布局
	 * @param xoff      x位置修正
	 * @param yoff      y位置修正
	 * @param gravity   相对显示位置
	 * @return this
	 */
	public PopupManage showAsDropDown(View anchor, View subAnchor, int xoff, int yoff, int gravity) {
		if (hashMap.get(subAnchor) == null) {
			return this;
		}
		if (isMask) {
			backgroundAlpha(0.7f);
		}
		hashMap.get(subAnchor).showAsDropDown(anchor, xoff, yoff, gravity);
		return this;
	}

	/**
	 * 设置是否使用遮罩
	 *
	 * @param mask 遮罩开关
	 * @return this
	 */
	public PopupManage setMask(boolean mask) {
		// This affects every later show and dismiss of every managed window.
		this.isMask = mask;
		return this;
	}

	/**
	 * 打开或关闭遮罩层
	 */
	private void backgroundAlpha(float f) {
		// The mask dims the whole current activity window through its alpha: 0.7 while shown, 1 on
		// dismiss. It does nothing when there is no current activity.
		Activity activity = AppManager.getAppManager().currentActivity();
		if (activity == null) {
			return;
		}
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = f;
		activity.getWindow().setAttributes(lp);
		isDimmed = f < 1f;
	}


	/**
	 * 计算PopupWindow显示位置（X坐标靠屏幕右侧；anchor下方空间不足时显示在anchor上方，否则显示在anchor下方）
	 * @param anchor 锚点View
	 * @param popView PopupWindow子view
	 * @return 显示位置坐标
	 */
	public static int[] calculatePopWindowPos(View anchor, View popView) {
		final int[] anchorLoc = new int[2];
		// 获取锚点View在屏幕上的左上角坐标位置
		anchor.getLocationOnScreen(anchorLoc);
		final int anchorHeight = anchor.getHeight();
		// 获取屏幕的高宽
		final int screenHeight = DisplayUtil.getHeight((Activity) anchor.getContext());
		final int screenWidth = DisplayUtil.getWidth((Activity) anchor.getContext());


		// 测量popView的宽高（不测量无法获取自身宽高）
		popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		final int popupWindowWidth = popView.getMeasuredWidth();
		final int popupWindowHeight = popView.getMeasuredHeight();
		// 计算popView的坐标位置
		int[] popupWindowPos = new int[2];
		LogUtil.d("screenHeight->" + screenHeight + ",anchorHeight->" + anchorHeight + ",anchorLoc->" + Arrays.toString(anchorLoc) + ",windowHeight->" + popupWindowHeight);
		// True when the space below the anchor is smaller than the popup. Screen 1920, anchor top
		// 1700, height 100 and popup 300 leave 120 below, so the popup goes above at y = 1400.
		boolean isVisibleInScreenHeight = (screenHeight - anchorLoc[1] - anchorHeight) < popupWindowHeight;
		if (isVisibleInScreenHeight) {
			// 设置popView底部贴着anchor顶部,完全显示在屏幕内
			popupWindowPos[0] = screenWidth - popupWindowWidth;
			popupWindowPos[1] = anchorLoc[1] - popupWindowHeight;
		} else {
			// popView顶部贴着anchor底部
			popupWindowPos[0] = screenWidth - popupWindowWidth;
			popupWindowPos[1] = anchorLoc[1] + anchorHeight;
		}
		return popupWindowPos;
	}


}
