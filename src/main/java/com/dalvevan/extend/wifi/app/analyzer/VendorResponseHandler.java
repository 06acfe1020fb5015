/*
 * Parses a vendor lookup reply for one MAC address and stores the company through the owning
 * PreferenceStore. Only a JSON array body reaches this onSuccess, and it uses the first element's
 * company field; an empty array or missing field only prints the JSONException, so the lookup
 * stays pending.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

class VendorResponseHandler extends JsonHttpResponseHandler {
    final PreferenceStore owner;
    private final String mac;

    public VendorResponseHandler(PreferenceStore owner, String mac) {
        this.owner = owner;
        this.mac = mac;
    }

    //macvendorlookup.com
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        if (response != null) {
            try {
                JSONObject result = response.getJSONObject(0);
                String company = result.getString("company");
                owner.saveRouterCompany(this.mac, company);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
}
