/*
 * Connects SearchableView to its layout. The required search_edit_text becomes searchField and
 * gets a TextWatcher that calls onTextChanged on every change. The required search_go_button
 * becomes doneButton, with a debounced click that calls onSearch. The views and the watcher are
 * kept so that unbind can detach exactly what was attached. unbind may run once, and a second call
 * throws.
 */
package com.zenroro.b2b.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class SearchableView_ViewBinding implements Unbinder {
    private SearchableView target;

    private View searchFieldView;
    private TextWatcher searchFieldTextWatcher;
    private View doneButtonView;

    public SearchableView_ViewBinding(final SearchableView target, View source) {
        this.target = target;

        // The lookup fails during construction when the id is absent, and castView fails if the
        // view is not an EditText. Layout mistakes therefore show up at bind time rather than on
        // first use.
        View view = Utils.findRequiredView(source, R.id.search_edit_text, "field 'searchField' and method 'onTextChanged'");
        target.searchField = Utils.castView(view, R.id.search_edit_text, "field 'searchField'", EditText.class);
        searchFieldView = view;
        // Only the onTextChanged callback does anything, and the other two are empty. The watcher
        // is stored so that unbind can remove this exact instance.
        searchFieldTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(searchFieldTextWatcher);
        view = Utils.findRequiredView(source, R.id.search_go_button, "field 'doneButton' and method 'onSearch'");
        target.doneButton = Utils.castView(view, R.id.search_go_button, "field 'doneButton'", AppCompatImageView.class);
        doneButtonView = view;
        // Debounced, so a burst of taps gives one onSearch call until clicks are re-enabled on the
        // main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSearch();
            }
        });
    }

    @Override
    public void unbind() {
        SearchableView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled before the listeners are detached. Detaching goes through the
        // saved view references, so it still works after the fields are gone.
        target.searchField = null;
        target.doneButton = null;

        ((TextView) searchFieldView).removeTextChangedListener(searchFieldTextWatcher);
        searchFieldTextWatcher = null;
        searchFieldView = null;

        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
    }
}
