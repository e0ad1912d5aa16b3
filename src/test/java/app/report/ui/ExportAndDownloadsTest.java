/*
 * Checks exporting the shown entries to a PDF, and listing and opening PDFs on the downloads
 * screen, each with and without storage permission. Both features share folder, a my_daily_expense
 * directory under the public Downloads directory: export writes there and the downloads screen
 * reads from there. Every test starts from a fresh database and a new HomeActivity. Permission is
 * either granted on the shadow application before the screen acts, or the request the screen makes
 * is read back from the shadow activity and answered by hand.
 */
package app.report.ui;

import static com.cytezo.mydailyexpense.AppTestSupport.account;
import static com.cytezo.mydailyexpense.AppTestSupport.await;
import static com.cytezo.mydailyexpense.AppTestSupport.entry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytezo.mydailyexpense.AppTestSupport;
import com.cytezo.mydailyexpense.R;
import com.cytezo.mydailyexpense.activities.HomeActivity;
import com.cytezo.mydailyexpense.db.AppDatabase;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ExportAndDownloadsTest {
    private AppDatabase db;
    private File folder;

    @Before
    public void setUp() {
        db = AppTestSupport.freshDatabase();
        // The tests seed and inspect this directory directly, since export writes into it and the
        // downloads screen lists from it.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "my_daily_expense");
    }

    private static void grant(String permission) {
        // Granting on the shadow application makes the permission checks pass for the rest of the
        // test; without it the screens ask instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static DownloadsFragment downloads(HomeActivity home) {
        // Opening the downloads screen swaps the fragment in content_frame; idling the main looper
        // for a second lets that change commit before the fragment is looked up.
        home.findViewById(R.id.downloadsMenu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (DownloadsFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void exportWritesTheShownEntriesToAPdf() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().getTime());
        entry(db, account(db, "CashBook", true), "Lunch", "Cash Out", "50", today);
        HomeActivity home = home();
        DateFilterState state = (DateFilterState) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Export is tapped only once the single entry is shown, since it writes the entries the
        // screen holds.
        await(() -> state.transactions.size() == 1);
        home.findViewById(R.id.exportIcon).performClick();
        // The folder is listed right after the click with no waiting, so the PDF is written before
        // the click returns; one file means one export made one PDF.
        File[] pdfs = folder.listFiles();
        assertEquals(1, pdfs.length);
        String text = new PdfTextExtractor(new PdfReader(pdfs[0].getPath())).getTextFromPage(1);
        // The extracted text doubles as the failure message, and the first page must carry the
        // entry's title, amount and account name.
        assertTrue(text, text.contains("Lunch") && text.contains("50") && text.contains("CashBook"));
    }

    @Test
    public void exportWithoutPermissionAsksForIt() {
        HomeActivity home = home();
        home.findViewById(R.id.exportIcon).performClick();
        // Without the grant, the tap asks for write permission and writes nothing, not even the
        // folder.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertFalse(folder.exists());
    }

    @Test
    public void downloadsListsThePdfsAndOpensOne() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        new File(folder, "sub").mkdirs();
        // Of these four files only a.pdf and the nested sub/b.pdf should be listed: the .trashed-
        // prefixed PDF and the text file are left out, and subfolders are searched.
        Files.write(new File(folder, "a.pdf").toPath(), new byte[2048]);
        Files.write(new File(folder, "sub/b.pdf").toPath(), new byte[10]);
        Files.write(new File(folder, ".trashed-c.pdf").toPath(), new byte[10]);
        Files.write(new File(folder, "note.txt").toPath(), new byte[10]);
        DownloadsFragment fragment = downloads(home());
        await(() -> fragment.files.size() == 2);
        // With files found, the empty-list message stays hidden.
        assertEquals(View.GONE, fragment.messageView.getVisibility());

        int a = fragment.files.get(0).name.equals("a.pdf") ? 0 : 1;
        RecyclerView.ViewHolder holder = fragment.adapter.createViewHolder(fragment.recyclerView, 0);
        fragment.adapter.bindViewHolder(holder, a);
        assertEquals("a.pdf", ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        // The row shows the size in kilobytes, 2048 bytes as 2 KB, while the file entry's size
        // field for the 10-byte file holds the raw byte count as text.
        assertEquals("2 KB", ((TextView) holder.itemView.findViewById(R.id.fileSize)).getText().toString());
        assertEquals(fragment.files.get(1 - a).size, "10");

        holder.itemView.findViewById(R.id.mainCard).performClick();
        Intent chooser = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        // The tap starts a chooser whose wrapped intent views the file through a content URI from
        // the app's file provider, granting read access so the chosen viewer can open it.
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.cytezo.mydailyexpense.provider", open.getData().getAuthority());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void downloadsAsksForPermissionThenLoads() {
        HomeActivity home = home();
        DownloadsFragment fragment = downloads(home);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric shows no permission dialog, so the grant is applied and the result delivered
        // to the activity by hand; with no PDFs present, loading ends by showing the message view.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> fragment.messageView.getVisibility() == View.VISIBLE);
    }
}
