// Stand-in for the GameHelper sign-in helper of the Play Games samples. There is no account
// server here: signing in succeeds when asked, and signing out ends it.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	public static final int CLIENT_GAMES = 1;

	private final GoogleApiClient apiClient = new GoogleApiClient();

	public GameHelper(Activity activity, int clientsToUse) {
	}

	public void beginUserInitiatedSignIn() {
		apiClient.connect();
	}

	public boolean isSignedIn() {
		return apiClient.isConnected();
	}

	public void signOut() {
		apiClient.disconnect();
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}
}
