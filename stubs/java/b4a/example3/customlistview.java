// Stand-in for the custom list view library (not the original library): a scrolling list of item
// panels. Raises <event>_itemclick(index, value) on a click and <event>_visiblerangechanged(first,
// last) when the visible range changes (posted, never re-entered).
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings("deprecation")
public class customlistview {
	public B4XViewWrapper _sv;
	private BA module;
	private String event;
	private B4XViewWrapper base;
	private BALayout inner;
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private int reportedFirst = -1, reportedLast = -1;
	private boolean checkPosted, raising;

	/**
	 * The callback is ignored, and events are raised on the module's process BA, whereas
	 * CustomListView calls the subs on the callback object.
	 */
	public String _initialize(BA ba, Object callback, String eventName) {
		module = ba.processBA == null ? ba : ba.processBA;
		event = eventName.toLowerCase(BA.cul);
		return "";
	}

	/**
	 * lbl and props are ignored, so designer settings such as the divider color have no effect,
	 * unlike CustomListView.
	 */
	public String _designercreateview(Object base, LabelWrapper lbl, Map<?, ?> props) {
		this.base = new B4XViewWrapper();
		this.base.setObject(((PanelWrapper) base).getObject());
		ScrollView sv = new ScrollView(this.base.getObject().getContext());
		inner = new BALayout(sv.getContext());
		sv.addView(inner, new ViewGroup.LayoutParams(-1, 0));
		sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			public void onScrollChange(View v, int x, int y, int ox, int oy) {
				postCheck();
			}
		});
		((ViewGroup) this.base.getObject()).addView(sv, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		_sv = new B4XViewWrapper();
		_sv.setObject(sv);
		return "";
	}

	public B4XViewWrapper _asview() {
		return base;
	}

	public int _getsize() {
		return items.size();
	}

	public B4XViewWrapper _getpanel(int index) {
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject((View) items.get(index)[1]);
		return w;
	}

	public Object _getvalue(int index) {
		return items.get(index)[2];
	}

	public String _add(B4XViewWrapper pnl, Object value) {
		return _insertat(items.size(), pnl, value);
	}

	/** Wraps the panel in an item holder of the panel's height and inserts it at index. */
	public String _insertat(int index, B4XViewWrapper pnl, final Object value) {
		final BALayout holder = new BALayout(inner.getContext());
		View p = pnl.getObject();
		int h = pnl.getHeight();
		holder.addView(p, new AbsoluteLayout.LayoutParams(-1, h, 0, 0));
		final Object[] item = new Object[] {holder, p, value, h};
		holder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				module.raiseEvent(customlistview.this, event + "_itemclick", items.indexOf(item), item[2]);
			}
		});
		items.add(index, item);
		inner.addView(holder);
		relayout();
		return "";
	}

	public String _removeat(int index) {
		inner.removeView((View) items.remove(index)[0]);
		relayout();
		return "";
	}

	public String _clear() {
		items.clear();
		inner.removeAllViews();
		reportedFirst = reportedLast = -1;
		relayout();
		return "";
	}

	private void relayout() {
		int y = 0;
		int w = base.getWidth();
		for (Object[] item : items) {
			int h = (Integer) item[3];
			((View) item[0]).setLayoutParams(new AbsoluteLayout.LayoutParams(w, h, 0, y));
			y += h;
		}
		inner.getLayoutParams().height = y;
		inner.requestLayout();
		postCheck();
	}

	private int top(int index) {
		int y = 0;
		for (int i = 0; i < index; i++)
			y += (Integer) items.get(i)[3];
		return y;
	}

	public int _getfirstvisibleindex() {
		int scroll = _sv.getObject().getScrollY();
		int y = 0;
		for (int i = 0; i < items.size(); i++) {
			y += (Integer) items.get(i)[3];
			if (y > scroll)
				return i;
		}
		return items.size() - 1;
	}

	public String _jumptoitem(int index) {
		_sv.getObject().scrollTo(0, top(index));
		postCheck();
		return "";
	}

	private void postCheck() {
		if (checkPosted)
			return;
		checkPosted = true;
		BA.handler.post(new Runnable() {
			public void run() {
				checkPosted = false;
				checkVisibleRange();
			}
		});
	}

	private void checkVisibleRange() {
		if (raising || items.isEmpty())
			return;
		int height = base.getHeight() > 0 ? base.getHeight() : _sv.getObject().getHeight();
		int first = _getfirstvisibleindex();
		int bottom = _sv.getObject().getScrollY() + height;
		int last = first;
		for (int y = top(first + 1); last + 1 < items.size() && y < bottom; y += (Integer) items.get(last)[3])
			last++;
		if (first == reportedFirst && last == reportedLast)
			return;
		reportedFirst = first;
		reportedLast = last;
		raising = true;
		try {
			module.raiseEvent(this, event + "_visiblerangechanged", first, last);
		} finally {
			raising = false;
		}
	}
}
