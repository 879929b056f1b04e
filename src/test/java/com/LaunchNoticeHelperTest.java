/*
 * Uses Robolectric to exercise the launch notice helper and reads shown toasts back through
 * ShadowToast. It checks that a long toast first appears on the third launch and again on each
 * launch after that. It also checks that the message text follows the default locale's country,
 * and that Base64 decoding works and rejects bad input.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.widget.Toast;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchNoticeHelperTest {
    /**
     * All calls use this one application context, so launches within a test add up against the
     * same state.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void showsLongToastFromThirdLaunchOn() {
        LaunchNoticeHelper.showNoticeAfterLaunches(context);
        LaunchNoticeHelper.showNoticeAfterLaunches(context);
        // The assertions assume each test starts with no recorded launches, so two calls stay
        // below the threshold.
        assertEquals(0, ShadowToast.shownToastCount());
        LaunchNoticeHelper.showNoticeAfterLaunches(context);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // A fourth launch shows another toast, so the notice repeats after the threshold instead
        // of showing once.
        LaunchNoticeHelper.showNoticeAfterLaunches(context);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void picksMessageByCountry() {
        // The default locale is process-wide, so the finally block restores it for later tests.
        Locale saved = Locale.getDefault();
        try {
            String ru = toastFor(new Locale("ru", "RU"));
            // Russia and Ukraine must get the same text, and the US must get a different one.
            assertEquals(ru, toastFor(new Locale("uk", "UA")));
            assertNotEquals(ru, toastFor(Locale.US));
        } finally {
            Locale.setDefault(saved);
        }
    }

    private String toastFor(Locale locale) {
        Locale.setDefault(locale);
        // Three launches produce a toast even from a zero count, and later calls in the same test
        // are already past the threshold, so the latest toast reflects this locale.
        for (int i = 0; i < 3; i++) {
            LaunchNoticeHelper.showNoticeAfterLaunches(context);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void decodesBase64() {
        assertEquals("Привет", LaunchNoticeHelper.decodeBase64("0J/RgNC40LLQtdGC"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsInvalidBase64() {
        // A single-character input is expected to throw rather than return partial text.
        LaunchNoticeHelper.decodeBase64("a");
    }
}
