/*
 * Builds the rating dialog from the activity_bewerten layout and wires up its two buttons and five
 * star images. getDialog switches the texts to English when sprache is 0; any other value keeps
 * the layout's own texts. It returns the dialog without showing it, so the caller must call
 * show(). Tapping stars one to four highlights that many stars and reveals the etRate field with a
 * request for suggestions. Tapping the fifth star closes the dialog and opens the app's store
 * listing, while both buttons only dismiss.
 */
package de.norreren.getthetwelves;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class Bewertung {

	public Dialog getDialog(final Context ctx, final int sprache){
		
		final Dialog dialog = new Dialog(ctx);
		dialog.setContentView(R.layout.activity_bewerten);
		// Not cancelable, so back presses and taps outside do not close it; only the two buttons
		// and the fifth star dismiss it.
		dialog.setCancelable(false);
		Button btRateRate = (Button)dialog.findViewById(R.id.btRateRate);
		
		// For sprache 0 the button label and prompt are overwritten with English; other values
		// leave the layout texts.
		if(sprache==0){btRateRate.setText("Rate");TextView tvInhalte = (TextView)dialog.findViewById(R.id.tvInhalte);tvInhalte.setText("We are looking forward to your positive rating. \n	Thank you. :-)");}
		
		btRateRate.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		
		Button btRateCancel = (Button)dialog.findViewById(R.id.btRateCancel);
		
		if(sprache==0){btRateCancel.setText("Cancel");}
		
		btRateCancel.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		// etRate starts with whatever visibility the layout gives it; stars one to four make it
		// visible.
		final EditText etRate = (EditText)dialog.findViewById(R.id.etRate);
		
		
		// The star views are final so each anonymous listener below can repaint all five on every
		// tap.
		final ImageView ivStern1 = (ImageView)dialog.findViewById(R.id.star1);
		final ImageView ivStern2 = (ImageView)dialog.findViewById(R.id.star2);
		final ImageView ivStern3 = (ImageView)dialog.findViewById(R.id.star3);
		final ImageView ivStern4 = (ImageView)dialog.findViewById(R.id.star4);
		final ImageView ivStern5 = (ImageView)dialog.findViewById(R.id.star5);
		
		
		
		
		// Stars one to four share one pattern: show etRate, set the German prompt (replaced by
		// English for sprache 0), then draw stars 1..n as stern_clicked and the rest as stern.
		// Example: tapping star 3 fills stars 1 to 3 and resets 4 and 5, so a lower tap after a
		// higher one clears the surplus.
		ivStern1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				etRate.setVisibility(View.VISIBLE);
				TextView tvInhalte = (TextView)dialog.findViewById(R.id.tvInhalte);
				tvInhalte.setText("Wir freuen uns über konstruktive Kritik und bitten Dich uns deine Verbesserungsvorschläge zu senden.");
				if(sprache==0){tvInhalte.setText("Please insert your suggestions to improve 'Get The Twelves'. Thank you.");}
				
				ivStern1.setImageResource(R.drawable.stern_clicked);
				ivStern2.setImageResource(R.drawable.stern);
				ivStern3.setImageResource(R.drawable.stern);
				ivStern4.setImageResource(R.drawable.stern);
				ivStern5.setImageResource(R.drawable.stern);
			}
		});
		
		ivStern2.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				etRate.setVisibility(View.VISIBLE);
				TextView tvInhalte = (TextView)dialog.findViewById(R.id.tvInhalte);
				tvInhalte.setText("Wir freuen uns über konstruktive Kritik und bitten Dich uns deine Verbesserungsvorschläge zu senden.");
				if(sprache==0){tvInhalte.setText("Please insert your suggestions to improve 'Get The Twelves'. Thank you.");}
				ivStern1.setImageResource(R.drawable.stern_clicked);
				ivStern2.setImageResource(R.drawable.stern_clicked);
				ivStern3.setImageResource(R.drawable.stern);
				ivStern4.setImageResource(R.drawable.stern);
				ivStern5.setImageResource(R.drawable.stern);
			}
		});
		
		ivStern3.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				etRate.setVisibility(View.VISIBLE);
				
				TextView tvInhalte = (TextView)dialog.findViewById(R.id.tvInhalte);
				tvInhalte.setText("Wir freuen uns über konstruktive Kritik und bitten Dich uns deine Verbesserungsvorschläge zu senden.");
				if(sprache==0){tvInhalte.setText("Please insert your suggestions to improve 'Get The Twelves'. Thank you.");}
				ivStern1.setImageResource(R.drawable.stern_clicked);
				ivStern2.setImageResource(R.drawable.stern_clicked);
				ivStern3.setImageResource(R.drawable.stern_clicked);
				ivStern4.setImageResource(R.drawable.stern);
				ivStern5.setImageResource(R.drawable.stern);
			}
		});
		
		ivStern4.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				etRate.setVisibility(View.VISIBLE);
				
				TextView tvInhalte = (TextView)dialog.findViewById(R.id.tvInhalte);
				tvInhalte.setText("Wir freuen uns über konstruktive Kritik und bitten Dich uns deine Verbesserungsvorschläge zu senden.");
				if(sprache==0){tvInhalte.setText("Please insert your suggestions to improve 'Get The Twelves'. Thank you.");}
				ivStern1.setImageResource(R.drawable.stern_clicked);
				ivStern2.setImageResource(R.drawable.stern_clicked);
				ivStern3.setImageResource(R.drawable.stern_clicked);
				ivStern4.setImageResource(R.drawable.stern_clicked);
				ivStern5.setImageResource(R.drawable.stern);
			}
		});
	
		// The fifth star skips etRate and the prompt, fills all stars and dismisses before
		// starting the store activity.
		ivStern5.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				ivStern1.setImageResource(R.drawable.stern_clicked);
				ivStern2.setImageResource(R.drawable.stern_clicked);
				ivStern3.setImageResource(R.drawable.stern_clicked);
				ivStern4.setImageResource(R.drawable.stern_clicked);
				ivStern5.setImageResource(R.drawable.stern_clicked);
				dialog.dismiss();
				
				// The market: URI needs an installed app that handles it; if none does,
				// startActivity throws ActivityNotFoundException and the catch opens the http
				// store page instead.
				try {
					ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=de.norreren.getthetwelves")));
				} catch (ActivityNotFoundException anfe) {
					ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=de.norreren.getthetwelves")));
				}
				
				
			}
		});
		
		return dialog;
	}
}
