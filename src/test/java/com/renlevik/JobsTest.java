/*
 * Robolectric tests that drive the app's activities over the network. They cover the splash
 * hand-off, the language spinner and category grid filled from downloaded lists, and category taps
 * that record an id and open ShayriContent. They also cover copying a Shayri to the clipboard, and
 * the toasts shown for download, parse and empty-list failures. AsyncTask results reach the test
 * only after the main looper runs, so every check on an adapter or toast polls through await.
 * ShayriParams' static fields carry the chosen ids between activities, so tests that depend on
 * them set or reset them first.
 */
package com.renlevik;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.renlevik.mSH_JSON.JSONDownloaderSH;
import com.renlevik.mSP_JSON.JSONDownloaderSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's jobs against the web service's stand-in (stubs/shayri.tsv), which the build starts.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * A well-formed wrapper whose split index 4 is "[{]". That text fails as a JSON array, so each
     * parser must show its failure toast.
     */
    private static final String BAD_BODY = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string>[{]</string>";

    /** Runs the main looper until the value is there, as AsyncTask results arrive on it. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        T result = value.get();
        // Polls at most 200 times, 50 ms apart (about ten seconds). If the value never appears it
        // returns null, and the caller's next use fails.
        for (int i = 0; i < 200 && result == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            result = value.get();
        }
        return result;
    }

    private static String awaitToast() throws InterruptedException {
        String text = await(ShadowToast::getTextOfLatestToast);
        // Clearing the toasts makes the next awaitToast wait for a new toast instead of returning
        // this one.
        ShadowToast.reset();
        return text;
    }

    private static Category category() {
        return Robolectric.buildActivity(Category.class).setup().get();
    }

    private static ShayriContent shayriContent(int languageId, int categoryId) {
        // Set before the activity is built, so they are in place during its setup.
        ShayriParams.language_id = languageId;
        ShayriParams.category_id = categoryId;
        return Robolectric.buildActivity(ShayriContent.class).setup().get();
    }

    private static void tapCategory(Category category, int position) throws InterruptedException {
        ListAdapter categories = await(category.gv::getAdapter);
        ((LinearLayout) categories.getView(position, null, category.gv)).getChildAt(1).performClick();
    }

    @Test
    public void splashOpensCategoryWithoutTransitionAndFinishes() throws Exception {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(Category.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags());
        // Waits for the splash's own thread to end; only then must the activity be finishing.
        splash.splashTread.join();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void languagesFillTheSpinnerAndTheChosenIdIsStored() throws Exception {
        // Reset first, so the later value 2 can only come from the selection listener.
        ShayriParams.language_id = 0;
        Category category = category();
        SpinnerAdapter languages = await(category.sp::getAdapter);
        assertEquals(2, languages.getCount());
        assertEquals("Hindi (हिन्दी)", languages.getItem(1));
        category.sp.setSelection(1);
        // The selection callback runs on the main looper, so the looper is idled before the stored
        // id is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, ShayriParams.language_id);
    }

    @Test
    public void categoriesFillTheGridWithOneButtonEach() throws Exception {
        Category category = category();
        ListAdapter categories = await(category.gv::getAdapter);
        assertEquals(3, categories.getCount());
        LinearLayout item = (LinearLayout) categories.getView(1, null, category.gv);
        assertEquals("2", ((TextView) item.getChildAt(0)).getText().toString());
        assertEquals("Friendship", ((Button) item.getChildAt(1)).getText().toString());
    }

    @Test
    public void tappingACategoryStoresItsIdAndOpensShayriContent() throws Exception {
        Category category = category();
        tapCategory(category, 2);
        assertEquals(3, ShayriParams.category_id);
        assertEquals(ShayriContent.class.getName(),
                shadowOf(category).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shayriListShowsTheChosenLanguageAndCategory() throws Exception {
        Category category = category();
        await(category.sp::getAdapter);
        category.sp.setSelection(1);
        ShadowLooper.idleMainLooper();
        tapCategory(category, 0);
        // ShayriContent is built from the very intent the tap started, so it gets exactly what the
        // app would pass.
        Intent open = shadowOf(category).getNextStartedActivity();
        ShayriContent content = Robolectric.buildActivity(ShayriContent.class, open).setup().get();
        ListAdapter shayri = await(content.gv::getAdapter);
        assertEquals(1, shayri.getCount());
        assertEquals("प्यार का पहला ख़त लिखने में वक़्त तो लगता है", shayri.getItem(0));
    }

    @Test
    public void tappingAShayriCopiesIt() throws Exception {
        ShayriContent content = shayriContent(1, 1);
        ListAdapter shayri = await(content.gv::getAdapter);
        // Goes through the grid's item click listener with position 1, as a tap on the second
        // Shayri would.
        content.gv.performItemClick(shayri.getView(1, null, content.gv), 1, 0);
        ClipboardManager clipboard = (ClipboardManager) content.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shayri.getItem(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Shayri copied.", awaitToast());
    }

    @Test
    public void failuresShowTheirMessage() throws Exception {
        Category category = category();
        // An address with no scheme must end in the toast "Error no protocol: no address", which
        // is java.net.URL's message for it with the prefix added.
        new JSONDownloaderSP(category, "no address", new Spinner(category)).execute();
        assertEquals("Error no protocol: no address", awaitToast());
        // Localhost port 1 is expected to refuse the connection. Only the "Error " prefix is
        // checked, not the message.
        new JSONDownloaderSH(category, "http://localhost:1/GetShayriListJson", new GridView(category)).execute();
        assertTrue(awaitToast().startsWith("Error "));

        new com.renlevik.mSP_JSON.JSONParser(category, BAD_BODY, new Spinner(category)).execute();
        assertEquals("Unable to parse, Check your log output.", awaitToast());
        new com.renlevik.mGV_JSON.JSONParser(category, BAD_BODY, new GridView(category)).execute();
        assertEquals("Unable to parse, Check your log output.", awaitToast());
        new com.renlevik.mSH_JSON.JSONParser(category, BAD_BODY, new GridView(category)).execute();
        assertEquals("Unable to parse, Check your log output.", awaitToast());

        // Language 2 with category 3 must give an empty list, so ShayriContent must show its toast
        // and send the user back to Category.
        ShayriContent empty = shayriContent(2, 3);
        assertEquals("There is no Shayri under this category. Please, try with another category.", awaitToast());
        assertEquals(Category.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }
}
