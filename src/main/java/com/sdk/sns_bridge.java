/*
 * Static entry points that pass the game's share requests to the wechat singleton and its
 * interstitial requests to the stored activity. init must run first, because it stores the
 * activity and initializes wechat, and both are used by show_interstitial_ad and the wx methods.
 * The weibo, fb and tw methods have empty bodies, so calling them does nothing. get_version and
 * get_ad_offset return fixed values.
 */
package com.sdk;

import com.zenvevan.happystars.HappyStars;
import com.sdk.wechat.wechat;

public class sns_bridge {
	/**
	 * Set only by init; show_interstitial_ad dereferences it, so it throws NullPointerException if
	 * called before init.
	 */
	public static HappyStars m_Activity = null;

	public static void init(HappyStars activity) {
		m_Activity = activity;
		// init sns network
		wechat.instance().init(activity);
	}

	public static String get_version() {
		return "cn";
	}

	public static int get_ad_offset() {
		return 0;
	}

	public static void show_interstitial_ad() {
		m_Activity.show_interstitial();
	}

	/**
	 * Does not use m_Activity: the wechat singleton posts the work to the UI thread of its own
	 * stored activity.
	 */
	public static void wxsendTextContent(String content) {
		wechat.instance().wxsendTextContent(content);
	}

	public static void wxsendImageContent(String image) {
		wechat.instance().wxsendImageContent(image);
	}

	public static void wxsendLinkContent(String title, String desc,
			String image, String link) {
		wechat.instance().wxsendLinkContent(title, desc, image, link);
	}

	// ----------------------------weibo function-----------------------------
	public static void wblogin() {

	}
	public static void wbshare_text(String content) {

	}
	public static void wbshare_image(String image) {

	}
	public static void wbshare_media(String title, String desc, String image, String link) {

	}

	// ---------------------------fb function--------------------------------------
	public static void fblogin() {

	}
	public static void fbshare_text(String content) {

	}
	public static void fbshare_image(String image) {

	}
	public static void fbshare_media(String title, String desc, String image, String link) {

	}

	// ---------------------------tw function--------------------------------------
	public static void twlogin() {

	}
	public static void twshare_text(String content) {

	}
	public static void twshare_image(String image) {

	}
	public static void twshare_media(String title, String desc, String image, String link) {

	}
}
