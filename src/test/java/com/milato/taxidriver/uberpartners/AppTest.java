/*
 * Robolectric tests that fully create StartActivity, MenuActivity and ContentActivity, click their
 * views, and read the next started intent from the shadow to check where each click leads.
 * Articles are picked by an int extra "content" numbered 1 to 5 and matched against the parallel
 * resource tables below. A counter under "ads" in the private "ADS" preferences is read after each
 * step: opening StartActivity sets it to 0, opening the menu or an article or pressing back counts
 * one up, and it stops at 3.
 */
package com.milato.taxidriver.uberpartners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Parallel tables indexed by article number minus one, so a new article needs a value at the
     * same position in all four.
     */
    private static final int[] ENTRIES = {R.id.txtMenu1, R.id.txtMenu2, R.id.txtMenu3, R.id.txtMenu4, R.id.txtMenu5};
    private static final int[] TITLES = {R.string.menu1, R.string.menu2, R.string.menu3, R.string.menu4, R.string.menu5};
    private static final int[] TEXTS = {R.string.content1, R.string.content2, R.string.content3, R.string.content4, R.string.content5};
    private static final int[] PICTURES = {R.drawable.title1, R.drawable.title2, R.drawable.title3, R.drawable.title4, R.drawable.title5};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Same application context and file name as the activities, so the test sees their counter.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("ADS", Activity.MODE_PRIVATE);
    }

    private int ads() {
        // -1 means the key was never written, which keeps it apart from a reset to 0.
        return prefs().getInt("ads", -1);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and visible, so views exist and resume-time counter
        // updates are done before this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ContentActivity article(int content) {
        // Only 1 to 5 have content; other numbers give an empty screen.
        return open(ContentActivity.class, new Intent().putExtra("content", content));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the app as the launcher does; the README's start command runs this test. */
    @Test
    public void launcherOpensStartScreenAndResetsAllowance() throws Exception {
        // Starts from 3 so that the reset to 0 is visible rather than the default.
        prefs().edit().putInt("ads", 3).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolves the launcher class by name, so this fails if the launcher entry is not an
        // Activity or not StartActivity.
        Activity start = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);

        assertTrue(start instanceof StartActivity);
        assertEquals(app.getString(R.string.start), text(start, R.id.txtStart));
        assertTrue(((ImageView) start.findViewById(R.id.imgIcon)).getDrawable() != null);
        assertEquals(0, ads());
    }

    @Test
    public void startTextAndIconOpenMenu() {
        StartActivity start = open(StartActivity.class, null);
        for (int id : new int[] {R.id.txtStart, R.id.imgIcon}) {
            start.findViewById(id).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked on
            // its own.
            assertEquals(MenuActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void menuShowsTitlesAndBannerAndOpensEachArticle() {
        MenuActivity menu = open(MenuActivity.class, null);
        assertTrue(menu.findViewById(R.id.adView) instanceof AdView);
        for (int n = 1; n <= 5; n++) {
            assertEquals(app.getString(TITLES[n - 1]), text(menu, ENTRIES[n - 1]));
            menu.findViewById(ENTRIES[n - 1]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
            // 0 is the default for a missing extra and never equals n in 1 to 5.
            assertEquals(n, next.getIntExtra("content", 0));
        }
    }

    @Test
    public void articleShowsPictureTitleAndRenderedText() {
        for (int n = 1; n <= 5; n++) {
            ContentActivity article = article(n);
            CharSequence body = ((TextView) article.findViewById(R.id.txtContent)).getText();

            assertEquals(app.getString(TITLES[n - 1]), text(article, R.id.txtTitle));
            // Compares plain text only; the next line checks that markup became spans.
            assertEquals(Html.fromHtml(app.getString(TEXTS[n - 1])).toString(), body.toString());
            // Needs each content string to hold at least one bold or italic tag, and the view to
            // keep it as a Spanned.
            assertTrue(((Spanned) body).getSpans(0, body.length(), StyleSpan.class).length > 0);
            ImageView picture = article.findViewById(R.id.imgTitle);
            // Compares the resource id the drawable was loaded from, not its pixels.
            assertEquals(PICTURES[n - 1], shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void articleOutsideOneToFiveIsEmpty() {
        // 6 is the first number past the valid range.
        ContentActivity article = article(6);
        assertEquals("", text(article, R.id.txtTitle));
        assertEquals("", text(article, R.id.txtContent));
        assertNull(((ImageView) article.findViewById(R.id.imgTitle)).getDrawable());
    }

    @Test
    public void threeInterstitialRequestsUntilStartResets() {
        // Opening start first fixes the counter at 0 for the trace: menu gives 1, article 2, back
        // 3, then a second article stays at 3 and start gives 0 again.
        open(StartActivity.class, null);
        MenuActivity menu = open(MenuActivity.class, null);
        assertEquals(1, ads());
        article(1);
        assertEquals(2, ads());
        menu.onBackPressed();
        assertEquals(3, ads());
        article(2);
        assertEquals(3, ads());
        open(StartActivity.class, null);
        assertEquals(0, ads());
    }

    @Test
    public void backClosesMenuAfterAllowanceIsSpent() {
        // With the allowance spent, back must close the menu without raising the counter past 3.
        prefs().edit().putInt("ads", 3).commit();
        MenuActivity menu = open(MenuActivity.class, null);
        menu.onBackPressed();
        assertEquals(3, ads());
        assertTrue(menu.isFinishing());
    }
}
