/*
 * Checks the item screen nahjshow against the bundled sample rows and a Site serving four picture
 * files. up writes the files, sets the Site's last version to 10 and starts nahjmenu with its URL.
 * show sets starter._nahjid and opens the screen, and label reads the TextView inside a list
 * panel. The tests cover text layout, font size limits, bookmarks kept in Nahj1403P, and
 * downloading, showing and sharing pictures.
 */
package ir.brirotro.nahjolbalaghe1403;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import site.Site;

@RunWith(RobolectricTestRunner.class)
public class NahjShowTest {
	private Site site;
	private File pictures;

	@Before
	public void up() throws Exception {
		pictures = Files.createTempDirectory("pictures").toFile();
		// Files of type 182 are saved as p plus the id and files of type 183 as q plus the id, so
		// 183-22 becomes q22.jpg.
		for (String name : new String[] {"182-3", "183-21", "182-4", "183-22"})
			Files.write(new File(pictures, name + ".jpg").toPath(), ("jpeg " + name).getBytes());
		site = new Site(pictures);
		site.setLastVersion("10");
		Host.startChecked(nahjmenu.class, site.url());
	}

	@After
	public void down() throws Exception {
		site.stop();
	}

	private static nahjshow show(String id) {
		starter._nahjid = id;
		return (nahjshow) Host.open(new Intent(RuntimeEnvironment.getApplication(), nahjshow.class));
	}

	private static TextView label(nahjshow s, int item) {
		return (TextView) ((android.view.ViewGroup) s._clv3._getpanel(item).getObject()).getChildAt(0);
	}

	@Test
	public void anItemShowsItsTextsInTheirKinds() throws Exception {
		nahjshow s = show("1");
		assertEquals("خطبه 1", s._lbltitr.getText());
		// An item shows three panels: the title, the Arabic text and the translation.
		assertEquals(3, s._clv3._getsize());
		assertEquals("خطبه 1 - عنوان نمونه 1-1", label(s, 0).getText().toString());
		// The title is twice the stored font size: 15 gives 30 here, and 51 gives 102 further
		// down.
		assertEquals(30f, label(s, 0).getTextSize(), 0.01);
		assertEquals(Color.rgb(147, 15, 13), label(s, 0).getCurrentTextColor());
		assertEquals("متن عربی نمونه 1-1. سخن از دانش در جمله دوم نمونه.", label(s, 1).getText().toString());
		assertEquals(24f, label(s, 1).getTextSize(), 0.01);
		assertEquals(Color.rgb(38, 56, 14), label(s, 1).getCurrentTextColor());
		assertEquals("ترجمه نمونه 1-1. جمله دوم ترجمه.", label(s, 2).getText().toString());
		assertEquals(15f, label(s, 2).getTextSize(), 0.01);
		assertEquals("1", myfunc._getvar(null, "DNahjId"));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// With vasl off, each translation sentence goes on its own line ending in \n\r. With shab
		// on, the title takes a light night colour.
		starter._disvasl = "0";
		starter._disshab = "1";
		s = show("4");
		assertEquals("حکمت 1", s._lbltitr.getText());
		assertEquals("ترجمه نمونه 3-1.\n\r سخن از دانش در جمله دوم ترجمه.\n\r", label(s, 2).getText().toString());
		assertEquals(Color.rgb(251, 228, 213), label(s, 0).getCurrentTextColor());
		assertEquals("4", myfunc._getvar(null, "DNahjId"));
		// Item 4 has no pictures, so the picture image is hidden.
		assertFalse(s._imgpic.getVisible());
		Host.click(s._imgtrans.getObject());
		assertEquals(nahjsetting.class.getName(), Host.started().getComponent().getClassName());
	}

	@Test
	public void anIdWithoutARowToastsAndCloses() throws Exception {
		nahjshow s = show("999");
		assertEquals("اطلاعات موجود نیست !", Host.toast());
		// A missing row makes the screen finish itself rather than show an empty list.
		assertTrue(s.isFinishing());
	}

	@Test
	public void fontSizeStaysWithinItsBounds() throws Exception {
		nahjshow s = show("1");
		for (int i = 0; i < 10; i++)
			Host.click(s._imgplus.getObject());
		// Ten clicks each way reach the bounds: the size stops at 51 going up and at 9 going down.
		assertEquals("51", myfunc._getvar(null, "DFontSize"));
		assertEquals(102f, label(s, 0).getTextSize(), 0.01);
		for (int i = 0; i < 10; i++)
			Host.click(s._imgminus.getObject());
		assertEquals("9", myfunc._getvar(null, "DFontSize"));
	}

	@Test
	public void bookmarksKeepTheirPositions() throws Exception {
		Host.click(show("1")._imgpick.getObject());
		// Bookmarks are saved in Nahj1403P, and _ispick tells whether the open item has one.
		assertTrue(nahjshow._ispick);
		Host.click(show("3")._imgpick.getObject());
		nahjshow first = show("1");
		assertTrue(nahjshow._ispick);
		Host.click(first._imgpick.getObject());
		assertFalse(nahjshow._ispick);
		List<String> rows = new ArrayList<String>();
		try (Cursor c = starter._sql1.ExecQuery2("SELECT NahjId, No, Title FROM Nahj1403P ORDER BY No", new String[0])) {
			while (c.moveToNext())
				rows.add(c.getString(0) + "/" + c.getString(1) + "/" + c.getString(2));
		}
		// Removing item 1 leaves only item 3, renumbered to No 1, with its full title stored.
		assertEquals(List.of("3/1/نامه 1 - عنوان نمونه 2-1"), rows);
	}

	@Test
	public void picturesAreDownloadedShownAndShared() throws Exception {
		nahjshow s = show("1");
		Host.click(s._imgpic.getObject());
		// The download runs in the background, so the test waits for _ispicture.
		Host.until(() -> nahjshow._ispicture);
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		for (String name : new String[] {"p3", "q21", "p4", "q22"})
			assertTrue(name, new File(dir, name + ".jpg").length() > 0);
		assertTrue(s._wvpic.getVisible());
		assertFalse(s._clv3._asview().getVisible());
		// The pictures show in the WebView, whose html refers to the saved files by path, while
		// the text list is hidden.
		assertTrue(shadowOf(s._wvpic.getObject()).getLastLoadDataWithBaseURL().data.contains(new File(dir, "q22.jpg").toString()));
		// While pictures are shown, the share image sends all four files; once they are turned
		// off, it shares the text instead.
		Host.click(s._imgsound.getObject());
		Intent send = Host.started().getParcelableExtra(Intent.EXTRA_INTENT);
		ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(4, files.size());
		assertEquals("image/*", send.getType());
		Host.click(s._imgpic.getObject());
		assertFalse(nahjshow._ispicture);
		assertTrue(s._clv3._asview().getVisible());
		Host.click(s._imgsound.getObject());
		send = Host.started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("خطبه 1 - عنوان نمونه 1-1 - 2عنوان عربی"));
	}

	@Test
	public void aPictureMissingOnTheSiteIsNotKept() throws Exception {
		new File(pictures, "183-22.jpg").delete();
		nahjshow s = show("1");
		Host.click(s._imgpic.getObject());
		// A picture the Site lacks gives a toast naming its number, 4, is not kept, and picture
		// mode stays off.
		Host.until(() -> "تصویر شماره  4دانلود نشد".equals(Host.toast()));
		assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "q22.jpg").exists());
		assertFalse(nahjshow._ispicture);
	}

	@Test
	public void thePictureQuestionIsAnswered() throws Exception {
		// With _disask set, the picture image first asks in a dialog.
		starter._disask = "1";
		nahjshow s = show("1");
		Host.click(s._imgpic.getObject());
		assertTrue(s._pandialog.getVisible());
		// While the dialog shows, the size buttons do nothing, so the size stays 15; after no is
		// chosen, it rises to 18.
		Host.click(s._imgplus.getObject());
		assertEquals("15", starter._dfontsize);
		Host.click(s._activity.getObject().findViewWithTag("butno"));
		assertFalse(s._pandialog.getVisible());
		Host.click(s._imgplus.getObject());
		assertEquals("18", starter._dfontsize);
		Host.click(s._imgpic.getObject());
		// Answering yes hides the dialog and starts the download.
		Host.click(s._activity.getObject().findViewWithTag("butyes"));
		assertFalse(s._pandialog.getVisible());
		Host.until(() -> nahjshow._ispicture);
	}
}
