/*
 * Hosts one WebView screen in an ActionBarSherlock activity. onCreate sets the layout, resolves
 * the theme and home-as-up state, and configures the WebView (JavaScript, storage, plugins, zoom,
 * and the chrome, view and download clients). It then picks the content: a page named in an intent
 * extra is loaded from the app's assets, a saved bundle restores the earlier WebView state, and
 * otherwise the URL from a string resource is loaded. Lifecycle callbacks forward to
 * ActivityLifecycleHelper and pause or resume the WebView and cookie syncing. The options menu
 * offers refresh, and the back key walks the WebView history first.
 */
package com.mivorio.dev127958.app126345;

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

public class Website62577 extends SherlockActivity {
	/**
	 * Holds -1 until onCreate asks ActionBarHelper for the theme, so a value set before onCreate
	 * is kept rather than looked up.
	 */
	int themeId = -1;
	/**
	 * Null until onCreateOptionsMenu runs, and stays null if neither inflated menu has
	 * R.id.refresh; both progress methods check for that.
	 */
	private MenuItem refreshItem;
	private int pendingCode = -1;
	/**
	 * Swaps the refresh icon for the indeterminate progress layout; before the menu exists this
	 * does nothing, so onCreateOptionsMenu applies it again when showProgressOnMenu is set.
	 */
	protected final void showProgress() {
		if (refreshItem!=null)
		refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	protected final void hideProgress() {
		if (refreshItem!=null)
		refreshItem.setActionView(null);
	}
	boolean fullscreenFlag = false;
	// Calls a no-argument WebView method by reflection; silently skipped if it is unavailable.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// getMethod finds public methods only, inherited ones included; an exception
				// thrown inside the called method arrives wrapped in InvocationTargetException and
				// is dropped too.
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
			}
		}
	}
	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}
	WebView webView;
	/**
	 * When true, onCreateOptionsMenu shows the spinner as soon as the refresh item exists.
	 */
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
	private static HomeAsUpResolver homeAsUpResolver = new HomeAsUpResolver();
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.website62577);
		if (themeId == -1)
		{
			themeId = ActionBarHelper.getThemeId(this);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar !=null)
		{
			ActionBarHelper.applyHomeAsUp(actionBar, homeAsUpResolver.shouldUseHomeAsUp(this, "button_grid"));
			switch (themeId) {
			case 0:
				break;
			}
		}
		// Creating the sync manager here lets onPause and onResume call
		// CookieSyncManager.getInstance later.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient62577(this));
		if (geolocationEnabled)
		{
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new WebViewClient62577(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		
		
		webView.getSettings().setDatabaseEnabled(true);	
		webView.getSettings().setDatabasePath("/data/data/"+getPackageName()+"/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		
		// Plugin state is set only above API level ECLAIR_MR1, on the assumption that the setting is not
		// present on older platform versions.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		} 

		// zoomEnabled is initialised at its declaration, before onCreate runs, so all four zoom
		// and viewport settings receive true.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

            
            
            webView.setDownloadListener(new DownloadListener62577(this));
            String navPage = "";
            Intent intent = getIntent();
    		if (intent != null) {
    			// getStringExtra returns null when the extra is absent, and the check below treats
    			// that like an empty string.
    			navPage = intent.getStringExtra("com.mivorio.dev127958.app126345.NAVIGATION_PAGE");
    		}
    		if (navPage == null || navPage.equals("")) {
    	        if (savedInstanceState != null) {
    	            // Brings back the history and page stored by onSaveInstanceState instead of
    	            // loading the start URL again.
    	            webView.restoreState(savedInstanceState);
    	        } else {
    	            webView.loadUrl(getString(R.string.Website62577_webview_content));
    	        }
    		} else {
    			navPage = "file:///android_asset/Website62577" + navPage;
    			webView.loadUrl(navPage);
    		}
    		ActivityLifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout), AdPlacement.NONE);
		AnalyticsTracker.trackActivity(this);
	}
    @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
        // Id 0 builds the about dialog; any other id goes to the platform, which returns null for
        // ids it does not know.
        switch(id) {
            case 0:
                dialog =  AboutDialogFactory.createAboutDialog(this);
                break;                
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu)
		{
			showProgress();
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
		  // Returning true consumes the key, so while the WebView has history each back press
		  // steps one page back instead of leaving the activity.
		  if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
		        webView.goBack();
		        return true;
		    } 
		  return super.onKeyDown(keyCode, event);
		
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView!=null)
	        {
				webView.reload();
	        }
			break;
		default:
			// The helper gets the first chance; false is returned only when neither it nor the
			// superclass handles the item.
			if (!ActionBarHelper.handleOptionsItem(this, item) && !super.onOptionsItemSelected(item))
			{
				result = false;
			}
		}
		return result;
	}
	@Override
	protected void onPause() {
		// The helper runs first, then the platform, then the WebView, and cookie syncing stops
		// last; onResume starts with the platform and ends with the helper.
		ActivityLifecycleHelper.onPause(this);
		super.onPause();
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
	protected void onSaveInstanceState(Bundle outState) {
		// The WebView's own state goes in the same bundle, for the restore step in onCreate.
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}
	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		getSupportActionBar();
		switch (themeId) {
		case 0:
	
			break;
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}
	private boolean zoomEnabled = true;
}
