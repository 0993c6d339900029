/*
 * Starts activities through ActivityLifecycleHelper, either from a ready Intent or from a class
 * name resolved against the caller's package. Both launching paths call prepareLaunch and then
 * launch with an IntentLaunchRequest. A named class that isn't an Activity is instead
 * instantiated, and each declared method named runIntent is invoked with the activity.
 */
package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AppLauncher {
    /**
     * This is the same prepareLaunch-then-launch pair as the Activity branch below, but the intent
     * is used as given, with no flags added.
     */
    public static void startIntent(Activity startingActivity, Intent launchIntent) {
        ActivityLifecycleHelper.prepareLaunch();
        ActivityLifecycleHelper.launch(startingActivity, new IntentLaunchRequest(startingActivity, launchIntent));
    }

    /**
     * The class name is the package name, a dot and className, so "Settings" in package a.b
     * resolves to a.b.Settings. A class that can't be found, instantiated or accessed launches
     * nothing, and an exception thrown inside runIntent is swallowed.
     */
    public static void launchActivityByName(Activity startingActivity, String className, String system) {
        String specifiedClassName = startingActivity.getPackageName() + "." + className;
        try {
            Class specifiedClass = Class.forName(specifiedClassName);
            if (!Activity.class.isAssignableFrom(specifiedClass)) {
                try {
                    Object instance = specifiedClass.newInstance();
                    Method[] methods = specifiedClass.getDeclaredMethods();
                    // Each declared method named runIntent is called with the activity, in
                    // whatever order getDeclaredMethods returns them.
                    for (Method runMethod : methods) {
                        if (runMethod.getName().equals("runIntent")) {
                            try {
                                runMethod.invoke(instance, startingActivity);
                            } catch (InvocationTargetException e) {
                            }
                        }
                    }
                } catch (InstantiationException e) {
                    return;
                } catch (IllegalAccessException e) {
                    return;
                }
            } else {
                Intent intent = new Intent(startingActivity, specifiedClass);
                // An existing instance is brought to the top instead of being stacked again.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLifecycleHelper.prepareLaunch();
                ActivityLifecycleHelper.launch(startingActivity, new IntentLaunchRequest(startingActivity, intent));
            }
        } catch (ClassNotFoundException e) {
            // An unknown class launches nothing.
        }
    }
}
