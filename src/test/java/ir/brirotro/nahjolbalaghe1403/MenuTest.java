/*
 * Drives the main menu under Robolectric and checks where each menu image leads. The sermon and
 * letter images open a nahjlist filled from the bundled sample rows. An item in that list stores
 * its id in starter and opens nahjshow. The tool and search images start their own screens. Both
 * tests start a fresh nahjmenu with a local address instead of a Site URL, so no Site runs here.
 */
package ir.brirotro.nahjolbalaghe1403;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void sectionsListTheirItemsAndAnItemOpensNahjShow() throws Exception {
		nahjmenu menu = Host.start(nahjmenu.class, "http://127.0.0.1:9");
		Host.click(menu._activity.getObject().findViewWithTag("imgkhotbe"));
		nahjlist sermons = Host.follow(nahjlist.class);
		// The sermon image opens section 1, so the list title must match what _getsection gives
		// for 1.
		assertEquals(myfunc._getsection(null, 1), sermons._lbltitr.getText());
		assertEquals(2, sermons._clv3._getsize());
		assertEquals("1 - عنوان نمونه 1-1", Host.itemText(sermons._clv3, 0));
		assertEquals("2 - عنوان نمونه 1-2", Host.itemText(sermons._clv3, 1));
		assertTrue(Host.readable(sermons, sermons._clv3, 0));
		assertEquals("NahjList", starter._currentactivityname);
		Host.click(menu._activity.getObject().findViewWithTag("imgname"));
		nahjlist letters = Host.follow(nahjlist.class);
		assertEquals(1, letters._clv3._getsize());
		assertEquals("1 - عنوان نمونه 2-1", Host.itemText(letters._clv3, 0));
		Host.clickItem(letters._clv3, 0);
		// The only letter row has id 3, not its position 1, so _nahjid comes from the row itself.
		assertEquals("3", starter._nahjid);
		Host.follow(nahjshow.class);
	}

	@Test
	public void toolAndSearchOpenTheirScreens() throws Exception {
		nahjmenu menu = Host.start(nahjmenu.class, "http://127.0.0.1:9");
		Host.click(menu._activity.getObject().findViewWithTag("imgtool"));
		assertEquals(abilitymenu.class.getName(), Host.started().getComponent().getClassName());
		Host.click(menu._activity.getObject().findViewWithTag("imgsearch"));
		assertEquals(nahjsearch.class.getName(), Host.started().getComponent().getClassName());
	}
}
