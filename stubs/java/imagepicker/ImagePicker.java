// Stand-in for EasyImage (pl.aprilapps:easyphotopicker, not served), under the renamed package the app imports:
// takes a photo with the camera app or reads the photos another app (gallery, documents) hands back, copies each
// into a file of the app's cache (folder named by the builder) and hands them on as MediaFiles.
package imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.MediaFile;

public class ImagePicker {

    /** The request code of the photos an app picks for us (the app starts its gallery with it too). */
    public static final int REQUEST_PICK = 34962;
    /** The request code of a photo taken by the camera app. */
    public static final int REQUEST_CAMERA = 34961;

    private final Context context;
    private final PickerType chooserType;
    private final String folderName;
    private final boolean allowMultiple;

    private ImagePicker(Builder builder) {
        this.context = builder.context.getApplicationContext();
        this.chooserType = builder.chooserType;
        this.folderName = builder.folderName;
        this.allowMultiple = builder.allowMultiple;
    }

    public void openCamera(Activity activity) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, PickerCallback callback) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAMERA) {
            return;
        }
        // Gallery and documents share REQUEST_PICK, so the builder's chooser type picks which of
        // the two is reported. EasyImage tells them apart by separate request codes.
        PickerSource source = requestCode == REQUEST_CAMERA ? PickerSource.CAMERA
                : chooserType == PickerType.CAMERA_AND_DOCUMENTS ? PickerSource.DOCUMENTS : PickerSource.GALLERY;
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCanceled(source);
            return;
        }
        try {
            List<MediaFile> files = new ArrayList<>();
            if (source == PickerSource.CAMERA) {
                // This is only the thumbnail the camera app puts in the "data" extra, since
                // openCamera passes no EXTRA_OUTPUT. EasyImage gives the camera a file to write
                // the full-size photo into.
                Bitmap photo = data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
                if (photo == null) {
                    throw new IOException("The camera returned no photo");
                }
                File file = newFile("jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                files.add(new MediaFile(Uri.fromFile(file), file));
            } else {
                for (Uri uri : pickedUris(data)) {
                    files.add(new MediaFile(uri, copy(uri)));
                }
            }
            if (files.isEmpty()) {
                callback.onCanceled(source);
            } else {
                callback.onMediaFilesPicked(files.toArray(new MediaFile[0]), source);
            }
        } catch (IOException | RuntimeException e) {
            callback.onError(e, source);
        }
    }

    private List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && (allowMultiple || uris.isEmpty()); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File copy(Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        File file = newFile(extension == null || extension.isEmpty() ? "jpg" : extension);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Can't read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private File newFile(String extension) throws IOException {
        File folder = new File(context.getCacheDir(), folderName == null ? "images" : folderName);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Can't make " + folder);
        }
        return File.createTempFile("IMG_", "." + extension.toLowerCase(), folder);
    }

    public static class Builder {

        private final Context context;
        private String chooserTitle;
        private PickerType chooserType = PickerType.CAMERA_AND_DOCUMENTS;
        private String folderName;
        private boolean allowMultiple;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Nothing reads the title, as this stub has no chooser to show it in.
         */
        public Builder setChooserTitle(String chooserTitle) {
            this.chooserTitle = chooserTitle;
            return this;
        }

        public Builder setChooserType(PickerType chooserType) {
            this.chooserType = chooserType;
            return this;
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public ImagePicker build() {
            return new ImagePicker(this);
        }
    }
}
