/*
 * Screen for adding a new rating and review, or editing an existing one, for an ordered item, with
 * optional photos that are uploaded one batch at a time. Arguments from the intent set the limits,
 * seed the photo list and choose between the add and update requests. One list holds the photo
 * entries plus a shared add-image tile, which stays at index 0 while there is room for more
 * photos. User actions and presenter results both arrive as dispatcher events in onEvent, and the
 * listeners are only registered between onResume and onPause. Picked photos are shown at once,
 * uploaded, and marked uploaded when the result arrives; submitting is refused while any photo is
 * still unmarked.
 */
package com.zenroro.b2b.myorder.ratingreview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.BaseStateActivity;
import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.request.AddReviewRequest;
import com.zenroro.b2b.model.request.UpdateReviewRequest;
import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.myorder.ratingreview.add_edit_review.AddEditReviewParams;
import com.zenroro.b2b.myorder.ratingreview.add_edit_review.AddEditReviewResultVO;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import imagepicker.ImagePicker;
import imagepicker.PickerCallback;
import imagepicker.PickerSource;
import imagepicker.PickerType;

import pl.aprilapps.easyphotopicker.MediaFile;

import app.core.AppUtils;

/**
 * Passes the loading state, the AddRatingsView view and the AddEditReviewPresenter presenter to
 * the base class; all network work goes through presenter.load with a numbered request type: 1
 * add, 2 update, 3 upload images, 4 delete image.
 */
public class AddEditRatingsActivity extends BaseStateActivity<LoadingViewState, AddRatingsView, AddEditReviewPresenter> {

    /**
     * These are defaults. loadReviewConfig replaces all five limits when the arguments carry a
     * review config. maxImages counts photos only, not the add tile.
     */
    private int maxImages = 5;
    private int maxImageSizeInMb = 10;
    private int minTextChars = 20;
    private int maxTextChars = 10000;

    /**
     * Double-brace initialisation builds an anonymous ArrayList subclass holding the default
     * extensions. hasAllowedExtension compares these against lower-cased file names.
     */
    private ArrayList<String> imageFormats = new ArrayList<String>() {
        {
            add("jpg");
            add("jpeg");
        }
    };

    /**
     * Read from the "ARGUMENTS" intent extra in onBindView; every method except logAnalyticsEvent
     * uses it without a null check.
     */
    AddEditReviewArguments arguments;

    private ImagePicker imagePicker;

    /**
     * A single sentinel instance that is compared by identity (==) in updateAddButton and
     * validateInput, so the tile in the list must always be this exact object.
     */
    private final AddImageDataTransform addImageTransform = new AddImageDataTransform(2);

    private ReviewImageAdapter imageAdapter;

    /**
     * Filled by initPermissions according to the SDK level and passed as a whole to
     * requestAppPermissions.
     */
    private String[] cameraPermissions;

    private String[] storagePermissions;

    /**
     * Built by initImageList and handed to the adapter in initRecyclerView; the picker callback
     * reads its size for the limit check.
     */
    List<IViewType> dataProvider;

    @Override
    public Class<AddEditReviewPresenter> getPresenterClass() {
        return AddEditReviewPresenter.class;
    }

    @Override
    public Class<AddRatingsView> getViewClass() {
        return AddRatingsView.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the image picker, which answers through this callback with
        // the picked files, an error or a cancel.
        imagePicker.handleActivityResult(requestCode, resultCode, data, AddEditRatingsActivity.this,
                new PickerCallback() {
                    @Override
                    public void onMediaFilesPicked(@NonNull MediaFile[] mediaFiles, @NonNull PickerSource source) {
                        // The add-image entry takes one extra slot in the list
                        if(dataProvider.size() + mediaFiles.length > maxImages + 1) {
                            AppUtils.showShortToast(getString(R.string.error_max_image_allowed, maxImages));
                            return;
                        }
                        // If any file in the batch fails validation, the whole batch is dropped.
                        if(validateFiles(mediaFiles)) {
                            List<ViewImageDataTransform> transforms = new ArrayList<>();
                            for(MediaFile mediaFile : mediaFiles) {
                                ViewImageDataTransform transform = new ViewImageDataTransform();
                                // These new entries are not marked uploaded here; onImagesUploaded
                                // sets the flag once the upload result matches them.
                                transform.setType(1);
                                transform.setImage(new Image(mediaFile.getFile().getAbsolutePath()));
                                transforms.add(transform);
                            }
                            // The entries go into the list before the upload starts, so they show
                            // at once and the upload result can find them by currentTimeID.
                            // updateAddButton(true) then drops the tile once photos exceed
                            // maxImages: for example, tile plus 3 photos plus 2 new gives size 6,
                            // which is over 5, so the tile is removed.
                            imageAdapter.addAll(transforms);
                            imageAdapter.notifyDataSetChanged();
                            updateAddButton(true);
                            uploadNewImages(transforms);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable, @NonNull PickerSource source) {
                        // A picker error is only printed; the list is left as it was.
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCanceled(@NonNull PickerSource source) { }
                });
    }

    @Override
    protected void onBindView() {
        // The order matters: every later step reads arguments, loadReviewConfig must set maxImages
        // before initImageList decides whether to add the tile, and initImageList must build
        // dataProvider before initRecyclerView hands it to the adapter.
        arguments = getIntent().getParcelableExtra("ARGUMENTS");
        initPermissions();
        loadReviewConfig();
        initImagePicker();
        initImageList();
        initRecyclerView();
        getview().bindArguments(arguments, getPicassoTag());
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "SUBMIT_RATING": {
                // The keyboard is hidden before validation so the error toast is not covered;
                // isEdit picks the update request over the add request.
                AppUtils.hideKeyboard(getview().getView());
                if(validateInput()) {
                    if(arguments.isEdit) {
                        updateReview();
                    } else {
                        submitNewReview();
                    }
                }
                break;
            }
            case "CLOSE_EVENT": {
                onBackPressed();
                break;
            }
            case "ADD_IMAGE_EVENT": {
                // A new pick is refused while the presenter reports a request in flight, so upload
                // batches do not overlap.
                if(presenter.isBusy()) {
                    AppUtils.showShortToast(getString(R.string.image_upload_in_progress));
                } else {
                    showPickerDialog();
                }
                break;
            }
            case "PICK_CAMERA_OPTION": {
                if(hasCameraPermissions()) {
                    imagePicker.openCamera(this);
                } else {
                    // The request code is matched in onRequestPermissionsResult, which opens the
                    // camera once access is granted.
                    requestAppPermissions(cameraPermissions, 7459);
                }
                break;
            }
            case "PICK_GALLERY_OPTION": {
                if(hasStoragePermissions()) {
                    openGallery();
                } else {
                    requestAppPermissions(storagePermissions, 7502);
                }
                break;
            }
            case "DELETE_IMAGE_EVENT": {
                // POSITION indexes the adapter's list; the instanceof check skips the tile, so
                // tapping delete on it does nothing.
                int pos = ((CoreEvent) event).getmExtra().getInt("POSITION");
                if(imageAdapter.getDataprovider().get(pos) instanceof ViewImageDataTransform) {
                    ViewImageDataTransform transform = (ViewImageDataTransform) imageAdapter.getDataprovider().get(pos);
                    showDeleteDialog(getString(R.string.delete_title),
                            getString(R.string.delete_dialog_message),
                            getString(R.string.delete),
                            getString(R.string.cancel),
                            transform, pos);
                }
                break;
            }
            case "ADD_IMAGE_SUCCESS_EVENT": {
                // Upload result; the parcelable carries the uploaded images, which are matched
                // back to list entries.
                onImagesUploaded(((CoreEvent) event).getmExtra().getParcelable("REVIEW_DATA"));
                break;
            }
            case "DELETE_IMAGE_SUCCESS_EVENT": {
                onImageDeleted(((CoreEvent) event).getmExtra().getParcelable("REVIEW_DATA"));
                break;
            }
            case "ADD_REVIEW_EVENT": {
                // The message is chosen before leaving, while the text field and list still hold
                // the submitted content; RESULT_OK tells the caller that the review changed.
                AppUtils.showLongToast(getSuccessMessage());
                logAnalyticsEvent("review_submit_successful");
                setResult(Activity.RESULT_OK);
                onBackPressed();
                break;
            }
            case "EDIT_REVIEW_EVENT": {
                AddEditReviewResultVO resultVO = ((CoreEvent) event).getmExtra().getParcelable("REVIEW_DATA");
                // For edits the toast text is taken from the server response data rather than from
                // a string resource.
                AppUtils.showLongToast(resultVO.getCommonReviewResponse().data);
                setResult(Activity.RESULT_OK);
                onBackPressed();
                break;
            }
            case "API_FAILURE_EVENT": {
                handleErrorResponse(((CoreEvent) event).getmExtra());
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every listener added in onResume is removed here, so events dispatched while this screen
        // is paused are not delivered to it.
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("ADD_IMAGE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELETE_IMAGE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("PICK_CAMERA_OPTION", this);
        APPNucleus.getmDispatcher().removeEventListener("PICK_GALLERY_OPTION", this);
        APPNucleus.getmDispatcher().removeEventListener("SUBMIT_RATING", this);
        APPNucleus.getmDispatcher().removeEventListener("ADD_IMAGE_SUCCESS_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELETE_IMAGE_SUCCESS_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("ADD_REVIEW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("EDIT_REVIEW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("API_FAILURE_EVENT", this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The action goes ahead only if every requested permission was granted; an empty result
        // array is ignored.
        if(grantResults.length > 0 && allGranted(grantResults)) {
            switch (requestCode) {
                case 7459: {
                    imagePicker.openCamera(this);
                    break;
                }
                case 7502: {
                    openGallery();
                    break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the same eleven event types that onPause removes.
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ADD_IMAGE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELETE_IMAGE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("PICK_CAMERA_OPTION", this);
        APPNucleus.getmDispatcher().addEventListener("PICK_GALLERY_OPTION", this);
        APPNucleus.getmDispatcher().addEventListener("ADD_IMAGE_SUCCESS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELETE_IMAGE_SUCCESS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ADD_REVIEW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("EDIT_REVIEW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SUBMIT_RATING", this);
        APPNucleus.getmDispatcher().addEventListener("API_FAILURE_EVENT", this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void pageRefresh(){
    }

    private void updateReview() {
        // Progress stays visible until an EDIT_REVIEW_EVENT closes the screen or
        // handleErrorResponse hides it.
        getview().showProgressWithoutMessage();
        ArrayList<String> imageIds = new ArrayList<>();
        // Collects the image ID of each photo entry in list order, skipping the tile.
        for (IViewType viewTyped : imageAdapter.getDataprovider()) {
            if(viewTyped instanceof ViewImageDataTransform){
                imageIds.add(((ViewImageDataTransform) viewTyped).getImageID());
            }
        }
        AddEditReviewParams params = new AddEditReviewParams();
        // The rating is cast to int, so 3.5 becomes 3. Unlike submitNewReview, the text is sent
        // untrimmed and the ID list is sent even when empty.
        UpdateReviewRequest request = new UpdateReviewRequest(arguments.reviewModel.getReviewId(), (int)getview().ratingBar.getRating(), getview().edtWriteReview.getText().toString(), imageIds);
        params.setRequestType(2);
        params.setUpdateReviewRequest(request);
        presenter.load(params);
    }

    private void uploadNewImages(List<ViewImageDataTransform> imageTransforms) {
        AddEditReviewParams params = new AddEditReviewParams();
        // Only the newly picked batch is sent; styleId goes out as the product id and itemId as
        // the review id.
        params.setRequestType(3);
        ArrayList<Image> imageList = new ArrayList<>();
        for(ViewImageDataTransform imageDataTransform : imageTransforms) {
            imageList.add(imageDataTransform.getImage());
        }
        params.setUploadedImages(imageList);
        params.setProductId(arguments.getStyleId());
        params.setReviewId(arguments.getItemId());
        presenter.load(params);
    }

    private String getSuccessMessage() {
        // isReviewEmpty picks the rating-only message when there is no text and no photo entries.
        return getString(isReviewEmpty() ? R.string.success_rating_creation : R.string.success_review_creation);
    }

    private ArrayList<String> nullIfEmpty(ArrayList<String> list) {
        // An empty list becomes null, so the add request receives null instead of an empty list.
        return list.size() > 0 ? list : null;
    }

    private String getTrimmedText(AppCompatEditText editText) {
        // Returns null for null or whitespace-only text, otherwise the trimmed text; for example "
        // Great fit  " gives "Great fit".
        return editText.getText() != null && editText.getText().toString().trim().length() > 0 ? editText.getText().toString().trim() : null;
    }

    private void handleErrorResponse(Bundle bundle) {
        String message;
        // A missing API_TYPE reads as 0, which shows no toast and only hides progress.
        switch (bundle.getInt("API_TYPE", 0)) {
            case 1:
            case 2: {
                // The REVIEW_DATA string is shown when present, otherwise a generic error.
                message = bundle.getString("REVIEW_DATA", getString(R.string.something_went_wrong));
                AppUtils.showShortToast(message);
                break;
            }
            case 3: {
                // Type 3, the number used for uploads, first drops the entries that never uploaded
                // so the failed batch leaves the list.
                removeUnuploadedImages();
                message = bundle.getString("REVIEW_DATA", getString(R.string.something_went_wrong));
                AppUtils.showShortToast(message);
                break;
            }
            case 4: {
                message = bundle.getString("REVIEW_DATA", getString(R.string.something_went_wrong));
                AppUtils.showShortToast(message);
                break;
            }
            default:
                break;
        }
        // Progress is hidden whatever the type was.
        getview().hideProgress();
    }

    private void onImagesUploaded(AddEditReviewResultVO reviewResultVO) {
        if(reviewResultVO != null) {
            List<Image> uploadedImages = reviewResultVO.getUploadedImageList();
            // Each returned image is matched to list entries by currentTimeID; a match gets its
            // server image id, and temp and uploaded are set, so a later delete goes to the
            // server.
            for (Image image : uploadedImages) {
                for (IViewType viewTyped : imageAdapter.getDataprovider()) {
                    if (viewTyped instanceof ViewImageDataTransform) {
                        if (image.currentTimeID == ((ViewImageDataTransform) viewTyped).image.currentTimeID) {
                            ((ViewImageDataTransform) viewTyped).temp = true;
                            ((ViewImageDataTransform) viewTyped).uploaded = true;
                            ((ViewImageDataTransform) viewTyped).image.setImageId(image.imageId);
                        }
                    }
                }
            }
            // The plural message is used when more than one image came back.
            AppUtils.showShortToast(reviewResultVO.getUploadedImageList().size() > 1 ? getString(R.string.success_images_upload) : getString(R.string.success_image_upload));
        }
        imageAdapter.notifyDataSetChanged();
        // Runs even when the result is null, and drops any entry from the batch that the server
        // did not return.
        removeUnuploadedImages();
    }

    private void onImageDeleted(AddEditReviewResultVO reviewResultVO) {
        if(reviewResultVO != null && reviewResultVO.getDeleteImageId() != null) {
            Image deletedImage = reviewResultVO.getDeleteImageId();
            for (IViewType viewTyped : imageAdapter.getDataprovider()) {
                // Only the first entry whose currentTimeID matches is removed; the loop breaks
                // right after, so the list is not changed while iterating.
                if (viewTyped instanceof ViewImageDataTransform && deletedImage.currentTimeID == ((ViewImageDataTransform) viewTyped).image.currentTimeID) {
                    int pos = imageAdapter.getDataprovider().indexOf(viewTyped);
                    removeImageAt(pos);
                    break;
                }
            }
        }
        // Progress is hidden even if nothing matched or the result was null.
        getview().hideProgress();
    }

    private void removeImageAt(int pos) {
        imageAdapter.remove(pos);
        // Removing a photo may make room again: with maxImages 5 and 5 photos and no tile,
        // removing one leaves 4, so the tile comes back at index 0.
        updateAddButton(false);
        AppUtils.showShortToast(getString(R.string.success_image_deleted));
    }

    /**
     * true means photos were added, so the tile is removed once the list exceeds maxImages; false
     * means a photo was removed, so the tile is put back at index 0 when the list is below
     * maxImages and the tile is not already there.
     */
    private void updateAddButton(boolean success) {
        if (success) {
            if(imageAdapter.getDataprovider().size() > maxImages) {
                if(imageAdapter.getDataprovider().get(0) == addImageTransform) {
                    imageAdapter.remove(0);
                }
            }
        } else {
            if(imageAdapter.getDataprovider().size() < maxImages) {
                if(imageAdapter.getDataprovider().isEmpty() || imageAdapter.getDataprovider().get(0) != addImageTransform) {
                    imageAdapter.add(0, addImageTransform);
                }
            }
        }
    }

    private void initImageList() {
        // When editing a review that has images, the list is built from them, each marked uploaded
        // but not temp, so deleting one removes it locally without a server call. The dataProvider
        // == null check keeps a list that was already built.
        if (arguments.isEdit && arguments.getReviewModel() != null &&
                arguments.getReviewModel().getImages() != null &&
                !arguments.getReviewModel().getImages().isEmpty() && dataProvider == null) {
            dataProvider = new ArrayList<>();
            for (Image image : arguments.getReviewModel().getImages()) {
                ViewImageDataTransform transform = new ViewImageDataTransform();
                transform.setType(1);
                transform.setImage(image);
                transform.uploaded = true;
                dataProvider.add(transform);
            }
            // The tile is added only if there is room: 5 existing images with maxImages 5 means no
            // tile.
            if (arguments.getReviewModel().getImages().size() < maxImages) {
                dataProvider.add(0, addImageTransform);
            }
        }
        // The fallback for new reviews, or edits without images, is a list holding only the tile.
        if (dataProvider == null) {
            dataProvider = new ArrayList<>();
            dataProvider.add(addImageTransform);
        }
    }

    private void initPermissions() {
        // From SDK 33 the camera needs only CAMERA and the gallery uses the media-image
        // permissions; below that the camera set also includes the storage permissions.
        if(Build.VERSION.SDK_INT >= 33) {
            cameraPermissions = new String[] {"android.permission.CAMERA"};
            storagePermissions = new String[] {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
        } else {
            cameraPermissions = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            storagePermissions = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};
        }
    }

    private boolean allGranted(int[] grantResults) {
        // Returns false at the first result that is not granted.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private boolean hasCameraPermissions() {
        boolean permissionDenied = false;
        // Stops at the first permission not held, so the result is true only when every camera
        // permission is granted.
        for(String permission : cameraPermissions) {
            if(ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionDenied = true;
                break;
            }
        }
        return !permissionDenied;
    }

    private boolean validateInput() {
        String errorText;
        // The checks run in order, and the first failure sets the toast: an upload still pending,
        // then no rating, then text outside the length range.
        if(hasUploadInProgress()) {
            errorText = getString(R.string.error_upload_in_progress);
        } else if (getview().ratingBar.getRating() <= 0) {
            errorText = getString(R.string.error_select_ratings);
        } else if(getview().edtWriteReview.getText().toString().trim().length() > 0) {
            // Trimmed length is checked against minTextChars and maxTextChars: with 20 and 10000,
            // a 15-character review is rejected, while empty text skips this branch entirely.
            if (getview().edtWriteReview.getText().toString().trim().length() < minTextChars ||
                    getview().edtWriteReview.getText().toString().trim().length() > maxTextChars) {
                errorText = getString(R.string.error_min_max_character, minTextChars, maxTextChars);
            } else {
                return true;
            }
        } else if((maxImages > 1 && imageAdapter.getDataprovider().size() > 1) || (maxImages == 1 && imageAdapter.getDataprovider().size() > 0 && imageAdapter.getDataprovider().get(0) != addImageTransform)){
            errorText = getString(R.string.error_add_review_description);
        } else {
            return true;
        }
        AppUtils.showLongToast(errorText);
        return false;
    }

    private boolean hasUploadInProgress() {
        for (IViewType viewTyped : imageAdapter.getDataprovider()) {
            if(viewTyped instanceof ViewImageDataTransform) {
                // Any photo entry without the uploaded flag counts as pending, whether it is newly
                // picked or left over from a failed batch.
                if(!((ViewImageDataTransform) viewTyped).uploaded) {
                    return true;
                }
            }
        }
        return false;
    }

    // Storage permissions are only requested below Android 10
    private boolean hasStoragePermissions() {
        boolean permissionDenied = false;
        for(String permission : storagePermissions) {
            if(ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionDenied = true;
                break;
            }
        }
        // The loop runs on all SDK levels, but from SDK 29 its result is ignored and the gallery
        // opens directly.
        return  Build.VERSION.SDK_INT >= 29 || !permissionDenied;
    }

    private boolean isReviewEmpty() {
        // Empty means no trimmed text and at most one list entry, normally the tile alone.
        return getview().edtWriteReview.getText().toString().trim().isEmpty() && imageAdapter.getDataprovider().size() <= 1;
    }

    private boolean validateFiles(MediaFile[] mediaFiles) {
        String errorText = null;
        for(MediaFile mediaFile : mediaFiles) {
            // Size is checked before extension for each file, and the first failure stops the
            // loop, so only one error toast is shown for the batch.
            if (isFileTooLarge(mediaFile.getFile(), maxImageSizeInMb)) {
                errorText = getString(R.string.error_max_image_size, String.valueOf(maxImageSizeInMb));
                break;
            }
            if(!hasAllowedExtension(mediaFile.getFile(), imageFormats)){
                errorText = getString(R.string.error_unsupported_format, TextUtils.join(",", imageFormats));
                break;
            }
        }
        if(errorText == null) return true;
        AppUtils.showShortToast(errorText);
        return false;
    }

    private void onDeleteConfirmed(ViewImageDataTransform transform, int pos, DialogInterface dialog, int which) {
        // Temp entries were uploaded in this session and are deleted through the presenter;
        // removal then waits for DELETE_IMAGE_SUCCESS_EVENT. Other entries are removed from the
        // list at once.
        if(transform.isTemp()) {
            deleteImage(transform);
        } else {
            removeImageAt(pos);
        }
        dialog.dismiss();
    }

    private static void onDialogCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void logAnalyticsEvent(String eventName) {
        // Without arguments there is no product data to send, so nothing is logged.
        if(arguments == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("Brand",arguments.getBrandName());
        map.put("Category_1",arguments.getGender());
        map.put("Category_2",arguments.getPcmArticleType());
        map.put("Color",arguments.getProductColor());
        map.put("Size",arguments.getSize());
        map.put("Quantity",arguments.getQty());
        map.put("Style_Id", arguments.getStyleId());
        map.put("Product_Id", arguments.getSkuId());
        map.put("Product_Name", arguments.getProductName());
        map.put("Expected_date_of_delivery", arguments.getDeliveryDateInfo());
        AppsFlyerManager.logEvent(map, eventName);
    }

    @SuppressWarnings("deprecation")
    private void openGallery() {
        // The gallery result comes back through onActivityResult and goes to the image picker like
        // the camera result; EXTRA_ALLOW_MULTIPLE lets several images be returned in one batch.
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, 34962);
    }

    private void showPickerDialog() {
        final PickImageOptionDialog pickImageOptionDialog = new PickImageOptionDialog();
        pickImageOptionDialog.show(getSupportFragmentManager(), PickImageOptionDialog.class.getName());
    }

    private void removeUnuploadedImages() {
        try {
            // An explicit iterator is used so entries can be removed during the loop; any
            // exception is only printed, which can leave the list partly trimmed.
            Iterator<IViewType> iterator = imageAdapter.getDataprovider().iterator();
            while (iterator.hasNext()) {
                IViewType viewTyped = iterator.next();
                if (viewTyped instanceof ViewImageDataTransform) {
                    if (!((ViewImageDataTransform) viewTyped).uploaded) {
                        iterator.remove();
                    }
                }
            }
            imageAdapter.notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void requestAppPermissions(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    private void loadReviewConfig() {
        // Either all five limits come from the config or none do.
        if(arguments.getReviewConfig() != null) {
            maxImages = arguments.getReviewConfig().getMaxImages();
            maxImageSizeInMb = arguments.getReviewConfig().getMaxImageSizeInMb();
            minTextChars = arguments.getReviewConfig().getMinTextChars();
            maxTextChars = arguments.getReviewConfig().getMaxTextChars();
            imageFormats = arguments.getReviewConfig().getImageFormats();
        }
    }

    private void initImagePicker() {
        // Allows multiple selection from the camera and documents, and saves camera files in a
        // folder named after the app.
        imagePicker = new ImagePicker.Builder(this)
                .setChooserTitle("Pick Image")
                .setChooserType(PickerType.CAMERA_AND_DOCUMENTS)
                .setFolderName(getString(R.string.app_name))
                .allowMultiple(true)
                .build();
    }

    private void initRecyclerView() {
        // Must run after initImageList, since it hands dataProvider to the adapter; the list
        // scrolls horizontally, with nested scrolling turned off.
        imageAdapter = new ReviewImageAdapter(getApplicationContext());
        imageAdapter.setDataprovider(dataProvider);
        getview().rvPhotoSelector.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        getview().rvPhotoSelector.setNestedScrollingEnabled(false);
        getview().rvPhotoSelector.setAdapter(imageAdapter);
    }

    private void showDeleteDialog(String title, String message, String positiveBtn, String negativeBtn, ViewImageDataTransform transform, int pos) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // The entry and position are captured when the dialog opens and passed to
        // onDeleteConfirmed on confirm.
        builder.setPositiveButton(positiveBtn, (dialog, which) -> onDeleteConfirmed(transform, pos, dialog, which));
        builder.setNegativeButton(negativeBtn, (dialog, which) -> onDialogCancelled(dialog, which));
        builder.show();
    }

    private void submitNewReview() {
        getview().showProgressWithoutMessage();
        ArrayList<String> imageIds = new ArrayList<>();
        for (IViewType viewTyped : imageAdapter.getDataprovider()) {
            if(viewTyped instanceof ViewImageDataTransform){
                imageIds.add(((ViewImageDataTransform) viewTyped).getImageID());
            }
        }
        AddEditReviewParams params = new AddEditReviewParams();
        // Trimmed text, or null when blank, and a null image list when there are no photos.
        AddReviewRequest request = new AddReviewRequest(arguments.styleId, arguments.itemId, getTrimmedText(getview().edtWriteReview),
                (int) getview().ratingBar.getRating(), nullIfEmpty(imageIds));
        params.setRequestType(1);
        params.setAddReviewRequest(request);
        presenter.load(params);
    }

    private void deleteImage(ViewImageDataTransform transform) {
        getview().showProgressWithoutMessage();
        AddEditReviewParams params = new AddEditReviewParams();
        // Type 4 sends the whole entry, so the result can be matched back by its image's
        // currentTimeID.
        params.setRequestType(4);
        params.setImageData(transform);
        params.setProductId(arguments.getStyleId());
        params.setReviewId(arguments.getItemId());
        presenter.load(params);
    }

    public boolean isFileTooLarge(File mediaFile, int imageMaxSize) {
        // Megabytes are turned into bytes as a long to avoid int overflow: 10 gives 10,485,760
        // bytes. The comparison is strict, so a file exactly at the limit passes.
        return mediaFile.length() > ((long) imageMaxSize * 1024 * 1024);
    }

    public boolean hasAllowedExtension(File mediaFile, ArrayList<String> validExtensions) {
        for(String extension : validExtensions) {
            // The file name is lower-cased before the "." + extension check, so "IMG.JPG" matches
            // "jpg"; an empty extension list rejects every file.
            if(mediaFile.getName().toLowerCase().endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }
}
