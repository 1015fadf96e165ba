/*
 * Checks that the settings screen stores each display check box and the chosen font, and that
 * other parts read them back. stored restarts the starter service so its fields reload from
 * storage, which shows what the next start would see. nahjshow is opened at the end to see which
 * font it actually uses.
 */
package ir.brirotro.nahjolbalaghe1403;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class NahjSettingTest {
	private static final String[] BOXES = {"chkisshab", "chkissefid", "chkisroshan", "chkisvasl", "chkisask"};

	private static String[] stored() {
		// Creating the service again reloads the five display flags from storage.
		Robolectric.buildService(starter.class).create();
		return new String[] {starter._disshab, starter._dissefid, starter._disroshan, starter._disvasl, starter._disask};
	}

	@Test
	public void eachBoxIsStoredAndReadOnTheNextStart() throws Exception {
		nahjsetting s = Host.start(nahjsetting.class, "http://127.0.0.1:9");
		assertTrue(s._chkisroshan.getChecked());
		assertFalse(s._chkisshab.getChecked());
		for (String box : BOXES)
			Host.click(s._activity.getObject().findViewWithTag(box));
		assertEquals("1", myfunc._getvar(null, "DIsShab"));
		// The boxes start as 0,0,1,1,0 and one click each flips them, so the stored flags become
		// 1,1,0,0,1.
		assertEquals(String.join(",", "1", "1", "0", "0", "1"), String.join(",", stored()));
		// The reopened screen must show the stored state, and a second round of clicks flips every
		// flag back.
		s = (nahjsetting) Host.open(new Intent(RuntimeEnvironment.getApplication(), nahjsetting.class));
		assertTrue(s._chkisshab.getChecked());
		for (String box : BOXES)
			Host.click(s._activity.getObject().findViewWithTag(box));
		assertEquals(String.join(",", "0", "0", "1", "1", "0"), String.join(",", stored()));
	}

	@Test
	public void oneFontAtATimeWhichNahjShowLoads() throws Exception {
		nahjsetting s = Host.start(nahjsetting.class, "http://127.0.0.1:9");
		assertTrue(s._chkadobe.getChecked());
		// The font boxes act as a single choice: checking one clears the others.
		Host.click(s._chksamim.getObject());
		assertTrue(s._chksamim.getChecked());
		assertFalse(s._chkadobe.getChecked() || s._chksaleem.getChecked() || s._chkdubai.getChecked());
		Host.click(s._chkdubai.getObject());
		assertFalse(s._chksamim.getChecked());
		// The font is stored by its file name, and nahjshow uses that name for the item text.
		assertEquals("dubai.ttf", myfunc._getvar(null, "DFontName"));
		starter._nahjid = "1";
		nahjshow show = (nahjshow) Host.open(new Intent(RuntimeEnvironment.getApplication(), nahjshow.class));
		Typeface tf = ((TextView) ((android.view.ViewGroup) show._clv3._getpanel(0).getObject()).getChildAt(0)).getTypeface();
		assertEquals("dubai.ttf", ((ShadowLegacyTypeface) Shadow.extract(tf)).getFontDescription().getFamilyName());
	}
}
