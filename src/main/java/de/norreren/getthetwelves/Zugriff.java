/*
 * Stores three text values in a SQLite table named datensammlung, with the columns inhalt,
 * rueckgabe and sprache. One writable connection, opened in the constructor after the table name
 * is taken from the CREATE statement, serves every method until deleteDatabse or close. Readers
 * use only the first row. When a single-column read fails, a default row ("null", "aus",
 * "deutsch") is inserted so later reads succeed. Single-column writers copy the other two values
 * from the first row and update every row with the combined three.
 */
package de.norreren.getthetwelves;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.StringTokenizer;

public class Zugriff extends SQLiteOpenHelper {
	/**
	 * Column order matches erzeugeDatenObjekt and the getString indexes below; NOT NULL means a
	 * Java null value makes a write fail.
	 */
	private String tabellenSQL = "CREATE TABLE datensammlung "
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, inhalt VARCHAR(20) NOT NULL,"
			+ "rueckgabe VARCHAR(20) NOT NULL," + "sprache VARCHAR(20) NOT NULL)";

	/**
	 * Set to DATENSAMMLUNG by bestimmeTabelle; SQLite treats it as the same table as the lowercase
	 * name in the queries.
	 */
	private String tabelle;
	private SQLiteDatabase db;

	public Zugriff(Context activity, String dbuebung) {
		super(activity, dbuebung, null, 1);
		bestimmeTabelle(); // Tabelle bestimmen
		// Must follow bestimmeTabelle, since opening may run onUpgrade, which builds its DROP
		// statement from tabelle.
		db = getWritableDatabase();
	}

	/**
	 * Concatenates the first row's columns with no separator, so the seed row reads back as
	 * "nullausdeutsch"; an empty table makes getString throw, uncaught here.
	 */
	public String inhaltLesen() {
		String rueckgabe;
		Cursor cursor1 = db.rawQuery(
				"SELECT inhalt,rueckgabe,sprache FROM datensammlung", null);
		cursor1.moveToFirst();
		rueckgabe = cursor1.getString(0);
		rueckgabe = rueckgabe + cursor1.getString(1);
		rueckgabe = rueckgabe + cursor1.getString(2);
		cursor1.close();
		return rueckgabe;
	}

	public void deleteDatabse() {

		// The where clause "1" matches each row, so the table is emptied, and then the shared
		// connection is closed.
		db.delete("datensammlung", "1", new String[] {});
		Log.d("Database stuff", "Database table succesfully deleted");
		db.close();
	}

	/**
	 * Picks the token after TABLE from the upper-cased statement, giving DATENSAMMLUNG; if no
	 * TABLE token exists, tabelle stays null.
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
	 * A failed CREATE is only logged, not rethrown.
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
	 * Drops and recreates the table, discarding all stored rows.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Tabelle löschen
		db.execSQL("DROP TABLE IF EXISTS " + tabelle);
		onCreate(db);
	}

	@Override
	public synchronized void close() {
		// Nulling db after closing keeps a repeated close() from closing it twice here.
		if (db != null) {
			db.close();
			db = null;
		}
		super.close();
	}

	/**
	 * Yields the new row id, or -1 from a caught exception or from insert itself when it fails,
	 * e.g. with a null value.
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
			// Null where arguments update every row.
			db.update(tabelle, daten, null, null);
		} catch (Exception ex) {
			Log.e("carpelibrum", "" + ex.getMessage());
		}
	}

	/**
	 * Reads rueckgabe and sprache from the first row and writes them back with the new inhalt. If
	 * the table is empty, getString throws, the error is logged, and no update happens.
	 */
	public void nurSpalteInhaltAktualisieren(String pInhalt) {

		Cursor cursor1 = null;
		try {
			cursor1 = db.rawQuery(
					"SELECT rueckgabe,sprache FROM datensammlung", null);
			cursor1.moveToFirst();
			String rueckgabe = cursor1.getString(0);
			String sprache = cursor1.getString(1);

			ContentValues daten = erzeugeDatenObjekt(pInhalt, rueckgabe,
					sprache);
			db.update(tabelle, daten, null, null);
		} catch (Exception e) {
			Log.e("carpelibrum", e.getMessage());
		} finally {
			if (cursor1 != null) cursor1.close();
		}
	}

	/**
	 * Same pattern, replacing only rueckgabe.
	 */
	public void nurSpalteRueckgabeAktualisieren(String pRueckgabe) {

		Cursor cursor1 = null;
		try {
			cursor1 = db.rawQuery(
					"SELECT inhalt,sprache FROM datensammlung", null);
			cursor1.moveToFirst();
			String inhalt = cursor1.getString(0);
			String sprache = cursor1.getString(1);

			ContentValues daten = erzeugeDatenObjekt(inhalt, pRueckgabe,
					sprache);
			db.update(tabelle, daten, null, null);
		} catch (Exception ex) {
			Log.e("carpelibrum", "" + ex.getMessage());
		} finally {
			if (cursor1 != null) cursor1.close();
		}
	}

	/**
	 * Same pattern, replacing only sprache.
	 */
	public void nurSpalteSpracheAktualisieren(String pSprache) {

		Cursor cursor1 = null;
		try {
			cursor1 = db.rawQuery(
					"SELECT inhalt,rueckgabe FROM datensammlung", null);
			cursor1.moveToFirst();
			String inhalt = cursor1.getString(0);
			String rueckgabe = cursor1.getString(1);

			ContentValues daten = erzeugeDatenObjekt(inhalt, rueckgabe,
					pSprache);
			db.update(tabelle, daten, null, null);
		} catch (Exception ex) {
			Log.e("carpelibrum", "" + ex.getMessage());
		} finally {
			if (cursor1 != null) cursor1.close();
		}
	}

	public String nurSpalteInhaltLesen() {
		String rueckgabe;
		Cursor cursor1 = null;
		try {
			cursor1 = db.rawQuery("SELECT inhalt FROM datensammlung",
					null);
			cursor1.moveToFirst();
			rueckgabe = cursor1.getString(0);
		} catch (Exception e) {
			// Seeds the default row and returns "null", which is also what the seeded inhalt
			// column holds, so first and later reads agree.
			datensatzEinfuegen("null", "aus", "deutsch");
			rueckgabe = "null";
		} finally {
			if (cursor1 != null) cursor1.close();
		}

		return rueckgabe;
	}

	public String nurSpalteRueckgabeLesen() {
		String rueckgabe;
		Cursor cursor1 = null;
		try {
			cursor1 = db.rawQuery("SELECT rueckgabe FROM datensammlung",
					null);
			cursor1.moveToFirst();
			rueckgabe = cursor1.getString(0);
		} catch (Exception e) {
			// Returns "null" on failure, while the seeded rueckgabe column holds "aus", so the
			// next call returns "aus".
			datensatzEinfuegen("null", "aus", "deutsch");
			rueckgabe = "null";
		} finally {
			if (cursor1 != null) cursor1.close();
		}

		return rueckgabe;
	}

	public String nurSpalteSpracheLesen() {
		String rueckgabe;
		Cursor cursor1 = null;
		try {
			cursor1 = db.rawQuery("SELECT sprache FROM datensammlung",
					null);
			cursor1.moveToFirst();
			rueckgabe = cursor1.getString(0);
		} catch (Exception e) {
			// Returns "null" on failure, while the seeded sprache column holds "deutsch", which
			// later calls return.
			datensatzEinfuegen("null", "aus", "deutsch");
			rueckgabe = "null";
		} finally {
			if (cursor1 != null) cursor1.close();
		}

		return rueckgabe;
	}

	/**
	 * pText0 fills inhalt, pText1 fills rueckgabe and pText2 fills sprache.
	 */
	private ContentValues erzeugeDatenObjekt(String pText0, String pText1, String pText2) {
        // Hier wird das ContentValues-Objekt erzeugt
		ContentValues daten = new ContentValues();
		daten.put("inhalt", pText0);
		daten.put("rueckgabe", pText1);
		daten.put("sprache", pText2);

		return daten;

	}
}
