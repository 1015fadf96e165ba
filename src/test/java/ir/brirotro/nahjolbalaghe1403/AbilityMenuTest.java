/*
 * Robolectric tests of the abilitymenu screen against a local Site created fresh in a temp
 * directory for each test. open sets the version the site reports and starts the screen through
 * Host.startChecked, so the starter's version check has finished first. Each test clicks list
 * items by value and checks the started intent, the latest toast, the dialog panel or the files
 * and settings left behind. With no version set, every gated item only toasts and starts nothing;
 * with a reported 11, Update opens a dialog whose Yes opens the store.
 */
package ir.brirotro.nahjolbalaghe1403;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.Site;

@RunWith(RobolectricTestRunner.class)
public class AbilityMenuTest {
	/**
	 * The same text the app toasts when an HTTP job fails.
	 */
	private static final String NO_CONNECTION = "اتصال اینترنت و یا امکان ارتباط موجود نیست !";
	private Site site;

	@Before
	public void up() throws Exception {
		site = new Site(Files.createTempDirectory("pictures").toFile());
	}

	@After
	public void down() throws Exception {
		site.stop();
	}

	/**
	 * null stands for a site that reports no version; the gated-items test uses it.
	 */
	private abilitymenu open(String lastVersion) {
		site.setLastVersion(lastVersion);
		return Host.startChecked(abilitymenu.class, site.url());
	}

	@Test
	public void settingsAndShare() throws Exception {
		abilitymenu a = open("10");
		Host.clickValue(a._clv3, "Sett");
		// Host.started takes the next started intent off the queue, so each click is checked
		// against its own intent.
		assertEquals(nahjsetting.class.getName(), Host.started().getComponent().getClassName());
		Host.clickValue(a._clv3, "Share");
		Intent chooser = Host.started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://cafebazaar.ir/app/ir.brirotro.nahjolbalaghe1403", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void gatedItemsWithoutTheSiteOnlyToast() throws Exception {
		abilitymenu a = open(null);
		for (String item : new String[] {"Spec", "Update", "Help", "Web", "Ad", "Poll"}) {
			Host.clickValue(a._clv3, item);
			// The item name is the assertion message, so a failure shows which item broke.
			assertEquals(item, NO_CONNECTION, Host.toast());
			assertEquals(item, null, Host.started());
		}
	}

	@Test
	public void gatedItemsWithTheSiteOpenTheirPages() throws Exception {
		abilitymenu a = open("10");
		Host.clickValue(a._clv3, "Spec");
		assertEquals(spec.class.getName(), Host.started().getComponent().getClassName());
		Host.clickValue(a._clv3, "Poll");
		assertEquals(polling.class.getName(), Host.started().getComponent().getClassName());
		Host.clickValue(a._clv3, "Help");
		assertTrue(Host.started().getDataString().startsWith(site.url() + "/Apps/DocShow.aspx?CatId=4&Model="));
		Host.clickValue(a._clv3, "Update");
		assertEquals("نسخه شما بروز است .", Host.toast());
		// When the app is up to date, only a toast appears and the dialog stays hidden.
		assertFalse(a._pandialog.getVisible());
	}

	@Test
	public void newerVersionAsksAndYesOpensTheStore() throws Exception {
		abilitymenu a = open("11");
		Host.clickValue(a._clv3, "Update");
		assertTrue(a._pandialog.getVisible());
		Host.click(a._butno.getObject());
		assertFalse(a._pandialog.getVisible());
		// Update is clicked again to reopen the dialog before trying Yes.
		Host.clickValue(a._clv3, "Update");
		Host.click(a._butyes.getObject());
		assertFalse(a._pandialog.getVisible());
		Intent store = Host.started();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://cafebazaar.ir/app/ir.brirotro.nahjolbalaghe1403", store.getDataString());
	}

	@Test
	public void deletingDownloadsKeepsOtherFilesAndShowsTheNewSize() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		// Four files of 1,000,000 bytes each. Only keep.dat is expected to survive the delete.
		for (String name : new String[] {"p3.jpg", "M1.mp3", "note.txt", "keep.dat"})
			try (RandomAccessFile f = new RandomAccessFile(new File(dir, name), "rw")) {
				f.setLength(1000000);
			}
		abilitymenu a = open("10");
		assertTrue(title(a, "DelD").contains("( 3 "));
		Host.clickValue(a._clv3, "DelD");
		assertTrue(a._pandialog.getVisible());
		Host.click(a._butyes.getObject());
		assertFalse(new File(dir, "p3.jpg").exists() || new File(dir, "M1.mp3").exists() || new File(dir, "note.txt").exists());
		// N2.db, which this test does not create, must also still exist after the delete.
		assertTrue(new File(dir, "keep.dat").exists() && new File(dir, "N2.db").exists());
		assertTrue(title(a, "DelD").contains("( 0 "));
	}

	/**
	 * Returns the label texts of the item with this value, joined by |. It fails with the value
	 * when no item matches.
	 */
	private static String title(abilitymenu a, String value) {
		for (int i = 0; i < a._clv3._getsize(); i++)
			if (value.equals(a._clv3._getvalue(i)))
				return Host.itemText(a._clv3, i);
		throw new AssertionError(value);
	}

	@Test
	public void sizeButtonsStepByFiveWithinTenToThirtyFive() throws Exception {
		abilitymenu a = open("10");
		for (int i = 0; i < 4; i++)
			Host.click(a._imgtitrright.getObject());
		assertEquals("35", starter._dmenusize);
		assertEquals("35", myfunc._getvar(null, "DMenuSize"));
		assertEquals(35f, a._lbltitle.getTextSize(), 0.01);
		// Six steps of 5 down from 35 would reach 5, so the size must stop at 10.
		for (int i = 0; i < 6; i++)
			Host.click(a._imgtitrleft.getObject());
		assertEquals("10", starter._dmenusize);
		assertEquals(10f, a._lbltitle.getTextSize(), 0.01);
	}

	@Test
	public void nightModePicksTheOtherColours() throws Exception {
		abilitymenu a = open("10");
		assertEquals(Color.rgb(17, 17, 17), a._lbltitle.getTextColor());
		// Night mode is switched on through the starter field and shows only after the next
		// resume.
		starter._disshab = "1";
		Host.resume(a);
		assertEquals(Color.rgb(201, 201, 201), a._lbltitle.getTextColor());
		assertEquals(Color.rgb(136, 171, 115), ((TextView) a._lblsep.getObject()).getCurrentTextColor());
	}
}
