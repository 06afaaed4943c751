/*
 * Keeps three text settings in a SQLite table named verwaltungzwei, with the columns abbrechen,
 * fbpost and sontiges. The constructor cuts the table name out of the CREATE statement and opens
 * one writable connection in db, which the other methods share until deleteDatabse or close shuts
 * it. Readers look only at the first row. If a single-column read fails, it inserts a seed row so
 * that later calls find one. Single-column writers read the other two columns from that row and
 * write all three back. Updates carry no WHERE clause, so they change every row.
 */
package de.norreren.getthetwelves;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.StringTokenizer;

public class VerwaltungZwei extends SQLiteOpenHelper {
	/**
	 * Column order here matches erzeugeDatenObjekt and the positional getString indexes in the
	 * readers; every column is NOT NULL, so writing a Java null into one fails.
	 */
	private String tabellenSQL = "CREATE TABLE verwaltungzwei "
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, abbrechen VARCHAR(20) NOT NULL,"
			+ "fbpost VARCHAR(20) NOT NULL,"
			+ "sontiges VARCHAR(20) NOT NULL)";

	/**
	 * Holds VERWALTUNGZWEI as cut from tabellenSQL; SQLite matches table names case-insensitively,
	 * so this is the same table the lowercase queries use.
	 */
	private String tabelle;
	private SQLiteDatabase db;

	public VerwaltungZwei(Context activity, String dbuebung) {
		super(activity, dbuebung, null, 1);
		bestimmeTabelle(); // Tabelle bestimmen
		// bestimmeTabelle must run before this call, because opening the database can run onCreate
		// or onUpgrade, and onUpgrade uses tabelle.
		db = getWritableDatabase();
	}

	/**
	 * Joins the first row's three columns with no separator, e.g. "5", "0", "x" gives "50x"; on an
	 * empty table getString throws and nothing here catches it.
	 */
	public String levelspielzweiLesen() {
		String rueckgabe;
		Cursor cursor1 = db
				.rawQuery(
						"SELECT abbrechen,fbpost,sontiges FROM verwaltungzwei",
						null);
		cursor1.moveToFirst();
		rueckgabe = cursor1.getString(0);
		rueckgabe = rueckgabe + cursor1.getString(1);
		rueckgabe = rueckgabe + cursor1.getString(2);
		cursor1.close();
		return rueckgabe;
	}

	public void deleteDatabse() {

		// The where clause "1" is true for each row, so every row is removed before the shared
		// connection is closed.
		db.delete("verwaltungzwei", "1", new String[] {});
		Log.d("Database stuff", "Database table succesfully deleted");
		db.close();
	}

	/**
	 * Takes the token right after TABLE in the upper-cased statement, here VERWALTUNGZWEI; without
	 * a TABLE token, tabelle would stay null.
	 */
	private void bestimmeTabelle() {
		String selectString = tabellenSQL.toUpperCase();
		StringTokenizer st = new StringTokenizer(selectString);
		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			if (item.equals("TABLE")) {
				tabelle = st.nextToken();
				break;
			}
		}
	}

	/**
	 * Errors are only logged, so a failed CREATE leaves the helper usable but without the table.
	 */
	public void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL(tabellenSQL);
			Log.d("carpelibrum", "datenbank wird angelegt");
		} catch (Exception ex) {
			Log.e("carpelibrum", "" + ex.getMessage());
		}
	}

	/**
	 * Drops the table and recreates it empty, so every stored value is lost.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Tabelle löschen
		db.execSQL("DROP TABLE IF EXISTS " + tabelle);
		onCreate(db);
	}

	@Override
	public synchronized void close() {
		// The handle is nulled after closing, so a second close() skips this step.
		if (db != null) {
			db.close();
			db = null;
		}
		super.close();
	}

	/**
	 * Returns the new row id, or -1 when an exception is caught; SQLiteDatabase.insert also
	 * reports a failed insert, such as a null in a NOT NULL column, as -1.
	 */
	public long datensatzEinfuegen(String pText0, String pText1, String pText2) {
		long neuerKey;
		try {
			ContentValues daten = erzeugeDatenObjekt(pText0, pText1, pText2);

			neuerKey = db.insert(tabelle, null, daten);
		} catch (Exception ex) {

			Log.d("carpelibrum", "" + ex.getMessage());
			neuerKey = -1;
		}
		return neuerKey;
	}

	public void aktualisiereDatensatz(String pText0, String pText1, String pText2) {
		try {
			ContentValues daten = erzeugeDatenObjekt(pText0, pText1, pText2);
			// With null where arguments, the update applies to every row.
			db.update(tabelle, daten, null, null);
		} catch (Exception ex) {
			Log.e("carpelibrum", "" + ex.getMessage());
		}
	}

	/**
	 * Read-modify-write: keeps fbpost and sontiges from the first row and replaces only abbrechen.
	 * On an empty table moveToFirst returns false and getString throws; the error is only logged
	 * and nothing is written.
	 */
	public void nurSpalteAbbrechenAktualisieren(String pAbbrechen) {

		Cursor cursor1 = null;
		try {
			cursor1 = db.rawQuery(
					"SELECT fbpost,sontiges FROM verwaltungzwei", null);
			cursor1.moveToFirst();
			String fbpost = cursor1.getString(0);
			String sontiges = cursor1.getString(1);

			ContentValues daten = erzeugeDatenObjekt(pAbbrechen, fbpost,
					sontiges);
			db.update(tabelle, daten, null, null);
		} catch (Exception e) {
			Log.e("carpelibrum", e.getMessage());
		} finally {
			if (cursor1 != null) cursor1.close();
		}
	}

	/**
	 * Same read-modify-write, replacing only fbpost.
	 */
	public void nurSpaltefbPostAktualisieren(String pfbPost) {

		Cursor cursor1 = null;
		try {
			cursor1 = db.rawQuery(
					"SELECT abbrechen,sontiges FROM verwaltungzwei", null);
			cursor1.moveToFirst();
			String abbrechen = cursor1.getString(0);
			String sontiges = cursor1.getString(1);

			ContentValues daten = erzeugeDatenObjekt(abbrechen, pfbPost,
					sontiges);
			db.update(tabelle, daten, null, null);
		} catch (Exception ex) {
			Log.e("carpelibrum", "" + ex.getMessage());
		} finally {
			if (cursor1 != null) cursor1.close();
		}
	}

	/**
	 * Same read-modify-write, replacing only sontiges.
	 */
	public void nurSpalteSonstigesAktualisieren(String psontiges) {

		Cursor cursor1 = null;
		try {
			cursor1 = db.rawQuery(
					"SELECT abbrechen,fbpost FROM verwaltungzwei", null);
			cursor1.moveToFirst();
			String abbrechen = cursor1.getString(0);
			String fbpost = cursor1.getString(1);

			ContentValues daten = erzeugeDatenObjekt(abbrechen, fbpost,
					psontiges);
			db.update(tabelle, daten, null, null);
		} catch (Exception ex) {
			Log.e("carpelibrum", "" + ex.getMessage());
		} finally {
			if (cursor1 != null) cursor1.close();
		}
	}

	/**
	 * On an empty table getString throws; the catch seeds a row of "0" values and returns "0", so
	 * the next call reads a real row.
	 */
	public String nurSpalteAbbrechenLesen() {
		String rueckgabe;
		Cursor cursor1 = null;
		try {
			cursor1 = db.rawQuery(
					"SELECT abbrechen FROM verwaltungzwei", null);
			cursor1.moveToFirst();
			rueckgabe = cursor1.getString(0);
		} catch (Exception e) {
			datensatzEinfuegen("0", "0","0");
			rueckgabe = "0";
		} finally {
			if (cursor1 != null) cursor1.close();
		}

		return rueckgabe;
	}

	public String nurSpaltefbPostLesen() {
		String rueckgabe;
		Cursor cursor1 = null;
		try {
			cursor1 = db
					.rawQuery("SELECT fbpost FROM verwaltungzwei", null);
			cursor1.moveToFirst();
			rueckgabe = cursor1.getString(0);
		} catch (Exception e) {
			// Seeds "null" strings rather than "0" but still returns "0"; after this seed,
			// nurSpalteAbbrechenLesen returns the text "null" instead of "0".
			datensatzEinfuegen("null", "null","null");
			rueckgabe = "0";
		} finally {
			if (cursor1 != null) cursor1.close();
		}

		return rueckgabe;
	}

	/**
	 * Seeds the same "null" row as nurSpaltefbPostLesen and returns "0".
	 */
	public String nurSpaltesontigesLesen() {
		String rueckgabe;
		Cursor cursor1 = null;
		try {
			cursor1 = db
					.rawQuery("SELECT sontiges FROM verwaltungzwei", null);
			cursor1.moveToFirst();
			rueckgabe = cursor1.getString(0);
		} catch (Exception e) {
			datensatzEinfuegen("null", "null","null");
			rueckgabe = "0";
		} finally {
			if (cursor1 != null) cursor1.close();
		}

		return rueckgabe;
	}

	/**
	 * Positional mapping: pText0 goes to abbrechen, pText1 to fbpost and pText2 to sontiges, and
	 * callers pass values in that order.
	 */
	private ContentValues erzeugeDatenObjekt(String pText0, String pText1, String pText2) {
        // Hier wird das ContentValues-Objekt erzeugt
		ContentValues daten = new ContentValues();
		daten.put("abbrechen", pText0);
		daten.put("fbpost", pText1);
		daten.put("sontiges", pText2);


		return daten;

	}
}
