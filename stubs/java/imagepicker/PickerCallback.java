// Stand-in for EasyImage's DefaultCallback (pl.aprilapps:easyphotopicker, not served), under the renamed package the
// app imports: what a picker hands back from ImagePicker.handleActivityResult.
package imagepicker;

import androidx.annotation.NonNull;

import pl.aprilapps.easyphotopicker.MediaFile;

public abstract class PickerCallback {

    public abstract void onMediaFilesPicked(@NonNull MediaFile[] mediaFiles, @NonNull PickerSource source);

    public void onError(@NonNull Throwable error, @NonNull PickerSource source) {
    }

    public void onCanceled(@NonNull PickerSource source) {
    }
}
