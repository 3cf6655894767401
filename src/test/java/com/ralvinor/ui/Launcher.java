package com.ralvinor.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the README's start command runs it. It starts the stub and the app under
 * Robolectric, lets the home screen's data arrive, saves a picture of the window under target/
 * and prints its path.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends Host {

	@Test
	public void start() throws Exception {
		startApp();
		View decor = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File out = new File("target/ralvinor-start.png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("App started against " + System.getProperty("ralvinor.urlPath")
				+ "; picture of its window: " + out.getAbsolutePath());
	}
}
