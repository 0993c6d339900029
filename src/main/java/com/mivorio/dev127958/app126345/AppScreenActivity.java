/*
 * Gives subclasses the shared ad and network hooks by forwarding each lifecycle callback to
 * ActivityLifecycleHelper, and lets ActionBarHelper handle Home and About. Subclasses still call
 * ActivityLifecycleHelper.onCreate themselves, because that call needs their own content layout.
 */
package com.mivorio.dev127958.app126345;

import android.app.Dialog;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * What the dashboard and the Twitter screens do as the website screens do: the lifecycle hooks,
 * the default options menu with About, and the About dialog (dialog 0).
 */
abstract class AppScreenActivity extends SherlockActivity {
	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 0 is the id ActionBarHelper passes to showDialog for the About item; any other id
		// goes to the framework.
		if (id == 0) {
			return AboutDialogFactory.createAboutDialog(this);
		}
		return super.onCreateDialog(id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The helper handles Home and About, so only items it returns false for reach the
		// superclass.
		return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityLifecycleHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		// The hook runs before super in onPause, onDestroy and onBackPressed, and after super in
		// onStart, onResume and onStop.
		ActivityLifecycleHelper.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}
}
