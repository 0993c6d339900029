/*
 * Shows one WebView screen: onCreate sets up the view, its clients and its settings, then loads a
 * page from an intent extra, from saved state, or from a string resource, in that order. Lifecycle
 * callbacks forward to ActivityLifecycleHelper and pause or resume the WebView and cookie sync,
 * while onSaveInstanceState fills the bundle that onCreate later restores.
 * CookieSyncManager.getInstance in onPause and onResume relies on createInstance having run in
 * onCreate.
 */
package com.mivorio.dev127958.app126345;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website62581 extends SherlockActivity{

	WebView webView;
	int themeId = -1;
	/**
	 * Static, so every instance of this activity shares one resolver.
	 */
	private static HomeAsUpResolver homeAsUpResolver = new HomeAsUpResolver();

	private int pendingValue = -1;
	boolean loadingFlag = false;
	boolean showProgress = false;
	boolean geolocationEnabled = false;
	
	/**
	 * This one flag drives all four zoom and viewport settings in onCreate.
	 */
	private boolean zoomEnabled = true;


    /**
     * Calls a public no-argument WebView method by name through reflection; a missing method or a
     * call that throws is swallowed, so the lifecycle callback still completes.
     */
    private void invokeWebViewMethod(final String methodName) {
        if (webView != null) {
            try {
                Method m = WebView.class.getMethod(methodName);
                m.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }


	/**
	 * Swaps the refresh icon for a spinner; it does nothing until onCreateOptionsMenu has set
	 * refreshItem.
	 */
	protected final void showRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}


	// Menu Items
	private MenuItem refreshItem;
	
	
	
	@Override
	public void onBackPressed() {
		// The helper runs before super, which finishes the activity by default.
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website62581);
		
		if(themeId == -1){
			themeId = ActionBarHelper.getThemeId(this);
		}

		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null){
			ActionBarHelper.applyHomeAsUp(actionBar, homeAsUpResolver.shouldUseHomeAsUp(this, "button_grid"));
		}

	    CookieSyncManager.createInstance(this);


		webView = (WebView)findViewById(R.id.webView1);

		webView.setWebChromeClient(new Website62581ChromeClient(this));
		
		// This flag is read only here, so changing it after onCreate has no effect.
		if(geolocationEnabled){
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new Website62581WebClient(this));

		// initialize the WebView settings
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLightTouchEnabled(true);

		// Enable database
		webSettings.setDatabaseEnabled(true);
		String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
		webSettings.setDatabasePath(databasePath);
		
		webSettings.setDomStorageEnabled(true);
		
		// ECLAIR_MR1 is API 7, so plugins are turned on only from API 8 upward.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webSettings.setPluginState(WebSettings.PluginState.ON);
		}

		webSettings.setBuiltInZoomControls(zoomEnabled);
		webSettings.setSupportZoom(zoomEnabled);
		webSettings.setLoadWithOverviewMode(zoomEnabled);
		webSettings.setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new Website62581DownloadListener(this));
		
		String navigation = "";
		Intent intent = getIntent();
		if (intent != null) {
			navigation = intent.getStringExtra("com.mivorio.dev127958.app126345.NAVIGATION_PAGE");
		}
		if(navigation != null && !navigation.equals("")){
			webView.loadUrl("file:///android_asset/Website62581" + navigation);
		}else if ( savedInstanceState != null )
			webView.restoreState( savedInstanceState );
		else
			webView.loadUrl(getString(R.string.Website62581_webview_content));


		// Ads
		LinearLayout adLayout = (LinearLayout)findViewById(R.id.contentLayout);
		ActivityLifecycleHelper.onCreate(this, adLayout, AdPlacement.NONE);

		// Analytics
		AnalyticsTracker.trackActivity(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Id 0 builds the about dialog; any other id gets the default, which may be null.
		case 0:
			dialog = AboutDialogFactory.createAboutDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater mi = getSupportMenuInflater();
		mi.inflate(R.menu.webview_options_menu, menu);
		mi.inflate(R.menu.default_options_menu, menu);
		
		refreshItem = menu.findItem(R.id.refresh);
		// If progress was requested before the menu existed, the spinner is applied now.
		if(showProgress){
			showRefreshProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	
	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView history first; with nothing to go back to, super handles the key
		// and onBackPressed follows.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh reports the item as handled even when webView is null.
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if(webView != null){
				webView.reload();
			}
			break;
		default:
			// ActionBarHelper gets the first chance; super runs only when it declines.
			if (!ActionBarHelper.handleOptionsItem(this, item)) {
				result = super.onOptionsItemSelected(item);
			}
		}
		return result;
	}

	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onPause(this);
		super.onPause();
	    // The helper and super pause first, then the WebView and cookie sync; onResume starts with
	    // super and ends with the helper.
	    invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}


	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
	    invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
	    ActivityLifecycleHelper.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
	    super.onSaveInstanceState( outState );
	    // Saves the WebView history into the same bundle that onCreate passes to restoreState.
	    webView.saveState( outState );
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		
		getSupportActionBar();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}
}
