package reviewview;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

/**
 * The view of the reviews screen (AllReviewActivity): a tool bar with the screen's title and its load status,
 * over the frame that holds the screen's fragment (all reviews or customer photos).
 */
public class AllReviewView extends BaseView {

    private Toolbar toolbar;
    private AppCompatTextView title;
    private StatusView statusView;

    @Override
    protected int getLayout() {
        return R.layout.all_review_activity;
    }

    @Override
    protected void init() {
        super.init();
        toolbar = view.findViewById(R.id.toolbar);
        title = view.findViewById(R.id.tool_bar_title);
        // The status view wraps the tool bar's progress bar and exists only after init.
        statusView = new StatusView((ProgressBar) view.findViewById(R.id.progress_bar));
    }

    /**
     * Null until init has run.
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    public StatusView getStatusView() {
        return statusView;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Same as setTitle; both write the tool bar's title view.
     */
    public void setToolbarTitle(String text) {
        setTitle(text);
    }

    /**
     * The load status of the screen's list in the tool bar: a progress bar shown while a page loads.
     */
    public static class StatusView {

        private final ProgressBar progressBar;

        StatusView(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public void setLoading(boolean loading, boolean showProgress) {
            // Visible only when loading and showProgress are both true; otherwise GONE, so it
            // takes no space.
            progressBar.setVisibility(loading && showProgress ? View.VISIBLE : View.GONE);
        }
    }
}
