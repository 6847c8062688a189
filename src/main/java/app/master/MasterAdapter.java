/*
 * Builds the tiles of a master page in a RecyclerView. Each item reports its own view type,
 * createView maps that type to a holder class and layout, and updateView hands the item to the
 * holder's update method. Most holders receive the sectionId given at construction. After the base
 * bind, carousel rows get a pager id built from the story on screen. Product carousel rows unbind
 * their presenter when recycled.
 */
package app.master;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.tiles.BaseTransformHolder;
import app.tiles.BlogHeadingHolder;
import app.tiles.BlogStoryHolder;
import app.tiles.CarousalHolder;
import app.tiles.FooterHolder;
import app.tiles.GenericTextHolder;
import app.tiles.NavTreeHolder;
import app.tiles.PaddingHolder;
import app.tiles.ParaTextHolder;
import app.tiles.ProductCarouselHolder;
import app.tiles.QuickLinkHolder;
import app.tiles.SectionHolder;
import app.tiles.StoryGridHolder;
import app.tiles.TitleHolder;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.basetemplate.mastertemplate.transform.CarousalTransformList;
import com.zenroro.basetemplate.mastertemplate.view.DynamicHeightPager;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

public class MasterAdapter extends AILAdapter.RecyclerAdapter<BaseTransformHolder, BaseMasterItemTransform> {


    /**
     * Passed unchanged into every holder whose constructor takes a section argument.
     */
    protected final String sectionId;

    public MasterAdapter(Context context, String sectionId) {
        super(context);
        this.sectionId = sectionId;
    }


    /**
     * Receives the value from getItemViewType. Several types share a holder or a layout: 293 and
     * 321 both build a BlogStoryHolder, while 320 and 312 both inflate bt_section_layout but wrap
     * it in different holders. Views are inflated with attachToRoot false, which leaves attaching
     * them to the RecyclerView. A type not listed here yields null.
     */
    @Override protected BaseTransformHolder createView(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 293:
            case 321:
                return new BlogStoryHolder(getLayoutInflater().inflate(R.layout.bt_master_story_tile, parent, false), sectionId);
            case 320:
                return new StoryGridHolder(getLayoutInflater().inflate(R.layout.bt_section_layout, parent, false), sectionId);

            case 292:
                return new NavTreeHolder(getLayoutInflater().inflate(R.layout.bt_master_nav_tree_layout, parent, false), sectionId);
            case 311:
                return new QuickLinkHolder(getLayoutInflater().inflate(R.layout.bt_quick_tile_layout, parent, false));
            case 307:
                return new CarousalHolder(getLayoutInflater().inflate(R.layout.bt_carousal_layout, parent, false), sectionId,getLayoutInflater());
            case 323:
                return new GenericTextHolder(getLayoutInflater().inflate(R.layout.bt_generic_text_tile, parent, false));
            case 310:
                return new TitleHolder(getLayoutInflater().inflate(R.layout.bt_master_titles_text_tile, parent, false));
            case 313:
                return new ParaTextHolder(getLayoutInflater().inflate(R.layout.bt_para_text_tile, parent, false));
            case 322:
                return new BlogHeadingHolder(getLayoutInflater().inflate(R.layout.bt_blog_heading_tile, parent, false), sectionId);
            case 305:
                return new FooterHolder(getLayoutInflater().inflate(R.layout.master_footer_layout, parent, false));
            case 312:
                return new SectionHolder(getLayoutInflater().inflate(R.layout.bt_section_layout, parent, false), sectionId);
            case 325:
                return new ProductCarouselHolder(getLayoutInflater().inflate(R.layout.no_result_item_layout, parent, false), sectionId);
            case 324:
                return new PaddingHolder(getLayoutInflater().inflate(R.layout.bt_padding_tile, parent, false));
            default:
                return null;
        }
    }

    /**
     * The pager id is set after the base bind, from the carousel entry at the pager's current
     * page.
     */
    @Override public void onBindViewHolder(BaseTransformHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder.getItemViewType() == 307) {
            CarousalHolder carousalHolder = (CarousalHolder) holder;
            DynamicHeightPager dynamicHeightPager = (carousalHolder).getPager();

            // Assumes the carousel entry at the current page is a BlogStoryTransform; any other
            // type there throws ClassCastException.
            BlogStoryTransform storyTransform = (BlogStoryTransform) ((CarousalTransformList) carousalHolder.getTransform())
                    .getCarousalTransforms().get(dynamicHeightPager.getCurrentItem());
            // The three parts are joined as text rather than added, since parseIntOrZero takes a
            // String. Section index "2", story index "5" and current page 0 give "251", so the id
            // is 251. A non-numeric or out-of-range result gives id 0.
            dynamicHeightPager.setId(MasterUtils.parseIntOrZero(storyTransform.getSectionIndex()
                    + storyTransform.getStoryIndex() + (dynamicHeightPager.getCurrentItem() + 1)));

        }
    }

    /**
     * Only ProductCarouselHolder needs teardown here: its presenter is unbound when the holder
     * goes back to the pool.
     */
    @Override public void onViewRecycled(@NonNull BaseTransformHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ProductCarouselHolder) {
            ((ProductCarouselHolder) holder).getPresenter().unBindView();
        }
    }

    @Override protected void updateView(BaseTransformHolder holder, BaseMasterItemTransform item, int itemPosition) {
        holder.update(item);
    }

    /**
     * The type comes from the item itself, so a new tile kind needs a matching case in createView.
     */
    @Override public int getItemViewType(int position) {
        return get(position).getViewType();
    }
}
