// Stand-in for the designer runtime's layout loader (not the original library): inflates
// res/layout/<name>.xml into a panel, binds each view to the module field named by its tag, sets
// its event listeners and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;
	private static LayoutValues current;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw;

		public ViewWrapperAndAnchor(ViewWrapper<View> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales place and size of every view; layouts are drawn for 320 x 480 dip. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * (((current.Width + current.Height) / current.Scale) / (320 + 480) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * f));
			v.vw.setTop((int) (v.vw.getTop() * f));
			if (v.vw.getObject().getLayoutParams().width >= 0)
				v.vw.setWidth((int) (v.vw.getWidth() * f));
			if (v.vw.getObject().getLayoutParams().height >= 0)
				v.vw.setHeight((int) (v.vw.getHeight() * f));
		}
	}

	/**
	 * Inflates an Android XML layout resource named by the lowercased layout name. This is unlike
	 * the runtime, which reads the designer's own layout file from the assets.
	 */
	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		Context ctx = ba.context;
		String layout = name.toLowerCase(BA.cul);
		int id = ctx.getResources().getIdentifier(layout, "layout", ctx.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + name);
		int before = parent.getChildCount();
		LayoutInflater.from(ctx).inflate(id, parent, true);
		Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = before; i < parent.getChildCount(); i++)
			collect(parent.getChildAt(i), views);
		BA module = ba.processBA == null ? ba : ba.processBA;
		Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet())
			bind(ba, module, target, e.getKey(), e.getValue().vw.getObject());
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		current = new LayoutValues();
		current.Width = dm.widthPixels;
		current.Height = dm.heightPixels;
		current.Scale = dm.density;
		PanelWrapper p = new PanelWrapper();
		p.setObject(parent);
		try {
			Class<?> script = Class.forName(ba.packageName + ".designerscripts.LS_" + layout);
			script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class,
					int.class, float.class).invoke(null, ba, parent, current, new HashMap<String, Object>(), views,
					p.getWidth(), p.getHeight(), dm.density);
		} catch (ClassNotFoundException e) {
			// a layout without a designer script keeps its places
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}

	private static void collect(View v, Map<String, ViewWrapperAndAnchor> views) {
		if (v.getTag() instanceof String) {
			ConcreteViewWrapper w = new ConcreteViewWrapper();
			w.setObject(v);
			views.put(((String) v.getTag()).toLowerCase(BA.cul), new ViewWrapperAndAnchor(w));
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), views);
	}

	@SuppressWarnings("unchecked")
	private static void bind(BA ba, final BA module, Object target, final String tag, final View view) throws Exception {
		Field f = null;
		if (target != null) {
			try {
				f = target.getClass().getField("_" + tag);
			} catch (NoSuchFieldException e) {
				f = null;
			}
		}
		if (f != null) {
			Object owner = Modifier.isStatic(f.getModifiers()) ? null : target;
			if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
				AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
				w.setObject(view);
				f.set(owner, w);
			} else {
				// a custom view: created, initialized and handed the placeholder as its base
				Object cv = f.getType().getDeclaredConstructor().newInstance();
				cv.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(cv, ba, target, tag);
				PanelWrapper base = new PanelWrapper();
				base.setObject((ViewGroup) view);
				LabelWrapper label = new LabelWrapper();
				label.setObject(new TextView(ba.context));
				Method m = cv.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class);
				m.invoke(cv, base, label, new HashMap<String, Object>());
				f.set(owner, cv);
				return;
			}
		}
		if (view instanceof CompoundButton && module.subExists(tag + "_checkedchange")) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton b, boolean checked) {
					module.raiseEvent(view, tag + "_checkedchange", checked);
				}
			});
		} else if (module.subExists(tag + "_click")) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					module.raiseEvent(view, tag + "_click");
				}
			});
		}
	}
}
