package de.norreren.getthetwelves;

/**
 * List with a current position, one for each column of the game. toFirst and toLast make the
 * first or last element current, next moves on; past the last element there is no current one.
 */
public class meineListe {

	private static class Knoten {
		Object inhalt;
		Knoten naechster;

		Knoten(Object pInhalt) {
			inhalt = pInhalt;
		}
	}

	private Knoten erster, letzter, aktuell;

	public boolean isEmpty() {
		return erster == null;
	}

	public boolean hasAccess() {
		return aktuell != null;
	}

	public void toFirst() {
		aktuell = erster;
	}

	public void toLast() {
		aktuell = letzter;
	}

	public void next() {
		if (aktuell != null) {
			aktuell = aktuell.naechster;
		}
	}

	public Object getObject() {
		if (aktuell == null) {
			return null;
		}
		return aktuell.inhalt;
	}

	// Adds at the end; the current position stays where it was.
	public void append(Object pObject) {
		Knoten neu = new Knoten(pObject);
		if (erster == null) {
			erster = neu;
		} else {
			letzter.naechster = neu;
		}
		letzter = neu;
	}

	// Takes the current element out; the one after it becomes current.
	public void remove() {
		if (aktuell == null) {
			return;
		}
		if (aktuell == erster) {
			erster = aktuell.naechster;
		} else {
			Knoten vorher = erster;
			// Nodes keep no back link, so the predecessor is found by walking from the head;
			// aktuell must be in this list or the walk runs off the end.
			while (vorher.naechster != aktuell) {
				vorher = vorher.naechster;
			}
			vorher.naechster = aktuell.naechster;
			if (aktuell == letzter) {
				letzter = vorher;
			}
		}
		// Removing the only element empties the list, so the tail must be cleared as well.
		if (erster == null) {
			letzter = null;
		}
		// The removed node still holds its own link, so this reaches its successor; removing the
		// last element leaves no current one.
		aktuell = aktuell.naechster;
	}
}
