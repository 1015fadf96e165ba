/*
 * Starts the app at main against a Site and checks what starter learns at startup: the internet
 * and data flags, the last version and the user agent sent. With no version set, the Site answers
 * 404, so data is off while internet stays on.
 */
package ir.brirotro.nahjolbalaghe1403;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import site.Site;

@RunWith(RobolectricTestRunner.class)
public class SiteTest {
	private Site site;

	@Before
	public void up() throws Exception {
		site = new Site(Files.createTempDirectory("pictures").toFile());
	}

	@After
	public void down() throws Exception {
		site.stop();
	}

	private void startApp() {
		Host.startChecked(main.class, site.url());
	}

	@Test
	public void lastVersionComesFromTheSite() throws Exception {
		site.setLastVersion("12");
		startApp();
		assertEquals("1", starter._isinternet);
		assertEquals("1", starter._isdata);
		assertEquals("12", starter._lastversion);
		assertEquals(starter._strhttp, site.userAgent);
	}

	@Test
	public void siteAnswering404GivesNoData() {
		startApp();
		assertEquals("1", starter._isinternet);
		assertEquals("0", starter._isdata);
	}
}
