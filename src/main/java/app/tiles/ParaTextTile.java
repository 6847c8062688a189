/*
 * Renders an HTML paragraph tile. The transform's HTML is parsed into styled text, links in it are
 * made tappable, and the text colour, which falls back to black, and the gravity both come from
 * the transform.
 */
package app.tiles;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.basetemplate.mastertemplate.votransform.ParaTextTransform;

import app.master.MasterUtils;

public class ParaTextTile extends BaseView {

    AppCompatTextView titleText;

    public ParaTextTile(View view) {
        super(view);
        titleText = view.findViewById(R.id.title_text);
    }

    public void bindHtml(ParaTextTransform transform) {
        titleText.setText(Html.fromHtml(transform.getHtml()));
        // Link spans from the HTML only respond to taps with this movement method set; without it
        // they display but do nothing.
        titleText.setMovementMethod(LinkMovementMethod.getInstance());
        titleText.setTextColor(MasterUtils.parseColorOrBlack(transform.getColor()));
        // applyAlignment also receives the view, and its return value is used as the gravity.
        titleText.setGravity(MasterUtils.applyAlignment(transform.getAlign(), titleText));
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_para_text_tile;
    }
}
