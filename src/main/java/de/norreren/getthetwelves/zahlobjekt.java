package de.norreren.getthetwelves;

/**
 * Plain value holder of number, field and colour; the setters do no range checks.
 */
public class zahlobjekt {
	int farbe;
	int zahl;

	int feld;
	//Konstruktor
	public zahlobjekt(int pZahl, int pFeld, int pFarbe) {
		farbe = pFarbe;
		zahl = pZahl;
		feld = pFeld;
	}

	// get-Methoden
	public int getFarbe() {
		// Farbe zurückgeben
		return farbe;
	}

	public int getZahl() {
		// Zahl zurueckgeben
		return zahl;
	}

	public int getFeld() {
		// Feld zurueckgeben
		return feld;
	}

	// set-Methoden
	public void setFarbe(int pFarbe) {
		// Farbe setzen
		farbe = pFarbe;
	}

	public void setFeld(int pFeld) {
		// Feld setzen
		feld = pFeld;
	}

	public void setZahl(int pZahl) {
		// Zahl setzen
		zahl = pZahl;
	}

}
