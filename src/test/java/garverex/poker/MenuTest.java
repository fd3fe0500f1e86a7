/*
 * Starts Menu the way the launcher would and follows its buttons to the table, the gallery and the
 * rules, checking text, stored credits and unlock flags. The static helpers, which
 * MainActivityTest also uses, resolve the launcher activity, turn a button's started intent into a
 * running activity and read row 1 of MyDatabase. Some tests write the database before launch() to
 * show that Menu loads MyDatabase.Data from it. Others clear fields of Data first, so any value
 * seen afterwards must have come from that load.
 */
package garverex.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Menu started as the launcher starts it, and the screens its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** The app's start: the activity that the manifest's MAIN/LAUNCHER filter names. */
    static Menu launch() throws Exception {
        // setPackage limits the lookup to this app's manifest.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("garverex.poker");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0);
        // Using the resolved name instead of Menu.class means that if the manifest names another
        // launcher activity, the cast to Menu below throws ClassCastException.
        Class<? extends Activity> start = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the views exist before
        // the test uses them.
        return (Menu) Robolectric.buildActivity(start, intent).setup().get();
    }

    /** Taps a button and starts the activity that it asked for, as the system would. */
    static <T extends Activity> T open(Activity from, int button, Class<T> expected) {
        from.findViewById(button).performClick();
        // Robolectric records started intents instead of launching them; this takes the next one,
        // and if there is none, getComponent throws NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the captured intent hands its extras to the new activity.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static MyDatabase database() {
        MyDatabase db = new MyDatabase(RuntimeEnvironment.getApplication());
        // Each call makes a new instance, and it is opened before any query.
        db.open();
        return db;
    }

    static String stored(String column) {
        Cursor c = database().fetchCrediti(1);
        // The cursor must be moved to its row before reading, and each column comes back as text,
        // so crediti reads as a string such as 3000.
        c.moveToFirst();
        return c.getString(c.getColumnIndex(column));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int imageOf(View view) {
        // The shadow remembers which resource id made the drawable, so views can be compared
        // against R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherOpensMenuWithTheShippedDatabase() throws Exception {
        // Clearing these fields first proves that launch() reloads them: 3000 and the '-' flags
        // must come from the stored database.
        MyDatabase.Data.crediti = 0;
        MyDatabase.Data.foto11 = null;
        Menu menu = launch();
        assertEquals(3000, MyDatabase.Data.crediti);
        assertEquals("-", MyDatabase.Data.foto2);
        assertEquals("-", MyDatabase.Data.foto11);
        assertEquals("Riprendi", text(menu, R.id.riprendi));
        assertEquals("Nuova partita", text(menu, R.id.npartita));
        assertEquals("Galleria", text(menu, R.id.gallery));
        assertEquals("Istruzioni", text(menu, R.id.istruzioni));
    }

    @Test
    public void newGameStoresAndShows3000() throws Exception {
        Menu menu = launch();
        // A stale 120, both stored and in memory, shows that a new game resets both to 3000.
        database().updateCrediti(1, 120);
        MyDatabase.Data.crediti = 120;
        MainActivity table = open(menu, R.id.npartita, MainActivity.class);
        assertEquals("3000", text(table, R.id.credit));
        assertEquals("3000", stored("crediti"));
    }

    @Test
    public void resumeShowsTheStoredCredits() throws Exception {
        // This is written before launch, so Menu loads 4321 and resume shows it unchanged.
        database().updateCrediti(1, 4321);
        MainActivity table = open(launch(), R.id.riprendi, MainActivity.class);
        assertEquals("4321", text(table, R.id.credit));
    }

    @Test
    public void progressComesBackToANewMenu() throws Exception {
        launch();
        MyDatabase db = database();
        db.updateCrediti(1, 5100);
        db.update5(1, "X");
        MyDatabase.Data.crediti = 0;
        MyDatabase.Data.foto5 = null;
        // The second launch must read back 5100 and X, while foto6 stays '-' because only update5
        // was written.
        launch();
        assertEquals(5100, MyDatabase.Data.crediti);
        assertEquals("X", MyDatabase.Data.foto5);
        assertEquals("-", MyDatabase.Data.foto6);
    }

    @Test
    public void galleryShowsPhotoOneAndOnlyUnlockedPhotos() throws Exception {
        launch();
        // Unlocks photo 3 only, so photo 4 stays locked.
        database().update3(1, "X");
        Gallery gallery = open(launch(), R.id.gallery, Gallery.class);
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.pager);
        assertEquals(11, pager.getAdapter().getCount());
        for (int i = 0; i < 11; i++) {
            assertEquals("Gallery" + (i + 1), gallery.fragments.get(i).getClass().getSimpleName());
        }
        assertEquals(R.drawable.foto1, imageOf(page(gallery, 0)));
        // The pager only keeps views for pages near the current one; moving to page index 3 and
        // idling creates pages 2 and 3 so their views can be read.
        pager.setCurrentItem(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.drawable.foto3, imageOf(page(gallery, 2)));
        // Photo 4 is not unlocked, so its page shows the lucchetto drawable.
        assertEquals(R.drawable.lucchetto, imageOf(page(gallery, 3)));
    }

    private static View page(Gallery gallery, int index) {
        // getView is null for a page whose view the pager has not created or has released, so
        // callers bring the page into range first.
        return gallery.fragments.get(index).getView().findViewById(R.id.imageView1);
    }

    @Test
    public void instructionsShowRulesAndPayouts() throws Exception {
        Istruzioni rules = open(launch(), R.id.istruzioni, Istruzioni.class);
        String all = allText(rules.findViewById(android.R.id.content));
        // Passing all as the message prints the screen's text when the check fails.
        assertTrue(all, all.contains("Cambia") && all.contains("Scala colore: +500"));
    }

    private static String allText(View view) {
        // TextView subclasses such as Button end the recursion with their own text.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are collected depth-first, one per line.
                all.append(allText(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }
}
