// Stand-in for Google Play services' API client: it only knows whether it is connected.
package com.google.android.gms.common.api;

public class GoogleApiClient {

	private boolean connected = false;

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
