/*
 * Turns a response made of keyed JSON items into an ordered list of view-model items for one
 * screen. transform walks the items in order and switches on each key to pick a builder for that
 * section: stories, carousels, titles, product sections, nav tree, quick links or top bar. After
 * most sections it appends an EmptySpaceTransform spacer. postProcess then makes one pass over the
 * whole list: it resolves image paths against the url prefix, prunes and merges spacers, moves
 * titles that sit above product sections, and numbers the items. Images are rescaled to the screen
 * width through APPNucleus, and updateRedirectionType reads redirection targets from several
 * alternative JSON keys.
 */
package com.zenroro.b2b.mastertemplate.votransform;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.b2b.mastertemplate.model.MasterResponseItem;
import com.zenroro.basetemplate.mastertemplate.model.NavTreeItem;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.model.CmsImage;
import com.zenroro.b2b.model.listing.styles.StyleItem;
import com.zenroro.b2b.navigation.Node;
import com.zenroro.b2b.plp.business.PlpProductMapper;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import account.UrlManager;
import app.core.AppUtils;
import app.RedirectionTypes;
import com.zenroro.b2b.core.APPNucleus;

/**
 * Fills a MasterVOTransform from a MasterResponse. The BrandParams supply three things: the page
 * id, an optional request whose brands are attached to product sections, and a type that decides
 * whether a footer is appended.
 */
public class MasterVOTransformer extends AbstractTransformer<MasterVOTransform, MasterResponse, BrandParams> {

    /**
     * The constants below are the item keys that the switch in transform matches case-sensitively;
     * any other key is skipped.
     */
    public static final String BANNER_CAROUSAL = "bannerCarousel";

    public static final String PRODUCT_CAROUSAL = "productCarousal";

    public static final String TOP_BAR = "topBar";

    public static final String HERO_BANNER = "heroBanner";

    public static final String BANNER = "banner";

    public static final String TOP_STORIES_TITLE = "topStoriesTitle";

    public static final String TOP_BANNER = "topBanner";

    public static final String BOTTOM_BANNER = "bottomBanner";

    public static final String TOP_STORY = "topStories";

    public static final String BLOCKS = "blocks";

    public static final String YOUTUBE_VIDEO = "youtubeVideo";

    public static final String ON_SALE = "onSale";

    public static final String PRIMARY_STORY = "primaryStories";

    public static final String PRIMARY_STORIES_TITLE = "primaryStoriesTitle";
    /**
     * Its value is a plain string stored as the url prefix, which postProcess later uses to
     * resolve image paths.
     */
    public static final String PREFIX_URL = "url_prefix";

    public static final String QUICK_LINKS = "quickLinks";

    public static final String QUICK_LINK_TITLE = "quickLinkTitle";

    public static final String TERTIARY_STORY = "tertiaryStories";

    public static final String TERTIARY_STORIES_TITLE = "tertiaryStoriesTitle";
    public static final String TERTIARY_STORIES_SUB_TITLE = "tertiaryStoriesSubtitle";

    public static final String SECONDARY_STORY = "secondaryStories";
    public static final String SECONDARY_TITLE = "secondaryStoriesTitle";
    public static final String LEFT_NAV = "leftNav";
    public static final String BRAND_STORY = "brandStory";

    /**
     * Unlike the other keys this one starts with a capital letter, and transform also tests it
     * against a literal of the same text to set the new-arrival flag.
     */
    public static final String BRAND_NEW_ARRIVAL = "NewArrival";

    public static final String TRENDING_TITLE = "trendingTitle";

    /**
     * Compared, ignoring case, with the type of a video object in stories and brand stories; a
     * match turns the item into a youtubeurl redirection.
     */
    private static final String YOUTUBE_TYPE = "youtubeURL";

    /**
     * Shared parser, created anew at the start of each transform call and used by most helpers, so
     * those helpers rely on transform having run first; getColoredTitle and getColoredSubTitle
     * build their own.
     */
    Gson gson;

    /**
     * Builds the item list in response order, then calls postProcess once over the whole list, and
     * finally may append a footer.
     */
    @Override
    public void transform(MasterVOTransform toTransform, MasterResponse fromEntity, BrandParams param) {
        gson = new Gson();
        // When no target is passed, a new one is made here; only a passed-in target is given a
        // fresh list and the page id.
        if (toTransform == null) {
            toTransform = new MasterVOTransform();
        } else {
            toTransform.setList(new ArrayList<>());
            toTransform.setId(param.getId());
        }
        // With no data nothing is added, and neither postProcess nor the footer step runs.
        if(fromEntity==null||fromEntity.getData()==null)
            return;
        for (MasterResponseItem item : fromEntity.getData()) {
            String key = item.getKey();
            switch (key) {

                case BANNER_CAROUSAL:
                    // Each slide that passes getCarousalTransform becomes one CarousalTransform,
                    // and the whole carousel is wrapped in one master item. That item takes the
                    // story index and type of its first slide, for example "0" and "scarousal"; an
                    // empty carousel adds nothing.
                    List<CarousalTransform> li = getCarousalTransformList(item.getValue(), "scarousal");
                    if (li.isEmpty()) {
                        break;
                    }
                    CarousalTransformMaster carousalTransformMaster = new CarousalTransformMaster(li.get(0).getStoryIndex(), li.get(0).getStoryType());
                    carousalTransformMaster.setCarousalTransforms(li);
                    toTransform.getList().add(carousalTransformMaster);
                    break;

                case BRAND_STORY:

                    // The spacer is added even when getBrandStory returned nothing; postProcess
                    // later drops or merges spacers that are not needed.
                    toTransform.getList().addAll(getBrandStory(item.getValue()));
                    toTransform.getList().add(getEmptySpace());
                    break;

                case HERO_BANNER:
                    // A hero banner is a single story with no index; when the value is an array,
                    // only its first element is used.
                    StoryTransform stT = getStoryTransform(item.getValue(), null, "hero");
                    if (stT != null) {
                        toTransform.getList().add(stT);
                        toTransform.getList().add(getEmptySpace());
                    }
                    break;

                case BANNER:
                case YOUTUBE_VIDEO:
                    // Every accepted story is added with type "story" and indices counting from
                    // "0"; an empty result still gets a trailing spacer.
                    toTransform.getList().addAll(getStoryTransformList(item.getValue(), "story"));
                    toTransform.getList().add(getEmptySpace());
                    break;
                case QUICK_LINK_TITLE:
                case TRENDING_TITLE:
                case TERTIARY_STORIES_TITLE:
                    // Titles are added only when their text is non-empty, and they never get a
                    // spacer of their own.
                    ColoredText r = getColoredTitle(item.getValue());
                    if (r != null) {
                        toTransform.getList().add(r);
                    }
                    break;

                case TERTIARY_STORIES_SUB_TITLE:
                    SubTitleColoredText sub = getColoredSubTitle(item.getValue());
                    if (sub != null) {
                        toTransform.getList().add(sub);
                    }
                    break;
                case TERTIARY_STORY:
                    toTransform.getList().addAll(getStoryTransformList(item.getValue(), "story"));
                    toTransform.getList().add(getEmptySpace());
                    break;
                case PRIMARY_STORIES_TITLE:

                    ColoredText colorT = getColoredTitle(item.getValue());
                    if (colorT != null) {
                        toTransform.getList().add(colorT);
                    }
                    break;

                case PRIMARY_STORY:
                    toTransform.getList().addAll(getStoryTransformList(item.getValue(), "story"));
                    toTransform.getList().add(getEmptySpace());
                    break;

                case SECONDARY_TITLE:
                    ColoredText secondColorT = getColoredTitle(item.getValue());
                    if (secondColorT != null) {
                        toTransform.getList().add(secondColorT);
                    }
                    break;

                case SECONDARY_STORY:
                    toTransform.getList().addAll(getStoryTransformList(item.getValue(), "story"));
                    toTransform.getList().add(getEmptySpace());
                    break;

                case ON_SALE:
                case BRAND_NEW_ARRIVAL:
                    // The key sets exactly one of the two flags and picks the navigation type:
                    // onSale gives "on_sale_all" and NewArrival gives "new_arr_all".
                    MasterNewArrivalTransform mastTra = getMasterNewArrival(item.getValue(), item.getKey().equals("NewArrival"), item.getKey().equals("onSale"),
                            item.getKey().equals("onSale") ? "on_sale_all" : "new_arr_all");

                    if (mastTra != null) {
                        if (mastTra.getStyleList() != null && mastTra.getStyleList().size() > 0) {
                            // With a request, the section is tied to that request's brand names;
                            // otherwise it is tied to the page id as its collection id.
                            if (param.getRequest() != null) {
                                mastTra.setLegalBrandNames(param.getRequest().getBrands());
                            } else {
                                mastTra.setCollectionId(param.getId());
                            }
                            toTransform.getList().add(mastTra);
                            toTransform.getList().add(getEmptySpace());
                        }
                    }
                    break;

                case TOP_BANNER:
                case BOTTOM_BANNER:
                    // Top banners use the "hero" story type; bottom banners use a null type.
                    StoryTransform st = getStoryTransform(item.getValue(), null, item.getKey().equals("topBanner") ? "hero" : null);
                    if (st != null) {
                        toTransform.getList().add(st);
                        toTransform.getList().add(getEmptySpace());
                    }
                    break;
                case TOP_STORIES_TITLE:
                    ColoredText c = getColoredTitle(item.getValue());
                    if (c != null) {
                        toTransform.getList().add(c);
                    }
                    break;
                case TOP_STORY:
                    toTransform.getList().addAll(getStoryTransformList(item.getValue(), "story"));
                    toTransform.getList().add(getEmptySpace());
                    break;

                case BLOCKS:
                case PRODUCT_CAROUSAL:
                    // getBlocks adds its own spacer after each block, so none is added here; the
                    // tag becomes each block's navigation type.
                    toTransform.getList().addAll(getBlocks(item.getValue(), param, item.getKey().equals(PRODUCT_CAROUSAL)?"pcarousal":"blocks"));
                    break;

                case TOP_BAR:
                    // The top bar gets no spacer; postProcess later fills in its image path and
                    // brand id.
                    TopBarVOTransform topbar = getTopBar(item.getValue());
                    if (topbar != null) {
                        toTransform.getList().add(topbar);
                    }
                    break;
                case PREFIX_URL:
                    // Because postProcess runs after the loop, the prefix applies to images from
                    // items both before and after this key.
                    toTransform.setUrlPrefix(item.getValue().getAsString());
                    break;
                case LEFT_NAV:
                    // A nav tree with no usable root gives null and adds nothing, not even a
                    // spacer.
                    NavTreeTransform navTreeTransform = getNavTree(item.getValue());
                    if (navTreeTransform != null) {
                        toTransform.getList().add(navTreeTransform);
                        toTransform.getList().add(getEmptySpace());
                    }
                    break;
                case QUICK_LINKS:

                    // Quick links get type "quicklink", and postProcess later gives consecutive
                    // ones a shared position.
                    toTransform.getList().addAll(getQuickLinkTransformList(item.getValue(), "quicklink"));
                    toTransform.getList().add(getEmptySpace());
                    break;
                default:
                    break;
            }
        }

        // Runs before the footer is added, so the footer takes no part in spacer cleanup or
        // numbering.
        postProcess(toTransform);
        // Only a param type of 1 appends the footer, as the very last item.
        if (param.getType() == 1) {
            FooterTransform footerTransform = new FooterTransform(null, null);
            toTransform.getList().add(footerTransform);
        }
    }

    /**
     * Used for the secondary call-to-action type. It appends a filled RedirectionType only when
     * RedirectionTypes supports its type, and does nothing for a null element or an unsupported
     * type.
     */
    private void addToRedirectionType(JsonObject consumeTypeElement, ArrayList<RedirectionType> list) {
        if (consumeTypeElement == null)
            return;
        String type = consumeTypeElement.get("type").getAsString();
        if (RedirectionTypes.isSupported(type)) {
            RedirectionType redirectionType = new RedirectionType();
            redirectionType.setType(type);
            updateRedirectionType(consumeTypeElement, redirectionType);
            list.add(redirectionType);
        }
    }

    /**
     * Builds one carousel slide. A slide without images returns null and is dropped by
     * getCarousalTransformList, and so is a slide whose storyType names an unsupported type; a
     * missing storyType keeps the slide with no redirection.
     */
    private CarousalTransform getCarousalTransform(JsonElement el, String storyIndex, String storyType) {
        if (el.isJsonNull() || !(el.isJsonObject())) {
            return null;
        }

        JsonObject object = el.getAsJsonObject();
        CarousalTransform transform = new CarousalTransform(storyIndex, storyType);

        addImages(object, transform);
        // addImages leaves the images unset when the images value is not an array, so this check
        // also covers that case.
        if (transform.getImages() == null || transform.getImages().isEmpty()) {
            return null;
        }
        JsonElement title = object.get("title");
        // A title whose text is missing or empty is ignored rather than stored.
        if (title != null && !title.isJsonNull()) {
            ColoredText coloredText = gson.fromJson(title, ColoredText.class);
            if (coloredText != null && coloredText.getText() != null && !coloredText.getText().isEmpty()) {
                transform.setTitle(coloredText);
            }
        }

        JsonElement subtitle = object.get("subtitle");
        if (subtitle != null && !subtitle.isJsonNull()) {
            ColoredText coloredText = gson.fromJson(subtitle, ColoredText.class);
            if (coloredText != null && coloredText.getText() != null && !coloredText.getText().isEmpty()) {
                transform.setTitle(coloredText);
            }
        }
        JsonElement type = object.get("storyType");
        if (type == null || type.isJsonNull()) {
            // ignore if redirecturl type is empty
            return transform;
        }
        JsonObject consumeTypeElement = object.get("storyType").getAsJsonObject();
        if (consumeTypeElement == null) {
            // ignore if redirecturl type is empty
            return transform;
        }
        // An unsupported type drops the whole slide, not just its link.
        String stype = consumeTypeElement.get("type").getAsString();
        if (!RedirectionTypes.isSupported(stype)) {
            return null;
        }
        RedirectionType redirectionType = new RedirectionType();
        redirectionType.setType(stype);
        updateRedirectionType(consumeTypeElement, redirectionType);
        // A supported type gives a one-element redirection list whose target is filled in by
        // updateRedirectionType.
        ArrayList<RedirectionType> list = new ArrayList<RedirectionType>();
        list.add(redirectionType);
        transform.setRedirectionType(list);
        return transform;
    }

    /**
     * Returns null for JSON null or for a title whose text is null or empty, so callers can treat
     * null as meaning there is no title.
     */
    private ColoredText getColoredTitle(JsonElement item) {
        if (item.isJsonNull()) {
            return null;
        }
        Gson gson = new Gson();
        ColoredText colorTitle = gson.fromJson(item, ColoredText.class);
        if (colorTitle.getText() == null || colorTitle.getText().isEmpty()) {
            return null;
        }
        return colorTitle;
    }

    /**
     * Follows the same rule as getColoredTitle, but parses into SubTitleColoredText so the list
     * can tell a subtitle apart from a title.
     */
    private SubTitleColoredText getColoredSubTitle(JsonElement item) {
        if (item.isJsonNull()) {
            return null;
        }
        Gson gson = new Gson();
        SubTitleColoredText tt = gson.fromJson(item, SubTitleColoredText.class);
        if (tt.getText() == null || tt.getText().isEmpty()) {
            return null;
        }
        return tt;
    }

    /**
     * Builds a product section. It returns null when the section is hidden or has no products, so
     * callers only ever add sections with at least one product.
     */
    private MasterNewArrivalTransform getMasterNewArrival(JsonElement item, boolean newarival, boolean onsale, String navigationType) {
        if (item.isJsonNull() || !(item.isJsonObject())) {
            return null;
        }
        JsonObject object = item.getAsJsonObject();
        JsonElement visible = object.get("visible");
        // A missing visible flag counts as visible; only an explicit false hides the section.
        if (visible != null && (!visible.getAsBoolean())) {
            return null;
        }
        MasterNewArrivalTransform transform = new MasterNewArrivalTransform(null, navigationType);
        transform.setOnSale(onsale);
        transform.setNewArrival(newarival);
        // A title that is JSON null or not an object becomes an empty hidden title. An object
        // title with empty text yields a null title, which is also hidden.
        if (object.get("title").isJsonNull() || (!object.get("title").isJsonObject())) {
            transform.setTitle(new ColoredText("", null));
            transform.setTitleVisibility(View.GONE);
        } else {
            transform.setTitle(getColoredTitle(object.get("title").getAsJsonObject()));
            transform.setTitleVisibility(transform.getTitle() != null ? View.VISIBLE : View.GONE);
        }
        // The description may be a styled object or a bare string; either way it is hidden when it
        // ends up null or empty.
        if (object.get("description") != null && (!object.get("description").isJsonNull())) {
            if (object.get("description").isJsonObject()) {
                transform.setDescription(getColoredTitle(object.get("description").getAsJsonObject()));
            } else {
                transform.setDescription(new ColoredText(object.get("description").getAsString(), null));
            }
            transform.setDescriptionVisibility(transform.getDescription() == null || transform.getDescription().getText().isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            transform.setDescriptionVisibility(View.GONE);
            transform.setDescription(new ColoredText("", null));
        }
        // The TypeToken keeps the element type, so Gson builds StyleItem objects rather than
        // generic maps.
        Type listType = new TypeToken<ArrayList<StyleItem>>() {
        }.getType();
        // A missing styleList parses to null and, like an empty list, rejects the section.
        JsonElement styleList = object.get("styleList");
        List<StyleItem> styleItems = gson.fromJson(styleList, listType);
        if (styleItems != null && styleItems.size() != 0) {
            // PlpProductMapper converts the style items into the ProductVOTransform entries shown
            // in the section.
            PlpProductMapper mapper = new PlpProductMapper();
            ArrayList<ProductVOTransform> products = new ArrayList<>();
            mapper.addStyleProducts(styleItems, products);
            transform.setStyleList(products);
        } else {
            return null;
        }
        return transform;
    }

    /**
     * Width of a nav item: the screen width minus 32 scaled by the device density, divided by 3.2.
     * For a 1080 pixel screen at density 3 that is (1080 - 96) / 3.2 = 307.5, cast down to 307.
     */
    private int getNavItemWidth(){
        return (int) ((APPNucleus.getScreenWidth() - 32 * APPNucleus.getDeviceDensity()) / 3.2);
    }
    /**
     * Builds the nav tree from rootKeys, an ordered list of keys into the navTree object. It
     * returns null when rootKeys is missing, is empty, or yields no items.
     */
    private NavTreeTransform getNavTree(JsonElement item) {
        if (item == null || (item.isJsonNull()) || !item.isJsonObject()) {
            return null;
        }
        JsonObject object = item.getAsJsonObject();

        NavTreeTransform transform = new NavTreeTransform(null, "nav");
        if(object.get("title")!=null) {
            transform.setTitle(object.get("title").getAsString());
        }
        if (object.get("rootKeys") == null || !(object.get("rootKeys").isJsonArray())) {
            return null;
        }

        JsonArray arr = object.get("rootKeys").getAsJsonArray();
        int size = arr.size();
        if (size == 0) {
            return null;
        }
        // Keys are added back below only for roots that produced items, so this list can end up
        // shorter than rootKeys in the JSON.
        transform.setRootKeys(new ArrayList<>(size));
        JsonObject navTree = object.get("navTree").getAsJsonObject();
        if (navTree == null) {
            return null;
        }
        transform.setList(new ArrayList<>());
        List<NavTreeItemTransform> navList;
        for (int i = 0; i < size; i++) {
            String rootId = arr.get(i).getAsString();
            // The position passed is the root's index in the JSON array, so skipped roots can
            // leave gaps in the positions, for example 0 and 2.
            navList = getNavTreeItem(navTree, 0, rootId, i);
            if (navList == null || navList.isEmpty()) {
                continue;
            }
            transform.getRootKeys().add(rootId);
            transform.getList().addAll(navList);
        }
        if (transform.getList().size() == 0) {
            return null;
        }
        return transform;
    }

    /**
     * Recursively turns the navTree entry for key into a Node at the given depth, together with
     * all its descendants. The left margin grows by 20, scaled by density, per level: at density
     * 2, level 2 gives 80 pixels.
     */
    private Node getChildNode(JsonObject navTree, String key, int level){
        JsonObject o = navTree.get(key).getAsJsonObject();

        NavTreeItem item = gson.fromJson(o, NavTreeItem.class);
        int padding = (int) (APPNucleus.getDeviceDensity() * 20 * level);
        Node n = null;
        // the view type depends on the nesting level: 1 = header, 2 = sub menu, deeper = list item
        if(item!=null){
            n = new Node();
            n.setAlwaysExpanded(item.isAlwaysVisible());
            n.setExpanded(item.isAlwaysVisible());
            n.setLabel(item.getLabel());
            n.setLevel(level);
            boolean expandable = (item.getChildren()!=null && item.getChildren().size()>0);
            // An always-visible item counts as expandable even when it has no children, and it
            // starts expanded.
            n.setExpandable(expandable||item.isAlwaysVisible());
            n.setUrl(item.getUrl());
            // A button_with_border node type overrides the level-based view type with 55. A
            // sub_header is forced to be expanded and to stay that way.
            n.setViewType(level == 1 ? 52 : (level==2?53:54));
            if(item.getNodeType()!=null){
                if(item.getNodeType().equals("button_with_border")){
                    n.setViewType(55);
                }else if(item.getNodeType().equals("sub_header")){
                    n.setAlwaysExpanded(true);
                    n.setExpanded(true);
                }
            }

            n.setLeftMargin(padding);

            // Children are built only when the item lists some, and child nodes that come back
            // null are left out.
            if(expandable){
                List<Node> children = new ArrayList<>();
                for(String child:item.getChildren()){
                    Node childNode = getChildNode(navTree, child, level+1);
                    if (childNode != null) {
                        children.add(childNode);
                    }
                }
                n.setChildren(children);
            }
        }
        return n;
    }
    /**
     * Builds the single top-level item for a root key. It returns null when the key is missing or
     * is not an object. It returns an empty list for a level-0 entry without an image, and
     * getNavTree then skips that root.
     */
    private List<NavTreeItemTransform> getNavTreeItem(JsonObject navTree, int level, String key, int position) {
        JsonElement child = navTree.get(key);
        if (child == null || (child.isJsonNull()) || !(child.isJsonObject())) {
            return null;
        }
        JsonObject object = child.getAsJsonObject();
        List<NavTreeItemTransform> list = new ArrayList<>();
        NavTreeItemTransform transform = new NavTreeItemTransform("" + position, "nav");

        if(object.get("title")!=null) {
           transform.setTitle(object.get("title").getAsString());
        }
        if(object.get("image")!=null){
            transform.setImage(gson.fromJson(object.get("image"), CmsImage.class));
        }else if(level==0){
           return list;
        }
            // The redirection type comes from the entry's type field, and its target comes from
            // updateRedirectionType.
            RedirectionType type = new RedirectionType();
            type.setType(object.get("type").getAsString());
            updateRedirectionType(object, type);
        transform.setType(type);
        transform.setLevel(level);
        transform.setId(key);
        transform.setPosition(position);
        transform.setWidth(getNavItemWidth());
        // Child keys are looked up in the same navTree and built as Node trees starting one level
        // deeper.
        if (object.get("children") != null && object.get("children").isJsonArray()) {
            JsonArray arr = object.get("children").getAsJsonArray();
            List<Node> nodes = new ArrayList<>();
            for (JsonElement e : arr) {
                Node n = getChildNode(navTree, e.getAsString(), level + 1);
                if(n!=null){
                    nodes.add(n);
                }
            }
            transform.setChildren(nodes);
        }
        list.add(transform);
        return list;
    }
    /**
     * Walks the finished list once to fix image paths, clean up spacers and titles, and number the
     * items. After a removal it steps i back, so the element that moved into slot i is processed
     * next; n is kept equal to the list size throughout.
     */
    private void postProcess(MasterVOTransform toTransform) {
        IMasterVOTransform transform = null;
        IMasterVOTransform prevTransform = null;
        int n = toTransform.getList().size();
        int index = -1;
        for (int i = 0; i < n; i++) {
            transform = toTransform.getList().get(i);
            // prevTransform is read before any removal in this step, so it is the element that sat
            // just before the current one when the step began.
            prevTransform = null;
            if(i>0){
                prevTransform =  toTransform.getList().get(i-1);
            }

            // set complete image path
            if (transform instanceof StoryTransform) {
                StoryTransform temp = ((StoryTransform) transform);
                // Image paths are resolved against the prefix taken from the url_prefix item.
                temp.getImage().setPath(AppUtils.resolveImageUrl(temp.getImage().getPath(), toTransform.getUrlPrefix()));
            }else if(transform instanceof BrandStoryTransform){
                BrandStoryTransform temp = ((BrandStoryTransform) transform);
                if(temp.getImage()!=null){
                    temp.getImage().setPath(AppUtils.resolveImageUrl(temp.getImage().getPath(), toTransform.getUrlPrefix()));
                }
            }else if (transform instanceof CarousalTransformMaster) {
                List<CarousalTransform> list = ((CarousalTransformMaster) transform).getCarousalTransforms();
                for (CarousalTransform carousalTransform : list) {
                    // Only the first image of each slide is resolved, and null entries kept by
                    // addImages are skipped.
                    if (carousalTransform.getImages().get(0) != null) {
                        CmsImage im = ((CmsImage) carousalTransform.getImages().get(0));
                        im.setPath(AppUtils.resolveImageUrl(im.getPath(), toTransform.getUrlPrefix()));
                    }
                }
            } else if (transform instanceof TopBarVOTransform) {
                TopBarVOTransform temp = ((TopBarVOTransform) transform);
                temp.getImage().setPath(AppUtils.resolveImageUrl(temp.getImage().getPath(), toTransform.getUrlPrefix()));
                // The top bar also takes the page id as its brand id.
                temp.setBrandId(toTransform.getId());
            }else if(transform instanceof EmptySpaceTransform){
                // A trailing spacer is removed and the walk stops, so that spacer receives no
                // position.
                if(i==n-1){ // last item in list
                    toTransform.getList().remove(i);
                    break;
                }else{
                    // A spacer is removed when it comes first or sits between two stories;
                    // otherwise it is kept. When a kept spacer is followed by another spacer, the
                    // second one is removed and this slot is checked again, so runs of spacers
                    // collapse to one. Example: [Story, Spacer, Story] becomes [Story, Story].
                    if(i!=0 && (!(toTransform.getList().get(i-1) instanceof  StoryTransform) || !(toTransform.getList().get(i+1) instanceof StoryTransform))){
                        if(toTransform.getList().get(i+1) instanceof EmptySpaceTransform){
                            toTransform.getList().remove(i+1);
                            n--;
                            i--;
                        }
                    }else{
                        toTransform.getList().remove(i);
                        n--;
                        i--;
                    }
                }
            }else if(transform instanceof NavTreeTransform){
                // Only nav items that have an image are resolved.
                NavTreeTransform navTreeTransform = ((NavTreeTransform)transform);
                for(NavTreeItemTransform t:navTreeTransform.getList()){
                    if(t.getImage()!=null)
                        t.getImage().setPath(AppUtils.resolveImageUrl(t.getImage().getPath(), toTransform.getUrlPrefix()));
                }
            }else if(transform instanceof MasterNewArrivalTransform){
                // A title just before a product section is moved below the spacer that follows the
                // section; if no spacer follows, the title is dropped. Example: [Title, Section,
                // Spacer, X] becomes [Section, Spacer, Title, X], with i stepped back so it stays
                // on the section.
                if(i!=0 && toTransform.getList().get(i-1) instanceof ColoredText){
                    IMasterVOTransform coloredText = toTransform.getList().get(i-1);
                    toTransform.getList().remove(i-1);
                    n--;
                    i--;
                    if(toTransform.getList().get(i+1) instanceof EmptySpaceTransform){ // move the title below the empty space that follows the new arrivals item
                        toTransform.getList().add(i+2,coloredText);
                        n++;
                    }
                }
            } else if (transform instanceof ColoredText) {
                // A title left at the end of the list has nothing to label, so it is removed.
                if(i==n-1){ // last item in list
                    toTransform.getList().remove(i);
                    n--;
                    i--;
                }
            }

            // Titles and spacers do not advance the position; they take the position of the last
            // content item, or -1 if none has come yet. Consecutive quick links share one
            // position. Example: [Title, QuickLink, QuickLink, Spacer, Story] gets -1, 0, 0, 0, 1.
            if (!(transform instanceof ColoredText) && !(transform instanceof EmptySpaceTransform)) {
                    index++;
                    if (transform instanceof QuickLinkTransform && prevTransform instanceof  QuickLinkTransform) {
                        index--;
                    }
            }
            if(transform!=null)
                transform.setPosition(index);
        }
        // Adds a leading spacer when the list starts with a product section, a nav tree or a
        // title. It is added after numbering, so no position is set on it here.
        if(toTransform.getList().size()>0 && (toTransform.getList().get(0) instanceof MasterNewArrivalTransform || toTransform.getList().get(0) instanceof NavTreeTransform || toTransform.getList().get(0) instanceof ColoredText)){
            toTransform.getList().add(0,getEmptySpace());
        }
    }

    /**
     * Parses every entry of the images array and rescales it to the screen width; JSON null
     * entries stay in the list as null. If images is not an array, the slide's images stay unset.
     */
    private void addImages(JsonObject object, CarousalTransform transform) {
        JsonElement imagesTransform = object.get("images");
        if (!imagesTransform.isJsonNull() && imagesTransform.isJsonArray()) {
            List<CmsImage> list = new ArrayList<>();
            JsonArray arr = imagesTransform.getAsJsonArray();
            for (JsonElement e : arr) {
                CmsImage image = gson.fromJson(e, CmsImage.class);
                image = getImageWithUpdatedHeight(image);
                list.add(image);
            }
            transform.setImages(list);
        }
    }

    /**
     * Scales an image to the full screen width while keeping its aspect ratio, rounding the height
     * up. A 600 by 300 image on a 1080 pixel screen becomes 1080 by 540. A null image, or one
     * whose width is zero or less, is returned as is, which avoids dividing by zero. The result
     * carries only path, width and height.
     */
    private CmsImage getImageWithUpdatedHeight(CmsImage image){
        if(image!=null && image.getWidth()>0){
            CmsImage myImage = new CmsImage();
            int height = (int) Math.ceil((double)image.getHeight()*((double)APPNucleus.getScreenWidth()/(double)image.getWidth()));
            myImage.setPath(image.getPath());
            myImage.setHeight(height);
            myImage.setWidth(APPNucleus.getScreenWidth());
            image = myImage;
        }
        return image;
    }
    /**
     * Builds the top bar from its first image and returns null when the images array is empty. The
     * favourite and official store parts are optional: a NullPointerException from a missing field
     * is caught and their colours are left unset.
     */
    private TopBarVOTransform getTopBar(JsonElement item) {
        if (item.isJsonNull() || !(item.isJsonObject())) {
            return null;
        }
        TopBarVOTransform transform = new TopBarVOTransform(null, "fav");
        JsonObject object = item.getAsJsonObject();
        JsonArray array = object.get("images").getAsJsonArray();

        if (!array.isJsonNull() && array.size() > 0) {
            JsonElement jsonElement = array.get(0);
            transform.setImage(getImageWithUpdatedHeight(gson.fromJson(jsonElement, CmsImage.class)));
        } else {
            return null;
        }
        // Colours set before the missing field stay set; for example, a missing background leaves
        // only the unselected colour unset.
        try {
            JsonObject favourtie = object.get("favouriteButton").getAsJsonObject();
            String color = favourtie.get("foregroundColor").getAsString();
            transform.setFavColorSelected(color);
            String bgColor = favourtie.get("backgroundColor").getAsString();
            transform.setFavColorUnselected(bgColor);
        } catch (NullPointerException e) {

        }
        try {
            JsonObject officalStore = object.get("officialOnlineStore").getAsJsonObject();
            JsonElement storeName = officalStore.get("onlineStoreName");
            String onlineStore = storeName.getAsString();
            transform.setOfficialStoreText(onlineStore);
            transform.setOfficicalStoreVisibility(transform.getOfficialStoreText() == null || transform.getOfficialStoreText().isEmpty() ? View.GONE : View.VISIBLE);
            JsonObject color = officalStore.get("colors").getAsJsonObject();
            String colorNew = color.get("foregroundColor").getAsString();
            transform.setOfficialStoreTextColor(colorNew);
            String bg = color.get("backgroundColor").getAsString();
            transform.setOfficilaStoreBackground(bg);
        } catch (NullPointerException e) {
            // Any missing field of the official store, including its colours, hides the store text
            // even if its name was already set.
            transform.setOfficicalStoreVisibility(View.GONE);
        }

        return transform;
    }

    /**
     * Spacer marker placed after sections; postProcess decides which of these survive.
     */
    private IMasterVOTransform getEmptySpace() {
        return new EmptySpaceTransform(null, null);
    }

    /**
     * Builds one product section per object in the array, each followed by a spacer, and skips
     * sections that getMasterNewArrival rejects. The ids newArrivals and onSale set the matching
     * flag and link the section to the request's brands or to the page id. Any other id is passed
     * through UrlManager.extractSecondField to get the collection id. An element without an id
     * gets an empty id, so it sets neither flag nor a collection id.
     */
    private List<IMasterVOTransform> getBlocks(JsonElement el, BrandParams param, String tag) {
        List<IMasterVOTransform> list = new ArrayList<>();
        if (el == null || (!el.isJsonArray())) {
            return list;
        }
        MasterNewArrivalTransform mastTra = null;
        JsonArray array = el.getAsJsonArray();
        for (JsonElement i : array) {
            JsonObject obj = i.getAsJsonObject();
            JsonElement id = obj.get("id");
            String collectionId = "";
            if (id != null) {
                collectionId = id.getAsString();
            }
            mastTra = getMasterNewArrival(i, collectionId.equals("newArrivals"), collectionId.equals("onSale"), tag);
            if (mastTra != null) {
                if (mastTra.getStyleList() != null && mastTra.getStyleList().size() > 0) {
                    if (!collectionId.equals("newArrivals") && !collectionId.equals("onSale")) {
                        if (id != null) {
                            collectionId = UrlManager.extractSecondField(collectionId);
                            mastTra.setCollectionId(collectionId);
                        }
                    } else {
                        if(param.getRequest() != null) {
                            mastTra.setLegalBrandNames(param.getRequest().getBrands());
                        } else {
                            collectionId = param.getId();
                            mastTra.setCollectionId(collectionId);
                        }
                    }
                    list.add(mastTra);
                    list.add(getEmptySpace());
                }
            }
        }
        return list;
    }

    /**
     * Accepts an array of stories or a single story object. Indices count only accepted stories,
     * so they stay contiguous: if the second of three stories is rejected, the other two get "0"
     * and "1".
     */
    List<StoryTransform> getStoryTransformList(JsonElement el, String type) {
        List<StoryTransform> list = new ArrayList<>();
        if (el.isJsonNull() || (!el.isJsonArray() && !el.isJsonObject())) {
            return list;
        }
        if(el.isJsonArray()) {
            JsonArray array = el.getAsJsonArray();
            int i = 0;
            for (JsonElement e : array) {
                StoryTransform storyTransform = getStoryTransform(e, "" + i, type);
                if (storyTransform != null) {
                    list.add(storyTransform);
                    i++;
                }
            }
        }else{
            StoryTransform storyTransform = getStoryTransform(el, "" + 0, type);
            if (storyTransform != null) {
                list.add(storyTransform);
            }
        }
        return list;
    }

    /**
     * Builds one story and returns null when it has no usable image or names an unsupported
     * redirection type. For an array only the first element is used, and an empty array returns
     * null.
     */
    private StoryTransform getStoryTransform(JsonElement el, String storyIndex, String storyType) {
        if (el.isJsonNull()) {
            return null;
        }
        JsonObject storyObject;
        if(el.isJsonArray() && el.getAsJsonArray().size()!=0) {
            storyObject = el.getAsJsonArray().get(0).getAsJsonObject();
        }else if(el.isJsonObject()){
            storyObject = el.getAsJsonObject();
        }else {
            return null;
        }

        StoryTransform transform = new StoryTransform(storyIndex, storyType);
        // Image sources are tried in the order images, image, storyImages. Only the first key
        // present is used, and an empty array there rejects the story without trying the other
        // keys.
        if (storyObject.get("images") != null) {
            JsonArray array = storyObject.get("images").getAsJsonArray();
            if (array.isJsonNull() || array.size() == 0) {
                return null;
            }
            JsonElement jsonElement = array.get(0);
            transform.setImage(getImageWithUpdatedHeight(gson.fromJson(jsonElement, CmsImage.class)));
        } else if (storyObject.get("image") != null) {
            transform.setImage(getImageWithUpdatedHeight(gson.fromJson(storyObject.get("image"), CmsImage.class)));
        } else if (storyObject.get("storyImages")!=null) {
            JsonArray array = storyObject.get("storyImages").getAsJsonArray();
            if (array.isJsonNull() || array.size() == 0) {
                return null;
            }
            JsonElement jsonElement = array.get(0);
            transform.setImage(getImageWithUpdatedHeight(gson.fromJson(jsonElement, CmsImage.class)));
        }else{
            return null;
        }
        // The redirection comes from storyType, else from type, else from a destinationUrl turned
        // into a plain link; with none of these the story has no redirection.
        JsonObject consumeTypeElement = null;
        if (storyObject.get("storyType") != null && !storyObject.get("storyType").isJsonNull()) {
            consumeTypeElement = storyObject.get("storyType").getAsJsonObject();
        } else if (storyObject.get("type") != null && !(storyObject.get("type")).isJsonNull()) {
            consumeTypeElement = storyObject.get("type").getAsJsonObject();
        } else {
            if (storyObject.get("destinationUrl") != null) {
                String url = storyObject.get("destinationUrl").getAsString();
                RedirectionType redirectionType = new RedirectionType();
                redirectionType.setUrl(url);
                redirectionType.setType("link");
                ArrayList<RedirectionType> list = transform.redirectionType == null ? new ArrayList<>() : transform.getRedirectionType();
                list.add(redirectionType);
                transform.setRedirectionType(list);
            }
        }

        if (consumeTypeElement != null) {
            String type = consumeTypeElement.get("type").getAsString();
            // An empty type string leaves the story without a redirection and hides the video
            // button. A youtubeurl type, in any letter case, shows the button.
            if(type!=null && !type.isEmpty()){
                if (!RedirectionTypes.isSupported(type)) {
                    return null;
                }
                RedirectionType redirectionType = new RedirectionType();
                redirectionType.setType(type);
                updateRedirectionType(consumeTypeElement, redirectionType);
                ArrayList<RedirectionType> list = new ArrayList<>();
                list.add(redirectionType);
                transform.setRedirectionType(list);
                if(redirectionType.getType().equalsIgnoreCase("youtubeurl")){
                    transform.setVideoButtonVisibility(View.VISIBLE);
                }else{
                    transform.setVideoButtonVisibility(View.GONE);
                }
            }else{
                transform.setVideoButtonVisibility(View.GONE);
            }
        }
        else{
            transform.setVideoButtonVisibility(View.GONE);
        }

        // The title is read from title, or from headline when title is absent. A shown title also
        // gives the CTA its colour; otherwise the CTA colour defaults to black.
        JsonElement title = storyObject.get(storyObject.get("title")==null?"headline":"title");
        if (title != null && !title.isJsonNull()) {
            ColoredText coloredText = gson.fromJson(title, ColoredText.class);
            if (coloredText != null && coloredText.getText() != null && !coloredText.getText().isEmpty()) {
                transform.setTitle(coloredText);
                transform.setTilteVisibility(View.VISIBLE);
                transform.setCtaColor(transform.getTitle().getColor());
            } else {
                transform.setTitle(new ColoredText("", "#000000"));
                transform.setTilteVisibility(View.GONE);
                transform.setCtaColor("#000000");
            }
        } else {
            transform.setTitle(new ColoredText("", "#000000"));
            transform.setTilteVisibility(View.GONE);
            transform.setCtaColor("#000000");
        }

        // The subtitle is read from subtitle, or from subText when subtitle is absent. Its colour
        // replaces the CTA colour only while that colour is still the black default, for example
        // when there is no title or the title itself is black.
        title = storyObject.get(storyObject.get("subtitle")==null?"subText":"subtitle");
        if (title != null && !title.isJsonNull()) {
            ColoredText coloredText = gson.fromJson(title, ColoredText.class);
            if (coloredText != null && coloredText.getText() != null && !coloredText.getText().isEmpty()) {
                transform.setSubtitle(coloredText);
                transform.setSubTitleVisibility(View.VISIBLE);
                if (transform.getCtaColor() != null && transform.getCtaColor().equals("#000000")) {
                    transform.setCtaColor(transform.getSubtitle().getColor());
                }
            } else {
                transform.setSubtitle(new ColoredText("", "#000000"));
                transform.setSubTitleVisibility(View.GONE);
            }
        } else {
            transform.setSubtitle(new ColoredText("", "#000000"));
            transform.setSubTitleVisibility(View.GONE);
        }

        // A plain callToAction string takes priority over callToActionOne. For callToActionOne the
        // text is used, and its optional type object is handled below.
        if (storyObject.get("callToAction") != null && !storyObject.get("callToAction").isJsonNull()) {
            transform.setCta(storyObject.get("callToAction").getAsString());
            transform.setCtaVisibility(transform.getCta() != null && !transform.getCta().isEmpty() ? View.VISIBLE : View.GONE);
        } else if ((storyObject.get("callToActionOne")) != null && !storyObject.get("callToActionOne").isJsonNull()) {
            transform.setCta(storyObject.get("callToActionOne").getAsJsonObject().get("text").getAsString());
            transform.setCtaVisibility(transform.getCta() != null && !transform.getCta().isEmpty() ? View.VISIBLE : View.GONE);
            JsonElement ctaType = storyObject.get("callToActionOne").getAsJsonObject().get("type");
            if (ctaType != null && ctaType.isJsonObject()) {
                // The secondary type is appended to the list built from storyType or
                // destinationUrl, so the primary target stays first.
                ArrayList<RedirectionType> ctaList = transform.getRedirectionType() == null ? new ArrayList<>() : transform.getRedirectionType();
                addToRedirectionType(ctaType.getAsJsonObject(), ctaList);
                if (!ctaList.isEmpty()) {
                    transform.setRedirectionType(ctaList);
                }
            }
        } else {
            transform.setCtaVisibility(View.GONE);
        }

        //this is for optional CTA2
        transform.setCta2Visibility(View.GONE);
        // A youtubeURL video replaces the whole redirection list with one youtubeurl entry and
        // shows the video button. A video of any other type hides the button, even if the story
        // type had shown it.
        if (storyObject.get("video") != null) {
            JsonObject videoObject = storyObject.get("video").getAsJsonObject();
            if (!videoObject.isJsonNull() && videoObject.get("type") != null && !videoObject.get("type").isJsonNull()  && videoObject.get("type").getAsString().equalsIgnoreCase(YOUTUBE_TYPE)) {
                RedirectionType redirection = new RedirectionType();
                redirection.setType("youtubeurl");
                redirection.setUrl(videoObject.get("url").getAsString());
                ArrayList<RedirectionType> redirections = new ArrayList<>(1);
                redirections.add(redirection);
                transform.setRedirectionType(redirections);
                transform.setVideoButtonVisibility(View.VISIBLE);
            } else {
                transform.setVideoButtonVisibility(View.GONE);
            }
        }

        if (storyObject.get("backgroundColor") != null) {
            transform.setBackgroundColor(storyObject.get("backgroundColor").getAsString());

        }
        // The text container is shown when any of the title, subtitle, CTA or video button is
        // visible.
        if(transform.getTilteVisibility()==View.VISIBLE || transform.getSubTitleVisibility()==View.VISIBLE || transform.getCtaVisibility()==View.VISIBLE || transform.getVideoButtonVisibility()==View.VISIBLE){
            transform.setDescriptionContainerVisibility(View.VISIBLE);
        }else {
            transform.setDescriptionContainerVisibility(View.GONE);
        }
        // At most one top space is shown, and never one when the title is visible: with no title
        // but a subtitle, the subtitle gets the space; with only a CTA, the CTA gets it.
        if(transform.getTilteVisibility()==View.VISIBLE){
            transform.setCtaTopSpaceVisibility(View.GONE);
            transform.setSubtitleTopSpaceVisibility(View.GONE);
        }else if(transform.getSubTitleVisibility()==View.VISIBLE){
            transform.setCtaTopSpaceVisibility(View.GONE);
            transform.setSubtitleTopSpaceVisibility(View.VISIBLE);// since there is no title
        }else if(transform.getCtaVisibility()==View.VISIBLE) {
            transform.setCtaTopSpaceVisibility(View.VISIBLE);; // since there is no title or subtitle
            transform.setSubtitleTopSpaceVisibility(View.GONE);
        } else{
            transform.setCtaTopSpaceVisibility(View.GONE);
            transform.setSubtitleTopSpaceVisibility(View.GONE);
        }
        return transform;
    }

    /**
     * Builds quick links from an array only. Indices count only accepted links, so they stay
     * contiguous from "0".
     */
    List<QuickLinkTransform> getQuickLinkTransformList(JsonElement el, String type) {
        List<QuickLinkTransform> list = new ArrayList<>();
        if (el.isJsonNull() || (!el.isJsonArray())) {
            return list;
        }

        JsonArray array = el.getAsJsonArray();
        int i = 0;
        for (JsonElement e : array) {
            QuickLinkTransform t = getQuickLinkTransform(e, "" + i, type);
            if (t != null) {
                list.add(t);
                i++;
            }
        }
        return list;
    }

    /**
     * A quick link needs a non-null url and a non-null text; its url becomes a single redirection
     * of type link.
     */
    private QuickLinkTransform getQuickLinkTransform(JsonElement el, String storyIndex, String storyType) {
        if (el.isJsonNull() || (!el.isJsonObject())) {

            return null;
        }
        JsonObject object = el.getAsJsonObject();

        QuickLinkTransform transform = new QuickLinkTransform(storyIndex, storyType);
        if (object.get("url").isJsonNull()) {
            return null;
        }
        String url = object.get("url").getAsString();

        RedirectionType type = new RedirectionType();
        type.setUrl(url);
        type.setType("link");
        ArrayList<RedirectionType> list = transform.redirectionType == null ? new ArrayList<>() : transform.getRedirectionType();
        list.add(type);
        transform.setRedirectionType(list);
        if (object.get("text").isJsonNull()) {
            return null;
        }
        transform.setTitle(object.get("text").getAsString());

        return transform;
    }


    /**
     * Returns the optional title followed by one BrandStoryTransform of type "story". The story is
     * added even without an image or video, which is why postProcess checks its image for null.
     * Any value other than JSON null or an object gives an empty list.
     */
    private List<IMasterVOTransform> getBrandStory(JsonElement e) {
        List<IMasterVOTransform> list = new ArrayList<>();
        if (e.isJsonNull()) {
            return list;
        }

        if (e.isJsonObject()) {
            JsonObject object = e.getAsJsonObject();
            JsonElement title = object.get("title");
            if (!title.isJsonNull()) {
                ColoredText coloredText = gson.fromJson(title, ColoredText.class);
                if (coloredText != null && coloredText.getText() != null && !coloredText.getText().isEmpty()) {
                    list.add(coloredText);
                }
            }

            BrandStoryTransform youtube = new BrandStoryTransform(null, "story");
            if (object.get("storyImages") != null) {
                JsonArray array = (object.get("storyImages").getAsJsonArray());
                if (!array.isJsonNull()) {
                    JsonElement element = array.size() > 0 ? array.get(0) : null;
                    if (element != null) {
                        CmsImage image = getImageWithUpdatedHeight(gson.fromJson((array.size() > 0 ? array.get(0) : null), CmsImage.class));
                        youtube.setImage(image);
                    }
                }
            }
            // Only a youtubeURL video sets the link, shows the play icon and adds a youtubeurl
            // redirection; in every other case the icon is hidden.
            JsonObject videoObj = object.get("video") != null ? object.get("video").getAsJsonObject() : null;
            if (videoObj != null && !videoObj.isJsonNull()) {
                if (!videoObj.get("type").isJsonNull() && videoObj.get("type").getAsString().equalsIgnoreCase(YOUTUBE_TYPE)) {
                    String video = videoObj.get("url").getAsString();
                    youtube.setYoutubeLink(video);
                    youtube.setPlayIconVisibility(View.VISIBLE);
                    RedirectionType redirectionType = new RedirectionType();
                    redirectionType.setType("youtubeurl");
                    redirectionType.setUrl(videoObj.get("url").getAsString());
                    ArrayList<RedirectionType> redirectionTypes = new ArrayList<>(1);
                    redirectionTypes.add(redirectionType);
                    youtube.setRedirectionType(redirectionTypes);
                } else {
                    youtube.setPlayIconVisibility(View.GONE);
                }
            } else {
                youtube.setPlayIconVisibility(View.GONE);
            }

            if (object.get("description") != null) {
                youtube.setDescription(object.get("description").getAsString());
            }

            list.add(youtube);
        }
        return list;
    }

    /**
     * Fills the target of a redirection from the first usable key, in a fixed order: pcmData, then
     * externalURL, externalUrl, nnnowURL, nnnowUrl and blogPageURL, then video. A value that is
     * present but empty is still stored and the search goes on, so a later key can overwrite it.
     * With externalURL empty and nnnowUrl "/x", the url ends as "/x". pcmData goes to its own
     * field, not the url.
     */
    private void updateRedirectionType(JsonObject consumeTypeElement, RedirectionType redirectionType) {
        if (consumeTypeElement.get("pcmData")!=null) {
            String url = consumeTypeElement.get("pcmData").getAsString();
            redirectionType.setPcmData(url);
            if (!url.isEmpty())
                return;
        }
        
        if (consumeTypeElement.get("externalURL")!=null) {
            String url = consumeTypeElement.get("externalURL").getAsString();
            redirectionType.setUrl(url);
            if (!url.isEmpty())
                return;
        }
        if (consumeTypeElement.get("externalUrl")!=null) {
            String url = consumeTypeElement.get("externalUrl").getAsString();
            redirectionType.setUrl(url);
            if (!url.isEmpty())
                return;
        }
        if (consumeTypeElement.get("nnnowURL")!=null) {
            String url = consumeTypeElement.get("nnnowURL").getAsString();
            redirectionType.setUrl(url);
            if (!url.isEmpty())
                return;
        }
        if (consumeTypeElement.get("nnnowUrl")!=null) {
            String url = consumeTypeElement.get("nnnowUrl").getAsString();
            redirectionType.setUrl(url);
            if (!url.isEmpty())
                return;
        }
        if (consumeTypeElement.get("blogPageURL")!=null) {
            String url = consumeTypeElement.get("blogPageURL").getAsString();
            redirectionType.setUrl(url);
            if (!url.isEmpty())
                return;
        }
        // Reached only when none of the earlier keys had a non-empty value. A youtubeurl video
        // type, in any letter case, also changes the redirection type.
        if (consumeTypeElement.get("video")!=null) {
            JsonObject obj = consumeTypeElement.get("video").getAsJsonObject();
            if(obj.get("type")!=null){
                if(obj.get("type").getAsString().equalsIgnoreCase("youtubeurl")){
                    redirectionType.setType("youtubeurl");
                }
            }
            if(obj.get("url")!=null) {
                redirectionType.setUrl(obj.get("url").getAsString());
            }
        }
    }


    /**
     * Builds carousel slides from an array only, all sharing the given type. Indices count only
     * accepted slides, so they stay contiguous from "0".
     */
    List<CarousalTransform> getCarousalTransformList(JsonElement el, String type) {

        List<CarousalTransform> list = new ArrayList<>();
        if (el.isJsonNull() || (!el.isJsonArray())) {

            return list;
        }

        JsonArray array = el.getAsJsonArray();
        int i = 0;
        for (JsonElement e : array) {

            CarousalTransform t = getCarousalTransform(e, "" + i, type);
            if (t != null) {
                list.add(t);
                i++;
            }

        }
        return list;
    }

}
