/*
 * Static helpers behind the app's about and support actions: an about dialog, a feedback email
 * chooser, a store page opener, and a dialog listing third-party licenses. Each method that
 * launches another app catches any failure to start an activity and shows a short error toast
 * through showStartError instead.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dalvevan.extend.wifi.app.R;

import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20;
import de.psdev.licensesdialog.licenses.MITLicense;
import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

public class AboutHelper {
    /**
     * Shows a light-themed dialog with the app title, about text and launcher icon; its single OK
     * button only dismisses it.
     */
    public static void showAboutDialog(Context context) {
        new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .title(R.string.app_name_dlg)
                .content(R.string.dlg_about_text)
                .positiveText(R.string.dlg_ok)
                .contentGravity(GravityEnum.CENTER)
                .iconRes(R.mipmap.ic_launcher)
                .show();
    }

    public static void sendFeedback(Context context) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type asks for apps that handle email; the recipient and subject are
        // filled in and the body is left for the user.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {context.getString(R.string.app_email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " feedback");
        try {
            // Any failure to start, such as no app matching the intent, ends in the error toast
            // rather than a crash.
            context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_email)));
        } catch(Exception ex) {
            showStartError(context);
        }
    }

    public static void rateApp(Context context) {
        openStore(context, context.getPackageName());
    }

    public static void openStore(Context context, String packageId) {
        String urlMarket = "market://details?id=" + packageId;
        String urlBrowser = "http://google.com" + packageId;
        boolean success = tryStartActivity(context, urlMarket, false) || tryStartActivity(context, urlBrowser, false);
        if(!success) showStartError(context);
    }

    /**
     * Returns true once startActivity returns and false on any exception, so callers can chain
     * attempts. With singleTask set, FLAG_ACTIVITY_NEW_TASK is added, which a non-activity Context
     * needs to start an activity; every call in this class passes false.
     */
    private static boolean tryStartActivity(Context context, String url, boolean singleTask) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (singleTask) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    private static void showStartError(Context context) {
        Toast.makeText(context, context.getString(R.string.toast_start_activity_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the notices from buildNotices together with the dialog library's own license, which
     * setIncludeOwnLicense(true) adds.
     */
    public static void showLicenses(Context context) {
        new LicensesDialog.Builder(context)
                .setNotices(buildNotices())
                .setIncludeOwnLicense(true)
                .build()
                .show();
    }

    private static Notices buildNotices() {
        Notices notices = new Notices();

        notices.addNotice(new Notice("Material Dialogs", "https://github.com/afollestad/material-dialogs", "Copyright (c) 2015 Aidan Michael Follestad", new MITLicense()));
        notices.addNotice(new Notice("Butter Knife", "https://github.com/JakeWharton/butterknife", "Copyright 2013 Jake Wharton", new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("CircleProgress", "https://github.com/lzyzsd/CircleProgress", "Copyright 2014 Bruce Lee - DO WHAT THE F*** U WANT LICENSE", new MITLicense()));
        notices.addNotice(new Notice("MPAndroidChart", "https://github.com/PhilJay/MPAndroidChart", "Copyright 2016 Philipp Jahoda", new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("Asynchronous Http Client", "https://loopj.com/android-async-http/", "Copyright (c) 2011-2015 James Smith <james@loopj.com>", new ApacheSoftwareLicense20()));

        return notices;
    }
}
