/*
 * A host contract that adds access to the shared scan history on top of WifiHost.
 */
package com.dalvevan.extend.wifi.app.fragments;

import com.dalvevan.extend.wifi.app.analyzer.ScanHistory;

public interface WifiComponentProvider extends WifiHost {
    ScanHistory getScanHistory();
}
