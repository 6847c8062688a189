/*
 * Drives the search screen: it inflates the layout, binds its views, and turns typing, the go
 * button, the keyboard search key and the close button into CoreEvents sent through the app
 * dispatcher. createView must run first, because it binds the views and starts the text-change
 * stream that later callbacks touch. onDestroyView unbinds the views and stops that stream. The
 * raw typed text is kept in a SearchViewState through saveState and restoreState.
 */
package com.zenroro.b2b.search;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.mvp.view.ViewStateView;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import com.zenroro.b2b.core.events.CoreEvent;

import app.core.RxTextObservable;
import com.zenroro.b2b.core.APPNucleus;
import account.RemoteConfigManager;

public class SearchView extends ViewStateView<SearchViewState> {

    @BindView(R.id.search_edit_text)
    AppCompatEditText searchEditText;
    @BindView(R.id.search_go_button)
    ImageView searchGoButton;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_error)
    AppCompatTextView errorView;
    public static final String SEARCH_VIEW_EVENT = "SEARCH_VIEW_EVENT";
    public static final String SEARCH_QUERY_EVENT = "SEARCH_QUERY_EVENT";
    public static final String SEARCH_GO_CLICK_EVENT = "SEARCH_GO_CLICK_EVENT";
    public static final String SEARCH_CLOSE_CLICK_EVENT = "SEARCH_CLOSE_CLICK_EVENT";
    /**
     * Row view-type numbers shared with SearchVO, which stamps TYPE_FILTER or TYPE_RECENT on its
     * entries.
     */
    public static final int TYPE_FILTER = 68;
    public static final int TYPE_POPULAR = 69;
    public static final int TYPE_RECENT = 67;

    private Unbinder unbinder;
    private Disposable disposable;
    private boolean isSearchTextHasItem = false;

    /**
     * Compared against the lowercased, trimmed query: "Ab " becomes "ab" (length 2) and sends no
     * debounced query event, while "abc" does.
     */
    public final int MIN_SEARCH_LENGTH = 3;

    private View.OnClickListener mOutClickListener = v -> dismissKeyboard();

    // Taps on any view without its own click handler (except the search box) hide the keyboard.
    private void addClickListener(View view) {

        // Children are visited first and the view itself after, so containers without a listener
        // also catch taps.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                addClickListener(group.getChildAt(i));
            }
        }

        // Existing listeners are kept, and the search box is skipped so that tapping it does not
        // hide the keyboard.
        if (!view.hasOnClickListeners() && !(view.getId() == R.id.search_edit_text)) {
            view.setOnClickListener(mOutClickListener);
        }
    }

    /**
     * All actions share the event name SEARCH_VIEW_EVENT; receivers tell them apart by the "TYPE"
     * string in the bundle.
     */
    private void dispatchEvent(String event) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", event);
        CoreEvent event1 = new CoreEvent(SEARCH_VIEW_EVENT, bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event1);
    }

    private void initView() {
        // Binding comes first because updateGoButton and addClickListener use the bound views; the
        // go button starts disabled.
        unbinder = ButterKnife.bind(this, view);
        updateGoButton(false);
        addClickListener(getView());
    }

    private void initializeRxObserver() {
        // Each text change runs the filter at once: the go button is enabled for any non-empty
        // text, even spaces, the error is hidden, and with auto-suggest on the raw text is saved
        // into the view state. Blank text sends a query event immediately and goes no further, and
        // nothing goes further while auto-suggest is off.
        disposable = RxTextObservable.textChanges(searchEditText)
                .filter((searchQuery) -> {
                    updateGoButton(searchQuery.length() > 0);
                    errorView.setVisibility(View.GONE);
                    if (RemoteConfigManager.getInstance().isAutoSuggestionEnabled()) {
                        if (!isSearchTextHasItem) {
                            setPopularViewVisibility(View.GONE);
                            setSearchViewVisibility(View.GONE);
                        }
                        ((SearchViewState) getViewState()).searchQuery = searchQuery;
                        if (searchQuery.trim().isEmpty()) {
                            dispatchEvent(SEARCH_QUERY_EVENT);
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        return false;
                    }
                }).debounce(RemoteConfigManager.getInstance().getAutoSuggestWaitTime(), TimeUnit.MILLISECONDS)
                .map(o -> o.toLowerCase().trim())
                .distinctUntilChanged()
                .switchMap(io.reactivex.Observable::just)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The flag is read again because it may have changed during the debounce wait.
                    if (RemoteConfigManager.getInstance().isAutoSuggestionEnabled()) {
                        // Only text that got through the debounce, lowercasing, trimming and
                        // distinctUntilChanged reaches this point, so "Shirt" arriving right after
                        // "shirt" sends nothing new.
                        if (s.length() >= MIN_SEARCH_LENGTH) {
                            NowAnalytics.getInstance().logAutoSuggestEvent("as__search", s, "");
                            dispatchEvent(SEARCH_QUERY_EVENT);
                        }
                    }
                });
    }

    private void updateGoButton(boolean enable) {
        searchGoButton.setEnabled(enable);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With a non-null root, inflate attaches the layout and returns viewGroup itself, so
        // binding and the click-listener walk cover that whole container. Binding must come before
        // the Rx stream, which uses the bound views.
        view = inflater.inflate(R.layout.search_layout, viewGroup);
        initView();
        initializeRxObserver();
    }

    public void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView getRecyclerView2() {
        return recyclerView2;
    }

    public AppCompatEditText getSearchEditText() {
        return searchEditText;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick(R.id.close_button)
    void onCloseClick() {
        dispatchEvent(SEARCH_CLOSE_CLICK_EVENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Disposing stops text callbacks that would otherwise reach views that unbind has just set
        // to null.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @OnEditorAction(R.id.search_edit_text)
    boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled and consumed; other actions return false
        // and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearchGoClick();
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.search_go_button)
    void onSearchGoClick() {
        // The keyboard search key also lands here, so an empty box, whose button is disabled,
        // dispatches nothing.
        if (searchGoButton.isEnabled()) {
            dispatchEvent(SEARCH_GO_CLICK_EVENT);
        }
    }

    @Override
    public void restoreState(SearchViewState state) {
        super.restoreState(state);
        // Guarantees a state object after restore; the saved query is not written back into the
        // edit text here.
        if (getViewState() == null) {
            viewState = new SearchViewState();
        }
    }

    @Override
    public SearchViewState saveState() {
        if (viewState == null) {
            viewState = new SearchViewState();
        }
        ((SearchViewState) viewState).searchQuery = searchEditText.getText().toString();
        return ((SearchViewState) viewState);
    }

    public void setPopularViewVisibility(int visibility) {
        recyclerView2.setVisibility(visibility);
    }

    public void setSearchViewVisibility(int visibility) {
        recyclerView.setVisibility(visibility);
    }

}
