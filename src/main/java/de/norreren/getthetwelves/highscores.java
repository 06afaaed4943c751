/*
 * Activity that lists stored results and shows a summary line with a high score and an average.
 * onCreate builds a DBZugriff on verwaltung.dat from the CREATE statement for the freunde table
 * and binds a cursor from it to the ListView through a SimpleCursorAdapter. The high score is read
 * from the abbrechen column through VerwaltungZwei on verwaltungzwei.dat. The cursor field is
 * shared: anzeigeAktualisieren closes it and hands a fresh one to the adapter, and onDestroy
 * closes the last one along with dbZugriff. send shares the score kept in hs as plain text in
 * English or German.
 */
package de.norreren.getthetwelves;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class highscores extends Activity implements View.OnClickListener {
	private SimpleDateFormat datumFormat;
	private SimpleCursorAdapter adapter;
	private ListView anzeigeListe;
	private Cursor cursor; // Zeiger auf den ListView-Cursor
	private DBZugriff dbZugriff;
	Button btLinks, btMitte, btRechts, btStatistiken, btErgebnisse;
	String sql;
	private final int NEUER_EINTRAG_DIALOG = 0;
	String ausgewaehlteSprache ="bisherNix";
	boolean ergebnisseVordergrund=true;
	
	/**
	 * High score text used by send; it stays empty unless onCreate reads one.
	 */
	String hs ="";


	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscoresact);

		TextView tvUebersicht = (TextView) findViewById(R.id.tvUebersicht);

		btStatistiken = (Button) findViewById(R.id.btStatistiken);
		btStatistiken.setOnClickListener(this);

		Button buttonNeu = (Button) findViewById(R.id.buttonNeu);
		buttonNeu.setOnClickListener(this);
		Button buttonHeute = (Button) findViewById(R.id.buttonHeute);
		buttonHeute.setOnClickListener(this);
		


		// CREATE statement handed to DBZugriff; its column names uebung, datum and ergebnis are
		// the ones the adapter below displays.
		sql = "CREATE TABLE freunde "
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, uebung VARCHAR(20) NOT NULL,"
				+ "datum VARCHAR(20) NOT NULL,"
				+ "ergebnis VARCHAR(20) NOT NULL)";
		dbZugriff = new DBZugriff(this, "verwaltung.dat", sql);
		sprache();


		cursor = dbZugriff.erzeugeListViewCursor();
		anzeigeListe = (ListView) findViewById(R.id.listView1);

		
	
		VerwaltungZwei v2=new VerwaltungZwei(this,"verwaltungzwei.dat");
		
		String highscore;
		try{
	// On an empty verwaltungzwei table this seeds a row of "0" values and yields "0", so a first
	// run shows "Highscore: 0".
	highscore=v2.nurSpalteAbbrechenLesen();
	hs=highscore;
		}catch(Exception e){
			highscore="0";
v2.nurSpalteAbbrechenAktualisieren("0");
			
		}
		

		// The average is whatever durchschnittAlleKlassen returns, appended as text.
		tvUebersicht.setText("Highscore: "+highscore+"\nAverage Score: "+dbZugriff.durchschnittAlleKlassen());
		
		// Adapter erzeugen: cursor, anzeigeSpalten und anzeigeFelder müssen
		// passen
		String[] anzeigeSpalten = new String[] { "uebung", "datum", "ergebnis" };

		// Maps uebung, datum and ergebnis in order onto the three TextViews of R.layout.datensatz;
		// the cursor must contain these columns or the adapter cannot be built.
		adapter = new SimpleCursorAdapter(this, R.layout.datensatz, cursor,
				anzeigeSpalten, new int[] { R.id.textViewName,
						R.id.textViewVorname, R.id.textViewGeburtstag },
				SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
		adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
			public boolean setViewValue(View view, Cursor cursor,
					int columnIndex) {
				// Only column index 3 gets special handling: its value is read as milliseconds
				// and, if nonzero, formatted, shown and toasted. A zero value or any caught
				// exception falls through to false, and the adapter then binds the column's text
				// itself.
				if (columnIndex == 3) {
					try {
						long zeitInMs = cursor.getLong(columnIndex);
						if (zeitInMs != 0) {

							String zeitString = datumFormat.format(new Date(
									zeitInMs));

							TextView anzeige = (TextView) view;
							anzeige.setText(zeitString);
							toasten(zeitString);
							return true;
						}
					} catch (Exception ex) {
					}
				}
				return false;
			}
		});
		// Zuordnen des Adapters zur ListView
		anzeigeListe.setAdapter(adapter);

	}
	
	public void toasten(String pText){
        Toast.makeText(this, pText, Toast.LENGTH_SHORT ).show();
      
    }
	public void sprache() {
	}
	public void send(View v) {
		int sprache=0;
		String MyPREFERENCES = "MyPrefs";
		SharedPreferences sharedpreferences = getSharedPreferences(
				MyPREFERENCES, Context.MODE_PRIVATE);
		try{
		// "Sprache" is stored as a string; a missing or non-numeric value leaves sprache at 0,
		// which selects the English text, and only 1 switches to German.
		sprache=Integer.valueOf(sharedpreferences.getString("Sprache", ""));
		}catch(Exception e){}
		
	    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	    sharingIntent.setType("text/plain");
	    String shareBody="Hey, this is my Highscore: "+hs+". What about you? :) The game is very exciting and for free.\n"
	    		+"http://play.google.com/store/apps/details?id=de.norreren.getthetwelves"
	    		+"\n";
	    if(sprache==1){
	          shareBody = "Hey, mein Highscore ist: "+hs+". Und wie viel schaffst du? :) Es macht richtig Spaß und kostet nichts.\n"
				+"http://play.google.com/store/apps/details?id=de.norreren.getthetwelves";
	    }
	    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
	    // The chooser lists apps that accept a plain-text ACTION_SEND.
	    startActivity(Intent.createChooser(sharingIntent, "Select Whatsapp"));
	}
	
	
	// Hier wird ein neuer Datensatz angelegt:
	public void ergebnisAnhaengen(String pUebung, String pErgebnis) {
		
		
		// The entry time is the day as dd-MM-yyyy and the time as HH:mm:ss, joined with a space
		// before it goes into the Datensatz.
		SimpleDateFormat tagformat = new SimpleDateFormat("dd-MM-yyyy");
		String day= tagformat.format(new Date());
		SimpleDateFormat zeitformat = new SimpleDateFormat("HH:mm:ss");
		String zeit= zeitformat.format(new Date());
		
		// Jetzt wird ein Objekt der Klasse "Datensatz" erzeugt.
		// Dabei erhaelt der Konstruktor die uebergebenen Werte und Datum/Uhrzeit:
		Datensatz datensatz = new Datensatz(pUebung, pErgebnis, day + " " + zeit);

		// Jetzt wird der Datensatz an die Datenbank angehaengt.
		dbZugriff.datensatzEinfuegen(datensatz);

		// Anzeige muss aktualisiert werden
		anzeigeAktualisieren();
	}

	public void onClick(View v) {

		if (v == btStatistiken) {
			
		}
		
		if (v == btErgebnisse) {
			finish();
			
		}
		switch (v.getId()) {
		// buttonNeu appends a fixed test entry, and ergebnisAnhaengen then refreshes the list.
		case R.id.buttonNeu:
			ergebnisAnhaengen("test2,", "test2");
			break;
		}

	}

	// Hilfsmethode zum Aktualisieren der Anzeige:
	private void anzeigeAktualisieren() {
		// Cursor aus DBZugriff erzeugen:
		if (cursor != null)
			cursor.close();
		// The old cursor is closed before the new query, and changeCursor points the adapter at
		// the new rows so the added entry appears.
		cursor = dbZugriff.erzeugeListViewCursor();
		// Adapter mit dem neuen Cursor versorgen:
		adapter.changeCursor(cursor);
	}

	/**
	 * Closes the list cursor only if it is still open, then the DBZugriff connection, before the
	 * activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		// Cursor und Verbindung schliessen:
		if (cursor != null && !cursor.isClosed())
			cursor.close();
		if (dbZugriff != null)
			dbZugriff.close();
		super.onDestroy();
	}

}
