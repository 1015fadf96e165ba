// Stand-in for the designer runtime (not the original library): service life. StarterHelper starts
// the starter service when an activity starts first and runs the activity's waiting runnable once
// the starter is created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public static class StarterHelper {
		private static Context createdFor;
		private static boolean startAsked;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		/** True when the starter already runs for this application; else starts it and parks wl. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable wl, boolean always) {
			if (createdFor == activity.getApplicationContext())
				return true;
			waiting.add(wl);
			if (!startAsked) {
				startAsked = true;
				activity.startService(new Intent(activity, starterClass(activity)));
			}
			return false;
		}

		private static Class<?> starterClass(Context c) {
			try {
				return Class.forName(c.getPackageName() + ".starter");
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}

		public static void startServiceFromReceiver(Context context, Intent in, boolean foreground, Class<?> ba) {
			startAsked = true;
			context.startService(in);
		}

		/** Called when the starter was created: runs the waiting activities; false when none asked. */
		public static boolean runWaitForLayouts() {
			createdFor = BA.applicationContext;
			boolean asked = startAsked;
			startAsked = false;
			for (Runnable r : waiting)
				BA.handler.post(r);
			waiting.clear();
			return asked;
		}

		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waiting.add(r);
		}

		public static void removeWaitForLayout() {
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA processBA) {
			IntentWrapper w = new IntentWrapper();
			w.setObject(intent);
			return w;
		}
	}
}
