/*
 * Opens MedicationReminderActivity, taps the drug-name row to get its dialog and types prefixes
 * into the dialog's field, checking the suggestion list after each one. Before the screen starts,
 * the io scheduler is replaced by a trampoline, and it is put back afterwards, so the names are
 * loaded before the first keystroke. Picking a suggestion fills the field, and confirming copies
 * it into the screen.
 */
package com.ht.info.manage.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ht.info.manage.R;
import com.ht.info.manage.activities.MedicationReminderActivity;
import com.ht.info_core.app.Insu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The drug-name field of a new reminder: the names of drugs.txt, put into the AVL tree by the
 * screen, are suggested by prefix in TipYmDialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TipYmDialogTest {

    @Before
    public void setUp() {
        Insu.init(RuntimeEnvironment.getApplication()).configure();
        // The screen fills the tree on the io scheduler; here that happens at once.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Puts the schedulers back so the trampoline handler does not carry over into other test
        // classes.
        RxJavaPlugins.reset();
    }

    @Test
    public void typedPrefixSuggestsDrugNamesAndThePickedOneFillsTheForm() {
        MedicationReminderActivity screen = Robolectric.buildActivity(MedicationReminderActivity.class).setup().get();
        // Runs what the screen posted to the main thread during setup before the row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.itp_ym).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.edit_content);
        ListView list = dialog.findViewById(R.id.lv_remind);

        edit.setText("阿莫");
        // Only names that start with the typed text are listed, in ascending character-code order;
        // these two first differ at their fifth character.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("阿莫西林克拉维酸钾片", list.getAdapter().getItem(0));
        assertEquals("阿莫西林胶囊", list.getAdapter().getItem(1));
        // The row view the adapter builds shows the same name that getItem returns.
        TextView row = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_name);
        assertEquals("阿莫西林胶囊", row.getText().toString());

        edit.setText("硝苯地平");
        assertEquals(2, list.getAdapter().getCount());
        edit.setText("青霉素");
        // A prefix that matches nothing leaves the list empty.
        assertEquals(0, list.getAdapter().getCount());

        edit.setText("阿");
        int count = list.getAdapter().getCount();
        assertTrue(count > 3);
        // The last suggestion is clicked; its name goes into the field, and that text change
        // filters the list again, down to the single entry for the name.
        list.performItemClick(null, count - 1, count - 1);
        String picked = edit.getText().toString();
        assertTrue(picked.startsWith("阿"));
        assertEquals(1, list.getAdapter().getCount());

        dialog.findViewById(R.id.tip_sure).performClick();
        assertFalse(dialog.isShowing());
        // Confirming closes the dialog and puts the field's text into the screen's drug-name
        // field.
        assertEquals(picked, ((TextView) screen.findViewById(R.id.edit_ym)).getText().toString());
    }
}
