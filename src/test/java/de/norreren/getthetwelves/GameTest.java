/*
 * Drives the game activity end to end under Robolectric: each test seeds preferences, goes from
 * the main screen through the game-choice dialog and then feeds the game synthetic swipes, taps
 * and key events. Stones are placed by setting startzahl and startfarbe before a downward swipe,
 * and the tests check cell buttons, labels, played sounds, dialogs, stored results and the intents
 * launched. The field spiel keeps the activity controller so a test can pause and resume the
 * running game.
 */
package de.norreren.getthetwelves;

import static de.norreren.getthetwelves.Spieler.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private ActivityController<game> spiel;

	/** From the main screen: Start, then the given buttons of the game-choice dialog. */
	private game starteSpiel(int... knoepfe) {
		// Sprache and Sound are only set when missing, so a test that called merke for them first
		// keeps its own value.
		if (!prefs().contains("Sprache")) {
			merke("Sprache", "0");
		}
		// A count of 3 makes Start open the game-choice dialog rather than the welcome dialog and
		// stays clear of the fifteenth launch, which opens the rating dialog.
		merke("Aufrufe", "3");
		if (!prefs().contains("Sound")) {
			merke("Sound", "0");
		}
		MainActivity main = starteApp();
		main.findViewById(R.id.btStart).performClick();
		Dialog wahl = dialogMit(R.id.btArcade);
		for (int knopf : knoepfe) {
			// The last button tapped must start the game, such as btNormal or btArcade; earlier
			// taps such as btRegular or btRedEdition only pick the look.
			tippe(wahl, knopf);
		}
		// Builds the game from the intent the main screen started and keeps the controller for
		// later lifecycle calls.
		spiel = Robolectric.buildActivity(game.class, naechsteActivity()).setup();
		return spiel.get();
	}

	private static void wisch(game g, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		// Down, a move halfway and up within 40 ms from (300, 300); a positive dx moves the stone
		// right, a negative one left, a positive dy drops it and a negative dy uses the storage.
		g.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
		g.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300 + dy / 2, 0));
		g.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
	}

	/** Drops the given stone over the current column and lets it land. */
	private static void fallen(game g, int zahl, int farbe) {
		g.startzahl = zahl;
		g.startfarbe = farbe;
		wisch(g, 0, 400);
		// One second is enough for a stone to fall from row 1 to row 5, at about 130 ms per cell
		// as the drop test shows.
		warte(1000);
	}

	private static String zelle(game g, int id) {
		return ((Button) g.findViewById(id)).getText().toString();
	}

	private static String text(game g, int id) {
		return ((TextView) g.findViewById(id)).getText().toString();
	}

	private static boolean gespielt(game g, int sound) {
		// The sound pool is a private field, read by reflection so its Robolectric shadow can
		// report which resources were played.
		SoundPool pool = ReflectionHelpers.getField(g, "soundPool");
		return shadowOf(pool).wasResourcePlayed(sound);
	}

	@Test
	public void gameStartsWithSkinPreviewsStoneOverColumnThreeAndNoAds() {
		VerwaltungZwei v2 = new VerwaltungZwei(RuntimeEnvironment.getApplication(), "verwaltungzwei.dat");
		v2.nurSpalteAbbrechenLesen();
		// As DatenTest shows, an update before any read is lost; reading first lets 120 stick.
		v2.nurSpalteAbbrechenAktualisieren("120");
		game g = starteSpiel(R.id.btRedEdition, R.id.btNormal);

		assertEquals(R.drawable.test01, hintergrund(g.findViewById(R.id.rvGame)));
		assertEquals(120, g.highscore);
		// A new game places the stone over column 3: btAnzeige3 shows it while btAnzeige2 stays
		// hidden.
		assertEquals(String.valueOf(g.startzahl), zelle(g, R.id.btAnzeige3));
		assertEquals(View.VISIBLE, g.findViewById(R.id.btAnzeige3).getVisibility());
		assertEquals(View.INVISIBLE, g.findViewById(R.id.btAnzeige2).getVisibility());
		// The preview buttons run backwards: btVorsagen2 shows the next stone, btVorsagen1 the one
		// after it.
		assertEquals(String.valueOf(g.startzahl1), zelle(g, R.id.btVorsagen2));
		assertEquals(String.valueOf(g.startzahl2), zelle(g, R.id.btVorsagen1));
		assertEquals(View.VISIBLE, g.findViewById(R.id.tableLayoutStore).getVisibility());
		assertEquals(View.GONE, g.findViewById(R.id.tableLayoutStoreA).getVisibility());
		assertEquals(View.INVISIBLE, g.findViewById(R.id.ivEinerstelle).getVisibility());
		assertTrue(g.findViewById(R.id.adView) instanceof AdView);
		assertTrue(offeneDialoge().isEmpty());
	}

	@Test
	public void swipesMoveTheStoneAndItFallsCellByCell() {
		game g = starteSpiel(R.id.btRegular, R.id.btNormal);
		wisch(g, 300, 0);
		// A right swipe moves from column 3 to 4; five left swipes from 4 end at 1, so the column
		// stops at the left edge.
		assertEquals(4, g.aktfeld);
		assertEquals(View.VISIBLE, g.findViewById(R.id.btAnzeige4).getVisibility());
		assertEquals(View.INVISIBLE, g.findViewById(R.id.btAnzeige3).getVisibility());
		for (int i = 0; i < 5; i++) {
			wisch(g, -300, 0);
		}
		assertEquals(1, g.aktfeld);

		g.startzahl = 4;
		g.startfarbe = 2;
		wisch(g, 0, 400);
		// After 130 ms the stone is still in row 1 and after 260 ms in row 2; by 1060 ms it rests
		// in row 5.
		warte(130);
		assertEquals("4", zelle(g, R.id.bt11));
		warte(130);
		assertEquals("", zelle(g, R.id.bt11));
		assertEquals("4", zelle(g, R.id.bt21));
		warte(800);
		assertEquals("4", zelle(g, R.id.bt51));
		// Colour 2 shows as blue_button, and the emptied cell above returns to black_button.
		assertEquals(R.drawable.blue_button, hintergrund(g.findViewById(R.id.bt51)));
		assertEquals(R.drawable.black_button, hintergrund(g.findViewById(R.id.bt41)));
		assertEquals("Drop Counter: 1", text(g, R.id.tvDrop));
		assertEquals(String.valueOf(g.startzahl), zelle(g, R.id.btAnzeige1));

		g.startzahl = 3;
		g.startfarbe = 0;
		long t = SystemClock.uptimeMillis();
		g.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
		// Two taps 150 ms apart also drop the stone; colour 0 shows red and lands on top of the
		// first stone.
		g.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 300, 0));
		g.onTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 300, 300, 0));
		g.onTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 300, 300, 0));
		warte(1000);
		assertEquals("3", zelle(g, R.id.bt41));
		assertEquals(R.drawable.red_button, hintergrund(g.findViewById(R.id.bt41)));
	}

	@Test
	public void twelveFreesTheCellAndScoresAndOverTwelveLocksIt() {
		merke("Sound", "1");
		game g = starteSpiel(R.id.btNormal);
		// Without a red-edition choice the board has no background.
		assertNull(g.findViewById(R.id.rvGame).getBackground());
		fallen(g, 5, 0);
		fallen(g, 7, 0);
		// 5 and 7 of colour 0 stacked in column 3 make 12, which clears the lower cell, shows
		// "+12" and plays got12 but no combo sound.
		assertEquals("", zelle(g, R.id.bt53));
		assertEquals(R.drawable.black_button, hintergrund(g.findViewById(R.id.bt53)));
		assertEquals("+12", text(g, R.id.tvTwelve));
		assertTrue(gespielt(g, R.raw.got12));
		assertFalse(gespielt(g, R.raw.kombo));
		warte(2000);
		// The score label reads 12 after the two-second wait.
		assertEquals("SCORE: 12", text(g, R.id.tvPunkte));

		fallen(g, 8, 1);
		fallen(g, 6, 1);
		// 8 and 6 of colour 1 sum to 14; above 12 the cell keeps "14" with broke_button.
		assertEquals("14", zelle(g, R.id.bt53));
		assertEquals(R.drawable.broke_button, hintergrund(g.findViewById(R.id.bt53)));
		assertTrue(gespielt(g, R.raw.morethan12));

		fallen(g, 2, 1);
		// A stone landing on the locked 14 stays separate as 2 in row 4, and a 3 of another colour
		// stays separate too, so the score remains 12.
		assertEquals("2", zelle(g, R.id.bt43));
		fallen(g, 3, 2);
		assertEquals("3", zelle(g, R.id.bt33));
		assertEquals(R.drawable.blue_button, hintergrund(g.findViewById(R.id.bt33)));
		assertEquals("SCORE: 12", text(g, R.id.tvPunkte));
	}

	@Test
	public void twelvesWithinTheComboBarGiveACombo() {
		merke("Sound", "1");
		game g = starteSpiel(R.id.btNormal);
		// Puts 5 of colour 0 in column 2 and 5 of colour 2 in column 4, then returns to column 2.
		wisch(g, -300, 0);
		fallen(g, 5, 0);
		wisch(g, 300, 0);
		wisch(g, 300, 0);
		fallen(g, 5, 2);
		wisch(g, -300, 0);
		wisch(g, -300, 0);

		g.startzahl = 7;
		g.startfarbe = 0;
		wisch(g, 0, 400);
		warte(1000);
		// The first twelve shows "+12" and makes the combo bar visible.
		assertEquals("+12", text(g, R.id.tvTwelve));
		ProgressBar bar = (ProgressBar) g.findViewById(R.id.pbCombo);
		assertEquals(View.VISIBLE, bar.getVisibility());
		warte(1000);
		wisch(g, 300, 0);
		wisch(g, 300, 0);
		g.startzahl = 7;
		g.startfarbe = 2;
		wisch(g, 0, 400);
		warte(900);
		// A second twelve in column 4, made while the bar is still shown, is labelled "2x Combo".
		assertEquals("2x Combo", text(g, R.id.tvTwelve));
		assertTrue(gespielt(g, R.raw.kombo));

		warte(6000);
		// After the bar runs out the score is 48, twice the 24 of two single twelves; the bar
		// hides and kombos goes back to 0.
		assertEquals("SCORE: 48", text(g, R.id.tvPunkte));
		assertEquals(View.INVISIBLE, bar.getVisibility());
		assertEquals(0, g.kombos);
	}

	@Test
	public void storageKeepsTheStoneThreeTimesThenAsksForTheUnlock() {
		game g = starteSpiel(R.id.btNormal);
		// x % 4 + 1 differs from x for any x of 0 or more (4 gives 1, 7 gives 4), so the two
		// stones can be told apart.
		g.startzahl1 = g.startzahl % 4 + 1;
		int erste = g.startzahl, naechste = g.startzahl1;
		// An upward swipe puts the current stone in storage and the next stone takes its place.
		wisch(g, 0, -400);
		assertEquals(String.valueOf(erste), zelle(g, R.id.btStore));
		assertEquals(naechste, g.startzahl);
		assertEquals(String.valueOf(naechste), zelle(g, R.id.btAnzeige3));

		g.findViewById(R.id.btStore).performClick();
		assertEquals(erste, g.startzahl);
		assertEquals(String.valueOf(erste), zelle(g, R.id.btAnzeige3));
		assertEquals(String.valueOf(naechste), zelle(g, R.id.btStore));
		wisch(g, 0, -400);
		assertEquals(naechste, g.startzahl);
		assertTrue(offeneDialoge().isEmpty());

		// After two swipes and one tap on the store, a third upward swipe leaves the stone
		// unchanged and opens the pause and unlock dialogs instead.
		wisch(g, 0, -400);
		assertEquals(naechste, g.startzahl);
		assertNotNull(dialogMit(R.id.btPauseWeiter));
		assertNotNull(dialogMit(R.id.btGoPro));
		assertEquals("Unlock Unlimited Storage", titel(letzterAlert()));
	}

	@Test
	public void arcadeCountsDownAndDropsTheStoneItself() {
		game g = starteSpiel(R.id.btArcade);
		assertEquals(View.VISIBLE, g.findViewById(R.id.tableLayoutStoreA).getVisibility());
		assertEquals(View.GONE, g.findViewById(R.id.pfeilLinks).getVisibility());
		ImageView ziffer = (ImageView) g.findViewById(R.id.ivEinerstelle);
		// Countdown images expected one second apart, from three down to zero, starting three
		// seconds into the game.
		int[] bilder = { R.drawable.dreibl, R.drawable.zweibl, R.drawable.einsbl, R.drawable.zahlnullbl };
		warte(3000);
		for (int bild : bilder) {
			assertEquals(bild, bild(ziffer.getDrawable()));
			warte(1000);
		}
		assertEquals("Drop Counter: 1", text(g, R.id.tvDrop));
		// At zero the game drops the stone by itself into column 3, and two seconds later the
		// countdown begins again at three.
		assertFalse(zelle(g, R.id.bt53).isEmpty());
		warte(2000);
		assertEquals(R.drawable.dreibl, bild(ziffer.getDrawable()));
	}

	@Test
	public void pauseMenuOpensFromButtonBackKeyAndLeavingTheApp() {
		game g = starteSpiel(R.id.btNormal);
		g.startfarbe = 0;
		wisch(g, 0, 400);
		g.findViewById(R.id.btRestart).performClick();
		Dialog pause = dialogMit(R.id.btPauseWeiter);
		assertEquals("CONTINUE", Spieler.text(pause, R.id.btPauseWeiter));
		// Pausing and resuming the activity while the pause menu is open does not add a second
		// menu.
		spiel.pause().resume();
		assertEquals(1, offeneDialoge().size());
		tippe(pause, R.id.btPauseWeiter);
		assertFalse(pause.isShowing());
		// After the wait the stone dropped before the pause lies in row 5, so the next one lands
		// in row 4.
		warte(2800);
		fallen(g, 2, 1);
		assertEquals("2", zelle(g, R.id.bt43));

		// The back key opens a new pause menu rather than reusing the first.
		g.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog zurueck = dialogMit(R.id.btPauseWeiter);
		assertNotSame(pause, zurueck);
		tippe(zurueck, R.id.btPauseWeiter);

		// Pausing the activity opens a third pause menu, whose rate, pro and restart buttons are
		// tried in turn; restart finishes this game and starts a new one.
		spiel.pause();
		Dialog verlassen = dialogMit(R.id.btPauseWeiter);
		assertNotSame(zurueck, verlassen);
		tippe(verlassen, R.id.btPauseRate);
		assertNotNull(dialogMit(R.id.btRateRate));
		tippe(verlassen, R.id.btPauseGoPro);
		assertEquals("market://details?id=de.examplegames.getthetwelvespro", naechsteActivity().getDataString());
		tippe(verlassen, R.id.btPauseRestart);
		assertTrue(g.isFinishing());
		assertEquals(game.class.getName(), naechsteActivity().getComponent().getClassName());
	}

	/** Fills column 3 with alternating colours, then a sixth stone that matches none. */
	private static Dialog spieleBisZumEnde(game g, int punkte) {
		// Colours 0, 1, 0, 1, 0 keep stacked neighbours apart, so the five stones of 1 fill rows 5
		// to 1 without summing.
		for (int i = 0; i < 5; i++) {
			fallen(g, 1, i % 2);
		}
		// The score is set just before the last stone so the game-over screen shows it.
		g.punkte = punkte;
		fallen(g, 1, 1);
		return dialogMit(R.id.btOverShare);
	}

	@Test
	public void fullColumnEndsTheGameStoresTheResultAndMarksANewHighscore() {
		merke("Sound", "1");
		game g = starteSpiel(R.id.btNormal);
		Dialog ende = spieleBisZumEnde(g, 0);

		// The result shown and stored is 5, the drop count, while the score line reads 0.
		assertEquals("5", ((TextView) ende.findViewById(R.id.tvInhalte)).getText().toString());
		assertEquals("Score: 0   Drop-Counter: 5", ((TextView) ende.findViewById(R.id.tvOverDropCounter)).getText().toString());
		// With no earlier highscore, 5 counts as new, so the marker shows and klatschen plays.
		assertEquals(View.VISIBLE, ende.findViewById(R.id.ivHighscore).getVisibility());
		assertTrue(gespielt(g, R.raw.klatschen));
		assertEquals("5", new VerwaltungZwei(g, "verwaltungzwei.dat").nurSpalteAbbrechenLesen());
		DBZugriff db = new DBZugriff(g, "verwaltung.dat", HighscoresTest.TABELLE);
		assertEquals("5", db.leseDatensaetze().get(0).uebung);

		tippe(ende, R.id.btOverShare);
		AlertDialog teilen = letzterAlert();
		assertEquals("Share HighScore", titel(teilen));
		// The text typed into the share dialog is appended to the message in single quotes.
		findeEingabe(teilen.getWindow().getDecorView()).setText("Try it");
		tippe(teilen, DialogInterface.BUTTON_POSITIVE);
		Intent chooser = naechsteActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertTrue(geteilterText(chooser).startsWith("android.intent.action.SEND Hey, can you beat my Score: 5? :)"));
		assertTrue(geteilterText(chooser).endsWith("'Try it'"));

		tippe(ende, R.id.btOverRate);
		assertNotNull(dialogMit(R.id.btRateRate));
		tippe(ende, R.id.btOverRestart);
		assertTrue(g.isFinishing());
		assertEquals(game.class.getName(), naechsteActivity().getComponent().getClassName());
		// With a highscore now stored, Scores on the main screen opens the highscores activity.
		starteApp().findViewById(R.id.btHighscores).performClick();
		assertEquals(highscores.class.getName(), naechsteActivity().getComponent().getClassName());
	}

	private static EditText findeEingabe(View view) {
		// Depth-first search of the view tree; returns the first EditText found, or null if there
		// is none.
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText gefunden = findeEingabe(((ViewGroup) view).getChildAt(i));
				if (gefunden != null) {
					return gefunden;
				}
			}
		}
		return null;
	}

	@Test
	public void fifteenHundredUnlocksTheStorageForLaterGames() {
		merke("Sound", "1");
		game g = starteSpiel(R.id.btNormal);
		// A stored highscore of 5000 above this game's result keeps the highscore marker hidden
		// and the stored value unchanged.
		new VerwaltungZwei(g, "verwaltungzwei.dat").nurSpalteAbbrechenAktualisieren("5000");
		g.highscore = 5000;
		// A score of 1500 plays bgmukke, shows the Congratulations alert and writes "1" under the
		// storage preference.
		Dialog ende = spieleBisZumEnde(g, 1500);
		assertEquals(View.GONE, ende.findViewById(R.id.ivHighscore).getVisibility());
		assertTrue(gespielt(g, R.raw.bgmukke));
		assertEquals("5000", new VerwaltungZwei(g, "verwaltungzwei.dat").nurSpalteAbbrechenLesen());
		assertEquals("Congratulations", titel(letzterAlert()));
		assertEquals("1", prefs().getString("storage", null));

		tippe(ende, R.id.btOverExit);
		assertTrue(g.isFinishing());
		game neu = starteSpiel(R.id.btNormal);
		// Five upward swipes in a later game no longer open the unlock dialog.
		for (int i = 0; i < 5; i++) {
			wisch(neu, 0, -400);
		}
		assertNull(dialogMit(R.id.btGoPro));
	}

	@Test
	public void germanLabelsInPauseMenuGameOverAndShare() {
		merke("Sprache", "1");
		game g = starteSpiel(R.id.btNormal);
		g.findViewById(R.id.btRestart).performClick();
		Dialog pause = dialogMit(R.id.btPauseWeiter);
		assertEquals("WEITER", Spieler.text(pause, R.id.btPauseWeiter));
		assertEquals("NEUSTART", Spieler.text(pause, R.id.btPauseRestart));
		assertEquals("BEWERTEN", Spieler.text(pause, R.id.btPauseRate));
		assertEquals("ENDE", Spieler.text(pause, R.id.btPauseExit));
		tippe(pause, R.id.btPauseWeiter);

		Dialog ende = spieleBisZumEnde(g, 0);
		assertEquals("NOCHMAL", Spieler.text(ende, R.id.btOverRestart));
		assertEquals("TEILEN", Spieler.text(ende, R.id.btOverShare));
		tippe(ende, R.id.btOverShare);
		assertEquals("Teile deinen HighScore", titel(letzterAlert()));
		tippe(letzterAlert(), DialogInterface.BUTTON_NEGATIVE);
		// The negative button of the German share dialog still sends, with the German score
		// sentence.
		assertTrue(geteilterText(naechsteActivity()).contains("Mein Score ist 5.\n"));
		// The first pause menu, though already closed, still finishes the game through its exit
		// button.
		tippe(pause, R.id.btPauseExit);
		assertTrue(g.isFinishing());
	}

	@Test
	public void volumeKeysAdjustTheMusicStream() {
		game g = starteSpiel(R.id.btNormal);
		AudioManager audio = (AudioManager) g.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// Each volume key moves the music stream by one step: 5 to 6 and back to 5.
		g.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		g.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
