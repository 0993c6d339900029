package com.mivorio.dev127958.app126345;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

final class AboutDialogFactory {
    /**
     * Names the same page that the anchor tags in the developer and blurb strings point to; those
     * strings are literals that don't read this constant, so changing one leaves the other as it
     * was.
     */
    static final String DEVELOPER_PAGE = "http://www.appdeveloper.example/profiles/appdeveloper";

    static AlertDialog createAboutDialog(Context parentContext) {
        String applicationName = parentContext.getString(R.string.app_name);
        String title = parentContext.getString(R.string.about_dialog_title, applicationName);
        // The themed wrapper is used for inflation and for the builder, so the layout and the
        // dialog take the AboutDialog style, while string lookups and the package lookup keep
        // using parentContext.
        Context themedContext = new ContextThemeWrapper(parentContext, R.style.AboutDialog);
        View dialogLayout = View.inflate(themedContext, R.layout.about_dialog, null);
        TextView versionView = (TextView) dialogLayout.findViewById(R.id.app_version);
        if (versionView != null) {
            // An empty string comes back when the package can't be found, so the format below
            // still resolves.
            String versionName = getAppVersionName(parentContext);
            // Html.fromHtml makes any markup in the formatted resource render as styled text
            // instead of literal tags.
            versionView.setText(Html.fromHtml(parentContext.getString(R.string.about_dialog_app_version, versionName)));
        }
        TextView developerView = (TextView) dialogLayout.findViewById(R.id.app_developer);
        if (developerView != null) {
            // Without LinkMovementMethod the anchor would render as link-styled text, but tapping
            // it would not open it.
            developerView.setMovementMethod(LinkMovementMethod.getInstance());
            developerView.setText(Html.fromHtml(parentContext.getString(R.string.about_dialog_developed_by, "<b><a href=\"http://www.appdeveloper.example/profiles/appdeveloper\">appdeveloper</a></b>")));
            // The developer line is shown even if the layout hides it.
            developerView.setVisibility(View.VISIBLE);
        }
        TextView buildVersionView = (TextView) dialogLayout.findViewById(R.id.build_version);
        if (buildVersionView != null) {
            // The build string is a fixed literal passed as the format argument; it is not read
            // from the package.
            buildVersionView.setText(parentContext.getString(R.string.about_dialog_build_version, "4.4.1/324"));
        }
        TextView copyrightView = (TextView) dialogLayout.findViewById(R.id.copyright);
        if (copyrightView != null) {
            copyrightView.setText(parentContext.getString(R.string.about_dialog_copyright, "2015"));
        }
        // One listener instance is shared by the logo and banner views below, and it is built from
        // parentContext rather than the themed context.
        AboutDialogClickListener listener = new AboutDialogClickListener(parentContext);
        View separator = dialogLayout.findViewById(R.id.about_separator);
        if (separator != null) {
            // The separator takes no space.
            separator.setVisibility(View.GONE);
        }
        TextView mivorioView = (TextView) dialogLayout.findViewById(R.id.about_mivorio);
        if (mivorioView != null) {
            mivorioView.setMovementMethod(LinkMovementMethod.getInstance());
            // Link handling matches the developer line, but this view keeps whatever visibility
            // its layout gives it.
            mivorioView.setText(Html.fromHtml(parentContext.getString(R.string.about_dialog_mivorio_blurb, "<b><a href=\"http://www.appdeveloper.example/profiles/appdeveloper\">Mivorio</a></b>")));
        }
        View logoView = dialogLayout.findViewById(R.id.mivorio_logo);
        if (logoView != null) {
            logoView.setOnClickListener(listener);
        }
        View bannerView = dialogLayout.findViewById(R.id.mivorio_banner);
        if (bannerView != null) {
            bannerView.setOnClickListener(listener);
        }
        // Hidden unconditionally, as is the analytics notice further down.
        TextView customTextView = (TextView) dialogLayout.findViewById(R.id.custom_text);
        if (customTextView != null) {
            customTextView.setVisibility(View.GONE);
        }
        AnalyticsTracker.isEnabled();
        View analyticsNoticeView = dialogLayout.findViewById(R.id.analytics_notice);
        if (analyticsNoticeView != null) {
            analyticsNoticeView.setVisibility(View.GONE);
        }
        // A null listener on the positive button means OK just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(themedContext).setTitle(title).setView(dialogLayout).setPositiveButton(android.R.string.ok, null);
        // create() builds the dialog without showing it; the caller must call show().
        return builder.setIcon(R.drawable.ic_launcher_icon).create();
    }

    /**
     * Returns the versionName from the app's own PackageInfo, or an empty string when the lookup
     * throws NameNotFoundException.
     */
    private static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            // Only versionName is read from the result.
            PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            versionName = pi.versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return versionName;
        }
    }
}
