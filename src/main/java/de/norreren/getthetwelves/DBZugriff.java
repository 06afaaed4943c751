/*
 * Wraps one SQLite database through SQLiteOpenHelper and keeps a single writable handle in db,
 * which every method shares until close() nulls it. The constructor takes a CREATE statement and
 * derives the table name from it. Records travel as Datensatz objects, converted by
 * erzeugeDatenObjekt for writes and by erzeugeDatensatz for reads. The statistics methods run
 * aggregate queries on the table freunde, optionally filtered by a fixed category label in datum.
 * They return display strings, falling back to "0" or a German no-entries text instead of null.
 */
package de.norreren.getthetwelves;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class DBZugriff extends SQLiteOpenHelper{

	private String tabellenSQL;
	private SQLiteDatabase db;
	/**
	 * Table name as uppercased by bestimmeTabelle; the insert, query, update, delete and onUpgrade
	 * calls use it, while the statistics queries name freunde directly.
	 */
	private String tabelle;
	
	/**
	 * Schema version is fixed at 1 with no cursor factory. bestimmeTabelle must run before
	 * getWritableDatabase, because opening can call onCreate or onUpgrade, and onUpgrade needs
	 * tabelle.
	 */
	public DBZugriff(Context activity, String dbuebung, String tabellenSQL) {
		super(activity,dbuebung,null,1);
		this.tabellenSQL = tabellenSQL;
		bestimmeTabelle();
		db = this.getWritableDatabase();
	}

	/**
	 * An aggregate without GROUP BY always yields one row, so moveToFirst succeeds even on an
	 * empty table. SQLite takes the bare datum and ergebnis columns from the row that holds
	 * MAX(uebung). When the table is empty, MAX is NULL and the method returns "0".
	 */
	public String bestesAlleKlassen(){
		Cursor cursor = db.rawQuery("SELECT MAX(uebung),datum,ergebnis FROM freunde ", null);
		cursor.moveToFirst();
		String r = cursor.getString(0)+" "+cursor.getString(1)+" "+cursor.getString(2);
		if(cursor.getString(0)==null){r="0";}
		cursor.close();
		return r;
	}
	/**
	 * Same query shape restricted to one datum label, giving "<best> am <ergebnis>" or the
	 * no-entries text; the other bestes methods differ only in the label.
	 */
	public String bestesVisuell(){
		Cursor cursor = db.rawQuery("SELECT MAX(uebung),datum,ergebnis FROM freunde WHERE datum='Visual R./Visuelle M.' ", null);
		cursor.moveToFirst();
		String r = cursor.getString(0)+" am "+cursor.getString(2);
		if(cursor.getString(0)==null){r="Keine Eintragungen bisher.";}
		cursor.close();
		return r;
	}
	public String bestesRot(){
		Cursor cursor = db.rawQuery("SELECT MAX(uebung),datum,ergebnis FROM freunde WHERE datum='Rotation T./W\ufffdrfelrot.' ", null);
		cursor.moveToFirst();
		String r = cursor.getString(0)+" am "+cursor.getString(2);
		if(cursor.getString(0)==null){r="Keine Eintragungen bisher.";}
		cursor.close();
		return r;
	}
	public String bestesAkustisch(){
		Cursor cursor = db.rawQuery("SELECT MAX(uebung),datum,ergebnis FROM freunde WHERE datum='Acoustical R./Akus. M.' ", null);
		cursor.moveToFirst();
		String r = cursor.getString(0)+" am "+cursor.getString(2);
		if(cursor.getString(0)==null){r="Keine Eintragungen bisher.";}
		cursor.close();
		return r;
	}
	public String bestesKz(){
		Cursor cursor = db.rawQuery("SELECT MAX(uebung),datum,ergebnis FROM freunde WHERE datum='Conc. Train./Konz. Test' ", null);
		cursor.moveToFirst();
		String r = cursor.getString(0)+" am "+cursor.getString(2);
		if(cursor.getString(0)==null){r="Keine Eintragungen bisher.";}
		cursor.close();
		return r;
	}
	public String bestesWr(){
		Cursor cursor = db.rawQuery("SELECT MAX(uebung),datum,ergebnis FROM freunde WHERE datum='Cube T./W\ufffdrfels.' ", null);
		cursor.moveToFirst();
		String r = cursor.getString(0)+" am "+cursor.getString(2);
		if(cursor.getString(0)==null){r="Keine Eintragungen bisher.";}
		cursor.close();
		return r;
	}
	
	/**
	 * COUNT yields a number even when no rows match, so an empty table gives "0".
	 */
	public String anzahlTraining(){
		Cursor cursor = db.rawQuery("SELECT COUNT(uebung)FROM freunde", null);
		cursor.moveToFirst();
		String r = cursor.getString(0);
		if(cursor.getString(0)==null){r="Keine Eintragungen bisher.";}
		cursor.close();
		return r;
	}
	/**
	 * Any exception, such as a missing freunde table, makes the per-category counts return "0".
	 */
	public String anzahlTrainingKz(){
		String r;
		try{
		Cursor cursor = db.rawQuery("SELECT COUNT(uebung)FROM freunde WHERE datum='Conc. Train./Konz. Test' ", null);
		cursor.moveToFirst();
		r = cursor.getString(0);
		if(cursor.getString(0)==null){r="0";}
		cursor.close();
		}catch(Exception e){r="0";}
		return r;
	}
	
	public String anzahlTrainingRot(){
		String r;
		try{
		Cursor cursor = db.rawQuery("SELECT COUNT(uebung)FROM freunde WHERE datum='Rotation T./W\ufffdrfelrot.' ", null);
		cursor.moveToFirst();
		r = cursor.getString(0);
		if(cursor.getString(0)==null){r="0";}
		cursor.close();
		}catch(Exception e){r="0";}
		return r;
	}
	
	public String anzahlTrainingWr(){
		String r;
		try{
		Cursor cursor = db.rawQuery("SELECT COUNT(uebung)FROM freunde WHERE datum='Cube T./W\ufffdrfels.'", null);
		cursor.moveToFirst();
		r = cursor.getString(0);
		if(cursor.getString(0)==null){r="Keine Eintragungen bisher.";}
		cursor.close();
		}catch(Exception e){r="0";}
		return r;
	}
	
	public String anzahlTrainingAkustisch(){
		String r;
		try{
		Cursor cursor = db.rawQuery("SELECT COUNT(uebung)FROM freunde WHERE datum='Acoustical R./Akus. M.'", null);
		cursor.moveToFirst();
		r = cursor.getString(0);
		if(cursor.getString(0)==null){r="Keine Eintragungen bisher.";}
		cursor.close();
		}catch(Exception e){r="0";}
		return r;
	}
	
	public String anzahlTrainingVisuell(){
		String r;
		try{
		Cursor cursor = db.rawQuery("SELECT COUNT(uebung)FROM freunde WHERE datum='Visual R./Visuelle M.'", null);
		cursor.moveToFirst();
		r = cursor.getString(0);
		if(cursor.getString(0)==null){r="Keine Eintragungen bisher.";}
		cursor.close();
		}catch(Exception e){r="0";}
		return r;
	}
	
	public String letztesTraining(){
		Cursor cursor = db.rawQuery("SELECT MAX(ergebnis)FROM freunde", null);
		cursor.moveToFirst();
		String r = cursor.getString(0);
		if(cursor.getString(0)==null){r="0";}
		cursor.close();
		return r;
	}
	
	/**
	 * The AVG result is read as text, and values longer than 5 characters are cut to their first
	 * 4. For example, "12.3456" becomes "12.3", while "12.34" stays unchanged. The r!=null guard
	 * lets trimming run before the null fallback.
	 */
	public String durchschnittAlleKlassen(){
		Cursor cursor = db.rawQuery("SELECT AVG(uebung) FROM freunde ", null);
		cursor.moveToFirst();
		String r = cursor.getString(0);
		if(r!=null&&r.length()>5){r=r.substring(0, 4);}
		if(cursor.getString(0)==null){r="0";}
		cursor.close();
		return r;
	}
	/**
	 * Appends "%" and, when that exceeds 6 characters, keeps the first 5 plus "%": "83.3333" gives
	 * "83.33%", while "100.0" gives "100.0%" unchanged.
	 */
	public String durchschnittAkustisch(){
		Cursor cursor = db.rawQuery("SELECT AVG(uebung) FROM freunde WHERE datum='Acoustical R./Akus. M.' ", null);
		cursor.moveToFirst();
		String r = cursor.getString(0);
		if(cursor.getString(0)==null){r="Keine Eintragungen bisher.";}
		else {r=r+"%";if(r.length()>6){r=r.substring(0, 5)+"%";}}
		cursor.close();
		return r;
	}
	public String durchschnittRot(){
		Cursor cursor = db.rawQuery("SELECT AVG(uebung) FROM freunde WHERE datum='Rotation T./W\ufffdrfelrot.' ", null);
		cursor.moveToFirst();
		String r = cursor.getString(0);
		if(cursor.getString(0)==null){r="Keine Eintragungen bisher.";}
		else {r=r+"%";if(r.length()>6){r=r.substring(0, 5)+"%";}}
		cursor.close();
		return r;
	}
	public String durchschnittWr(){
		Cursor cursor = db.rawQuery("SELECT AVG(uebung) FROM freunde WHERE datum='Cube T./W\ufffdrfels.' ", null);
		cursor.moveToFirst();
		String r = cursor.getString(0);
		if(cursor.getString(0)==null){r="Keine Eintragungen bisher.";}
		else {r=r+"%";if(r.length()>6){r=r.substring(0, 5)+"%";}}
		cursor.close();
		return r;
	}
	public String durchschnittVisuell(){
		Cursor cursor = db.rawQuery("SELECT AVG(uebung) FROM freunde WHERE datum='Visual R./Visuelle M.' ", null);
		cursor.moveToFirst();
		String r = cursor.getString(0);
		if(cursor.getString(0)==null){r="Keine Eintragungen bisher.";}
		else {r=r+"%";if(r.length()>6){r=r.substring(0, 5)+"%";}}
		cursor.close();
		return r;
	}
	public String durchschnittKz(){
		Cursor cursor = db.rawQuery("SELECT AVG(uebung) FROM freunde WHERE datum='Conc. Train./Konz. Test' ", null);
		cursor.moveToFirst();
		String r = cursor.getString(0);
		if(cursor.getString(0)==null){r="Keine Eintragungen bisher.";}
		else {r=r+"%";if(r.length()>6){r=r.substring(0, 5)+"%";}}
		cursor.close();
		return r;
	}
	
	/**
	 * Uppercases the statement, splits it on whitespace and takes the token right after TABLE, so
	 * "create table freunde (_id ...)" yields "FREUNDE". A name joined to "(" keeps the
	 * parenthesis. If TABLE is the last token, nextToken throws NoSuchElementException; if there
	 * is no TABLE token, tabelle stays null.
	 */
	private void bestimmeTabelle(){
		String sql = tabellenSQL.toUpperCase();
		StringTokenizer tokenizer = new StringTokenizer(sql);
		while(tokenizer.hasMoreTokens()){
			if(tokenizer.nextToken().equals("TABLE")){
				tabelle = tokenizer.nextToken();
				break;
			}
		}
	}
	
	/**
	 * SQLiteOpenHelper calls this on first open; an exception is only logged, so a failing
	 * statement leaves the database without the table.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try{
			db.execSQL(tabellenSQL);
			Log.d("carpelibrum","datenbank wird angelegt");
		}catch(Exception e){
			Log.e("carpelibrum",e.getMessage());
		}
	}
	
	/**
	 * Drops the table, losing all rows, then recreates it from tabellenSQL.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + tabelle);
		onCreate(db);
	}
	
	/**
	 * After this, db is null, so every other method here fails with NullPointerException.
	 */
	public synchronized void close(){
		if(db!=null){
			db.close();
			db = null;
		}
		super.close();
	}
	
	/**
	 * Returns the new row id, or -1 when the insert fails or throws; the passed Datensatz keeps
	 * its old id.
	 */
	public long datensatzEinfuegen(Datensatz datensatz){
		long result;
		try{
			ContentValues daten = erzeugeDatenObjekt(datensatz);
			result = db.insert(tabelle, null, daten);
		}catch(Exception e){
			Log.d("carpelibrum",e.getMessage());
			result = -1;
		}
		return result;
	}
	
	/**
	 * Includes _id because CursorAdapter-based lists require that column; rows are sorted by
	 * uebung. The caller owns the returned cursor and must close it.
	 */
	public Cursor erzeugeListViewCursor(){
		String[] spalten = {"_id","uebung","datum","ergebnis"};
		return db.query(tabelle, spalten, null, null, null, null, "uebung");
	}
	
	/**
	 * If an exception occurs midway, the rows read so far are returned; finally closes the cursor
	 * either way.
	 */
	public List<Datensatz> leseDatensaetze(){
		List<Datensatz> ergebnis = new ArrayList<Datensatz>();
		Cursor cursor = null;
		try{
			cursor = db.query(tabelle, null, null, null, null, null, null);
			int anzahl = cursor.getCount();
			cursor.moveToFirst();
			for(int i=0;i<anzahl;i++){
				Datensatz ds = erzeugeDatensatz(cursor);
				ergebnis.add(ds);
				cursor.moveToNext();
				
			}
		}catch(Exception e){
			Log.e("carpelibrum",e.getMessage());
		}finally{
			if(cursor!=null&&!cursor.isClosed()){
				cursor.close();
			}
		}
		return ergebnis;
	}
	
	public void aktualisiereDatensatz(Datensatz ds){
		try{
			ContentValues daten = erzeugeDatenObjekt(ds);
			// Matches rows on the key column _id; ds.id is a long, so concatenating it into the
			// clause is unambiguous.
			db.update(tabelle, daten, "_id = "+ds.id, null);
		}catch(Exception e){
			Log.e("carpelibrum",e.getMessage());
		}
	}
	
	/**
	 * Deletes the row whose _id equals ds.id; a Datensatz with id -1 matches nothing, and errors
	 * are only logged.
	 */
	public void loescheDatensatz(Datensatz ds){
		try{
			db.delete(tabelle, "_id = "+ds.id, null);
		}catch(Exception e){
			Log.e("carpelibrum",e.getMessage());
		}
	}
	
	/**
	 * Reads columns by position, so the table must define _id, uebung, datum and ergebnis first,
	 * in that order.
	 */
	private Datensatz erzeugeDatensatz(Cursor cursor){
		Datensatz ds = new Datensatz();
		ds.id = cursor.getLong(0);
		ds.uebung = cursor.getString(1);
		ds.datum = cursor.getString(2);
		ds.ergebnis = cursor.getString(3);
		return ds;
	}
	
	/**
	 * Leaves out _id, so an insert lets SQLite assign it and an update keeps the existing key.
	 */
	private ContentValues erzeugeDatenObjekt(Datensatz datensatz){
		ContentValues daten = new ContentValues();
		daten.put("uebung", datensatz.uebung);
		daten.put("datum", datensatz.datum);
		daten.put("ergebnis", datensatz.ergebnis);
		return daten;
	}

	public String getHighscore() {
		Cursor cursor = db.rawQuery("SELECT MAX(uebung) FROM freunde ", null);
		cursor.moveToFirst();
		String r = cursor.getString(0);
		if(cursor.getString(0)==null){r="0";}
		cursor.close();
		return r;
	}
}
