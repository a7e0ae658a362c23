package apps.arcapps.cleaner.feature.history.downloads.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import apps.arcapps.cleaner.feature.history.downloads.FileInstallCleanDialog;
import apps.arcapps.cleaner.feature.history.downloads.model.FileBaseModel;

/**
 * Shared base for the file tab fragments: converts dp to pixels and opens files, sending APKs
 * through the install dialog.
 */
public abstract class BaseFilesFragment extends Fragment {

    private FileInstallCleanDialog.CleanDialogCallback installListener = new InstallApkListener(this);

    public BaseFilesFragment() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }




    public int dpToPx(float dp) {
        Resources r = getResources();
        // Rounds to the nearest pixel, e.g. 155dp at density 2.625 gives 407.375, which rounds to
        // 407.
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }

    public void openFile(FileBaseModel file) {
        // The extension check is case-sensitive and expects no leading dot; a null extension
        // throws here.
        if (file.extension.equals("apk")) {
            FileInstallCleanDialog.create(getActivity().getApplicationContext(), FileInstallCleanDialog.Action.INSTALL, 1,
                    file.id, file.name, installListener).show(getFragmentManager(), FileInstallCleanDialog.Action.INSTALL.name());

        } else {
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW");
            // The summary is read as the URI of the file.
            Uri uri = Uri.parse(file.summary);

            // The first try builds the MIME type as category/extension.
            viewIntent.setDataAndType(uri, file.category + "/" + file.extension);
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(viewIntent, null);
            } catch (Throwable e) {
                // If no activity accepts that type, the fallback picks a type from substrings of
                // the extension; the first match in order wins.
                uri = Uri.parse(file.summary);
                //If the implicit intent dialog can't deal with that, try telling it explicitly
                String mime_type = "";
                if (file.extension.contains("doc") || file.extension.contains("docx")) {
                    mime_type = "application/msword"; // word document

                } else if (file.extension.contains("pdf")) {
                    mime_type = "application/pdf"; // PDF file

                } else if (file.extension.contains("ppt") || file.extension.contains("pptx")) {
                    mime_type = "application/vnd.ms-powerpoint"; // Powerpoint file

                } else if (file.extension.contains("xls") || file.extension.contains("xlsx")) {
                    mime_type = "application/vnd.ms-excel"; // Excel file

                } else if (file.extension.contains("zip") || file.extension.contains("rar")) {
                    mime_type = "application/zip"; // ZIP or RAR file

                } else if (file.extension.contains("rtf")) {
                    mime_type = "application/rtf"; // RTF file

                } else if (file.extension.contains("wav") || file.extension.contains("mp3")) {
                    mime_type = "audio/x-wav"; // WAV or MP3 audio file

                } else if (file.extension.contains("gif")) {
                    mime_type = "image/gif"; // GIF file

                } else if (file.extension.contains("jpg") || file.extension.contains("jpeg") || file.extension.contains(".png")) {
                    mime_type = "image/jpeg"; // JPG or PNG file

                } else if (file.extension.contains("txt")) {
                    mime_type = "text/plain"; // Text file

                } else if (file.extension.contains("3gp") || file.extension.contains("mpg") ||
                        file.extension.contains(".mpeg") || file.extension.contains("mpe") || file.extension.contains("mp4") || file.extension.contains(".avi")) {
                    mime_type = "video/*"; // Video files

                }

                // With no match the type is left empty; a failure on this second try is ignored.
                viewIntent.setDataAndType(uri, mime_type);
                try {
                    startActivity(viewIntent, null);
                } catch (Throwable ignored) {

                }
            }
        }

    }


}
