/*
 * Plain holder for one stored row; the three-argument constructor sets id to -1 until a stored id
 * is read.
 */
package de.norreren.getthetwelves;

public class Datensatz {

	public long id; // rowid in der Datenbank
	public String uebung;
	public String datum;
	public String ergebnis;

	public Datensatz(String uebung, String datum, String ergebnis) {
		super();
		this.uebung = uebung;
		this.datum = datum;
		this.ergebnis = ergebnis;
		this.id = -1;
	}

	public Datensatz() {
		super();
	}
}
