/*
 * Runs one draw-poker round per screen. The start button deals five cards from a fresh Deck into
 * five image slots and a shared cards array. Tapping a card flips it and marks it for replacement,
 * and the change button draws one new card per marked slot. After the draw, the Hand built from
 * the array is shown as a toast, and the static score value in MyDatabase.Data sets the credit
 * change. Credits and background unlocks are then written through the open MyDatabase, and 2.4
 * seconds later onResume rebuilds everything through onCreate.
 */
package garverex.poker;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
    private static final String LOG_TAG = "InterstitialAdSample";
    /**
     * Last card drawn; the deal and change loops overwrite it on every draw and copy it into the
     * cards array.
     */
    Card currentCard;
    /**
     * Opened in onCreate and replaced on each later onCreate; the change listener writes credits
     * and unlock flags for row 1 through it.
     */
    MyDatabase db;
    /**
     * Replaced with a new Deck on every onCreate; the deal and change loops stop on its remaining
     * count, so both rely on it being untouched between the deal and the draw.
     */
    Deck deck;
    /**
     * Per-slot flip state: true while the back image of that slot is showing. Each is toggled only
     * by its own card listener and cleared by onCreate.
     */
    boolean isBackVisible1 = false;
    boolean isBackVisible2 = false;
    boolean isBackVisible3 = false;
    boolean isBackVisible4 = false;
    boolean isBackVisible5 = false;
    /**
     * Per-slot replacement marks read by the change listener; each card listener sets its mark to
     * the same value as its isBackVisible flag, so a face-down card is the one that gets replaced.
     */
    boolean changeCarta1 = false;
    boolean changeCarta2 = false;
    boolean changeCarta3 = false;
    boolean changeCarta4 = false;
    boolean changeCarta5 = false;



    /**
     * onResume calls onCreate(null) unless a dealt hand waits for its change, so each resume
     * starts a new hand with a new deck and cleared flags, but a hand in progress is kept and
     * cannot be skipped unscored.
     */
    @Override
    protected void onResume() {

        super.onResume();
        // Before the first hand and after a draw the change button is invisible, so onCreate runs
        // again. This includes the first resume after launch, since onCreate has just hidden the
        // button, and the direct onResume call made 2.4 s after a draw.
        if (findViewById(R.id.change).getVisibility() != View.VISIBLE) {
            onCreate(null);
        }

    }
    /**
     * Every call reinflates the layout, reloads the ad, builds a new Deck and opens the database
     * again, closing the one it opened before.
     */
    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Reinflating replaces every view, so the listeners attached below belong to the new views
        // and the old ones go away with the old layout.
        setContentView(R.layout.activity_main);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Holds the five cards of the current hand; it is local, so each onCreate gives its new
        // listeners their own array, and it holds nulls until the start button deals.
        final Card[] cards = new Card[5];
        deck = new Deck();
        if (db != null) db.close();
        db = new MyDatabase(this);
        db.open();
            // Clearing all ten flags makes the new hand start with every card face up and
            // unmarked, matching the freshly inflated views.
            isBackVisible1 = false;
            isBackVisible2 = false;
            isBackVisible3 = false;
            isBackVisible4 = false;
            isBackVisible5 = false;
            changeCarta1 = false;
            changeCarta2 = false;
            changeCarta3 = false;
            changeCarta4 = false;
            changeCarta5 = false;
        Button btn = (Button) findViewById(R.id.start);
        final Button cred = (Button) findViewById(R.id.credit);
        // The checks run in order and each match overwrites the background set before it, so the
        // highest unlocked picture wins: with foto3 and foto6 both "X", foto6 is shown. Each
        // static field must be non-null here, as equals is called on it.
        if (MyDatabase.Data.foto2.equals("X")) {
            RelativeLayout background = (RelativeLayout) findViewById(R.id.sandro);
            background.setBackgroundResource(R.drawable.foto2);
        }
        if (MyDatabase.Data.foto3.equals("X")) {
            RelativeLayout background = (RelativeLayout) findViewById(R.id.sandro);
            background.setBackgroundResource(R.drawable.foto3);
        }
        if (MyDatabase.Data.foto4.equals("X")) {
            RelativeLayout background = (RelativeLayout) findViewById(R.id.sandro);
            background.setBackgroundResource(R.drawable.foto4);
        }
        if (MyDatabase.Data.foto5.equals("X")) {
            RelativeLayout background = (RelativeLayout) findViewById(R.id.sandro);
            background.setBackgroundResource(R.drawable.foto5);
        }
        if (MyDatabase.Data.foto6.equals("X")) {
            RelativeLayout background = (RelativeLayout) findViewById(R.id.sandro);
            background.setBackgroundResource(R.drawable.foto6);
        }
        if (MyDatabase.Data.foto7.equals("X")) {
            RelativeLayout background = (RelativeLayout) findViewById(R.id.sandro);
            background.setBackgroundResource(R.drawable.foto7);
        }
        if (MyDatabase.Data.foto8.equals("X")) {
            RelativeLayout background = (RelativeLayout) findViewById(R.id.sandro);
            background.setBackgroundResource(R.drawable.foto8);
        }
        if (MyDatabase.Data.foto9.equals("X")) {
            RelativeLayout background = (RelativeLayout) findViewById(R.id.sandro);
            background.setBackgroundResource(R.drawable.foto9);
        }
        if (MyDatabase.Data.foto10.equals("X")) {
            RelativeLayout background = (RelativeLayout) findViewById(R.id.sandro);
            background.setBackgroundResource(R.drawable.foto10);
        }
        if (MyDatabase.Data.foto11.equals("X")) {
            RelativeLayout background = (RelativeLayout) findViewById(R.id.sandro);
            background.setBackgroundResource(R.drawable.foto11);
        }
        // The credit button shows the static credit total, which the change listener updates after
        // each draw.
        cred.setText(String.valueOf(MyDatabase.Data.crediti));
        View b = findViewById(R.id.change);
        // Hidden until a hand is dealt; onResume also reads this visibility to decide whether to
        // rebuild the screen.
        b.setVisibility(View.INVISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
			public void onClick(View v) {

                // slot picks the image view and array index for the card just drawn; it advances
                // from 1 to 5 and stops advancing at 5.
                int slot = 1;
                System.out.println(deck.getTotalCards());
                // deal until five cards have left the deck
                while (deck.getTotalCards() != 47) {
                    // Each pass draws exactly one card, so with a deck starting at 52 the loop
                    // runs five times and fills slots 1 to 5 in order.
                    currentCard = deck.drawFromDeck();
                    cards[slot - 1] = currentCard;
                    switch(slot) {
                        case 1:
                            ImageView img = (ImageView) findViewById(R.id.carta1);
                            // The drawable is looked up by the card's toString() text as a
                            // resource name in this package, so each card's string has to match a
                            // drawable file name.
                            img.setImageResource(getBaseContext().getResources().getIdentifier(currentCard.toString(), "drawable", getBaseContext().getPackageName()));
                            slot++;
                            break;

                        case 2:

                            ImageView img2 = (ImageView) findViewById(R.id.carta2);
                            img2.setImageResource(getBaseContext().getResources().getIdentifier(currentCard.toString(), "drawable", getBaseContext().getPackageName()));
                            slot++;
                            break;
                        case 3:

                            ImageView img3 = (ImageView) findViewById(R.id.carta3);
                            img3.setImageResource(getBaseContext().getResources().getIdentifier(currentCard.toString(), "drawable", getBaseContext().getPackageName()));
                            slot++;
                            break;
                        case 4:

                            ImageView img4 = (ImageView) findViewById(R.id.carta4);
                            img4.setImageResource(getBaseContext().getResources().getIdentifier(currentCard.toString(), "drawable", getBaseContext().getPackageName()));
                            slot++;
                            break;
                        case 5:

                            ImageView img5 = (ImageView) findViewById(R.id.carta5);
                            img5.setImageResource(getBaseContext().getResources().getIdentifier(currentCard.toString(), "drawable", getBaseContext().getPackageName()));
                            break;
                    }


                }
                // Logs the dealt hand; toString() on a null entry would throw, so these lines rely
                // on the loop having filled all five slots.
                System.out.println(cards[0].toString());
                System.out.println(cards[1].toString());
                System.out.println(cards[2].toString());
                System.out.println(cards[3].toString());
                System.out.println(cards[4].toString());
                View v2 = findViewById(R.id.start);
                // Hiding start and showing change means a hand is dealt only once, and onResume
                // leaves the screen alone until the change is made.
                v2.setVisibility(View.GONE);
                View b = findViewById(R.id.change);
                b.setVisibility(View.VISIBLE);
            }
        });

        final ImageView car1 = (ImageView) findViewById(R.id.carta1);
        car1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // The front is the card face in slot 1 and carta1flip1 is its back; both animators
                // are loaded fresh on every tap and aimed at the pair according to the current
                // side.
                final ImageView imgFront = (ImageView) findViewById(R.id.carta1);
                final ImageView imgBack = (ImageView) findViewById(R.id.carta1flip1);

                final AnimatorSet setRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                        R.animator.flight_right_out);
                final AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                        R.animator.flight_left_in);

                // The first tap turns the card face down and marks it for replacement; a second
                // tap turns it face up and unmarks it, so the flip flag and the mark change
                // together.
                if (!isBackVisible1) {
                    setRightOut.setTarget(imgFront);
                    setLeftIn.setTarget(imgBack);
                    setRightOut.start();
                    setLeftIn.start();
                    isBackVisible1 = true;
                    changeCarta1 = true;
                }
                else {
                    setRightOut.setTarget(imgBack);
                    setLeftIn.setTarget(imgFront);
                    setRightOut.start();
                    setLeftIn.start();
                    isBackVisible1 = false;
                    changeCarta1 = false;
                }
            }
        });
        // Same flip-and-mark toggle as slot 1, using carta2 and carta1flip2 with isBackVisible2
        // and changeCarta2.
        final ImageView car2 = (ImageView) findViewById(R.id.carta2);
        car2.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                final ImageView imgFront = (ImageView) findViewById(R.id.carta2);
                final ImageView imgBack = (ImageView) findViewById(R.id.carta1flip2);

                final AnimatorSet setRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                        R.animator.flight_right_out);
                final AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                        R.animator.flight_left_in);

                if (!isBackVisible2) {
                    setRightOut.setTarget(imgFront);
                    setLeftIn.setTarget(imgBack);
                    setRightOut.start();
                    setLeftIn.start();
                    isBackVisible2 = true;
                    changeCarta2 = true;
                }
                else {
                    setRightOut.setTarget(imgBack);
                    setLeftIn.setTarget(imgFront);
                    setRightOut.start();
                    setLeftIn.start();
                    isBackVisible2 = false;
                    changeCarta2 = false;
                }
            }
        });
        // Same toggle for slot 3, using carta3, carta1flip3, isBackVisible3 and changeCarta3.
        final ImageView car3 = (ImageView) findViewById(R.id.carta3);
        car3.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                final ImageView imgFront = (ImageView) findViewById(R.id.carta3);
                final ImageView imgBack = (ImageView) findViewById(R.id.carta1flip3);

                final AnimatorSet setRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                        R.animator.flight_right_out);
                final AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                        R.animator.flight_left_in);

                if (!isBackVisible3) {
                    setRightOut.setTarget(imgFront);
                    setLeftIn.setTarget(imgBack);
                    setRightOut.start();
                    setLeftIn.start();
                    isBackVisible3 = true;
                    changeCarta3 = true;
                }
                else {
                    setRightOut.setTarget(imgBack);
                    setLeftIn.setTarget(imgFront);
                    setRightOut.start();
                    setLeftIn.start();
                    isBackVisible3 = false;
                    changeCarta3 = false;
                }
            }
        });
        // Same toggle for slot 4, using carta4, carta1flip4, isBackVisible4 and changeCarta4.
        final ImageView car4 = (ImageView) findViewById(R.id.carta4);
        car4.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                final ImageView imgFront = (ImageView) findViewById(R.id.carta4);
                final ImageView imgBack = (ImageView) findViewById(R.id.carta1flip4);

                final AnimatorSet setRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                        R.animator.flight_right_out);
                final AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                        R.animator.flight_left_in);

                if (!isBackVisible4) {
                    setRightOut.setTarget(imgFront);
                    setLeftIn.setTarget(imgBack);
                    setRightOut.start();
                    setLeftIn.start();
                    isBackVisible4 = true;
                    changeCarta4 = true;
                }
                else {
                    setRightOut.setTarget(imgBack);
                    setLeftIn.setTarget(imgFront);
                    setRightOut.start();
                    setLeftIn.start();
                    isBackVisible4 = false;
                    changeCarta4 = false;
                }
            }
        });
        // Same toggle for slot 5, using carta5, carta1flip5, isBackVisible5 and changeCarta5.
        final ImageView car5 = (ImageView) findViewById(R.id.carta5);
        car5.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                final ImageView imgFront = (ImageView) findViewById(R.id.carta5);
                final ImageView imgBack = (ImageView) findViewById(R.id.carta1flip5);

                final AnimatorSet setRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                        R.animator.flight_right_out);
                final AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                        R.animator.flight_left_in);

                if (!isBackVisible5) {
                    setRightOut.setTarget(imgFront);
                    setLeftIn.setTarget(imgBack);
                    setRightOut.start();
                    setLeftIn.start();
                    isBackVisible5 = true;
                    changeCarta5 = true;
                }
                else {
                    setRightOut.setTarget(imgBack);
                    setLeftIn.setTarget(imgFront);
                    setRightOut.start();
                    setLeftIn.start();
                    isBackVisible5 = false;
                    changeCarta5 = false;
                }
            }
        });
        Button chng = (Button) findViewById(R.id.change);
        chng.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
			@Override
            public void onClick(View v) {
                // These two sets are used only for slot 1; slots 2 to 5 load their own sets inside
                // their loops.
                final AnimatorSet setRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                        R.animator.flight_right_out);
                final AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                        R.animator.flight_left_in);
                // carte is the deck count expected after each replacement. It starts at the 47
                // left after the deal and drops by one per marked slot, so each inner loop draws
                // exactly one card. Example: with slots 1 and 3 marked, slot 1 draws until 46
                // remain and slot 3 until 45 remain, two draws in all.
                int carte = 47;
                View b = findViewById(R.id.change);
                // Hidden at once so the draw runs once per hand; this also makes onResume rebuild
                // the screen from now on.
                b.setVisibility(View.INVISIBLE);
                if (changeCarta1) {
                    carte--;
                    while (deck.getTotalCards() != carte) {

                        currentCard = deck.drawFromDeck();
                        // Replacing the array entry as well as the image keeps the hand scored
                        // below in line with what is shown.
                        cards[0] = currentCard;

                        ImageView img = (ImageView) findViewById(R.id.carta1);
                        img.setImageResource(getBaseContext().getResources().getIdentifier(currentCard.toString(), "drawable", getBaseContext().getPackageName()));
                        final ImageView imgFront = (ImageView) findViewById(R.id.carta1);
                        final ImageView imgBack = (ImageView) findViewById(R.id.carta1flip1);

                        // Starts the flip toward the back, then retargets the same sets in the
                        // back-to-front direction and starts them again in the same pass.
                        setRightOut.setTarget(imgFront);
                        setLeftIn.setTarget(imgBack);
                        setRightOut.start();
                        setLeftIn.start();
                        setRightOut.setTarget(imgBack);
                        setLeftIn.setTarget(imgFront);
                        setRightOut.start();
                        setLeftIn.start();
                    }

                }
                if (changeCarta2) {
                    carte--;
                    while (deck.getTotalCards() != carte) {
                        currentCard = deck.drawFromDeck();
                        cards[1] = currentCard;
                        ImageView img = (ImageView) findViewById(R.id.carta2);
                        img.setImageResource(getBaseContext().getResources().getIdentifier(currentCard.toString(), "drawable", getBaseContext().getPackageName()));
                        final ImageView imgFront = (ImageView) findViewById(R.id.carta2);
                        final ImageView imgBack = (ImageView) findViewById(R.id.carta1flip2);

                        final AnimatorSet setRightOutz = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                                R.animator.flight_right_out);
                        final AnimatorSet setLeftInz = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                                R.animator.flight_left_in);
                        // Slot 2 uses freshly loaded sets but runs the same back-then-front
                        // sequence as slot 1.
                        setRightOutz.setTarget(imgFront);
                        setLeftInz.setTarget(imgBack);
                        setRightOutz.start();
                        setLeftInz.start();
                        setRightOutz.setTarget(imgBack);
                        setLeftInz.setTarget(imgFront);
                        setRightOutz.start();
                        setLeftInz.start();

                    }
                }
                // Same single draw for slot 3, replacing cards[2] and the carta3 image.
                if (changeCarta3) {

                    carte--;
                    while (deck.getTotalCards() != carte) {

                        currentCard = deck.drawFromDeck();
                        cards[2] = currentCard;
                        ImageView img = (ImageView) findViewById(R.id.carta3);
                        img.setImageResource(getBaseContext().getResources().getIdentifier(currentCard.toString(), "drawable", getBaseContext().getPackageName()));
                        final ImageView imgFront = (ImageView) findViewById(R.id.carta3);
                        final ImageView imgBack = (ImageView) findViewById(R.id.carta1flip3);

                        final AnimatorSet setRightOutz = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                                R.animator.flight_right_out);
                        final AnimatorSet setLeftInz = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                                R.animator.flight_left_in);
                        setRightOutz.setTarget(imgFront);
                        setLeftInz.setTarget(imgBack);
                        setRightOutz.start();
                        setLeftInz.start();
                        setRightOutz.setTarget(imgBack);
                        setLeftInz.setTarget(imgFront);
                        setRightOutz.start();
                        setLeftInz.start();
                    }
                }
                // Same single draw for slot 4, replacing cards[3] and the carta4 image.
                if (changeCarta4) {

                    carte--;
                    while (deck.getTotalCards() != carte) {

                        currentCard = deck.drawFromDeck();
                        cards[3] = currentCard;
                        ImageView img = (ImageView) findViewById(R.id.carta4);
                        img.setImageResource(getBaseContext().getResources().getIdentifier(currentCard.toString(), "drawable", getBaseContext().getPackageName()));
                        final ImageView imgFront = (ImageView) findViewById(R.id.carta4);
                        final ImageView imgBack = (ImageView) findViewById(R.id.carta1flip4);

                        final AnimatorSet setRightOutz = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                                R.animator.flight_right_out);
                        final AnimatorSet setLeftInz = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                                R.animator.flight_left_in);
                        setRightOutz.setTarget(imgFront);
                        setLeftInz.setTarget(imgBack);
                        setRightOutz.start();
                        setLeftInz.start();
                        setRightOutz.setTarget(imgBack);
                        setLeftInz.setTarget(imgFront);
                        setRightOutz.start();
                        setLeftInz.start();
                    }
                }
                // Same single draw for slot 5, replacing cards[4] and the carta5 image.
                if (changeCarta5) {

                    carte--;
                    while (deck.getTotalCards() != carte) {

                        currentCard = deck.drawFromDeck();
                        cards[4] = currentCard;
                        ImageView img = (ImageView) findViewById(R.id.carta5);
                        img.setImageResource(getBaseContext().getResources().getIdentifier(currentCard.toString(), "drawable", getBaseContext().getPackageName()));
                        final ImageView imgFront = (ImageView) findViewById(R.id.carta5);
                        final ImageView imgBack = (ImageView) findViewById(R.id.carta1flip5);

                        final AnimatorSet setRightOutz = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                                R.animator.flight_right_out);
                        final AnimatorSet setLeftInz = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
                                R.animator.flight_left_in);
                        setRightOutz.setTarget(imgFront);
                        setLeftInz.setTarget(imgBack);
                        setRightOutz.start();
                        setLeftInz.start();
                        setRightOutz.setTarget(imgBack);
                        setLeftInz.setTarget(imgFront);
                        setRightOutz.start();
                        setLeftInz.start();
                    }
                }
                // Logs the final hand after all replacements.
                System.out.println(cards[0].toString());
                System.out.println(cards[1].toString());
                System.out.println(cards[2].toString());
                System.out.println(cards[3].toString());
                System.out.println(cards[4].toString());
                // display() builds a Hand from the shared array, and its text becomes the toast.
                Toast toast = Toast.makeText(getBaseContext(), display(), Toast.LENGTH_SHORT);
                toast.show();
                // Sets the credit change from the static punto value, which is read after
                // display() has run; this file never assigns punto. A value of 2 leaves credits
                // unchanged, 3 to 9 add from 25 up to 500, and any other value, such as 0 or 1,
                // costs 10. Example: 100 credits become 150 with punto 5 and 90 with punto 1. No
                // lower bound is applied, so 5 credits can drop to -5.
                switch (MyDatabase.Data.punto) {
                    case 2:
                        break;
                    case 3:
                        MyDatabase.Data.crediti = MyDatabase.Data.crediti + 25;
                    break;
                    case 4:
                        MyDatabase.Data.crediti = MyDatabase.Data.crediti + 35;
                        break;
                    case 5:
                        MyDatabase.Data.crediti = MyDatabase.Data.crediti + 50;
                        break;
                    case 6:
                        MyDatabase.Data.crediti = MyDatabase.Data.crediti + 70;
                        break;
                    case 7:
                        MyDatabase.Data.crediti = MyDatabase.Data.crediti + 90;
                        break;
                    case 8:
                        MyDatabase.Data.crediti = MyDatabase.Data.crediti + 250;
                        break;
                    case 9:
                        MyDatabase.Data.crediti = MyDatabase.Data.crediti + 500;
                        break;
                    default:
                        MyDatabase.Data.crediti = MyDatabase.Data.crediti - 10;
                    break;
                }
                // Credits are written to row 1 before the unlock checks, so the stored total
                // matches the static one even when no picture is unlocked.
                db.updateCrediti(1, MyDatabase.Data.crediti);
                // Thresholds are strict and the chain stops at its first match, so one hand
                // unlocks at most one picture, the highest band reached: 5200 credits sets only
                // foto5, and exactly 3500 unlocks nothing. Both the stored row and the static
                // field are set, so the next onCreate, which reads the static field, shows the new
                // background. No branch clears an unlock, so a picture stays unlocked after
                // credits fall below its threshold.
                if (MyDatabase.Data.crediti > 8000) {
                    db.update11(1,"X");
                    MyDatabase.Data.foto11 = "X";
                } else if (MyDatabase.Data.crediti > 7500) {
                    db.update10(1,"X");
                    MyDatabase.Data.foto10 = "X";
                } else if (MyDatabase.Data.crediti > 7000) {
                    db.update9(1,"X");
                    MyDatabase.Data.foto9 = "X";
                } else if (MyDatabase.Data.crediti > 6500) {
                    db.update8(1,"X");
                    MyDatabase.Data.foto8 = "X";
                } else if (MyDatabase.Data.crediti > 6000) {
                    db.update7(1,"X");
                    MyDatabase.Data.foto7 = "X";
                } else if (MyDatabase.Data.crediti > 5500) {
                    db.update6(1,"X");
                    MyDatabase.Data.foto6 = "X";
                } else if (MyDatabase.Data.crediti > 5000) {
                    db.update5(1,"X");
                    MyDatabase.Data.foto5 = "X";
                } else if (MyDatabase.Data.crediti > 4500) {
                    db.update4(1, "X");
                    MyDatabase.Data.foto4 = "X";
                }
                else if (MyDatabase.Data.crediti> 4000){
                    db.update3(1,"X");
                    MyDatabase.Data.foto3 = "X";
                } else if (MyDatabase.Data.crediti > 3500) {
                    db.update2(1,"X");
                    MyDatabase.Data.foto2 = "X";

                }
                // Created inside a click callback on the main thread, so the handler uses the main
                // looper and the delayed rebuild runs on the UI thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // pony steps from 0 to 1 and wraps from 3 back to 0 here; this code leaves
                        // the values 1 and 2 as they are.
                        if (MyDatabase.Data.pony == 0) {
                            MyDatabase.Data.pony++;
                        }
                        else if (MyDatabase.Data.pony == 3) {
                            MyDatabase.Data.pony = 0;
                        }
                        // The change button is invisible by now, so this call runs onCreate and
                        // rebuilds the screen with a new deck and cleared flags. The start button
                        // is then looked up in the new layout and made visible for the next hand.
                        onResume();
                        View b = findViewById(R.id.start);
                        b.setVisibility(View.VISIBLE);
                    }
                }, 2400);

            }

            // Builds a Hand from the same cards array the listeners fill, so it reflects every
            // replacement made just before.
            private String display() {

                return new Hand(cards).display();
            }

        });

    }
}
