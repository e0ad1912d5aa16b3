/*
 * Lists the PDF files in the my_daily_expense folder of the public Downloads directory and its
 * subfolders, and opens a tapped one through a user-chosen viewer. onCreateView builds the list,
 * then either starts LoadFilesTask at once or asks for read storage permission. The launcher
 * registered in the constructor starts the same task once permission is granted. The task scans on
 * a background thread through listPdfFiles and hands the entries to the main thread. There they
 * refill the shared files list that both the adapter and its tap handler index.
 */
package app.report.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DownloadFilesAdapter;
import app.export.ExportException;
import app.models.FileEntry;

import com.cytezo.mydailyexpense.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class DownloadsFragment extends Fragment {

    /**
     * Suffixes are matched against the lower-cased file name. A file is added once even if several
     * suffixes match, because the loop breaks after the first hit.
     */
    public static String[] extensions = new String[]{".pdf"};

    /**
     * Set in onAttach and null before it. HomeNavClickListener casts it to HomeActivity.
     */
    public Context context;

    public RecyclerView recyclerView;
    public DownloadFilesAdapter adapter;

    public ProgressBar progressBar;
    public TextView messageView;

    /**
     * Shared by the adapter, the tap handler and LoadFilesTask. The task clears and refills this
     * same list, then points the adapter at it.
     */
    public ArrayList<FileEntry> files;

    public ActivityResultLauncher<String> permissionLauncher;

    /**
     * Scans the folder off the main thread. onPreExecute and onPostExecute run on the main thread,
     * so only they touch views.
     */
    public final class LoadFilesTask extends AsyncTask<Void, Void, ArrayList<FileEntry>> {
        @Override
        public final ArrayList<FileEntry> doInBackground(Void... args) {
            ArrayList<FileEntry> fileEntries = new ArrayList<>();

            try {
                // Any exception while resolving or scanning the folder is printed and the empty
                // list is returned. onPostExecute then shows the message view.
                String Fpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/my_daily_expense";
                File f = new File(Fpath);
                fileEntries = DownloadsFragment.listPdfFiles(f);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return fileEntries;
        }

        @Override
        public final void onPostExecute(ArrayList<FileEntry> files) {
            super.onPostExecute(files);
            progressBar.setVisibility(View.GONE);
            DownloadsFragment.this.files.clear();

            // The result is reversed before display, so items appear in the opposite order from
            // the directory listing. An empty or null result shows the message instead.
            if (files != null && files.size() > 0) {
                messageView.setVisibility(View.GONE);
                Collections.reverse(files);
                DownloadsFragment.this.files.addAll(files);
                adapter.items = DownloadsFragment.this.files;
                adapter.notifyDataSetChanged();
            } else messageView.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
        }
    }

    /**
     * Recurses into every subfolder and collects matches depth-first. A path that is not a
     * readable directory gets null from listFiles, which yields an empty list.
     */
    public static ArrayList<FileEntry> listPdfFiles(File directory) {
        ArrayList<FileEntry> fileEntries = new ArrayList<>();
        File[] listFiles = directory.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isDirectory()) {
                    fileEntries.addAll(listPdfFiles(listFiles[i]));
                } else {
                    try {
                        String fileName = listFiles[i].getName().toLowerCase();
                        for (String extension : extensions) {
                            // Names starting with .trashed are skipped even when they end in .pdf.
                            if (fileName.endsWith(extension) && !fileName.startsWith(".trashed")) {
                                FileEntry entry = new FileEntry();
                                Date lastModDate = new Date();
                                lastModDate.setTime(listFiles[i].lastModified());

                                // Uses a 12-hour clock with an AM/PM marker in the device's
                                // default locale.
                                DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
                                String date_modify = formatter.format(lastModDate);

                                Log.e("....Name", "File Path : " + listFiles[i] + " duration :  File Name : " + listFiles[i].getName());

                                entry.name = listFiles[i].getName();
                                entry.path = listFiles[i].getPath();

                                long size = listFiles[i].length();
                                String suffix;
                                // Integer division truncates at each step. For example, 1,500,000
                                // bytes gives 1464 and then 1 MB, and 900,000 bytes gives 878 KB.
                                // Anything under 1024 is shown as plain bytes with no suffix.
                                if (size >= 1024L) {
                                    size /= 1024L;
                                    if (size >= 1024L) {
                                        size /= 1024L;
                                        suffix = " MB";
                                    } else {
                                        suffix = " KB";
                                    }
                                } else {
                                    suffix = null;
                                }
                                StringBuilder sizeText = new StringBuilder(Long.toString(size));
                                // group the digits in threes with commas
                                int commaOffset = sizeText.length() - 3;
                                // Tracing 1023: a length of 4 puts the first offset at 1, giving
                                // 1,023, and the next offset of -2 ends the loop. Numbers of three
                                // digits or fewer get no comma.
                                while (commaOffset > 0) {
                                    sizeText.insert(commaOffset, ',');
                                    commaOffset -= 3;
                                }
                                if (suffix != null) {
                                    sizeText.append(suffix);
                                }
                                entry.size = sizeText.toString();
                                entry.date = date_modify;

                                fileEntries.add(entry);

                                break;
                            }
                        }
                    } catch (Exception e) {
                        // A failure on one file is printed and skips only that file, and the scan
                        // continues.
                        e.printStackTrace();
                    }
                }
            }
        }
        return fileEntries;
    }

    public DownloadsFragment() {
        // Registering here meets AndroidX's rule that result launchers be registered before the
        // fragment is created. If permission is denied, nothing loads and the list stays empty.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                granted -> {
                    if (granted)
                        new DownloadsFragment.LoadFilesTask().execute();
                });
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);

        // Stored for HomeNavClickListener, which reaches the host activity's drawer through it.
        this.context = activity;
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        ImageView navigationIcon = view.findViewById(R.id.navigationIcon);
        navigationIcon.setOnClickListener(new HomeNavClickListener(this));

        progressBar = view.findViewById(R.id.progressBar);
        messageView = view.findViewById(R.id.messageTV);

        recyclerView = view.findViewById(R.id.downloadRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        files = new ArrayList<>();
        adapter = new DownloadFilesAdapter(files);
        // Looks the entry up by the tapped position in the shared files list, so that list must
        // match what the adapter shows.
        adapter.listener = position -> {
            FileEntry entry = files.get(position);

            File filename = new File(entry.path);

            // The file is exposed as a FileProvider content URI under this authority rather than
            // as a path. The read grant below lets the chosen viewer open it.
            Uri file = FileProvider.getUriForFile(DownloadsFragment.this.requireActivity(), "com.cytezo.mydailyexpense.provider", filename);
            Intent open = new Intent(Intent.ACTION_VIEW);
            open.setDataAndType(file, "application/pdf");
            // setFlags replaces every flag, so it must come before addFlags. In the other order
            // the read grant would be lost.
            open.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(open, "Open File");

            try {
                // If no app can handle the chooser, the tap is ignored without any feedback.
                DownloadsFragment.this.startActivity(chooser);
            } catch (ActivityNotFoundException ignored) {
            }
        };
        recyclerView.setAdapter(adapter);

        // Only read permission is checked here. If it is held, the scan starts at once; otherwise
        // requestPermissionAndLoad asks for it.
        boolean permission = (ContextCompat.checkSelfPermission(this.requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (permission) {
            try {
                new LoadFilesTask().execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                requestPermissionAndLoad();
            } catch (FileNotFoundException | ExportException e) {
                e.printStackTrace();
            }
        }

        return view;
    }


    /**
     * Asks for read storage permission, or scans directly if permission is already granted. The
     * request's result arrives in the constructor's callback.
     */
    public final void requestPermissionAndLoad() throws FileNotFoundException, ExportException {
        int permissionCheck = ContextCompat.checkSelfPermission(this.requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // The explanation dialog appears only when a rationale is due for both write and read
            // permission. Otherwise the system request launches straight away. Dismissing the
            // cancelable dialog makes no request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this.requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
                builder.setCancelable(true);
                builder.setTitle("Storage Access Permission!");
                builder.setMessage("Please provide storage Access permission to generate PDF.");
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    public final void onClick(DialogInterface dialog, int id) {
                        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                });
                builder.create().show();
                Log.e("", "permission denied, show dialog");
            } else permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        } else new LoadFilesTask().execute();
    }

}
