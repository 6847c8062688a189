// Stand-in for EasyImage's ChooserType (pl.aprilapps:easyphotopicker, not served), under the renamed package the
// app imports: which sources a chooser offers.
package imagepicker;

public enum PickerType {
    CAMERA_AND_DOCUMENTS,
    CAMERA_AND_GALLERY
}
