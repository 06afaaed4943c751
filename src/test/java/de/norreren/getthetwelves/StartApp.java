package de.norreren.getthetwelves;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches MainActivity under Robolectric, lets the 2.5 s intro pass
 * and prints what a player then sees. It is run by name and is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity main = Spieler.starteApp();
		StringBuilder out = new StringBuilder("\n== Get The Twelves: main screen ==\nButtons:");
		buttons(main.getWindow().getDecorView(), out);
		for (Dialog dialog : Spieler.offeneDialoge()) {
			out.append("\n== Open dialog");
			if (dialog instanceof AlertDialog) {
				out.append(": ").append(Spieler.titel((AlertDialog) dialog));
			}
			out.append(" ==\nButtons:");
			// Dialogs draw in their own windows, so the main decor view never holds their buttons.
			buttons(dialog.getWindow().getDecorView(), out);
		}
		System.out.println(out.append('\n'));
	}

	private static void buttons(View view, StringBuilder out) {
		// isShown leaves out buttons that are hidden themselves or sit inside a hidden parent.
		if (view instanceof Button && view.isShown()) {
			out.append(" [").append(((Button) view).getText()).append(']');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				buttons(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
