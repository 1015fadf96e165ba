/*
 * Runs the app under Robolectric with native graphics against a Site given a last version of "10".
 * It captures the splash screen, lets Host.run pass 2000, then captures the nahjmenu activity
 * reached through Host.follow. For each capture, show first walks the window's views through texts
 * to print the visible labels, then draws the decor view into a PNG. The site is stopped in
 * finally, even when launch or follow throws.
 */
package ir.brirotro.nahjolbalaghe1403;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import site.Site;

/**
 * The start command (see README): starts the site stand-in, launches the app through its launcher
 * Intent, follows it to the menu, prints each screen's texts and writes its PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		// Each run gets a new temporary directory, so nothing is left over from an earlier run.
		Site site = new Site(Files.createTempDirectory("pictures").toFile());
		site.setLastVersion("10");
		try {
			main splash = Host.launch(site.url());
			show("splash", splash);
			Host.run(2000);
			show("menu", Host.follow(nahjmenu.class));
		} finally {
			site.stop();
		}
	}

	static void show(String name, Activity a) throws Exception {
		View root = a.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		texts(root, texts);
		System.out.println("== screen " + name + " (" + a.getClass().getSimpleName() + "):" + texts);
		// The bitmap takes the decor view's laid-out size, and createBitmap throws on a width or
		// height of 0, so show needs a window that has already been measured.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		File f = new File("target/screens/" + name + ".png");
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   written " + f);
	}

	private static void texts(View v, StringBuilder sb) {
		// A hidden or gone view returns before its children are visited, so labels inside a hidden
		// panel are never printed, even when they are visible themselves.
		if (v.getVisibility() != View.VISIBLE)
			return;
		// Empty texts are skipped. Buttons and EditTexts are TextView subclasses, so their texts
		// are printed as well.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append("\n   ").append(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), sb);
	}
}
