/*
 * Opens the highscores screen from the main screen after seeding two finished games and a
 * highscore, then checks the summary line, the result list, sharing in both languages and the
 * new-entry button.
 */
package de.norreren.getthetwelves;

import static de.norreren.getthetwelves.Spieler.*;
import static org.junit.Assert.*;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighscoresTest {

	/**
	 * Table definition that the other tests also pass to DBZugriff, so all of them open
	 * verwaltung.dat with the same columns.
	 */
	static final String TABELLE = "CREATE TABLE freunde (_id INTEGER PRIMARY KEY AUTOINCREMENT, uebung VARCHAR(20) NOT NULL, datum VARCHAR(20) NOT NULL, ergebnis VARCHAR(20) NOT NULL)";

	/** Two finished games and a highscore of 120, then Scores on the main screen. */
	private static highscores oeffneScores(String sprache) {
		merke("Sprache", sprache, "Aufrufe", "3", "Sound", "0");
		DBZugriff db = new DBZugriff(RuntimeEnvironment.getApplication(), "verwaltung.dat", TABELLE);
		db.datensatzEinfuegen(new Datensatz("20", " ", "11-12-2026"));
		db.datensatzEinfuegen(new Datensatz("10", " ", "12-12-2026"));
		db.close();
		VerwaltungZwei v2 = new VerwaltungZwei(RuntimeEnvironment.getApplication(), "verwaltungzwei.dat");
		v2.nurSpalteAbbrechenLesen();
		// The column is read first, as in the other tests, so the update to 120 is kept.
		v2.nurSpalteAbbrechenAktualisieren("120");
		v2.close();
		starteApp().findViewById(R.id.btHighscores).performClick();
		return Robolectric.buildActivity(highscores.class, naechsteActivity()).setup().get();
	}

	private static String zeile(highscores h, int position, int id) {
		ListView liste = (ListView) h.findViewById(R.id.listView1);
		ListAdapter adapter = liste.getAdapter();
		// Asks the adapter for the row view at position and reads the text of the view with the
		// given id.
		return ((TextView) adapter.getView(position, null, liste).findViewById(id)).getText().toString();
	}

	@Test
	public void showsHighscoreAverageAndTheStoredResults() {
		highscores h = oeffneScores("0");
		// The average is (20 + 10) / 2 = 15; the highscore of 120 comes from VerwaltungZwei, not
		// from the list.
		assertEquals("Highscore: 120\nAverage Score: 15", ((TextView) h.findViewById(R.id.tvUebersicht)).getText().toString());
		assertEquals(2, ((ListView) h.findViewById(R.id.listView1)).getAdapter().getCount());
		// The later result, 10, is listed first.
		assertEquals("10", zeile(h, 0, R.id.textViewName));
		assertEquals("12-12-2026", zeile(h, 0, R.id.textViewGeburtstag));
		assertEquals("20", zeile(h, 1, R.id.textViewName));
	}

	@Test
	public void shareSendsTheHighscoreInTheChosenLanguage() {
		highscores h = oeffneScores("0");
		h.findViewById(R.id.btSend).performClick();
		assertTrue(geteilterText(naechsteActivity()).startsWith("android.intent.action.SEND Hey, this is my Highscore: 120. What about you?"));
	}

	@Test
	public void shareInGerman() {
		highscores h = oeffneScores("1");
		// With Sprache "1" the share text is German; the handler is called directly with a null
		// view.
		h.send(null);
		assertTrue(geteilterText(naechsteActivity()).startsWith("android.intent.action.SEND Hey, mein Highscore ist: 120."));
	}

	@Test
	public void newEntryButtonAppendsAndTheListShowsIt() {
		highscores h = oeffneScores("0");
		h.findViewById(R.id.buttonNeu).performClick();
		ListView liste = (ListView) h.findViewById(R.id.listView1);
		assertEquals(3, liste.getAdapter().getCount());
		// The appended row shows "test2," in textViewName and "test2" in textViewVorname.
		assertEquals("test2,", zeile(h, 2, R.id.textViewName));
		assertEquals("test2", zeile(h, 2, R.id.textViewVorname));
	}
}
