package com.hx.modao.base;

/**
 * Loading, error, empty-data and pull-to-refresh state callbacks for a screen's data loads.
 */
public interface FormatInterface {
	//加载数据
	void showProgressDialog(String msg);
	void hideLoading();
	void showLoading();
	//加载失败
	void showErrorDialog(String msg);
	//加载成功
	void showSuccDialog(String msg);
	//网络连接失败
	void showNetErr();
	//隐藏网络连接失败
	void hideNetErr();
	//没有数据
	void showNoData();
	//有数据了
	void hideNoData();
	//跟下拉刷新有关
	void onStateFail();
	void onStateSuccess();
	void onStateNetError();
	
}
