/*
 * Base for screens that switch between a progress spinner, a retry panel, an empty-state panel and
 * the subclass's content view of type CV. createView inflates the subclass layout, binds fields,
 * gets the content view and wraps the retry holder in a RetryView. restoreState must run before
 * the show methods, because they write to viewState. showProgress, showError and hideProgress
 * record state 1, 2 or 3, and restoreViewState replays that number into visibility after a
 * restore. Retry clicks go to onRetryButtonClick first and fall back to a global event.
 */
package com.zenroro.b2b.core.views.progressview;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.mvp.view.ViewStateView;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public abstract class ProgressView<CV extends View> extends ViewStateView<LoadingViewState> {

    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.retry_holder)
    View retryHolder;

    @BindView(R.id.progress_layout)
    protected View progressLayout;

    @BindView(R.id.empty_error_title)
    protected AppCompatTextView emptyErrorTitle;

    @BindView(R.id.empty_state_image)
    protected AppCompatImageView emptyStateImage;

    @BindView(R.id.empty_error_message)
    protected AppCompatTextView emptyErrorMessage;

    @BindView(R.id.empty_view_cta)
    protected CustomTextView emptyCTA;

    /**
     * Created in createView around retryHolder and cleared in onDestroyView.
     */
    protected RetryView retryView;
    protected CV contentView;

    private Unbinder unbinder;

    public ProgressView(){}

    /**
     * Subclasses override this and the two methods below to change the image, title and message
     * that showEmptyState displays.
     */
    protected int getEmptyImageRes() {
        return R.drawable.icon_no_result;
    }

    protected String getEmptyTitle() {
        return "Nothing Found";
    }

    protected String getEmptyMessage() {
        return "This is empty";
    }

    /**
     * With no saved state, a new LoadingViewState is made and the views stay as inflated. With
     * saved state, the views are set to match the stored state number.
     */
    public @Override void restoreState(LoadingViewState state) {
        super.restoreState(state);
        if (viewState == null) {
            viewState = new LoadingViewState(1);
        } else {
            restoreViewState();
        }
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(getLayout(), parent, false);
        // Binding must come before getContentView and the RetryView, which depend on bound fields
        // such as retryHolder.
        unbinder = ButterKnife.bind(this, view);
        contentView = getContentView();
        retryView = new RetryView(retryHolder);
        // This reads retryView and getView(), so it must follow both the inflate and the RetryView
        // creation.
        setRetryViewMargin();
    }

    // Lifts the retry view by the height of the action bar.
    protected void setRetryViewMargin() {
        int toolbarHeight = 0;
        TypedValue typedValue = new TypedValue();
        // If the theme has no actionBarSize value, toolbarHeight stays 0 and the bottom margin is
        // set to zero.
        if (APPNucleus.getAppContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            toolbarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getView().getResources().getDisplayMetrics());
        }
        // The cast throws ClassCastException if the holder's parent gives it layout params without
        // margins.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) retryView.getView().getLayoutParams();
        mlp.bottomMargin = toolbarHeight;
        retryView.getView().setLayoutParams(mlp);
    }

    public abstract CV getContentView();

    protected abstract int getLayout();

    /**
     * INVISIBLE keeps the bar's space in layout, unlike hideContentView, which uses GONE.
     */
    protected void hideProgressViews() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    protected void hideContentView() {
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run only once: a second call finds unbinder null.
        unbinder.unbind();
        unbinder = null;
        retryView.onDestroyView();
        retryView = null;
    }

    /**
     * The panel is hidden by scaling it to zero, not by changing its visibility, so it still takes
     * layout space.
     */
    protected void hideRetryView() {
        retryView.moveDown();
    }

    @OnClick
    void onRetryClick() {
        // A subclass that returns true from onRetryButtonClick consumes the click, and no
        // RETRY_BUTTON_CLICK event is sent.
        if (!onRetryButtonClick()) {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("RETRY_BUTTON_CLICK", null));
        }
    }

    protected boolean onRetryButtonClick() {
        return false;
    }

    /**
     * Case 1 shows the spinner over hidden content. Case 2 shows the retry panel without the
     * spinner. Case 3 hides the whole progress layout and shows the content. Any other number
     * changes nothing.
     */
    protected void restoreViewState() {
        switch (viewState.getState()) {
            case 1:
                progressLayout.setVisibility(View.VISIBLE);
                hideContentView();
                hideRetryView();
                showProgress();
                break;
            case 2:
                hideContentView();
                progressLayout.setVisibility(View.VISIBLE);
                hideProgressViews();
                showRetryView();
                break;
            case 3:
                progressLayout.setVisibility(View.GONE);
                showContentView();
                break;
        }
    }

    protected void showContentView() {
        contentView.setVisibility(View.VISIBLE);
    }

    protected void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    protected void showRetryView() {
        retryView.moveUp();
    }

    /**
     * Unlike showProgressWithoutMessage, this also hides the content view, so content already on
     * screen disappears behind the spinner.
     */
    public void showProgress(String message) {
        hideContentView();
        showProgress();
        progressLayout.setVisibility(View.VISIBLE);
        viewState.setState(1);
        hideRetryView();
        hideEmptyStateViews();
    }

    public void showProgressWithoutMessage() {
        showProgress();
        progressLayout.setVisibility(View.VISIBLE);
        viewState.setState(1);
        hideRetryView();
        hideEmptyStateViews();
    }

    /**
     * Stores state 3 so that a later restoreViewState shows the content.
     */
    public void hideProgress() {
        viewState.setState(3);
        progressLayout.setVisibility(View.GONE);
        showContentView();
    }

    private void hideEmptyStateViews() {
        emptyStateImage.setVisibility(View.INVISIBLE);
        emptyErrorTitle.setVisibility(View.INVISIBLE);
        emptyErrorMessage.setVisibility(View.GONE);
    }

    /**
     * Only the no_network drawable is loaded through ImageRepository; other images use
     * setImageResource. viewState is not changed here, so callers such as showError record the
     * state.
     */
    public void showEmptyState(String message) {
        hideRetryView();
        hideProgressViews();
        if (getEmptyImageRes() == R.drawable.no_network) {
            ImageRepository.loadGlobalImage(getEmptyImageRes(), emptyStateImage);
        } else {
            emptyStateImage.setImageResource(getEmptyImageRes());
        }
        emptyErrorTitle.setText(getEmptyTitle());
        emptyErrorMessage.setText(getEmptyMessage());
        emptyStateImage.setVisibility(View.VISIBLE);
        emptyErrorTitle.setVisibility(View.VISIBLE);
        emptyErrorMessage.setVisibility(View.VISIBLE);

    }

    public View getProgressLayout() {
        return progressLayout;
    }

    /**
     * For example, showError("x", 2) stores state 2 and error type 2 and shows the empty-state
     * panel, while showError("x", 1) puts "x" on the retry view and scales it up. After a restore,
     * both show the retry panel, because restoreViewState checks only the state.
     */
    public void showError(String message, int errorType) {
        viewState.setState(2);
        viewState.setErrorType(errorType);
        hideProgressViews();
        hideEmptyStateViews();
        if (errorType == 2) {
            showEmptyState(message);
        } else {
            retryView.setError(message);
            showRetryView();
        }
    }

    @Override
    public LoadingViewState getViewState() {
        return super.getViewState();
    }
}
