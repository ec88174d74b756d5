/*
 * Robolectric tests check the app's manifest label, icon, banner and theme, inflate the progress
 * dialog layout and set its waiting text, and confirm that every id in both generated R classes
 * resolves to a resource with a matching type and name.
 */
package com.vallatra.blox;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void appLoadsWithItsLabelIconBannerAndTheme() {
		ApplicationInfo info = app.getApplicationInfo();
		assertEquals("Blox", app.getPackageManager().getApplicationLabel(info).toString());
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.drawable.app_banner, info.banner);
		assertEquals(R.style.UnityThemeSelector, info.theme);
	}

	@Test
	public void progressDialogShowsItsMessage() {
		// The layout is inflated through a context themed with the resource module's empty theme.
		View body = LayoutInflater.from(new ContextThemeWrapper(app, com.vallatra.blox.resources.R.style.Theme_Empty))
				.inflate(com.vallatra.blox.resources.R.layout.progress_dialog, null);
		TextView message = body.findViewById(com.vallatra.blox.resources.R.id.message);
		message.setText(com.vallatra.blox.resources.R.string.IDS_SAPPS_BODY_WAITING_ING);
		assertEquals(com.vallatra.blox.resources.R.id.body, body.getId());
		assertEquals("Waiting...", message.getText().toString());
	}

	@Test
	public void everyIdOfBothRClassesNamesItsResource() throws IllegalAccessException {
		Resources res = app.getResources();
		for (Class<?> r : new Class<?>[] {R.class, com.vallatra.blox.resources.R.class}) {
			for (Class<?> type : r.getClasses()) {
				for (Field field : type.getFields()) {
					// R fields are static, so null serves as the receiver.
					int id = field.getInt(null);
					// Dots in resource entry names become underscores in field names, so an entry
					// "a.b" of type string must match field string/a_b.
					assertEquals(type.getSimpleName() + "/" + field.getName(),
							res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
				}
			}
		}
		// Checks that a lookup returns the string's text as well as its name.
		assertEquals("Network unavailable.", res.getString(com.vallatra.blox.resources.R.string.IDS_SAPPS_POP_NETWORK_UNAVAILABLE));
	}
}
