/*
 * Stand-in for the Facebook Android SDK, a sign-in and photo upload service: no network.
 * authorize grants at once with an access token; request keeps each upload (its picture bytes and
 * caption) in the authorizing activity's files folder under facebook/ and answers with its name.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Facebook {
	public static final int FORCE_DIALOG_AUTH = -1;

	private final String mAppId;
	private Context mContext;
	private String mAccessToken;

	public Facebook(final String pAppId) {
		mAppId = pAppId;
	}

	public String getAccessToken() { return mAccessToken; }

	public void authorize(final Activity pActivity, final String[] pPermissions, final int pActivityCode, final DialogListener pListener) {
		mContext = pActivity;
		mAccessToken = mAppId + "|" + UUID.randomUUID();
		final Bundle values = new Bundle();
		values.putString("access_token", mAccessToken);
		pListener.onComplete(values);
	}

	/** No sign-in dialog is ever waiting for a result. */
	public void authorizeCallback(final int pRequestCode, final int pResultCode, final Intent pData) {
	}

	public String request(final String pGraphPath, final Bundle pParameters, final String pHttpMethod)
			throws FileNotFoundException, MalformedURLException, IOException {
		if (mAccessToken == null || !mAccessToken.equals(pParameters.getString("access_token"))) {
			throw new FacebookError("invalid access token");
		}
		final File folder = new File(mContext.getFilesDir(), "facebook");
		folder.mkdirs();
		final String name = pParameters.getString("method") + "-" + (folder.list().length / 2 + 1);
		write(new File(folder, name + ".jpg"), pParameters.getByteArray("picture"));
		write(new File(folder, name + ".txt"), String.valueOf(pParameters.getString("caption")).getBytes(StandardCharsets.UTF_8));
		return "{\"id\":\"" + name + "\"}";
	}

	private static void write(final File pFile, final byte[] pBytes) throws IOException {
		try (OutputStream out = new FileOutputStream(pFile)) {
			out.write(pBytes);
		}
	}

	public interface DialogListener {
		void onComplete(Bundle values);
		void onFacebookError(FacebookError e);
		void onError(DialogError e);
		void onCancel();
	}
}
