/*
 * Base for the downloaded-file tabs, supplying dp-to-pixel conversion and openFile. openFile sends
 * APK files to an install dialog that reports back to an InstallApkListener. Every other file is
 * viewed through an ACTION_VIEW intent typed from the model's category and extension. If starting
 * that intent throws, the same intent is retried once with a MIME type picked from the extension,
 * and a second failure is silently dropped.
 */
package apps.arcapps.cleaner.feature.history.downloads.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import apps.arcapps.cleaner.feature.history.downloads.FileInstallCleanDialog;
import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;

public abstract class BaseFilesFragment extends Fragment {

    /**
     * Created together with the fragment, so one listener per fragment exists before any install
     * dialog is shown. The dialog passes it the APK path through onResult.
     */
    private FileInstallCleanDialog.CleanDialogCallback installListener = new InstallApkListener(this);

    public BaseFilesFragment() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }




    public int dpToPx(float dp) {
        Resources r = getResources();
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 155 dp at
        // density 2.625 is 406.875, plus 0.5 gives 407.375, which truncates to 407.
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }

    public void openFile(FileBaseModel file) {
        // The check is an exact, case-sensitive match on the extension field, which must be
        // non-null.
        if (file.extension.equals("apk")) {
            // The dialog receives a count of 1, the file's size and its path, and is shown under a
            // tag equal to the action's name.
            FileInstallCleanDialog.create(getActivity().getApplicationContext(), FileInstallCleanDialog.Action.INSTALL, 1,
                    file.size, file.path, installListener).show(getFragmentManager(), FileInstallCleanDialog.Action.INSTALL.name());

        } else {
            Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(file.uri);

            // The type is built as category/extension; for example, category "image" and extension
            // "png" give "image/png".
            viewIntent.setDataAndType(uri, file.category + "/" + file.extension);
            // Sets the intent's flags to NEW_TASK only.
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // Catching Throwable also covers ActivityNotFoundException, which is thrown when
                // no installed app accepts the type.
                startActivity(viewIntent, null);
            } catch (Throwable e) {
                // Branches test by substring and the first match wins. For example, "docx" already
                // matches the "doc" test and gets the Word type.
                uri = Uri.parse(file.uri);
                //If the implicit intent dialog can't deal with that, try telling it explicitly
                String mimeType = "";
                if (file.extension.contains("doc") || file.extension.contains("docx")) {
                    mimeType = "application/msword"; // word document

                } else if (file.extension.contains("pdf")) {
                    mimeType = "application/pdf"; // PDF file

                } else if (file.extension.contains("ppt") || file.extension.contains("pptx")) {
                    mimeType = "application/vnd.ms-powerpoint"; // Powerpoint file

                } else if (file.extension.contains("xls") || file.extension.contains("xlsx")) {
                    mimeType = "application/vnd.ms-excel"; // Excel file

                } else if (file.extension.contains("zip") || file.extension.contains("rar")) {
                    mimeType = "application/zip"; // ZIP or RAR file

                } else if (file.extension.contains("rtf")) {
                    mimeType = "application/rtf"; // RTF file

                } else if (file.extension.contains("wav") || file.extension.contains("mp3")) {
                    mimeType = "audio/x-wav"; // WAV or MP3 audio file

                } else if (file.extension.contains("gif")) {
                    mimeType = "image/gif"; // GIF file

                } else if (file.extension.contains("jpg") || file.extension.contains("jpeg") || file.extension.contains(".png")) {
                    mimeType = "image/jpeg"; // JPG or PNG file

                } else if (file.extension.contains("txt")) {
                    mimeType = "text/plain"; // Text file

                } else if (file.extension.contains("3gp") || file.extension.contains("mpg") ||
                        file.extension.contains(".mpeg") || file.extension.contains("mpe") || file.extension.contains("mp4") || file.extension.contains(".avi")) {
                    mimeType = "video/*"; // Video files

                }

                // Reuses the same intent and flags, replacing only the data and type.
                viewIntent.setDataAndType(uri, mimeType);
                try {
                    // If the retry also fails, the tap ends with nothing opened.
                    startActivity(viewIntent, null);
                } catch (Throwable ignored) {

                }
            }
        }

    }


}
