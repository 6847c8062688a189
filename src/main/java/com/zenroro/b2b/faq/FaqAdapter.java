/*
 * Displays FAQ content as a RecyclerView list of five kinds of row: main title, sub title, main
 * body, sub body and empty. Each item reports its own view type, and createView inflates the
 * matching tile and holder. updateView hands the item to that holder, which casts it to its
 * concrete class and shows its title. Only main body rows react to taps; they send the tapped item
 * in a FAQ_CLICK_EVENT, and FaqActivity answers by opening the detail page.
 */
package com.zenroro.b2b.faq;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.BaseViewHolder2;
import com.zenroro.b2b.faq.transforms.FaqMainListItem;
import com.zenroro.b2b.faq.transforms.FaqMainTitle;
import com.zenroro.b2b.faq.transforms.FaqSubListItem;
import com.zenroro.b2b.faq.transforms.FaqSubTitle;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class FaqAdapter extends AILAdapter.RecyclerAdapter<BaseViewHolder2<IFaqBaseTransform>,IFaqBaseTransform>{


    public FaqAdapter(Context context) {
        super(context);
    }

    /**
     * Each holder knows its own item class, so binding is a single delegating call.
     */
    @Override
    protected void updateView(BaseViewHolder2<IFaqBaseTransform> holder, IFaqBaseTransform transform, int position) {
        holder.update(transform);
    }

    @Override
    protected BaseViewHolder2<IFaqBaseTransform> createView(ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType, so each constant maps to one tile layout.
        // Inflating with attachToRoot false leaves adding the row to RecyclerView.
        switch (viewType){
            case IFaqBaseTransform.MAIN_TITLE:
                return new MainTitleViewHolder(getLayoutInflater().inflate(R.layout.faq_main_title_tile, parent, false));
            case IFaqBaseTransform.SUB_TITLE:
                return new SubTitleViewHolder(getLayoutInflater().inflate(R.layout.faq_sub_title_tile, parent, false));
            case IFaqBaseTransform.MAIN_BODY:
                return new MainBodyViewHolder(getLayoutInflater().inflate(R.layout.faq_main_body_tile, parent, false));
            case IFaqBaseTransform.SUB_BODY:
                return new SubBodyViewHolder(getLayoutInflater().inflate(R.layout.faq_sub_body_tile, parent, false));
            case IFaqBaseTransform.EMPTY:
                return new EmptyViewHolder(getLayoutInflater().inflate(R.layout.faq_empty_tile, parent, false));
        }
        // A value outside the five constants gets no holder here.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the item's own type constant. For example, an item reporting SUB_BODY (3) gets a
        // SubBodyViewHolder with faq_sub_body_tile.
        return get(position).getViewType();
    }

    public class MainTitleViewHolder extends BaseViewHolder2<IFaqBaseTransform>{

        @BindView(R.id.text_view)
        CustomTextView textView;

        public MainTitleViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills textView through the matching binding class; it must run
            // before update reads textView.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void update(IFaqBaseTransform model) {
            // The cast holds only while every MAIN_TITLE item is a FaqMainTitle; otherwise it
            // throws ClassCastException.
            FaqMainTitle faqMainTitle = (FaqMainTitle) model;
            textView.setText(faqMainTitle.getTitle());
        }
    }

    public  class SubTitleViewHolder extends BaseViewHolder2<IFaqBaseTransform>{

        @BindView(R.id.text_view)
        CustomTextView textView;

        public SubTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void update(IFaqBaseTransform model) {
            // Relies on SUB_TITLE items being FaqSubTitle instances.
            FaqSubTitle faqSubTitle = (FaqSubTitle) model;
            textView.setText(faqSubTitle.getTitle());
        }
    }

    public class MainBodyViewHolder extends BaseViewHolder2<IFaqBaseTransform>{

        @BindView(R.id.text_view)
        CustomTextView textView;

        public MainBodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Registered once per holder. getCurrentPosition is called when the tap happens, not
            // when the holder is built.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Items are Parcelable through IFaqBaseTransform, so the tapped item fits in
                    // the bundle under ARGUMENTS, which becomes the detail fragment's parameters.
                    bundle.putParcelable("ARGUMENTS",FaqAdapter.this.get(getCurrentPosition()));
                    CoreEvent busEvent = new CoreEvent("FAQ_CLICK_EVENT", bundle);
                    // FaqActivity receives this only while resumed and then pushes the detail
                    // fragment with this bundle.
                    APPNucleus.getmDispatcher().dispatchEvent(busEvent);
                }
            });
        }

        @Override
        public void update(IFaqBaseTransform model) {
            // MAIN_BODY items must be FaqMainListItem instances for this cast to succeed.
            FaqMainListItem faqMainListItem = (FaqMainListItem) model;
            textView.setText(faqMainListItem.getTitle());

        }
    }

    public class SubBodyViewHolder extends BaseViewHolder2<IFaqBaseTransform>{

        @BindView(R.id.text_view)
        CustomTextView textView;

        public SubBodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void update(IFaqBaseTransform model) {
            // Expects SUB_BODY items to be FaqSubListItem.
            FaqSubListItem faqSubListItem = (FaqSubListItem) model;
            textView.setText(faqSubListItem.getTitle());
        }
    }

    /**
     * Shows a fixed tile with no bound data, so update ignores its item.
     */
    public class EmptyViewHolder extends BaseViewHolder2<IFaqBaseTransform>{

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void update(IFaqBaseTransform model) {

        }
    }
}
