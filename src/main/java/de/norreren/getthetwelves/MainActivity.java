/*
 * Main menu activity. It shows an intro layout for 2.5 seconds, then onCreatin reads the language,
 * launch count and sound setting from the "MyPrefs" preferences, switches to the main layout and
 * sets the sound icon. The public methods taking a View react to the menu buttons. They open
 * dialogs for game mode and background, the tutorial, credits, language and sound, or start other
 * activities. All settings are kept as strings under the keys Sprache, Aufrufe, Sound, GameBack
 * and GameMode and parsed to ints when read. sharedpreferences is assigned only in onCreatin, so
 * the handlers depend on that delayed setup having run first.
 */
package de.norreren.getthetwelves;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends ActionBarActivity {
    
    Button btStart, btHighscores, btCredits, btStartBlack;
    /**
     * Holds the most recently built dialog. Game selection, tutorial and rating each overwrite it,
     * so it refers only to the last of them shown.
     */
    Dialog dialog;
    ImageButton ivFb;
    /**
     * Created while the activity is constructed, so it posts to the UI thread, where warten may
     * replace the layout.
     */
    private Handler myHandler = new Handler ();
    /**
     * Page index of the tutorial dialog, advanced by its Next button and reset each time the
     * dialog is built.
     */
    int step = 0;
    /**
     * sprache 1 selects German texts and any other value gives English. aufrufe is the launch
     * count read in onCreatin, and each Start click raises it further in memory only.
     */
    int aufrufe, sprache = 0;
    private Zugriff zugriff;
    /**
     * Assigned only in onCreatin; every handler that reads or writes settings needs that
     * assignment to have happened.
     */
    SharedPreferences sharedpreferences;
    String auswahl = "Colour Skin";
    
    private static final String[] items = { "Click here :-)", "Colour Skin", "Black Skin" };
    
    /**
     * Runs the real setup once the intro delay has passed.
     */
    private Runnable warten = new Runnable () {
        public void run ()
        {
            onCreatin ();
        }
    };
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_intro);
        
        // Setup is deferred by 2500 ms so the intro layout stays on screen; onCreatin then swaps
        // in the main layout.
        myHandler.postDelayed (warten, 2500);
    }
    
    @Override
    protected void onDestroy () {
        // Dropping the pending runnable keeps onCreatin from running on an activity that has
        // already been destroyed within the 2.5 seconds.
        myHandler.removeCallbacks (warten);
        super.onDestroy ();
    }
    
    /**
     * Loads or initialises the stored settings in order (language, launch count, then the main
     * layout and sound icon). It may open the language, rating or sound dialogs on the way; these
     * are shown asynchronously while the rest of the method keeps running.
     */
    public void onCreatin ()
    {
        String MyPREFERENCES = "MyPrefs";
        sharedpreferences = getSharedPreferences (MyPREFERENCES, Context.MODE_PRIVATE);
        
        // A stored value that cannot be parsed leaves sprache at 0 and asks the user again; the
        // dialog's choice then rewrites the key.
        if (sharedpreferences.contains ("Sprache"))
        {
            try
            {
                sprache = Integer.valueOf (sharedpreferences.getString ("Sprache", ""));
            } catch (Exception e)
            {
                sprachAuswahlDialog ();
            }
        } else
        {
            // On first launch "0" is written before asking, so the key holds a number from the
            // start and the dialog's choice overwrites it.
            Editor editor = sharedpreferences.edit ();
            
            editor.putString ("Sprache", "0");
            
            editor.commit ();
            sprachAuswahlDialog ();
        }
        
        if (sharedpreferences.contains ("Aufrufe"))
        {
            try
            {
                // Each launch adds one to the stored count; the launch that stores 15 or 30 opens
                // the rating dialog.
                aufrufe = Integer.valueOf (sharedpreferences.getString ("Aufrufe", ""));
                aufrufe = aufrufe + 1;
                Editor editor = sharedpreferences.edit ();
                
                editor.putString ("Aufrufe", String.valueOf (aufrufe));
                
                editor.commit ();
                
                if (aufrufe == 15 || aufrufe == 30)
                {
                    bewertungDialog ();
                }
                
            } catch (Exception e)
            {
                // An unparsable count is reset to "0". aufrufe is never assigned on this path and
                // stays 0, so the welcome prompt still appears on the first Start click.
                Editor editor = sharedpreferences.edit ();
                
                editor.putString ("Aufrufe", "0");
                
                editor.commit ();
            }
        } else
        {
            // First launch stores "0" and leaves aufrufe at 0, which is what makes btStartClicked
            // offer the tutorial.
            Editor editor = sharedpreferences.edit ();
            
            editor.putString ("Aufrufe", "0");
            
            editor.commit ();
        }
        
        // The main layout must be in place before the btSound lookups below, since findViewById
        // searches the current content view.
        setContentView (R.layout.activity_main);
        // Reads one value from the data file into auswahl and closes the access straight after, so
        // no file handle stays open.
        zugriff = new Zugriff (this, "datensammlung.dat");
        auswahl = zugriff.nurSpalteRueckgabeLesen ();
        zugriff.close ();
        
        int sound = 0;
        
        try
        {
            // A missing or unparsable sound value leaves sound at 0, so the icon shows "off" while
            // soundDialog asks the user. The dialog's buttons then replace the icon.
            sound = Integer.valueOf (sharedpreferences.getString ("Sound", ""));
        } catch (Exception e)
        {
            soundDialog ();
        }
        
        // Any parsed value other than 0 shows the "on" icon; for example a stored "1" gives
        // soundon.
        if (sound == 0)
        {
            
            Button bt = (Button) findViewById (R.id.btSound);
            
            bt.setBackgroundDrawable (getResources ().getDrawable (R.drawable.soundoff));
        } else
        {
            
            Button bt = (Button) findViewById (R.id.btSound);
            
            bt.setBackgroundDrawable (getResources ().getDrawable (R.drawable.soundon));
        }
    }
    
    /**
     * Short-toast helper used by the dialogs and buttons to confirm a choice.
     */
    public void toasten (String pText)
    {
        Toast.makeText (this, pText, Toast.LENGTH_SHORT).show ();
    }
    
    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater ().inflate (R.menu.menu_main, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        int id = item.getItemId ();
        
        // The settings entry is consumed with no action; other items go to the default handling.
        if (id == R.id.action_settings)
        {
            return true;
        }
        
        return super.onOptionsItemSelected (item);
    }
    
    /**
     * Shows a fixed, non-cancelable credits text; only its Okay button closes it.
     */
    public void CreditDialog ()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder (this);
        
        // set title
        
        alertDialogBuilder.setTitle ("Credits");
        // set dialog message
        
        alertDialogBuilder.setMessage ("\u00A9 2015\nSample Studio\n12345 Exampletown, Germany\nChief Executive Officer:\nJane Doe\nSupport:\nsupport@studio.example").setCancelable (false).setPositiveButton ("Okay",
                
        new DialogInterface.OnClickListener () {
            
            public void onClick (
                DialogInterface dialog,
                int id)
            
            {
                
                dialog.cancel ();
                
            }
            
        });
        
        AlertDialog alertDialog = alertDialogBuilder.create ();
        
        alertDialog.show ();
    }
    
    /**
     * Non-cancelable, so the user must pick one of the two buttons. Each one writes the setting,
     * confirms it by toast and updates the icon on the main layout.
     */
    public void soundDialog ()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder (this);
        
        alertDialog.setCancelable (false);
        
        alertDialog.setTitle ("Sound");
        
        // OFF sits on the negative button and writes "0"; ON on the positive button writes "1".
        alertDialog.setNegativeButton ("OFF", new DialogInterface.OnClickListener () {
            public void onClick (
                DialogInterface dialog,
                int which) {
                
                dialog.cancel ();
                
                Editor editor = sharedpreferences.edit ();
                
                editor.putString ("Sound", "0");
                
                editor.commit ();
                
                toasten ("Sound OFF");
                
                Button bt = (Button) findViewById (R.id.btSound);
                
                bt.setBackgroundDrawable (getResources ().getDrawable (R.drawable.soundoff));
                
            }
        });
        
        alertDialog.setPositiveButton ("ON", new DialogInterface.OnClickListener () {
            public void onClick (
                DialogInterface dialog,
                int which) {
                dialog.cancel ();
                Editor editor = sharedpreferences.edit ();
                
                editor.putString ("Sound", "1");
                
                editor.commit ();
                
                toasten ("Sound ON");
                
                Button bt = (Button) findViewById (R.id.btSound);
                
                bt.setBackgroundDrawable (getResources ().getDrawable (R.drawable.soundon));
            }
        });
        
        alertDialog.show ();
    }
    
    /**
     * Opens the mode and background selection. On the first Start click of a session whose launch
     * count is 0, it also offers the tutorial. The increment afterwards keeps that offer from
     * repeating until the activity is created again.
     */
    public void btStartClicked (View v) {
        
        dialog = erzeugeSpielAuswahl ();
        dialog.setOwnerActivity (this);
        dialog.show ();
        
        if (aufrufe == 0)
        {
            begruessung ();
        }
        aufrufe++;
        
    }
    
    /**
     * Opens the highscore screen only once the stored value is something other than "0"; otherwise
     * it only toasts a hint.
     */
    public void btHighscoreClicked (View v) {
        String highscore;
        
        VerwaltungZwei v2 = new VerwaltungZwei (this, "verwaltungzwei.dat");
        try
        {
            highscore = v2.nurSpalteAbbrechenLesen ();
        } catch (Exception e)
        {
            // A failed read counts as no finished game, and "0" is written back so the next read
            // finds a value.
            highscore = "0";
            v2.nurSpalteAbbrechenAktualisieren ("0");
        }
        
        if (highscore.equals ("0") == false)
        {
            Intent intent = new Intent (this, highscores.class);
            startActivity (intent);
        } else
        {
            toasten ("Finish your first game to open 'SCORES'");
        }
    }
    
    public void btCreditsClicked (View v)
    {
        CreditDialog ();
    }
    
    /**
     * Builds the game selection dialog. The two mode buttons store GameMode and start the game.
     * The three background buttons store GameBack and mark the chosen one with white text, leaving
     * the others black. Choosing a background keeps the dialog open.
     */
    private Dialog erzeugeSpielAuswahl ()
    {
        final Dialog dialog = new Dialog (this);
        dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
        dialog.setContentView (R.layout.activity_spielauswahl);
        int skin = 0;
        
        try
        {
            // If the value is missing or unparsable, "0" is written, so Regular is both the one
            // highlighted and the one stored.
            skin = Integer.valueOf (sharedpreferences.getString ("GameBack", ""));
            
        } catch (Exception e)
            
        {
            Editor editor = sharedpreferences.edit ();
            
            editor.putString ("GameBack", "0");
            
            editor.commit ();
        }
        
        // Only values 0, 1 and 2 highlight a button; any other stored number shows none as
        // selected.
        if (skin == 0)
        {
            final Button btRegular = (Button) dialog.findViewById (R.id.btRegular);
            
            btRegular.setTextColor (Color.parseColor ("#FFFFFF"));
        }
        
        if (skin == 1)
        {
            final Button btRedEdition = (Button) dialog.findViewById (R.id.btRedEdition);
            
            btRedEdition.setTextColor (Color.parseColor ("#FFFFFF"));
        }
        
        if (skin == 2)
        {
            final Button btColorFlash = (Button) dialog.findViewById (R.id.btColorFlash);
            
            btColorFlash.setTextColor (Color.parseColor ("#FFFFFF"));
        }
        
        Button btNormal = (Button) dialog.findViewById (R.id.btNormal);
        
        // commit() writes synchronously, so GameMode ("0" here, "1" for Arcade) is stored before
        // the game activity is started.
        btNormal.setOnClickListener (new View.OnClickListener () {
            
            @Override
            public void onClick (View v) {
                
                dialog.dismiss ();
                
                Editor editor = sharedpreferences.edit ();
                
                editor.putString ("GameMode", "0");
                
                editor.commit ();
                gamestart ();
            }
            
        });
        
        Button btArcade = (Button) dialog.findViewById (R.id.btArcade);
        
        btArcade.setOnClickListener (new View.OnClickListener () {
            
            @Override
            public void onClick (View v) {
                
                dialog.dismiss ();
                
                Editor editor = sharedpreferences.edit ();
                
                editor.putString ("GameMode", "1");
                
                editor.commit ();
                
                gamestart ();
            }
            
        });
        
        // Each background handler stores its number (Red Edition 1, Regular 0, Color Flash 2) and
        // recolours all three buttons, so exactly one shows white after a tap.
        final Button btRedEdition = (Button) dialog.findViewById (R.id.btRedEdition);
        
        btRedEdition.setOnClickListener (new View.OnClickListener () {
            
            @Override
            public void onClick (View v) {
                
                Editor editor = sharedpreferences.edit ();
                
                editor.putString ("GameBack", "1");
                
                editor.commit ();
                
                btRedEdition.setTextColor (Color.parseColor ("#FFFFFF"));
                
                Button btRegular = (Button) dialog.findViewById (R.id.btRegular);
                
                btRegular.setTextColor (Color.parseColor ("#000000"));
                
                Button btColorFlash = (Button) dialog.findViewById (R.id.btColorFlash);
                
                btColorFlash.setTextColor (Color.parseColor ("#000000"));
                
            }
            
        });
        final Button btRegular = (Button) dialog.findViewById (R.id.btRegular);
        
        btRegular.setOnClickListener (new View.OnClickListener () {
            
            @Override
            public void onClick (View v) {
                
                Editor editor = sharedpreferences.edit ();
                
                editor.putString ("GameBack", "0");
                
                editor.commit ();
                
                btRegular.setTextColor (Color.parseColor ("#FFFFFF"));
                
                Button btRedEdition = (Button) dialog.findViewById (R.id.btRedEdition);
                
                btRedEdition.setTextColor (Color.parseColor ("#000000"));
                
                Button btColorFlash = (Button) dialog.findViewById (R.id.btColorFlash);
                
                btColorFlash.setTextColor (Color.parseColor ("#000000"));
                
            }
            
        });
        
        final Button btColorFlash = (Button) dialog.findViewById (R.id.btColorFlash);
        
        btColorFlash.setOnClickListener (new View.OnClickListener () {
            
            @Override
            public void onClick (View v) {
                
                Editor editor = sharedpreferences.edit ();
                
                editor.putString ("GameBack", "2");
                
                editor.commit ();
                
                btColorFlash.setTextColor (Color.parseColor ("#FFFFFF"));
                
                Button btRedEdition = (Button) dialog.findViewById (R.id.btRedEdition);
                
                btRedEdition.setTextColor (Color.parseColor ("#000000"));
                
                Button btRegular = (Button) dialog.findViewById (R.id.btRegular);
                
                btRegular.setTextColor (Color.parseColor ("#000000"));
                
            }
            
        });
        
        return dialog;
    }
    
    /**
     * Starts the game screen on top of this menu.
     */
    public void gamestart ()
    {
        Intent intent = new Intent (this, game.class);
        
        startActivity (intent);
    }
    
    /**
     * Handler taking a View for the tutorial button; btTutorialClicked2 does the same for callers
     * without a View.
     */
    public void btTutorial (View v) {
        
        dialog = erzeugeTutDialog ();
        dialog.setOwnerActivity (this);
        dialog.show ();
    }
    
    /**
     * Same as btTutorial, but callable from code, as the welcome prompt's tutorial button does.
     */
    public void btTutorialClicked2 () {
        
        dialog = erzeugeTutDialog ();
        dialog.setOwnerActivity (this);
        dialog.show ();
    }
    
    /**
     * The eight-page tutorial. step is a field, not local to the dialog, so it is reset to 0 here
     * and every opening starts at page 1, even after the dialog was closed part-way through.
     */
    private Dialog erzeugeTutDialog ()
    {
        step = 0;
        final Dialog dialog = new Dialog (this);
        
        dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
        
        dialog.setContentView (R.layout.activity_tut);
        
        final TextView tvAnweisung = (TextView) dialog.findViewById (R.id.tvAnweisung);
        
        // The layout's own text is the English first page; only German replaces it here.
        if (sprache == 1)
        {
            tvAnweisung.setText ("Steine fallen von oben nach unten.");
        }
        
        final ImageView ivBild = (ImageView) dialog.findViewById (R.id.ivBild);
        
        final Button btWeiter = (Button) dialog.findViewById (R.id.btWeiter);
        
        // The first page is labelled 1/8; each click then labels the next page before the step
        // check below.
        btWeiter.setText ("Next (1/8)");
        
        if (sprache == 1)
        {
            btWeiter.setText ("Weiter (1/8)");
        }
        
        btWeiter.setOnClickListener (new View.OnClickListener () {
            
            @Override
            public void onClick (View v) {
                
                // The label uses step + 2 because it names the page about to be shown. For
                // example, the first click, with step 0, sets "Next (2/8)", shows tut01 and moves
                // step to 1.
                btWeiter.setText ("Next (" + String.valueOf (step + 2) + "/8)");
                
                if (sprache == 1)
                {
                    btWeiter.setText ("Weiter (" + String.valueOf (step + 2) + "/8)");
                }
                // Each branch shows the next image and text and advances step by one, so clicks
                // with step 0 to 7 show tut01 to tut08 in order.
                if (step == 0)
                {
                    ivBild.setImageResource (R.drawable.tut01);
                    
                    step++;
                    
                    tvAnweisung.setText ("Get 12 from the same Color.");
                    
                    if (sprache == 1)
                    {
                        tvAnweisung.setText ("F\u00FCge Steine der selben Farbe zur Zahl 12 zusammen.");
                    }
                    
                } else if (step == 1)
                {
                    ivBild.setImageResource (R.drawable.tut02);
                    
                    step++;
                    tvAnweisung.setText ("Do not collect more than 12. The Box will be locked.");
                    
                    if (sprache == 1)
                    {
                        tvAnweisung.setText ("Versuche gr\u00F6\u00DFere Zahlen zu vermeiden, da das Feld sonst gesperrt wird.");
                    }
                    
                } else if (step == 2)
                {
                    ivBild.setImageResource (R.drawable.tut03);
                    
                    step++;
                    tvAnweisung.setText ("Stones will drop above the locked Boxes.");
                    
                    if (sprache == 1)
                    {
                        tvAnweisung.setText ("Weitere Steine positionieren sich oberhalb des gesperrten Felds.");
                    }
                    
                } else if (step == 3)
                {
                    ivBild.setImageResource (R.drawable.tut04);
                    
                    step++;
                    tvAnweisung.setText ("Swipe horizontal to bring the next stone in the correct Position.");
                    
                    if (sprache == 1)
                    {
                        tvAnweisung.setText ("Streiche horizontal \u00FCber dein Display um die gew\u00FCnschte Position zu erreichen.");
                    }
                    
                } else if (step == 4)
                {
                    ivBild.setImageResource (R.drawable.tut05);
                    
                    step++;
                    
                    tvAnweisung.setText ("Swipe down to let the stone fall. DoubleTap works as well.");
                    
                    if (sprache == 1)
                    {
                        tvAnweisung.setText ("Ziehe den Stein nach unten um ihn fallen zu lassen. Doppelklicken funktioniert auch.");
                    }
                    
                } else if (step == 5)
                {
                    ivBild.setImageResource (R.drawable.tut06);
                    
                    step++;
                    tvAnweisung.setText ("The box will be free. Your Score will raise: +12");
                    
                    if (sprache == 1)
                    {
                        tvAnweisung.setText ("Das Feld wird wieder frei und dein Score steigt um +12.");
                    }
                    
                } else if (step == 6)
                {
                    ivBild.setImageResource (R.drawable.tut07);
                    
                    step++;
                    tvAnweisung.setText ("Swipe up to store a stone in the Storage-Box.");
                    
                    if (sprache == 1)
                    {
                        tvAnweisung.setText ("Streiche nach oben um einen Stein f\u00FCr sp\u00E4ter zwischenzuspeichern.");
                    }
                    
                } else if (step == 7)
                {
                    
                    ivBild.setImageResource (R.drawable.tut08);
                    
                    step++;
                    
                    // On the last page the "Next" label set above is replaced, so with step 7 the
                    // button reads "Finish" instead of a page count.
                    btWeiter.setText ("Finish");
                    
                    if (sprache == 1)
                    {
                        btWeiter.setText ("Schlie\u00DFen");
                    }
                    
                    tvAnweisung.setText ("Swipe up again to switch the stones.");
                    
                    if (sprache == 1)
                    {
                        tvAnweisung.setText ("Wechsel die Steine durch nochmaliges Streichen nach oben.");
                    }
                    
                } else
                {
                    // The click after the last page closes the dialog and resets step for the next
                    // opening.
                    dialog.dismiss ();
                    step = 0;
                }
                
            }
            
        });
        
        return dialog;
    }
    
    /**
     * Opens the store page of the pro app, first by the market scheme and, failing that, in a
     * browser.
     */
    public void btProClicked (View v) {
        String url = "market://details?id=de.norreren.getthetwelvespro";
        
        try
        {
            startActivity (new Intent (Intent.ACTION_VIEW, Uri.parse (url)));
        } catch (ActivityNotFoundException e)
        {
            // If Play Store is not installed,
            
            // open URL in browser
            
            startActivity (new Intent (Intent.ACTION_VIEW, Uri.parse ("http://play.google.com/store/apps/details?id=de.norreren.getthetwelvespro")));
        }
    }
    
    /**
     * Offers the tutorial in the current language; only the Yes button opens it, and No just
     * closes the prompt.
     */
    public void begruessung ()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder (this);
        
        alertDialog.setTitle ("Welcome :)");
        
        alertDialog.setMessage ("Do you want to try out the Tutorial first?");
        
        if (sprache == 1)
        {
            alertDialog.setTitle ("Willkommen :)");
            
            alertDialog.setMessage ("M\u00F6chtest du kurz das Tutorial ausprobieren?");
        }
        
        String ja = "Yes";
        
        String nein = "No";
        
        if (sprache == 1)
        {
            ja = "Ja";
            nein = "Nein";
        }
        
        // Yes is placed on the negative button and No on the positive one; the Yes handler is the
        // one that opens the tutorial.
        alertDialog.setNegativeButton (ja, new DialogInterface.OnClickListener () {
            
            public void onClick (DialogInterface dialog, int which) {
                
                dialog.cancel ();
                
                btTutorialClicked2 ();
            }
            
        });
        
        alertDialog.setPositiveButton (nein, new DialogInterface.OnClickListener () {
            public void onClick (
                DialogInterface dialog,
                int which) {
                dialog.cancel ();
            }
        });
        
        alertDialog.show ();
    }
    
    public void sprachAuswahlDialogAufrufen (View v)
    {
        sprachAuswahlDialog ();
    }
    
    /**
     * Non-cancelable, so a language is always chosen. English stores 0 and Deutsch stores 1, and
     * sprache is updated at once, so texts built afterwards, such as the tutorial, use the new
     * language.
     */
    public void sprachAuswahlDialog ()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder (this);
        
        alertDialog.setCancelable (false);
        
        alertDialog.setTitle ("Language / Sprache");
        
        alertDialog.setNegativeButton ("English", new DialogInterface.OnClickListener () {
            
            public void onClick (DialogInterface dialog, int which) {
                
                dialog.cancel ();
                
                Editor editor = sharedpreferences.edit ();
                
                editor.putString ("Sprache", String.valueOf (0));
                
                editor.commit ();
                
                sprache = 0;
                
                toasten ("Language: English");
                
            }
            
        });
        
        alertDialog.setPositiveButton ("Deutsch", new DialogInterface.OnClickListener () {
            
            public void onClick (DialogInterface dialog, int which) {
                dialog.cancel ();
                Editor editor = sharedpreferences.edit ();
                
                editor.putString ("Sprache", String.valueOf (1));
                
                editor.commit ();
                
                sprache = 1;
                
                toasten ("Sprache: Deutsch");
            }
            
        });
        
        alertDialog.show ();
    }
    
    public void bewertungDialog ()
    {
        // The rating dialog is built by Bewertung for the current language and kept in the shared
        // dialog field.
        dialog = new Bewertung ().getDialog (this, sprache);
        dialog.setOwnerActivity (this);
        dialog.show ();
    }
    
    /**
     * Toggles the sound setting between "0" and "1" and swaps the icon to match. For example, a
     * stored "1" becomes "0" with the soundoff icon.
     */
    public void btSoundClicked (View v)
    {
        int sound = 0;
        try
        {
            sound = Integer.valueOf (sharedpreferences.getString ("Sound", ""));
        } catch (Exception e)
        {
            // An unparsable value is first reset to "0". sound stays 0, so the toggle below then
            // stores "1", and the result is sound on.
            Editor editor = sharedpreferences.edit ();
            
            editor.putString ("Sound", "0");
            
            editor.commit ();
        }
        if (sound == 0)
        {
            Editor editor = sharedpreferences.edit ();
            
            editor.putString ("Sound", "1");
            
            editor.commit ();
            
            toasten ("Sound ON");
            
            Button bt = (Button) findViewById (R.id.btSound);
            
            bt.setBackgroundDrawable (getResources ().getDrawable (R.drawable.soundon));
        } else
        {
            Editor editor = sharedpreferences.edit ();
            
            editor.putString ("Sound", "0");
            
            editor.commit ();
            
            toasten ("Sound OFF");
            
            Button bt = (Button) findViewById (R.id.btSound);
            
            bt.setBackgroundDrawable (getResources ().getDrawable (R.drawable.soundoff));
        }
    }
}
