// Stand-in for EasyImage's MediaSource (pl.aprilapps:easyphotopicker, not served), under the renamed package the
// app imports: where picked photos came from.
package imagepicker;

public enum PickerSource {
    CAMERA,
    GALLERY,
    DOCUMENTS
}
