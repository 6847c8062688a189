package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observable;

/**
 * The text of a {@link TextView} as an RxJava 2 {@link Observable}: the text after each change (the search screen
 * subscribes before its view state exists, so the current text is not emitted). Disposing of the subscription
 * removes the watcher.
 */
public final class RxTextObservable {

    private RxTextObservable() {
    }

    public static Observable<String> textChanges(final TextView view) {
        return Observable.create(emitter -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every change, setText included, with the full new text. Nothing is
                    // emitted at subscribe time.
                    emitter.onNext(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            // Without this the watcher stays on the view after disposal and keeps the emitter
            // reachable from it.
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
        });
    }
}
