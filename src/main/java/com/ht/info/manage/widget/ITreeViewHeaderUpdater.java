package com.ht.info.manage.widget;

import android.view.View;

/**
 * 功能：更新TreeView表头状态接口
 */
public interface ITreeViewHeaderUpdater {

	/**
	 * getHeaderState returns one of these, and updateHeader receives it.
	 */
	int STATE_GONE = 0;
	int STATE_VISIBLE_ALL = 1;
	int STATE_VISIBLE_PART = 2;

	/**
	 * 更新表头显示状态
	 * @param headerView 表头视图
	 * @param groupPosition 组别
	 * @param childPosition 子项
	 * @param state 表头状态 0：GONE 1：VISIBLE_ALL 2：VISIBLE_PART
	 */
	 void updateHeader(View headerView, int groupPosition, int childPosition, int state);
	
	/**
	 * 确定表头显示状态
	 * @param firstVisibleGroupPos 第一组
	 * @param firstVisibleChildPos 第一子项
	 */
	 int getHeaderState(int firstVisibleGroupPos, int firstVisibleChildPos);
	
	 int getHeaderClickStatus(int pos);

	/**
	 * 点击表头事件
	 * @param headerPosition 表头显示位置（组别）
	 * @param childPosition 子项
	 */
	 void onHeaderClick(int headerPosition, int childPosition);
}
