/*
 * Checks the consent step at launch. A first start shows a PermissionsDialog whose agree, refuse
 * and link texts are clicked by their label. Agreeing stores consent and opens MainActivity;
 * refusing finishes the launcher without storing anything or starting a screen; the two links open
 * the policy pages. Once consent is stored, a later start skips the dialog.
 */
package com.prilania.newlvxing3.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilania.newlvxing3.AppTest;
import com.prilania.newlvxing3.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LauncherTest extends AppTest {

    private LauncherActivity launch() {
        return start(LauncherActivity.class, new Intent());
    }

    /** Clicks the consent dialog's view that shows the text. */
    private static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content frame wraps one layout whose direct children are the labels; a
        // child that is not a TextView throws ClassCastException, and a label not found fails with
        // the label as the message.
        ViewGroup layout = (ViewGroup) dialog.findViewById(android.R.id.content);
        layout = (ViewGroup) layout.getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            if (text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void agreeStoresConsentAndOpensMain() {
        LauncherActivity launcher = launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionsDialog);
        tap("同意");
        assertTrue(SharedPreferencesUtil.isPrivacyAgreed(launcher));
        assertTrue(next(launcher) instanceof MainActivity);
        // The launcher must finish after opening main, so that going back from main does not
        // return to it.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void laterStartSkipsTheDialog() {
        // Consent stored before launch stands for an earlier start where the user agreed.
        SharedPreferencesUtil.setPrivacyAgreed(org.robolectric.RuntimeEnvironment.getApplication(), true);
        LauncherActivity launcher = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(next(launcher) instanceof MainActivity);
    }

    @Test
    public void refuseExitsAndStoresNothing() {
        LauncherActivity launcher = launch();
        tap("不同意");
        assertTrue(launcher.isFinishing());
        assertFalse(SharedPreferencesUtil.isPrivacyAgreed(launcher));
        // getNextStartedActivity gives null when no intent was started, so refusing must not open
        // main even briefly before exiting.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void linksOpenPrivacyAndAgreement() {
        LauncherActivity launcher = launch();
        tap("《隐私政策》");
        Activity privacy = next(launcher);
        assertEquals("privacy", privacy.getIntent().getStringExtra("type"));
        assertTrue(privacy instanceof UserPrivacyOrAgreementActivity);
        // The consent dialog is still the latest dialog after the privacy page opened, so the
        // second link is tapped in that same dialog.
        tap("《用户协议》");
        assertEquals("agreement", next(launcher).getIntent().getStringExtra("type"));
    }
}
