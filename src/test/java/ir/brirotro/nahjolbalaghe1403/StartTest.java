/*
 * Launches the app at a loopback address on port 9 and checks what the first start leaves behind.
 * It expects a starter instance, a non-empty N2.db in the files folder, and a SetVar table of
 * exactly 13 rows with the listed defaults. It then checks that the splash image is visible and
 * laid out, and that the splash is finishing once Host.run and following to nahjmenu are done.
 */
package ir.brirotro.nahjolbalaghe1403;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherStartsStarterShowsSplashThenOpensMenu() throws Exception {
		main splash = Host.launch("http://127.0.0.1:9");
		assertNotNull("starter created", starter.mostCurrent);
		File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "N2.db");
		// A length above 0 only shows that the file was written; the SetVar read below checks its
		// content.
		assertTrue(db.length() > 0);
		Map<String, String> vars = new HashMap<String, String>();
		try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = d.rawQuery("SELECT Title, Val FROM SetVar", null)) {
			while (c.moveToNext())
				vars.put(c.getString(0), c.getString(1));
		}
		assertEquals("10", vars.get("DVersionCode"));
		assertEquals("20", vars.get("DMenuSize"));
		assertEquals("1", vars.get("DNahjId"));
		assertEquals("0", vars.get("DIsShab"));
		assertEquals("1", vars.get("DIsRoshan"));
		assertEquals("15", vars.get("DFontSize"));
		assertEquals("adobe.ttf", vars.get("DFontName"));
		// DHttp is starter._urlend with "&" replaced by "_" and "=" by "-", so "a=1&b=2" would be
		// stored as "a-1_b-2".
		assertEquals(starter._urlend.replace("&", "_").replace("=", "-"), vars.get("DHttp"));
		// Only eight keys are checked, but the size must be 13. An added or dropped variable fails
		// here, and so does a duplicated Title, because the HashMap keeps one entry per Title.
		assertEquals(13, vars.size());
		View img = splash._imgsplash.getObject();
		assertEquals(View.VISIBLE, img.getVisibility());
		// A width above 0 shows that layout has run on the splash window, not merely that the view
		// exists.
		assertTrue(img.getWidth() > 0);
		Host.run(2000);
		Host.follow(nahjmenu.class);
		assertTrue(splash.isFinishing());
	}
}
