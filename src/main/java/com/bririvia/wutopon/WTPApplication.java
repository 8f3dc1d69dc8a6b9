package com.bririvia.wutopon;

import android.app.Application;
import android.content.Context;

import com.bririvia.wutopon.org.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.utils.http.HttpClient;

/**
 * The application: holds itself for the static accessors and points the HTTP client at the server
 * (the string resource server_url, or the system property server.url where it is set), and applies the
 * saved notice settings to the IM session.
 */
public class WTPApplication extends Application {

	private static WTPApplication instance;

	public static WTPApplication getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance.getApplicationContext();
	}

	public static Context getAppContext() {
		return getContext();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		HttpClient.setBaseUrl(System.getProperty("server.url", getString(R.string.server_url)));
		// the notice settings chosen in SystemSettingActivity, kept across starts
		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		options.setNoticeBySound(BaseInfo.getSoundStatus(this));
		options.setNoticedByVibrate(BaseInfo.getShockStatus(this));
	}
}
