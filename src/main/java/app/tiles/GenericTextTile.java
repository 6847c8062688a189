/*
 * Binds a plain text tile on the title_text view: the text, a foreground colour that falls back to
 * black, and a background colour that falls back to the transparent colour resource.
 */
package app.tiles;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.basetemplate.mastertemplate.votransform.GenericTextTransform;

import app.master.MasterUtils;

public class GenericTextTile extends BaseView {

    AppCompatTextView titleText;

    public GenericTextTile(View view) {
        super(view);
        titleText = view.findViewById(R.id.title_text);
    }

    public void bindText(GenericTextTransform transform) {
        titleText.setText(transform.getText());
        titleText.setTextColor(MasterUtils.parseColorOrBlack(transform.getForegroundColor()));
        titleText.setBackgroundColor(MasterUtils.parseColorOr(transform.getBackgroundColor(), R.color.transparent));
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_generic_text_tile;
    }
}
