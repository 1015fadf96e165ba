/*
 * Exercises the shared helpers in myfunc, mostly called with a null BA, plus the nahjcpicture and
 * nahjcsound classes. A nahjmenu is started first so that starter and the app's storage exist.
 * Each test drives state through the same globals the screens use, such as starter fields and
 * stored settings, and checks it right after each call. Network helpers talk to a Site serving
 * pictures from a temp directory, and their jobs are awaited with done.
 */
package ir.brirotro.nahjolbalaghe1403;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import site.Site;

@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class MyFuncTest {
	private nahjmenu menu;
	private File dir;

	@Before
	public void up() {
		menu = Host.start(nahjmenu.class, "http://127.0.0.1:9");
		// Every file written below goes under the app's files directory, which is where the tested
		// helpers look.
		dir = RuntimeEnvironment.getApplication().getFilesDir();
	}

	/**
	 * Fills the file with size zero bytes and creates its parent folders first; only the length
	 * matters to the helpers.
	 */
	private static File write(File f, int size) throws Exception {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), new byte[size]);
		return f;
	}

	@Test
	public void numbersAndText() throws Exception {
		assertEquals("1,234,567", myfunc._commanumbersplit(null, "1234567"));
		assertEquals("123", myfunc._commanumbersplit(null, "123"));
		// 3725000 ms is 3725 s, that is 1 h, 2 min and 5 s. 90000000 ms gives 25 hours, so hours
		// do not wrap at 24.
		assertEquals("1:02:05", myfunc._convertmillisecondstostring(null, 3725000));
		assertEquals("25:00:00", myfunc._convertmillisecondstostring(null, 90000000));
		// Millions keep two decimals (1234567 gives 1.23M) and thousands keep one (2500 gives
		// 2.5k); 999 stays as it is.
		assertEquals("1.23M", myfunc._shortennumber(null, 1234567));
		assertEquals("2.5k", myfunc._shortennumber(null, 2500));
		assertEquals("999", myfunc._shortennumber(null, 999));
		assertEquals("a۱۲۰", myfunc._getpersiandigit(null, "a120"));
		assertEquals("a120", myfunc._getenglishdigit(null, "a۱۲۰"));
		assertEquals("نامه", myfunc._getsection(null, 2));
		// A section number without a name gives an empty string rather than failing.
		assertEquals("", myfunc._getsection(null, 4));
		// Only the part after the last dot is kept, and a name with no dot comes back whole.
		assertEquals("main", myfunc._modulename(null, "a.b.main"));
		assertEquals("x", myfunc._modulename(null, "x"));
	}

	@Test
	public void checks() throws Exception {
		assertTrue(myfunc._validatemobilenumber(null, "09123456789"));
		// Dashes inside the number are accepted. The number with 920 after the leading zero is
		// rejected, and so is the twelve-digit one.
		assertTrue(myfunc._validatemobilenumber(null, "0935-123-4567"));
		assertFalse(myfunc._validatemobilenumber(null, "09203456789"));
		assertFalse(myfunc._validatemobilenumber(null, "091234567890"));
		// An address inside other text still counts, while text without an at sign fails.
		assertTrue(myfunc._verify_email(null, "mail: a@b.ir please"));
		assertFalse(myfunc._verify_email(null, "a.b.ir"));
		assertTrue(myfunc._verify_username(null, "ab_c"));
		// Two characters are too few and a space is refused, but an underscore is allowed.
		assertFalse(myfunc._verify_username(null, "ab"));
		assertFalse(myfunc._verify_username(null, "a bc"));
	}

	@Test
	public void settings() throws Exception {
		// The default comes back only while the key has no stored value.
		assertEquals("d", myfunc._myreadstring(null, "X", "d"));
		myfunc._setvar(null, "X", "e");
		assertEquals("e", myfunc._myreadstring(null, "X", "d"));
		myfunc._setvar(null, "Missing", "v");
		// The test expects _getvar to give an empty string for this key even after _setvar.
		assertEquals("", myfunc._getvar(null, "Missing"));
		// With nothing stored, the font size is 15.
		assertEquals(15f, myfunc._getfontsize(null), 0);
		starter._section = 1;
		starter._mediapos = 5;
		// Moving from section 1 to 3 sets _nahjid to 3, stores it as DNahjId and rewinds _mediapos
		// to 0.
		myfunc._setsection(null, 3);
		assertEquals("3", starter._nahjid);
		assertEquals("3", myfunc._getvar(null, "DNahjId"));
		assertEquals(0, starter._mediapos);
		starter._nahjid = "9";
		// Calling again with section 3 already current leaves the chosen _nahjid of 9 alone.
		myfunc._setsection(null, 3);
		assertEquals("9", starter._nahjid);
		// The last doa starts at 1 before anything is stored.
		assertEquals(1, myfunc._getlastdoa(null));
		myfunc._setlastdoa(null, 7);
		assertEquals(7, myfunc._getlastdoa(null));
	}

	@Test
	public void files() throws Exception {
		File top = new File(dir, "top");
		write(new File(top, "a.jpg"), 10);
		write(new File(top, "sub/b.mp3"), 20);
		write(new File(top, "c.txt"), 30);
		write(new File(top, "d.JPG"), 40);
		write(new File(top, "e.db"), 50);
		new File(top, "empty.txt").createNewFile();
		// The sizes 10, 20, 30, 40 and 50 plus the empty file sum to 150, so _calcsize also counts
		// the sub folder.
		assertEquals(150, myfunc._calcsize(null, top.getPath()));
		// _sizeallfiles counts only 40 of those 150 bytes.
		assertEquals(40, myfunc._sizeallfiles(null, top.getPath()));
		ShadowLog.clear();
		myfunc._listallfiles(null, top.getPath());
		// _listallfiles logs each path under the B4A tag, including the one in the sub folder.
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals(new File(top, "sub/b.mp3").getPath())));
		assertTrue(myfunc._filecheck(null, top.getPath(), "a.jpg"));
		// An empty file counts as missing for _filecheck.
		assertFalse(myfunc._filecheck(null, top.getPath(), "empty.txt"));
		assertFalse(myfunc._filecheck(null, top.getPath(), "none"));
		assertTrue(myfunc._filedelete(null, top.getPath(), "a.jpg"));
		// Deleting the same file a second time reports false.
		assertFalse(myfunc._filedelete(null, top.getPath(), "a.jpg"));
		// The stream from _getou overwrites rather than appends, so writing abc and then d leaves
		// only d.
		for (String text : new String[] {"abc", "d"})
			try (OutputStream out = myfunc._getou(null, top.getPath(), "o.txt").getObject()) {
				out.write(text.getBytes());
			}
		assertEquals("d", new String(Files.readAllBytes(new File(top, "o.txt").toPath())));
		// The copy must land in the files directory and must not be empty.
		myfunc._calldatabase(null, "N.DAT", "copy.db");
		assertTrue(new File(dir, "copy.db").length() > 0);
		assertEquals("", myfunc._getvar(null, "DFontName"));
	}

	@Test
	public void views() throws Exception {
		// A user font scale of 1.1 lets each check tell whether a helper divided the size by it.
		RuntimeEnvironment.setFontScale(1.1f);
		Context c = RuntimeEnvironment.getApplication();
		LabelWrapper lb = new LabelWrapper();
		lb.setObject(new TextView(c));
		myfunc._setlabel(null, lb, Gravity.RIGHT, myfunc._getfontface(null), 18, 0xFF123456);
		assertEquals(Gravity.RIGHT, lb.getObject().getGravity() & Gravity.RIGHT);
		// _setlabel keeps the given 18 unchanged.
		assertEquals(18f, lb.getTextSize(), 0.01);
		assertEquals(0xFF123456, lb.getTextColor());
		myfunc._setlabeltexts(null, lb, "x", 20);
		assertEquals("x", lb.getText());
		// The text helpers divide by the scale, so 20 becomes 20 / 1.1.
		assertEquals(20f / 1.1f, lb.getTextSize(), 0.01);
		myfunc._setlabeltextw(null, lb, "y", 999);
		// Width 999 here and width 1 on the button both end at 14 before the scale is applied.
		assertEquals(14f / 1.1f, lb.getTextSize(), 0.01);
		myfunc._setlabelsize(null, lb);
		// _setlabelsize divides the current size by the scale again, so each call shrinks it by
		// another factor of 1.1.
		assertEquals(14f / 1.1f / 1.1f, lb.getTextSize(), 0.01);
		ButtonWrapper b = new ButtonWrapper();
		b.setObject(new android.widget.Button(c));
		myfunc._setbuttontexts(null, b, "b", 20);
		assertEquals(20f / 1.1f, b.getTextSize(), 0.01);
		myfunc._setbuttontextw(null, b, "w", 1);
		assertEquals(14f / 1.1f, b.getTextSize(), 0.01);
		myfunc._setbuttonsize(null, b);
		assertEquals(14f / 1.1f / 1.1f, b.getTextSize(), 0.01);
		EditTextWrapper e = new EditTextWrapper();
		e.setObject(new EditText(c));
		myfunc._setedittextw(null, e, "t", 1);
		assertEquals("t", e.getText());
		myfunc._settext(null, e, Gravity.LEFT, myfunc._getfontface(null), 10, 0xFF000001, 0xFF000002);
		// The last colour argument sets the hint colour; the one before it sets the text colour.
		assertEquals(0xFF000002, e.getObject().getCurrentHintTextColor());
		assertEquals(10f, e.getTextSize(), 0.01);
		PanelWrapper outer = new PanelWrapper();
		outer.setObject(new BALayout(c));
		BALayout inner = new BALayout(c);
		TextView t = new TextView(c);
		t.setTextSize(25);
		inner.addView(t);
		outer.getObject().addView(inner);
		// The TextView sits two layouts deep, which shows that the reset walks nested panels.
		myfunc._resetuserfontscale(null, outer);
		lb.setObject(t);
		assertEquals(25f / 1.1f, lb.getTextSize(), 0.01);
		// AbsoluteLayout.LayoutParams take width, height, x and y: 100 wide and 40 high, at left 7
		// and top 9.
		lb.getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(100, 40, 7, 9));
		lb.setText("سطر یک سطر دو سطر سه سطر چهار سطر پنج");
		int h = myfunc._gethightlabelorginal(null, lb);
		assertTrue(h > 0);
		// _gethightlabel is the measured height times 1.2, cut to an int.
		assertEquals((int) (h * 1.2), myfunc._gethightlabel(null, lb));
		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.setObject(lb.getObject());
		// Bottom is top plus height, 9 + 40 = 49; right is left plus width, 7 + 100 = 107.
		assertEquals(49, myfunc._getbotoom(null, v));
		assertEquals(107, myfunc._getright(null, v));
		B4XViewWrapper iv = new B4XViewWrapper();
		iv.setObject(new ImageView(c));
		iv.getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(200, 100, 0, 0));
		B4XViewWrapper.B4XBitmapWrapper bmp = new B4XViewWrapper.B4XBitmapWrapper();
		bmp.setObject(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
		// A 400 x 300 bitmap is stretched to the 200 x 100 view, so its aspect ratio is not kept.
		myfunc._fillimagetoview(null, bmp, iv);
		Bitmap shown = ((BitmapDrawable) ((ImageView) iv.getObject()).getDrawable()).getBitmap();
		assertArrayEquals(new int[] {200, 100}, new int[] {shown.getWidth(), shown.getHeight()});
	}

	@Test
	public void intentsAndNetwork() throws Exception {
		// Starting intents needs the process BA of the running nahjmenu, so these calls do not
		// pass null.
		BA ba = nahjmenu.processBA;
		// The share goes through a chooser: the title sits on the chooser and the text on the
		// wrapped send intent.
		myfunc._sharecontent(ba, "text", "title");
		Intent chooser = Host.started();
		assertEquals("title", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("text", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		myfunc._sharecontentfile(ba, "/x/p1.jpg", "how");
		Intent send = Host.started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", send.getType());
		assertEquals("/x/p1.jpg", send.getStringExtra(Intent.EXTRA_STREAM));
		myfunc._sendsms(ba, "09123456789", "hi");
		Intent sms = Host.started();
		assertEquals("sms:09123456789", sms.getDataString());
		assertEquals("hi", sms.getStringExtra("sms_body"));
		// The default shadow network counts as connected for _isconnectedtointernet but not for
		// _isconnectedtointernet2.
		assertTrue(myfunc._isconnectedtointernet(ba));
		assertFalse(myfunc._isconnectedtointernet2(ba));
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(myfunc._isconnectedtointernet(ba));
		File pictures = Files.createTempDirectory("pictures").toFile();
		// The Site serves 182-3.jpg for RelateType 182 and RelateId 3. RelateId 4 has no file, so
		// that job fails below.
		Files.write(new File(pictures, "182-3.jpg").toPath(), "image".getBytes());
		Site site = new Site(pictures);
		try {
			// The helpers build their URLs from starter._siteurl, so it must point at this Site
			// before any job starts.
			starter._siteurl = site.url();
			site.setLastVersion("12");
			assertEquals("12", done(myfunc._gethttpjob(ba, "/mobile/GetLastVersion.aspx", "", "v", "NahjMenu"))._getstring());
			// The request carries starter._strhttp as its user agent.
			assertEquals(starter._strhttp, site.userAgent);
			httpjob j = done(myfunc._gethttpjobdown(ba, "/mobile/GetMultiRelateId.aspx", "RelateType=182&RelateId=3", "p", "NahjMenu"));
			assertTrue(j._success);
			assertEquals("image", new String(j._getinputstream().getObject().readAllBytes()));
			assertFalse(done(myfunc._gethttpjobdown(ba, "/mobile/GetMultiRelateId.aspx", "RelateType=182&RelateId=4", "p", "NahjMenu"))._success);
		} finally {
			// Stopping in finally ends the Site even when an assertion fails.
			site.stop();
		}
	}

	/** Waits for the job as a resumable sub of the app does. */
	private static httpjob done(httpjob job) {
		// An array holds the result because the anonymous sub can only write through an
		// effectively final variable.
		Object[][] result = new Object[1][];
		// Registers the sub for the job's jobdone event on the menu's process BA. Host.until then
		// waits until the sub has run.
		Common.WaitFor("jobdone", nahjmenu.processBA, new BA.ResumableSub() {
			public void resume(BA ba, Object[] r) {
				result[0] = r;
			}
		}, job);
		Host.until(() -> result[0] != null);
		return (httpjob) result[0][0];
	}

	@Test
	public void pictureAndSoundClasses() throws Exception {
		ImageViewWrapper icon = new ImageViewWrapper();
		icon.setObject(new ImageView(menu));
		nahjcpicture pic = new nahjcpicture();
		// The numbers 3 and 4 decide which files are expected (p3, q21, p4 and q22 below), and 300
		// becomes the width in the html.
		pic._initialize(menu.activityBA, icon, 3, 4, 300);
		assertFalse(pic._checkpicturefileexists());
		for (String name : new String[] {"p3", "q21", "p4"})
			write(new File(dir, name + ".jpg"), 5);
		// While q22.jpg is still missing, _picturing gives an empty string and sets no image, so
		// all four files must exist first.
		assertEquals("", pic._picturing());
		assertNull(icon.getObject().getDrawable());
		write(new File(dir, "q22.jpg"), 5);
		String html = pic._picturing();
		assertEquals(4, html.split("<img ").length - 1);
		// The style width is the 300 passed to _initialize.
		assertTrue(html.contains("height:437px;width:300px;"));
		assertEquals("0", starter._dispicture);
		// _pictureoff returns false and switches _dispicture from 0 to 1.
		assertFalse(pic._pictureoff());
		assertEquals("1", starter._dispicture);
		nahjcsound sound = new nahjcsound();
		sound._initialize(menu.activityBA, icon, 12);
		starter._mediapos = 0;
		// The check stores 12 in _mediaid even when M12.mp3 is missing.
		assertFalse(sound._checksoundfileexists());
		assertEquals("12", starter._mediaid);
		// Without the file, _sounding fails and shows a toast instead of playing.
		assertFalse(sound._sounding());
		assertEquals("در حال حاضر، فایل صوتی، در دسترس نیست ! کمی بعد اقدام کنید . ", Host.toast());
		write(new File(dir, "M12.mp3"), 5);
		assertTrue(sound._checksoundfileexists());
		assertTrue(sound._sounding());
		starter._issound = "1";
		// _deleting removes M12.mp3 and sets _issound to 0, so a second call finds nothing and
		// reports false.
		assertTrue(sound._deleting());
		assertFalse(new File(dir, "M12.mp3").exists());
		assertEquals("0", starter._issound);
		assertFalse(sound._deleting());
	}
}
