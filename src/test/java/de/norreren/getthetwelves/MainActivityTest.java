/*
 * Runs the main screen under Robolectric: first launch with its intro, the launch counter and
 * rating prompt, the language and sound settings, the game-choice dialog, the tutorial, and the
 * buttons that lead to scores, credits and the store. Most tests seed Sprache, Aufrufe and Sound
 * first so that launching goes straight to the main screen without first-launch dialogs.
 */
package de.norreren.getthetwelves;

import static de.norreren.getthetwelves.Spieler.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity zumHauptschirm() {
		merke("Sprache", "0", "Aufrufe", "3", "Sound", "0");
		return starteApp();
	}

	@Test
	public void firstLaunchShowsIntroThenMainScreenWithLanguageAndSoundDialogs() {
		MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
		// During the intro the main layout is not yet shown, so btSound cannot be found; after 2.5
		// seconds it is.
		assertNull(main.findViewById(R.id.btSound));
		warte(2500);

		assertEquals(R.drawable.soundoff, hintergrund(main.findViewById(R.id.btSound)));
		// First launch writes "0" for language and launch count and opens the language and sound
		// dialogs in that order.
		assertEquals("0", prefs().getString("Sprache", null));
		assertEquals("0", prefs().getString("Aufrufe", null));
		assertEquals(2, offeneDialoge().size());
		assertEquals("Language / Sprache", titel((AlertDialog) offeneDialoge().get(0)));
		assertEquals("Sound", titel((AlertDialog) offeneDialoge().get(1)));
		// A new Zugriff on the same file reads "null" from the inhalt column after first launch.
		assertEquals("null", new Zugriff(main, "datensammlung.dat").nurSpalteInhaltLesen());
	}

	@Test
	public void leavingDuringTheIntroOpensNothingLater() {
		// Finishing the activity during the intro means nothing opens later: no dialogs and no
		// launch count.
		org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
		warte(2500);
		assertTrue(offeneDialoge().isEmpty());
		assertFalse(prefs().contains("Aufrufe"));
	}

	@Test
	public void launchCountsUpAndTheFifteenthOpensTheRatingDialog() {
		merke("Sprache", "0", "Aufrufe", "13", "Sound", "1");
		starteApp();
		// Each launch adds one to Aufrufe; 13 becomes 14 without a dialog, and reaching 15 opens
		// the rating dialog.
		assertEquals("14", prefs().getString("Aufrufe", null));
		assertTrue(offeneDialoge().isEmpty());

		MainActivity main = starteApp();
		assertEquals("15", prefs().getString("Aufrufe", null));
		assertNotNull(dialogMit(R.id.btRateRate));
		assertEquals(R.drawable.soundon, hintergrund(main.findViewById(R.id.btSound)));
	}

	@Test
	public void unreadableLaunchCountIsResetAndStartOffersTheTutorial() {
		merke("Sprache", "0", "Aufrufe", "x", "Sound", "0");
		MainActivity main = starteApp();
		// A count that is not a number is reset to "0", after which Start greets with the welcome
		// dialog instead of the game choice.
		assertEquals("0", prefs().getString("Aufrufe", null));

		main.findViewById(R.id.btStart).performClick();
		assertEquals("Welcome :)", titel(letzterAlert()));
	}

	@Test
	public void languageChoiceIsStoredAndLaterDialogsFollowIt() {
		MainActivity main = zumHauptschirm();
		main.findViewById(R.id.btSprache).performClick();
		// The positive button picks German ("1"), the negative one English ("0"); the tutorial and
		// rating dialog then follow that language.
		tippe(letzterAlert(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("1", prefs().getString("Sprache", null));
		assertEquals("Sprache: Deutsch", letzterToast());

		main.findViewById(R.id.btTutorial).performClick();
		Dialog tut = dialogMit(R.id.btWeiter);
		assertEquals("Steine fallen von oben nach unten.", ((TextView) tut.findViewById(R.id.tvAnweisung)).getText().toString());
		assertEquals("Weiter (1/8)", text(tut, R.id.btWeiter));

		main.findViewById(R.id.btSprache).performClick();
		tippe(letzterAlert(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("0", prefs().getString("Sprache", null));
		main.bewertungDialog();
		assertEquals("Rate", text(dialogMit(R.id.btRateRate), R.id.btRateRate));
	}

	@Test
	public void soundButtonAndFirstLaunchDialogSwitchSoundAndIcon() {
		MainActivity main = starteApp();
		// Without seeded preferences the sound dialog is the last alert opened; its positive
		// button turns sound on.
		tippe(letzterAlert(), DialogInterface.BUTTON_POSITIVE);
		View btSound = main.findViewById(R.id.btSound);
		assertEquals("1", prefs().getString("Sound", null));
		assertEquals("Sound ON", letzterToast());
		assertEquals(R.drawable.soundon, hintergrund(btSound));

		// Each tap on btSound flips the stored value between "1" and "0" and swaps the icon.
		btSound.performClick();
		assertEquals("0", prefs().getString("Sound", null));
		assertEquals("Sound OFF", letzterToast());
		assertEquals(R.drawable.soundoff, hintergrund(btSound));

		btSound.performClick();
		assertEquals("1", prefs().getString("Sound", null));
		assertEquals(R.drawable.soundon, hintergrund(btSound));
	}

	@Test
	public void startDialogStoresBackgroundAndModeAndOpensTheGame() {
		MainActivity main = zumHauptschirm();
		main.findViewById(R.id.btStart).performClick();
		Dialog wahl = dialogMit(R.id.btArcade);
		// Opening the game choice stores GameBack "0", marked by white text on btRegular.
		assertEquals("0", prefs().getString("GameBack", null));
		Button regular = (Button) wahl.findViewById(R.id.btRegular);
		Button flash = (Button) wahl.findViewById(R.id.btColorFlash);
		assertEquals(Color.WHITE, regular.getCurrentTextColor());

		flash.performClick();
		// Choosing ColorFlash stores "2" and moves the white text to it, while the dialog stays
		// open.
		assertEquals("2", prefs().getString("GameBack", null));
		assertEquals(Color.WHITE, flash.getCurrentTextColor());
		assertEquals(Color.BLACK, regular.getCurrentTextColor());
		assertTrue(wahl.isShowing());

		tippe(wahl, R.id.btArcade);
		assertFalse(wahl.isShowing());
		// Arcade closes the dialog, stores GameMode "1" and starts the game activity.
		assertEquals("1", prefs().getString("GameMode", null));
		assertEquals(game.class.getName(), naechsteActivity().getComponent().getClassName());
	}

	@Test
	public void welcomeYesOpensTheTutorialOnTheFirstStartOnly() {
		MainActivity main = starteApp();
		main.findViewById(R.id.btStart).performClick();
		AlertDialog willkommen = letzterAlert();
		assertEquals("Welcome :)", titel(willkommen));
		// Here the negative button carries "Yes" and opens the tutorial.
		assertEquals("Yes", willkommen.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		tippe(willkommen, DialogInterface.BUTTON_NEGATIVE);
		assertNotNull(dialogMit(R.id.btWeiter));

		int vorher = offeneDialoge().size();
		main.findViewById(R.id.btStart).performClick();
		// On the next Start exactly one further dialog opens.
		assertEquals(vorher + 1, offeneDialoge().size());
	}

	@Test
	public void tutorialShowsEightPagesAndStartsOverAfterFinish() {
		MainActivity main = zumHauptschirm();
		main.findViewById(R.id.btTutorial).performClick();
		Dialog tut = dialogMit(R.id.btWeiter);
		ImageView bild = (ImageView) tut.findViewById(R.id.ivBild);
		int[] bilder = { R.drawable.tut01, R.drawable.tut02, R.drawable.tut03, R.drawable.tut04,
				R.drawable.tut05, R.drawable.tut06, R.drawable.tut07, R.drawable.tut08 };
		for (int i = 0; i < 8; i++) {
			// Each tap moves to the next picture, so the eighth tap shows tut08 and the button
			// reads Finish.
			tippe(tut, R.id.btWeiter);
			assertEquals(bilder[i], bild(bild.getDrawable()));
		}
		assertEquals("Finish", text(tut, R.id.btWeiter));
		assertEquals("Swipe up again to switch the stones.", ((TextView) tut.findViewById(R.id.tvAnweisung)).getText().toString());
		// Finish closes the dialog, and reopening starts over at page 1 of 8.
		tippe(tut, R.id.btWeiter);
		assertFalse(tut.isShowing());

		main.findViewById(R.id.btTutorial).performClick();
		Dialog neu = dialogMit(R.id.btWeiter);
		assertEquals("Next (1/8)", text(neu, R.id.btWeiter));
		tippe(neu, R.id.btWeiter);
		assertEquals("Get 12 from the same Color.", ((TextView) neu.findViewById(R.id.tvAnweisung)).getText().toString());
	}

	@Test
	public void scoresButtonWaitsForTheFirstHighscore() {
		MainActivity main = zumHauptschirm();
		main.findViewById(R.id.btHighscores).performClick();
		// Without a stored highscore, Scores only shows a toast; once one is stored the same
		// button opens the highscores activity.
		assertEquals("Finish your first game to open 'SCORES'", letzterToast());

		new VerwaltungZwei(main, "verwaltungzwei.dat").nurSpalteAbbrechenAktualisieren("120");
		main.findViewById(R.id.btHighscores).performClick();
		assertEquals(highscores.class.getName(), naechsteActivity().getComponent().getClassName());
	}

	@Test
	public void creditsAndProButtons() {
		MainActivity main = zumHauptschirm();
		main.findViewById(R.id.btCredits).performClick();
		assertEquals("Credits", titel(letzterAlert()));
		tippe(letzterAlert(), DialogInterface.BUTTON_POSITIVE);
		// The positive button closes the credits alert, leaving no alert open.
		assertNull(letzterAlert());

		main.findViewById(R.id.btPro).performClick();
		Intent store = naechsteActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=de.norreren.getthetwelvespro", store.getDataString());
	}

	@Test
	public void ratingStarsLightUpAndFiveStarsOpenTheStore() {
		MainActivity main = zumHauptschirm();
		main.bewertungDialog();
		Dialog rating = dialogMit(R.id.btRateRate);
		View feld = rating.findViewById(R.id.etRate);
		// The suggestion field stays hidden until a star is chosen.
		assertEquals(View.GONE, feld.getVisibility());

		tippe(rating, R.id.star3);
		// Three stars reveal the field and the suggestion text and light stars 1 to 3 only, and
		// the dialog stays open.
		assertEquals(View.VISIBLE, feld.getVisibility());
		assertEquals("Please insert your suggestions to improve 'Get The Twelves'. Thank you.",
				((TextView) rating.findViewById(R.id.tvInhalte)).getText().toString());
		int[] sterne = { R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5 };
		for (int i = 0; i < 5; i++) {
			int erwartet = i < 3 ? R.drawable.stern_clicked : R.drawable.stern;
			assertEquals(erwartet, bild(((ImageView) rating.findViewById(sterne[i])).getDrawable()));
		}
		assertTrue(rating.isShowing());

		// Five stars light the stars below as well, close the dialog and open the store page.
		tippe(rating, R.id.star5);
		assertEquals(R.drawable.stern_clicked, bild(((ImageView) rating.findViewById(R.id.star4)).getDrawable()));
		assertFalse(rating.isShowing());
		assertEquals("market://details?id=de.norreren.getthetwelves", naechsteActivity().getDataString());
	}

	@Test
	public void ratingButtonsCloseAndGermanKeepsTheLayoutText() {
		merke("Sprache", "1", "Aufrufe", "3", "Sound", "0");
		MainActivity main = starteApp();
		main.bewertungDialog();
		Dialog rating = dialogMit(R.id.btRateRate);
		// In German the labels read "Bewerten" and "Abbrechen" as in the layout, and both buttons
		// close the dialog.
		assertEquals("Bewerten", text(rating, R.id.btRateRate));
		assertEquals("Abbrechen", text(rating, R.id.btRateCancel));
		tippe(rating, R.id.btRateCancel);
		assertFalse(rating.isShowing());

		main.bewertungDialog();
		Dialog nochmal = dialogMit(R.id.btRateRate);
		tippe(nochmal, R.id.btRateRate);
		assertFalse(nochmal.isShowing());
	}

	@Test
	public void optionsMenuHoldsSettings() {
		MainActivity main = zumHauptschirm();
		RoboMenu menu = new RoboMenu(main);
		// onCreateOptionsMenu returns true and adds the Settings item, whose selection is reported
		// as handled.
		assertTrue(main.onCreateOptionsMenu(menu));
		MenuItem settings = menu.findItem(R.id.action_settings);
		assertEquals("Settings", settings.getTitle().toString());
		assertTrue(main.onOptionsItemSelected(settings));
	}
}
