/*
 * Row holder for a title and subtitle pair: the constructor wraps the item view in a
 * TitlesTextView, and update records the transform and binds it.
 */
package app.tiles;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.view.TitlesTextView;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseTitleAndSubTitle;

public class TitleHolder extends BaseTransformHolder<BaseTitleAndSubTitle> {

    TitlesTextView titlesView;

    public TitleHolder(View itemView) {
        super(itemView);
        titlesView = new TitlesTextView(itemView);
    }

    @Override
    public void update(BaseTitleAndSubTitle baseTitleAndSubTitle) {
        super.update(baseTitleAndSubTitle);
        titlesView.bind(baseTitleAndSubTitle);
    }
}
