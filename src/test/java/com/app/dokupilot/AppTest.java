/*
 * Robolectric tests that start the app from its manifest and check that its packaged resources
 * resolve and hold the expected values. The first test reads each resource kind the app uses. The
 * second walks every id in R by reflection and checks that it maps back to its own type and name.
 */
package com.app.dokupilot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void startsFromItsManifestAndReadsEachKindOfResource() throws Exception {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("dokupilot", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);

    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xFF023C69, res.getColor(R.color.colorPrimary, null));
    // Index 0 matches the only requested attribute, and an unset attribute yields the default 0,
    // which fails the comparison.
    TypedArray appTheme = res.newTheme().obtainStyledAttributes(R.style.AppTheme, new int[] {android.R.attr.colorPrimary});
    assertEquals(R.color.colorPrimary, appTheme.getResourceId(0, 0));
    TypedArray splash = res.newTheme().obtainStyledAttributes(R.style.Theme_App_SplashScreen, new int[] {android.R.attr.windowBackground});
    assertEquals(R.color.splashscreen_background, splash.getResourceId(0, 0));
    assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, null));
    try (InputStream keep = res.openRawResource(R.raw.keep)) {
      // Only the first byte is checked, so the raw file must begin with '<'.
      assertEquals('<', keep.read());
    }
  }

  @Test
  public void everyIdInRNamesItsPackagedResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // Passing null works because the R fields are static int constants.
        int id = field.getInt(null);
        String name = field.getName();
        // Style names use dots where field names use underscores, so Theme_App_SplashScreen
        // becomes style/Theme.App.SplashScreen.
        if (type == R.style.class) name = name.replace('_', '.');
        assertEquals("com.app.dokupilot:" + type.getSimpleName() + "/" + name, res.getResourceName(id));
      }
    }
  }
}
