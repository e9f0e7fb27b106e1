/*
 * Tests the CheckPermissions plugin inside a MainActivity built by Robolectric. Each execute call
 * builds a fresh activity, sets whether the shadow GPS provider is on, and runs the plugin with a
 * callback that appends each result message to sent. Tests check the value execute returns and the
 * recorded messages in call order.
 */
package com.privitec.checkPermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;

import com.eltetor.guide.barcelona.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CheckPermissionsTest {

	/**
	 * JUnit makes a new instance per test, so this list starts empty and collects the results
	 * across one test's calls.
	 */
	private final List<String> sent = new ArrayList<>();

	private boolean execute(String action, boolean gpsProviderEnabled) throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsProviderEnabled);
		CordovaWebView appView = ReflectionHelpers.getField(activity, "appView");
		return appView.getPluginManager().getPlugin("CheckPermissions").execute(action, new JSONArray(), new CallbackContext("1", appView) {
			// Records the message rather than delivering it to the web view.
			@Override
			public void sendPluginResult(PluginResult pluginResult) {
				sent.add(pluginResult.getMessage());
			}
		});
	}

	@Test
	public void isGPSEnabledAnswersWhetherTheGpsProviderIsOn() throws Exception {
		assertTrue(execute("isGPSEnabled", false));
		assertTrue(execute("isGPSEnabled", true));
		assertEquals("[{\"result\":false}, {\"result\":true}]", sent.toString());
	}

	@Test
	public void anUnknownActionIsNotHandled() throws Exception {
		// Differs from isGPSEnabled only in letter case, so the plugin handles nothing and sends
		// nothing.
		assertFalse(execute("isGpsEnabled", true));
		assertTrue(sent.isEmpty());
	}
}
