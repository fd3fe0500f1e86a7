/*
 * Menu screen that opens the database for writing. It copies the credit count and the foto2 to
 * foto11 flags of row 1 into the static MyDatabase.Data fields that other screens read. It also
 * starts loading a banner ad and an interstitial. Four buttons lead on: resume starts
 * MainActivity, after the interstitial when one is loaded; new game first resets the credits to
 * 3000; the other two open Gallery and Istruzioni.
 */
package garverex.poker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Menu extends Activity {

	boolean isBackVisible1 = false;
	boolean isBackVisible2 = false;
	boolean isBackVisible3 = false;
	boolean isBackVisible4 = false;
	boolean isBackVisible5 = false;
	boolean changeCarta1 = false;
	boolean changeCarta2 = false;
	boolean changeCarta3 = false;
	boolean changeCarta4 = false;
	boolean changeCarta5 = false;
	Deck deck = new Deck();
	Card C;
	MyDatabase db;
	InterstitialAd mInterstitialAd;
	/**
	 * Set only by the resume button. onAdClosed checks it, so an interstitial shown by onAdLoaded
	 * as soon as it arrived just returns to this menu when dismissed, while one shown on resume
	 * goes on to MainActivity.
	 */
	boolean resumeAfterAd = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		db = new MyDatabase(this);

		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		mInterstitialAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
				mInterstitialAd.show();
		    }
			
			@Override
			public void onAdClosed() {
				if (resumeAfterAd) startActivity(new Intent(Menu.this, MainActivity.class));
			}
		});
		// The listener is already attached, so onAdLoaded shows the ad the moment this load
		// completes.
		requestNewInterstitial();
		
		
	      // Look up the AdView as a resource and load a request.
	      AdView adView = (AdView)this.findViewById(R.id.adView);

	      AdRequest adRequest = new AdRequest.Builder().build();

	      adView.loadAd(adRequest);
		
		// Swaps the constructor's read-only handle for a writable one. The new-game button's
		// updateCrediti depends on this, and the fetch below runs on the same handle.
		db.open();
		
		Cursor c = db.fetchCrediti(1);
		// With several rec 1 rows, the last row's values win. With none, Data keeps what it had,
		// so the photo flags stay null and the credits keep their previous value.
		if (c.moveToFirst()) {
			do {
				int credit = c.getInt(c.getColumnIndex("crediti"));
				MyDatabase.Data.foto2 = 
						c.getString(c.getColumnIndex("foto2"));
				MyDatabase.Data.foto3 = 
						c.getString(c.getColumnIndex("foto3"));
				MyDatabase.Data.foto4 = 
						c.getString(c.getColumnIndex("foto4"));
				MyDatabase.Data.foto5 = 
						c.getString(c.getColumnIndex("foto5"));
				MyDatabase.Data.foto6 = 
						c.getString(c.getColumnIndex("foto6"));
				MyDatabase.Data.foto7 = 
						c.getString(c.getColumnIndex("foto7"));
				MyDatabase.Data.foto8 = 
						c.getString(c.getColumnIndex("foto8"));
				MyDatabase.Data.foto9 = 
						c.getString(c.getColumnIndex("foto9"));
				MyDatabase.Data.foto10 = 
						c.getString(c.getColumnIndex("foto10"));
				MyDatabase.Data.foto11 = 
						c.getString(c.getColumnIndex("foto11"));
				MyDatabase.Data.crediti = credit;
			} while(c.moveToNext());
		}
		c.close();
		
		Button rip = (Button)findViewById(R.id.riprendi);
		rip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Intent intent = new Intent(Menu.this, MainActivity.class);
				// With an ad ready, MainActivity is started later by onAdClosed instead of here,
				// so the game does not open beneath the ad.
				if (mInterstitialAd.isLoaded()) { 
					resumeAfterAd = true;
			    	mInterstitialAd.show();
				}
				else { 
					startActivity(intent);
				}
			}
		});
		
		Button gall = (Button)findViewById(R.id.gallery);
		gall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Menu.this, Gallery.class);
				startActivity(intent);
			}
		});

		Button npar = (Button)findViewById(R.id.npartita);
		npar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Writes 3000 to row 1 and mirrors it in Data, so the stored and in-memory credit
				// counts agree without re-reading the row.
				db.updateCrediti(1, 3000);
				
				MyDatabase.Data.crediti = 3000;
				
				Intent intent = new Intent(Menu.this, MainActivity.class);
				startActivity(intent);
			}
		});

		Button istru = (Button)findViewById(R.id.istruzioni);
		istru.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Menu.this, Istruzioni.class);
				startActivity(intent);
			}
		});
		
		
	}

	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
	    .build();
	    mInterstitialAd.loadAd(adRequest);
	}

}
