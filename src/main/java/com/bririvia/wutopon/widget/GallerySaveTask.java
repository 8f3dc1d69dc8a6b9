package com.bririvia.wutopon.widget;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves a picture of the gallery into the public Pictures folder under its file name: a picture of
 * the server is first downloaded into the cache folder, and the local file is then copied
 * (CopySdcardFile) and announced to the image library.
 */
class GallerySaveTask extends AsyncTask<Object, Object, String> {
    final GalleryDialog dialog;
    final Uri uri;
    final String name;

    GallerySaveTask(GalleryDialog dialog, Uri uri) {
        this.dialog = dialog;
        this.uri = uri;
        this.name = new File(uri.getPath()).getName();
    }

    /** The local file to copy, or null when the download failed. */
    @Override
    protected String doInBackground(Object... objects) {
        if (uri.getScheme() == null || !uri.getScheme().startsWith("http")) {
            return uri.getPath();
        }
        File file = new File(dialog.getContext().getCacheDir(), name);
        try (InputStream in = new URL(uri.toString()).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            return null;
        }
        return file.getPath();
    }

    @Override
    protected void onPostExecute(String path) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String dst = new File(dir, name).getPath();
        if (path != null && dialog.CopySdcardFile(path, dst) == 0) {
            GalleryDialog.notifyImageLibraryUpdate(dialog.getContext(), dst);
        } else {
            Toast.makeText(dialog.getContext(), "保存图片失败", Toast.LENGTH_SHORT).show();
        }
    }
}
