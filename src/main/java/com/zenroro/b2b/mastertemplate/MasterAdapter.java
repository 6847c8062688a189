/*
 * Turns a list of IMasterVOTransform items into RecyclerView rows for the master page and turns
 * taps on those rows into app-wide click events. getItemViewType asks each item for its view type,
 * createView picks a holder and layout for that type, and updateView hands the item to the holder,
 * which stores it and redraws its view helper. Click listeners set in the holder constructors look
 * up the tapped item and call postClickEvent, which dispatches a MASTER_CLICK_EVENT carrying the
 * item and a click-type number. imageTag is fixed at construction and passed to the view helpers
 * that load images.
 */
package com.zenroro.b2b.mastertemplate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.mastertemplate.view.BrandStoryView;
import com.zenroro.b2b.mastertemplate.view.BrandTopBarView;
import com.zenroro.b2b.mastertemplate.view.CarousalView;
import com.zenroro.b2b.mastertemplate.view.FooterView;
import com.zenroro.b2b.mastertemplate.view.MasterNewArrivalView;
import com.zenroro.b2b.mastertemplate.view.NavTreeView;
import com.zenroro.b2b.mastertemplate.view.QuickLinkView;
import com.zenroro.b2b.mastertemplate.view.StoryView;
import com.zenroro.b2b.mastertemplate.view.TitleTextView;
import com.zenroro.b2b.mastertemplate.votransform.BrandStoryTransform;
import com.zenroro.b2b.mastertemplate.votransform.CarousalTransformMaster;
import com.zenroro.b2b.mastertemplate.votransform.ColoredText;
import com.zenroro.b2b.mastertemplate.votransform.EmptySpaceTransform;
import com.zenroro.b2b.mastertemplate.votransform.FooterTransform;
import com.zenroro.b2b.mastertemplate.votransform.IMasterVOTransform;
import com.zenroro.b2b.mastertemplate.votransform.MasterNewArrivalTransform;
import com.zenroro.b2b.mastertemplate.votransform.NavTreeTransform;
import com.zenroro.b2b.mastertemplate.votransform.QuickLinkTransform;
import com.zenroro.b2b.mastertemplate.votransform.StoryTransform;
import com.zenroro.b2b.mastertemplate.votransform.TopBarVOTransform;

import com.zenroro.b2b.mastertemplate.view.CarousalAdapter;
import com.zenroro.b2b.mastertemplate.view.EmptySpaceView;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class MasterAdapter extends AILAdapter.RecyclerAdapter<MasterAdapter.MasterViewHolder, IMasterVOTransform> {
    /**
     * Given to the image-loading helpers in several holders; BrandStoryViewHolder receives it as
     * its brandName argument.
     */
    protected final String imageTag;
    public MasterAdapter(Context context, String imageTag) {
        super(context);
        this.imageTag = imageTag;
    }

    /**
     * Base for every row holder in this adapter: bindData records the item and then calls update,
     * so getData always returns the item drawn last. Because updateView passes items through a raw
     * holder type, the item's concrete class must match the holder's T, or the update call fails
     * with a ClassCastException.
     */
    public abstract class MasterViewHolder<T> extends AILAdapter.ViewHolder {
        T data;

        public MasterViewHolder(View itemView) {
            super(itemView);
        }

        protected final void bindData(T data) {
            this.data = data;
            update(data);
        }

        public abstract void update(T data);

        public final T getData() {
            return data;
        }
    }

    // view type ids as reported by IMasterVOTransform.getViewType()
    @Override
    protected MasterViewHolder createView(ViewGroup parent, int viewType) {
        // Types 294 and 308 share TitleTextViewHolder and differ only in layout. Any type not
        // listed yields null, so every view type an item can report needs a case here.
        switch (viewType) {
            case 293:
                return new StoryViewHolder(getLayoutInflater().inflate(R.layout.master_story_tile, parent, false));
            case 294:
                return new TitleTextViewHolder(getLayoutInflater().inflate(R.layout.master_title_text_tile, parent, false));
            case 308:
                return new TitleTextViewHolder(getLayoutInflater().inflate(R.layout.master_sub_title_text_tile, parent, false));
            case 295:
                return new TopBarViewHolder(getLayoutInflater().inflate(R.layout.master_top_bar_tile, parent, false));
            case 296:
                return new BrandStoryViewHolder(getLayoutInflater().inflate(R.layout.master_brand_story_tile, parent, false), imageTag);
            case 304:
                return new NewArrivalViewHolder(getLayoutInflater().inflate(R.layout.master_new_arrivals_tile, parent, false), imageTag);
            case 297:
                return new EmptySpaceViewHolder(getLayoutInflater().inflate(R.layout.master_empty_space, parent, false));
            case 305:
                return new FooterViewHolder(getLayoutInflater().inflate(R.layout.master_footer_layout, parent, false));
            case 306:
                return new QuickLinkViewHolder(getLayoutInflater().inflate(R.layout.quick_tile_layout, parent, false));
            case 292:
                return new NavTreeViewHolder(getLayoutInflater().inflate(R.layout.master_nav_tree_layout, parent, false));
            case 307:
                return new CarousalViewHolder(getLayoutInflater().inflate(R.layout.carousal_layout, parent, false));
            default:
                return null;
        }
    }

    @Override
    protected void updateView(MasterViewHolder holder, IMasterVOTransform item, int position) {
        // Goes through bindData rather than update so that getData, which the footer's click
        // handlers use, stays in step with what is shown.
        holder.bindData(item);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item, so the item alone decides which case in
        // createView builds its row.
        return get(position).getViewType();
    }

    public class StoryViewHolder extends MasterViewHolder<StoryTransform> {
        StoryView storyView;

        public StoryViewHolder(View itemView) {
            super(itemView);
            storyView = new StoryView(itemView);
            // Clicks post type 0 for the whole tile, 1 for the first call-to-action and 2 for the
            // second. The item is looked up by current position at click time, not captured when
            // the holder is built, because RecyclerView reuses holders for other rows.
            itemView.setOnClickListener(v -> postClickEvent(0, get(getCurrentPosition())));
            storyView.getCta().setOnClickListener(v -> onFirstTileClick(v));
            storyView.getCta2().setOnClickListener(v -> onSecondTileClick(v));
        }

        private void onFirstTileClick(View v) {
            postClickEvent(1, get(getCurrentPosition()));
        }

        private void onSecondTileClick(View v) {
            postClickEvent(2, get(getCurrentPosition()));
        }

        @Override
        public void update(StoryTransform item) {
            storyView.bindTransform(item, imageTag);
        }
    }

    public class TitleTextViewHolder extends MasterViewHolder<ColoredText> {
        TitleTextView titleTextView;

        public TitleTextViewHolder(View itemView) {
            super(itemView);

            titleTextView = new TitleTextView(itemView);
        }

        @Override
        public void update(ColoredText item) {
            titleTextView.bindText(item);
        }
    }

    public class TopBarViewHolder extends MasterViewHolder<TopBarVOTransform> {
        BrandTopBarView topBarView;

        public TopBarViewHolder(View itemView) {
            super(itemView);

            topBarView = new BrandTopBarView(itemView);

            // Toggles the heart locally and then reports it. DATA holds the negation of the new
            // selected state, so a heart that goes from unselected to selected sends false.
            // POSITION is set to the row's current position.
            topBarView.favorite.setOnClickListener(view -> {
                topBarView.favorite.setSelected(!topBarView.favorite.isSelected());

                Bundle bundle = new Bundle();
                bundle.putBoolean("DATA", !topBarView.favorite.isSelected());
                bundle.putInt("POSITION", getCurrentPosition());
                CoreEvent bundleEvent = new CoreEvent("MASTER_BRAND_FAV_CLICK", bundle);
                APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
            });
        }

        @Override
        public void update(TopBarVOTransform item) {
            topBarView.bindTopBar(item);
        }
    }

    public class BrandStoryViewHolder extends MasterViewHolder<BrandStoryTransform> {
        BrandStoryView brandStoryView;
        final String brandName;

        public BrandStoryViewHolder(View itemView, String brandName) {
            super(itemView);
            this.brandName = brandName;

            brandStoryView = new BrandStoryView(itemView);
            // Only the image is clickable here; it posts click type 0 for the row's item.
            brandStoryView.imageView.setOnClickListener(v -> postClickEvent(0, get(getCurrentPosition())));
        }

        @Override
        public void update(BrandStoryTransform item) {
            brandStoryView.bindBrandStory(item, brandName);
        }
    }

    public class NewArrivalViewHolder extends MasterViewHolder<MasterNewArrivalTransform> {
        private MasterNewArrivalView newArrivalView;

        NewArrivalViewHolder(View itemView, String picassoTag) {
            super(itemView);

            newArrivalView = new MasterNewArrivalView(itemView, picassoTag);
            // Only the view-all control posts a click, always with type 0.
            newArrivalView.viewAll.setOnClickListener(v -> postClickEvent(0, get(getCurrentPosition())));

        }

        @Override
        public void update(MasterNewArrivalTransform item) {
            newArrivalView.bindNewArrival(item);
        }
    }

    public class EmptySpaceViewHolder extends MasterViewHolder<EmptySpaceTransform> {
        EmptySpaceView spaceView;

        public EmptySpaceViewHolder(View itemView) {
            super(itemView);
            spaceView = new EmptySpaceView(itemView);
        }

        /**
         * Sets nothing from the item; the row shows whatever its layout defines.
         */
        @Override
        public void update(EmptySpaceTransform data) {
        }
    }

    public class FooterViewHolder extends MasterViewHolder<FooterTransform> {
        FooterView footerView;

        public FooterViewHolder(View itemView) {
            super(itemView);

            footerView = new FooterView(itemView);
            // Wires the @OnClick methods below to the privacy and terms views; without this call
            // neither footer link responds.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(FooterTransform item) {
            footerView.bindFooter(item);
        }

        /**
         * Uses getData, the item last passed to bindData, instead of a position lookup. Type 0
         * means privacy and 1 means terms, which MasterPresenter uses to pick the footer title.
         */
        @OnClick(R.id.privacy)
        protected void onPrivacyClick() {
            postClickEvent(0, getData());
        }

        @OnClick(R.id.tAndCText)
        protected void onTermsClick() {
            postClickEvent(1, getData());
        }
    }

    public class QuickLinkViewHolder extends MasterViewHolder<QuickLinkTransform> {
        QuickLinkView quickLinkView;

        public QuickLinkViewHolder(View itemView) {
            super(itemView);
            quickLinkView = new QuickLinkView(itemView);
            ButterKnife.bind(this, itemView);

            // The whole tile posts click type 0 for the item at the current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postClickEvent(0, get(getCurrentPosition()));
                }
            });
        }

        @Override
        public void update(QuickLinkTransform item) {
            quickLinkView.bindQuickLink(item, imageTag);
        }
    }

    public class NavTreeViewHolder extends MasterViewHolder<NavTreeTransform> {
        NavTreeView navTreeView;

        public NavTreeViewHolder(View itemView) {
            super(itemView);
            navTreeView = new NavTreeView(itemView);
        }

        @Override
        public void update(NavTreeTransform item) {
            navTreeView.bindNavTree(item);
        }
    }

    public class CarousalViewHolder extends MasterViewHolder<CarousalTransformMaster> {
        CarousalView carousalView;
        CarousalAdapter carousalAdapter;

        public CarousalViewHolder(View itemView) {
            super(itemView);
            carousalView = new CarousalView(itemView);
            // Each carousel row owns its own inner adapter, created once per holder and refilled
            // on every bind.
            carousalAdapter = new CarousalAdapter(getLayoutInflater(), imageTag);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(CarousalTransformMaster item) {
            // The inner adapter gets the new slides before bindGallery receives it, so the gallery
            // is bound with this item's list rather than the previous one.
            carousalAdapter.setItems(item.getCarousalTransforms());
            carousalView.bindGallery(item, imageTag, carousalAdapter);
        }
    }


    /**
     * clickType goes under the key MASTER_CLICK_EVENT and the item under ARGUMENTS, the same keys
     * MasterPresenter.onEvent reads. The item is put as a Parcelable, so every transform posted
     * here must be one.
     */
    private void postClickEvent(int clickType, IMasterVOTransform data) {
        Bundle bundle = new Bundle();
        bundle.putInt("MASTER_CLICK_EVENT", clickType);
        bundle.putParcelable("ARGUMENTS", data);
        CoreEvent bundleEvent = new CoreEvent("MASTER_CLICK_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
    }

}
