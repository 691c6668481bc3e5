/*
 * Declares the view, presenter and model roles for logging out. The view has separate success and
 * error callbacks, and the presenter's loginout receives the outcome as a flag.
 */
package com.ht.info.manage.contract;

import android.content.Context;

public interface SetupContract {
	/**
	 * 当前接口View层调用的方法
	 */
	interface IView {
		void loginoutSuccess();
		void loginoutError();
	}

	/**
	 * 当前接口presenter层调用的方法
	 */
	interface IPresenter {
		void outlogin(Context context);
		void loginout(boolean isLoginOut);
	}

	/**
	 * 当前接口modle层调用的方法
	 */
	interface IModle extends BaseIModle<IPresenter> {
		void outlogin(Context context);
	}
}
