/*
 * Checks the three database helpers on a fresh Robolectric application: DBZugriff stores one row
 * per finished game and answers the summary queries, while Zugriff and VerwaltungZwei each keep a
 * single row of string columns that is read and written column by column.
 */
package de.norreren.getthetwelves;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatenTest {

	private static final String ROTATION = "Rotation T./W\ufffdrfelrot.";
	private static final String WUERFEL = "Cube T./W\ufffdrfels.";

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void resultsAreInsertedListedUpdatedAndDeletedByRowId() {
		DBZugriff db = new DBZugriff(ctx, "verwaltung.dat", HighscoresTest.TABELLE);
		long erste = db.datensatzEinfuegen(new Datensatz("30", "anna", "01-12-2026"));
		db.datensatzEinfuegen(new Datensatz("12", "bert", "02-12-2026"));
		// The list cursor returns the later insert first, with the first constructor argument in
		// column 1.
		Cursor cursor = db.erzeugeListViewCursor();
		assertEquals(2, cursor.getCount());
		cursor.moveToFirst();
		assertEquals("12", cursor.getString(1));
		cursor.close();

		List<Datensatz> alle = db.leseDatensaetze();
		// leseDatensaetze keeps insert order, and the second constructor argument comes back as
		// datum.
		assertEquals(erste, alle.get(0).id);
		assertEquals("anna", alle.get(0).datum);

		Datensatz geaendert = alle.get(0);
		geaendert.uebung = "31";
		// Update and delete match rows by id, so the edited row keeps erste and only the other row
		// is removed.
		db.aktualisiereDatensatz(geaendert);
		db.loescheDatensatz(alle.get(1));
		alle = db.leseDatensaetze();
		assertEquals(1, alle.size());
		assertEquals("31", alle.get(0).uebung);
		assertEquals(erste, alle.get(0).id);
	}

	@Test
	public void bestCountAverageAndLastQueries() {
		DBZugriff db = new DBZugriff(ctx, "verwaltung.dat", HighscoresTest.TABELLE);
		assertEquals("0", db.bestesAlleKlassen());
		assertEquals("0", db.durchschnittAlleKlassen());
		assertEquals("Keine Eintragungen bisher.", db.durchschnittRot());
		db.datensatzEinfuegen(new Datensatz("1", ROTATION, "01-12-2026"));
		db.datensatzEinfuegen(new Datensatz("2", ROTATION, "03-12-2026"));
		db.datensatzEinfuegen(new Datensatz("8", WUERFEL, "02-12-2026"));

		assertEquals("8 " + WUERFEL + " 02-12-2026", db.bestesAlleKlassen());
		assertEquals("8", db.getHighscore());
		assertEquals("3", db.anzahlTraining());
		// Scores 1, 2 and 8 sum to 11; 11 / 3 = 3.666... is shown cut to two decimals, not
		// rounded, as "3.66".
		assertEquals("3.66", db.durchschnittAlleKlassen());
		assertEquals("03-12-2026", db.letztesTraining());
		assertEquals("2 am 03-12-2026", db.bestesRot());
		assertEquals("2", db.anzahlTrainingRot());
		// Only the two ROTATION rows count here: (1 + 2) / 2 = 1.5, returned with a percent sign.
		assertEquals("1.5%", db.durchschnittRot());
		assertEquals("1", db.anzahlTrainingWr());
	}

	@Test
	public void settingsRowIsSeededReadAndUpdatedColumnByColumn() {
		Zugriff zugriff = new Zugriff(ctx, "datensammlung.dat");
		// On a new file the first read gives "null" and the second the default "aus", so the
		// default appears only from the second read on.
		assertEquals("null", zugriff.nurSpalteRueckgabeLesen());
		assertEquals("aus", zugriff.nurSpalteRueckgabeLesen());
		assertEquals("deutsch", zugriff.nurSpalteSpracheLesen());

		zugriff.nurSpalteRueckgabeAktualisieren("Black Skin");
		zugriff.nurSpalteSpracheAktualisieren("englisch");
		zugriff.nurSpalteInhaltAktualisieren("eins");
		// inhaltLesen joins the inhalt, rueckgabe and sprache columns in that order with no
		// separator.
		assertEquals("einsBlack Skinenglisch", zugriff.inhaltLesen());
		zugriff.aktualisiereDatensatz("a", "b", "c");
		assertEquals("abc", zugriff.inhaltLesen());

		zugriff.deleteDatabse();
		zugriff = new Zugriff(ctx, "datensammlung.dat");
		assertEquals("null", zugriff.nurSpalteInhaltLesen());
		assertEquals("null", zugriff.nurSpalteInhaltLesen());
	}

	@Test
	public void highscoreRowIsSeededReadAndUpdatedColumnByColumn() {
		VerwaltungZwei v2 = new VerwaltungZwei(ctx, "verwaltungzwei.dat");
		// Written before any read, "99" does not stick and the next read returns "0".
		v2.nurSpalteAbbrechenAktualisieren("99");
		assertEquals("0", v2.nurSpalteAbbrechenLesen());
		assertEquals("0", v2.nurSpaltefbPostLesen());

		v2.nurSpalteAbbrechenAktualisieren("150");
		v2.nurSpaltefbPostAktualisieren("ja");
		v2.nurSpalteSonstigesAktualisieren("x");
		// levelspielzweiLesen joins abbrechen, fbPost and sonstiges in that order.
		assertEquals("150jax", v2.levelspielzweiLesen());
		assertEquals("x", v2.nurSpaltesontigesLesen());
		v2.aktualisiereDatensatz("1", "2", "3");
		assertEquals("123", v2.levelspielzweiLesen());

		v2.deleteDatabse();
		v2 = new VerwaltungZwei(ctx, "verwaltungzwei.dat");
		assertEquals("0", v2.nurSpaltesontigesLesen());
		assertEquals("nullnullnull", v2.levelspielzweiLesen());
	}
}
