// Stand-in for the designer runtime (not the original library): an Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String action, String uri) {
		setObject(uri == null || uri.isEmpty() ? new Intent(action) : new Intent(action, Uri.parse(uri)));
	}

	public void SetType(String type) {
		Intent i = getObject();
		i.setDataAndType(i.getData(), type);
	}

	public void PutExtra(String name, Object value) {
		Intent i = getObject();
		if (value instanceof Object[]) {
			java.util.ArrayList<android.net.Uri> uris = new java.util.ArrayList<android.net.Uri>();
			for (Object o : (Object[]) value)
				uris.add(Uri.parse(String.valueOf(o)));
			i.putParcelableArrayListExtra(name, uris);
		} else
			i.putExtra(name, String.valueOf(value));
	}

	public void WrapAsIntentChooser(String title) {
		setObject(Intent.createChooser(getObject(), title));
	}
}
