/*
 * Builds the button grid and attaches the ad panel to the content layout. A tap at position n
 * launches the n-th class name through AppLauncher, so the launch passes through the interstitial
 * gate.
 */
package com.mivorio.dev127958.app126345;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

/**
 * The launcher screen: a grid of buttons, one for each screen named in the class-name array.
 */
public class Dashboard_000 extends AppScreenActivity implements ClassNamesProvider {
	private ButtonGridAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard_000);

		GridView grid = (GridView) findViewById(R.id.gridview);
		adapter = new ButtonGridAdapter(this);
		grid.setAdapter(adapter);
		grid.getViewTreeObserver().addOnGlobalLayoutListener(new DashboardLayoutListener(this));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tap position indexes the array read from resources, so the grid's items must
				// keep that array's order.
				AppLauncher.launchActivityByName(Dashboard_000.this, getClassNamesArray(Dashboard_000.this)[position], "Dashboard_000");
			}
		});

		// NONE keeps the panel in place instead of sliding it out.
		ActivityLifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout), AdPlacement.NONE);
		// Tracking is disabled, so this call records nothing.
		AnalyticsTracker.trackActivity(this);
	}

	@Override
	public String[] getClassNamesArray(Context context) {
		return context.getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapter.updateResources(this);
	}

	@Override
	protected void onDestroy() {
		// The adapter is released before super.onDestroy, which runs the shared destroy hook.
		adapter.release();
		super.onDestroy();
	}
}
