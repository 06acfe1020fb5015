/*
 * Converts raw Wi-Fi scan fields into display values: a security label from the capabilities
 * string, a 0 to 100 signal score from RSSI and a channel number from frequency. The adapters and
 * list rows call these static helpers and keep no state.
 */
package com.dalvevan.extend.wifi.app.analyzer;

public class WifiUtils {

    /**
     * Checked from the last entry back, so order sets priority: EAP over PSK over WEP.
     */
    private static final String[] securityTypes = { "WEP", "PSK", "EAP" };

    public static String getSecurityName(String capabilities) {
        String security = "Open";
        if (capabilities != null) {
            // Example: "[WPA2-EAP-CCMP]" matches EAP first and stops; a string with none of the
            // three, or null, stays Open.
            for (int i = securityTypes.length - 1; i >= 0; --i) {
                if (capabilities.contains(securityTypes[i])) {
                    security = securityTypes[i];
                    break;
                }
            }
        }

        return getSecurityDisplayName(security);
    }

    /**
     * Any string other than the four known keys gives "Unknown"; a null argument throws
     * NullPointerException, since switch on a String does.
     */
    public static String getSecurityDisplayName(String security) {
        switch (security) {
            case "WEP":
                return "WEP";
            case "PSK":
                return "WPA/WPA2 PSK";
            case "EAP":
                return "Enterprise(802.1x)";
            case "Open":
                return "Open";
            default:
                return "Unknown";
        }
    }

    /**
     * Linear map where -100 dBm gives 0 and -40 dBm gives 100, about 1.67 points per dBm; the int
     * cast truncates toward zero before the result goes to UiUtils.clamp with bounds 0 and 100.
     */
    public static int getSignalLevel(int rssi) {
        final float PER_DBM = 100f / 60f;
        return UiUtils.clamp((int) (PER_DBM * (rssi + 100)), 0, 100);
    }

    /**
     * Matches exact centre frequencies in MHz only: 2.4 GHz channels 1 to 14, listed 5 GHz
     * channels and a 3.6 GHz group. Any other value gives 0, which callers treat as no channel.
     * Channel numbers 132 and 136 appear in both the 3.6 GHz group and 5 GHz, so a channel number
     * alone doesn't identify the band.
     */
    public static int getChannelFromFrequency(int frequency) {
        switch (frequency) {
            case 2412:
                return 1;
            case 2417:
                return 2;
            case 2422:
                return 3;
            case 2427:
                return 4;
            case 2432:
                return 5;
            case 2437:
                return 6;
            case 2442:
                return 7;
            case 2447:
                return 8;
            case 2452:
                return 9;
            case 2457:
                return 10;
            case 2462:
                return 11;
            case 2467:
                return 12;
            case 2472:
                return 13;
            case 2484:
                return 14;
            case 5180:
                return 36;
            case 5200:
                return 40;
            case 5220:
                return 44;
            case 5240:
                return 48;
            case 5260:
                return 52;
            case 5280:
                return 56;
            case 5300:
                return 60;
            case 5320:
                return 64;
            case 5500:
                return 100;
            case 5520:
                return 104;
            case 5540:
                return 108;
            case 5560:
                return 112;
            case 5580:
                return 116;
            case 5600:
                return 120;
            case 5620:
                return 124;
            case 5640:
                return 128;
            case 5660:
                return 132;
            case 5680:
                return 136;
            case 5700:
                return 140;
            case 3660:
                return 132;
            case 3665:
                return 133;
            case 3670:
                return 134;
            case 3680:
                return 136;
            case 3685:
                return 137;
            case 3690:
                return 138;
            case 5745:
                return 149;
            case 5765:
                return 153;
            case 5785:
                return 157;
            case 5805:
                return 161;
            case 5825:
                return 165;
            default:
                return 0;
        }
    }
}
