/*
 * Cordova plugin that answers the JavaScript action "isGPSEnabled" by asking the system location
 * service whether the GPS provider is on. It replies with a JSON object whose "result" field holds
 * that boolean. The check and reply happen on the UI thread, so execute returns before the answer
 * arrives.
 */
package com.privitec.checkPermissions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckPermissions extends CordovaPlugin {
	
	
	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {

		
		super.initialize(cordova, webView);
		

	}
	

	@SuppressLint({ "ClickableViewAccessibility", "NewApi" })
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

		
		boolean isPluginCallHandled = false;
		
		// Any other action leaves the flag false, which tells Cordova the action is not
		// recognised.
		if (action.equals("isGPSEnabled") == true) {

			
			final Activity activity = cordova.getActivity();
			
			
			
			activity.runOnUiThread(new Runnable(){
				
				@Override
				public void run() {
					
						try {
							
							JSONObject object = new JSONObject();
					        
							LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
					        // Only the GPS provider is checked, so network-based location being on
					        // still yields false.
					        boolean isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
					        
					        if (isGpsProviderEnabled) {
					        	
					        	object.put("result", true);
					        	
					        } else {
					        	
					            object.put("result", false);
					        }
			            		     
				            callbackContext.success(object);
				        
						} catch(Exception e) {
							
							// A failure is only printed here, and no error is sent to the
							// callback.
							e.printStackTrace();
							
						}
						
						
				}
				
			});
			
			isPluginCallHandled = true;

		} 
		
		
		
		return isPluginCallHandled;
	
	}
		
}
