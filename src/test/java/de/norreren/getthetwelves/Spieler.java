/*
 * Helpers that let Robolectric tests act as a player would. They seed the app's saved preferences,
 * run the paused main looper for a set time, and find the newest open dialog to tap buttons or
 * read text. They also read toasts, the drawables behind views, and the next started activity.
 * Each tap runs the looper once afterwards, so any work posted by the click has happened before
 * the test checks anything.
 */
package de.norreren.getthetwelves;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a player does in the tests: launches, waits, taps, and reads what the app shows. */
final class Spieler {

	private Spieler() {
	}

	static SharedPreferences prefs() {
		// Mode 0 is Context.MODE_PRIVATE.
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0);
	}

	static void merke(String... schluesselUndWerte) {
		SharedPreferences.Editor editor = prefs().edit();
		// Arguments must come in key, value pairs, for example merke("a", "1", "b", "2"); with an
		// odd count the last i + 1 reads past the end of the array.
		for (int i = 0; i < schluesselUndWerte.length; i += 2) {
			editor.putString(schluesselUndWerte[i], schluesselUndWerte[i + 1]);
		}
		// commit() writes synchronously, so an activity built right after this sees the values.
		editor.commit();
	}

	static void warte(long ms) {
		// Moves the paused main looper's clock forward and runs every task due by then, so
		// warte(0) runs only the work already queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Launches the app as its launcher does and lets the 2.5 s intro pass. */
	static MainActivity starteApp() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		warte(2500);
		return main;
	}

	/** The dialogs still open, oldest first. */
	static List<Dialog> offeneDialoge() {
		List<Dialog> offen = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				offen.add(dialog);
			}
		}
		return offen;
	}

	static AlertDialog letzterAlert() {
		List<Dialog> offen = offeneDialoge();
		// Walks backwards so that the newest open AlertDialog wins.
		for (int i = offen.size() - 1; i >= 0; i--) {
			if (offen.get(i) instanceof AlertDialog) {
				return (AlertDialog) offen.get(i);
			}
		}
		return null;
	}

	static String titel(AlertDialog dialog) {
		// String.valueOf turns a missing title into "null" rather than throwing.
		return String.valueOf(shadowOf(dialog).getTitle());
	}

	static void tippe(AlertDialog dialog, int knopf) {
		dialog.getButton(knopf).performClick();
		warte(0);
	}

	static void tippe(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		warte(0);
	}

	static String text(Dialog dialog, int id) {
		return ((Button) dialog.findViewById(id)).getText().toString();
	}

	/** The latest dialog whose layout holds the view with this id. */
	static Dialog dialogMit(int id) {
		List<Dialog> offen = offeneDialoge();
		for (int i = offen.size() - 1; i >= 0; i--) {
			// findViewById gives null when this dialog's layout lacks the id.
			if (offen.get(i).findViewById(id) != null) {
				return offen.get(i);
			}
		}
		return null;
	}

	static String letzterToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static int bild(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static int hintergrund(View view) {
		return bild(view.getBackground());
	}

	static Intent naechsteActivity() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = shadowOf(app).getNextStartedActivity();
		// Fails the test when no activity was started; each call takes the next recorded intent
		// off the queue.
		assertNotNull(intent);
		return intent;
	}

	/** The text that an ACTION_SEND chooser carries. */
	static String geteilterText(Intent chooser) {
		Intent senden = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// Yields the action and text joined by a space, for example "android.intent.action.SEND
		// hello".
		return senden.getAction() + " " + senden.getStringExtra(Intent.EXTRA_TEXT);
	}
}
