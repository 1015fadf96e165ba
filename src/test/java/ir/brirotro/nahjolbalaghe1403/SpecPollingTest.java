/*
 * Opens the spec and polling screens from abilitymenu, started against a Site whose last version
 * is 12. Spec lists label|value rows taken from starter and Build. Polling posts messages to the
 * Site, which keeps them per device id. Pollanswers lists each message together with any answer
 * the Site holds.
 */
package ir.brirotro.nahjolbalaghe1403;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import site.Site;

@RunWith(RobolectricTestRunner.class)
public class SpecPollingTest {
	private Site site;
	private abilitymenu menu;

	@Before
	public void up() throws Exception {
		site = new Site(Files.createTempDirectory("pictures").toFile());
		site.setLastVersion("12");
		menu = Host.startChecked(abilitymenu.class, site.url());
	}

	@After
	public void down() {
		site.stop();
	}

	private polling send(polling p, String text, String toast) {
		p._etmatn.setText(text);
		// Toasts are reset first so an earlier identical toast cannot end the wait at once.
		ShadowToast.reset();
		Host.click(p._activity.getObject().findViewWithTag("butsend"));
		Host.until(() -> toast.equals(Host.toast()));
		return p;
	}

	@Test
	public void specShowsTheStartersValues() throws Exception {
		Host.clickValue(menu._clv3, "Spec");
		spec s = Host.follow(spec.class);
		assertEquals(6, s._clv3._getsize());
		// The app version is 10, while the last version, 12, comes from the Site.
		assertEquals("نسخه برنامه|10", Host.itemText(s._clv3, 0));
		assertEquals("آخرین نسخه|12", Host.itemText(s._clv3, 1));
		assertEquals("مدل|" + Build.MODEL, Host.itemText(s._clv3, 2));
		assertEquals("سازنده|" + Build.MANUFACTURER, Host.itemText(s._clv3, 3));
		assertEquals("نسخه اندروید|35", Host.itemText(s._clv3, 4));
		assertEquals("شناسه دستگاه|" + starter._uniqid, Host.itemText(s._clv3, 5));
		assertTrue(Host.readable(s, s._clv3, 5));
		assertFalse(s._imgtitrright.getVisible() || s._imgtitrleft.getVisible());
		assertEquals("Spec", starter._currentactivityname);
	}

	@Test
	public void messagesAreSentAndTheirAnswersListed() throws Exception {
		Host.clickValue(menu._clv3, "Poll");
		polling p = Host.follow(polling.class);
		send(p, "پیام یک", "پیام شما ارسال شد .");
		send(p, "پیام دو & سه", "پیام شما ارسال شد .");
		// Text of only spaces is refused with a toast and never reaches the Site.
		send(p, "  ", "متن پیام را بنویسید .");
		String dev = starter._uniqid;
		// Messages are stored under starter._uniqid, and the ampersand arrives intact.
		assertEquals(List.of("پیام یک", "پیام دو & سه"), site.messages(dev));
		site.answer(dev, "پیام یک", "پاسخ یک");
		Host.click(p._activity.getObject().findViewWithTag("butanswer"));
		pollanswers a = Host.follow(pollanswers.class);
		Host.until(() -> a._clv3._getsize() == 2);
		assertEquals("پیام یک|پاسخ یک", Host.itemText(a._clv3, 0));
		// A message without an answer shows an empty part after the bar.
		assertEquals("پیام دو & سه|", Host.itemText(a._clv3, 1));
		assertTrue(Host.readable(a, a._clv3, 0));
		assertFalse(a._imgtitrright.getVisible() || a._imgtitrleft.getVisible());
		assertEquals("PollAnswers", starter._currentactivityname);
	}

	@Test
	public void noMessagesAndTheSiteDownGiveTheirToasts() throws Exception {
		Host.clickValue(menu._clv3, "Poll");
		polling p = Host.follow(polling.class);
		Host.click(p._activity.getObject().findViewWithTag("butanswer"));
		Host.follow(pollanswers.class);
		Host.until(() -> "پیامی ثبت نشده است .".equals(Host.toast()));
		// Once the Site is stopped, sending fails and the answer list shows the no-connection
		// toast.
		site.stop();
		send(p, "پیام یک", "پیام ارسال نشد !");
		Host.click(p._activity.getObject().findViewWithTag("butanswer"));
		Host.follow(pollanswers.class);
		Host.until(() -> "اتصال اینترنت و یا امکان ارتباط موجود نیست !".equals(Host.toast()));
	}
}
