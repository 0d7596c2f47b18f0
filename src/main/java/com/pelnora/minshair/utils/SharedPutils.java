/*
 * Persists the signed-in user's profile, role flags and third-party login ids as strings in the
 * private preferences file "MS", through one lazily created shared instance. Callers get the
 * instance with getPreferences, then use the paired setters and getters. Every setter writes one
 * key and commits it at once, and every getter returns an empty string when its key is missing.
 * clearData wipes the whole "MS" file. The two static check-cache methods work apart from the
 * instance: they use their own "check" file through the application instance, so they need no
 * getPreferences call and are untouched by clearData.
 */
package com.pelnora.minshair.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelnora.minshair.application.MyApplication;

public class SharedPutils {
	/**
	 * Created on the first getPreferences call and reused for the rest of the process.
	 */
	private static SharedPutils sharedPutils;
	private SharedPreferences mPref;
	/**
	 * One editor is reused by every setter; each put is committed right away, so no change waits
	 * for a later call.
	 */
	private SharedPreferences.Editor mEditor;
	private Context context;

	/**
	 * 单例模式，私有的构造方法
	 * 
	 * @param context
	 */
	private SharedPutils(Context context) {
		// Keeps the application context rather than the caller's, so the long-lived instance does
		// not hold an activity.
		this.context = context.getApplicationContext();
		mPref = context.getSharedPreferences("MS", Context.MODE_PRIVATE);
		mEditor = mPref.edit();
	}

	/**
	 * 懒汉模式
	 * 
	 * @param context
	 * @return
	 */
	public static SharedPutils getPreferences(Context context) {
		// Only the first caller's context is used; once the instance exists, later context
		// arguments are ignored.
		if (sharedPutils == null) {
			sharedPutils = new SharedPutils(context);
		}
		return sharedPutils;
	}

	// 保存缓存
	public static void setCheckCache(boolean check) {
		SharedPreferences mPref = MyApplication.getInstance().getSharedPreferences("check", Context.MODE_PRIVATE);
		// apply() writes asynchronously, unlike the commit() calls in the instance setters;
		// getCheckCache returns false until this has been called.
		mPref.edit().putBoolean("cache", check).apply();
	}

	public static boolean getCheckCache() {
		SharedPreferences mPref = MyApplication.getInstance().getSharedPreferences("check", Context.MODE_PRIVATE);
		return mPref.getBoolean("cache", false);
	}

	// 保存头像
	public void setAvatar(String guide) {
		// commit() writes synchronously on the calling thread before returning.
		mEditor.putString("avatar", guide).commit();
	}

	public String getAvatar() {
		return mPref.getString("avatar", "");
	}

	// 个人头像 地址
	public void setNoPreHeadPic(String guide) {
		mEditor.putString("headNoPrePic", guide).commit();
	}

	public String getNoPreHeadPic() {
		return mPref.getString("headNoPrePic", "");
	}

	// 保存userID
	public void setUserID(String userID) {
		mEditor.putString("userID", userID).commit();
	}

	public String getUserID() {
		return mPref.getString("userID", "");
	}

	// 保存roleID
	public void setRoleID(String roleID) {
		mEditor.putString("roleID", roleID).commit();
	}

	public String getRoleID() {
		return mPref.getString("roleID", "");
	}

	// 保存广告
	public void setAd(String c) {
		mEditor.putString("Ad", c).commit();
	}

	public String getAd() {
		return mPref.getString("Ad", "");
	}

	// 保存companyid
	public void setCompany_id(String c) {
		mEditor.putString("company_id", c).commit();
	}

	public String getCompany_id() {
		return mPref.getString("company_id", "");
	}

	// 保存公司名称
	public void setCompanyname(String c) {
		mEditor.putString("companyname", c).commit();
	}

	public String getCompanyname() {
		return mPref.getString("companyname", "");
	}

	// 保存部门name
	public void setDepartment_name(String c) {
		mEditor.putString("department_name", c).commit();
	}

	public String getDepartment_name() {
		return mPref.getString("department_name", "");
	}

	// 保存部门id
	public void setDepartment_id(String d) {
		// The key is "department", not "department_id"; the getter below reads the same key, so
		// both must change together.
		mEditor.putString("department", d).commit();
	}

	public String getDepartment_id() {
		return mPref.getString("department", "");
	}

	// 保存用户名
	public void setUserName(String c) {
		mEditor.putString("userName", c).commit();
	}

	public String getUserName() {
		return mPref.getString("userName", "");
	}

	// 保存核销
	public void setHexiao(String c) {
		mEditor.putString("ishexiao", c).commit();
	}

	public String getHexiao() {
		return mPref.getString("ishexiao", "");
	}

	// 保存分销
	public void setFenxiao(String c) {
		mEditor.putString("isfenxiao", c).commit();
	}

	public String getFenxiao() {
		return mPref.getString("isfenxiao", "");
	}

	// 保存外部
	public void setWaiBu(String c) {
		mEditor.putString("iswaibu", c).commit();
	}

	public String getWaibu() {
		return mPref.getString("iswaibu", "");
	}

	// 保存手机
	public void setPhone(String p) {
		mEditor.putString("phone", p).commit();
	}

	public String getPhone() {
		return mPref.getString("phone", "");
	}

	// 密码
	public void setPwd(String p) {
		mEditor.putString("pwd", p).commit();
	}

	public String getPwd() {
		return mPref.getString("pwd", "");
	}

	// 保存是否是管理员
	public void setIs_admin(String c) {
		mEditor.putString("is_admin", c).commit();
	}

	public String getIs_admin() {
		return mPref.getString("is_admin", "");
	}

	// 保存是否是上级领导
	public void setIs_leader(String b) {
		mEditor.putString("is_leader", b).commit();
	}

	public String getIs_leader() {
		return mPref.getString("is_leader", "");
	}

	// 保存是否拥有企业邮箱
	public void setis_open_email(String i) {
		mEditor.putString("is_open_email", i).commit();
	}

	public String getis_open_email() {
		return mPref.getString("is_open_email", "");
	}

	// 保存工作状态
	public void setWork_status(String i) {
		mEditor.putString("work_status", i).commit();
	}

	public String getWork_status() {
		return mPref.getString("work_status", "");
	}

	// 保存岗位
	public void setjob(String i) {
		mEditor.putString("job", i).commit();
	}

	public String getjob() {
		return mPref.getString("job", "");
	}

	// 保存工作模块
	public void setWorkMoudular(String i) {
		mEditor.putString("workMoudular", i).commit();
	}

	public String getWorkMoudular() {
		return mPref.getString("workMoudular", "");
	}

	// 保存isFlowUser标记
	public void setisFlowUser(String i) {
		mEditor.putString("isFlowUser", i).commit();
	}

	public String getisFlowUser() {
		return mPref.getString("isFlowUser", "");
	}

	// 判断是否有发布公告或通知权限
	public void setis_pubnoticer(String i) {
		// The setter's name ends in "r", but the key is "is_pubnotice", matching getis_pubnotice.
		mEditor.putString("is_pubnotice", i).commit();
	}

	public String getis_pubnotice() {
		return mPref.getString("is_pubnotice", "");
	}

	// 判断是否有考勤权限
	public void setis_kaoqin(String i) {
		mEditor.putString("is_kaoqin", i).commit();
	}

	public String getis_kaoqin() {
		return mPref.getString("is_kaoqin", "");
	}

	// 第三方登录 //
	// ① 登录类型 oauth_type
	public void setLogintype(String logintype) {
		// The login type and the three uid keys below are stored independently; changing the type
		// does not clear the other uids.
		mEditor.putString("oauth_type", logintype).commit();
	}

	public String getLogintype() {
		return mPref.getString("oauth_type", "");
	}

	// ② 如果是(oauth_type)微博 用户微博uid
	public void setWbuid(String id) {
		mEditor.putString("wbuid", id).commit();
	}

	public String getWbuid() {
		return mPref.getString("wbuid", "");
	}

	// ②如果是(oauth_type)微信 用户微信uid
	public void setWxuid(String id) {
		mEditor.putString("wxuid", id).commit();
	}

	public String getWxuid() {
		return mPref.getString("wxuid", "");
	}

	// ②如果是(oauth_type)QQ用户 QQuid
	public void setqquid(String id) {
		mEditor.putString("qquid", id).commit();
	}

	public String getqquid() {
		return mPref.getString("qquid", "");
	}

	public void clearData() {
		// clear() empties every key in "MS", including the guide value below, but leaves the
		// "check" file as it is.
		mEditor.clear();
		mEditor.commit();
	}

	// 保存引导页
	public void setGuide(String guide) {
		mEditor.putString("guide", guide).commit();
	}

	public String getGuide() {
		return mPref.getString("guide", "");
	}


}
