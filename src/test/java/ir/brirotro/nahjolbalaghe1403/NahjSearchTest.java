/*
 * Checks the search screen. The search helper types into _etsearch and clicks button1, while the
 * image tags toggle which sections and kinds of text are searched. The sample data holds the
 * phrase in the Arabic text of sermon 1 and in the translation of wisdom 1. That is why the counts
 * below change as the filters change.
 */
package ir.brirotro.nahjolbalaghe1403;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NahjSearchTest {
	private static nahjsearch search(nahjsearch s, String text) {
		s._etsearch.setText(text);
		click(s, "button1");
		return s;
	}

	private static void click(nahjsearch s, String tag) {
		Host.click(s._activity.getObject().findViewWithTag(tag));
	}

	@Test
	public void filtersChooseTypesAndSections() throws Exception {
		nahjsearch s = Host.start(nahjsearch.class, "http://127.0.0.1:9");
		search(s, "دانش");
		// With sermons off, only wisdom 1 matches, through its translation.
		assertEquals("sermons start unselected", 1, s._clv3._getsize());
		click(s, "imgkhotbe");
		search(s, "دانش");
		assertEquals("تعداد در لیست :  2", Host.toast());
		assertEquals(2, s._clv3._getsize());
		String first = Host.itemText(s._clv3, 0), second = Host.itemText(s._clv3, 1);
		assertTrue(first, first.startsWith("خطبه 1|") && first.contains("سخن از دانش"));
		assertTrue(second, second.startsWith("حکمت 1|") && second.contains("سخن از دانش"));
		// Turning translations off drops wisdom 1 and leaves sermon 1, matched by its Arabic text.
		click(s, "imgtarjome");
		search(s, "دانش");
		assertEquals(1, s._clv3._getsize());
		assertTrue(Host.itemText(s._clv3, 0).startsWith("خطبه 1|"));
		// Clicking the sermon image again switches sermons off, so nothing is left and the
		// no-result toast shows.
		click(s, "imgkhotbe");
		search(s, "دانش");
		assertEquals("نتیجه ای یافت نشد !", Host.toast());
		assertEquals(0, s._clv3._getsize());
	}

	@Test
	public void emptyBoxSearchesNothingAndSizeButtonsResize() throws Exception {
		nahjsearch s = Host.start(nahjsearch.class, "http://127.0.0.1:9");
		ShadowToast.reset();
		// An empty box searches nothing and shows no toast.
		search(s, "");
		assertNull(Host.toast());
		assertEquals(0, s._clv3._getsize());
		search(s, "عنوان نمونه");
		click(s, "imgplus");
		// Each size button moves DMenuSize by 5, from 20 to 25 and back, and the new size applies
		// to the result titles.
		assertEquals("25", starter._dmenusize);
		assertEquals(25f, s._lbltitleitem.getTextSize(), 0.01);
		click(s, "imgminus");
		// The stored value may come back as 20.0, so the decimal part is dropped before comparing.
		assertEquals("20", myfunc._getvar(null, "DMenuSize").replace(".0", ""));
	}

	@Test
	public void aResultOpensThatItemEvenInTheCurrentSection() throws Exception {
		nahjmenu menu = Host.start(nahjmenu.class, "http://127.0.0.1:9");
		Host.click(menu._activity.getObject().findViewWithTag("imgkhotbe"));
		nahjlist list = Host.follow(nahjlist.class);
		// Opening sermon 2 first makes section 1 current with id 2, so the search result must
		// still switch the id to 1.
		Host.clickItem(list._clv3, 1);
		nahjshow second = Host.follow(nahjshow.class);
		assertEquals("خطبه 2", second._lbltitr.getText());
		nahjsearch s = Host.start(nahjsearch.class, "http://127.0.0.1:9");
		click(s, "imgkhotbe");
		search(s, "عنوان نمونه 1-1");
		assertEquals(1, s._clv3._getsize());
		Host.clickItem(s._clv3, 0);
		assertEquals("1", starter._nahjid);
		nahjshow first = Host.follow(nahjshow.class);
		assertEquals("خطبه 1", first._lbltitr.getText());
		assertEquals(View.VISIBLE, first._imgpic.getObject().getVisibility());
	}
}
