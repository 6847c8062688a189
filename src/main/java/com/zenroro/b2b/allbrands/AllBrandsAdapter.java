/*
 * Backs a brand list view with an alphabetical fast-scroll index and a text filter. The
 * constructor copies the given brands into originalList and currentList. It then builds mapIndex,
 * which maps each section key to its first row, and the sorted sections array from the first
 * letters of the names. getView reads currentList and mapIndex to draw rows and section labels.
 * getFilter's BrandFilter searches originalList, then replaces currentList and the index in
 * publishResults and redraws. Tapping a row wraps the row's tag in a Bundle under "DATA" and
 * dispatches BRAND_ITEM_CLICK_EVENT through the app dispatcher.
 */
package com.zenroro.b2b.allbrands;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.localsearch.LocalSearch;
import com.zenroro.b2b.utils.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AllBrandsAdapter extends ArrayAdapter implements SectionIndexer, Filterable {

    /**
     * Maps a section key to the first currentList index in that section; getView shows a label
     * only on rows whose index is a value here.
     */
    HashMap<String, Integer> mapIndex;
    /**
     * Full list as given to the constructor; filtering always searches this one.
     */
    List<BrandListVOTranform> originalList = new ArrayList<>();
    /**
     * Rows currently shown; getCount, getView and getSectionForPosition all read it.
     */
    List<BrandListVOTranform> currentList = new ArrayList<>();
    String[] sections;
    LayoutInflater inflater;
    private View.OnClickListener listener;
    public static final String BRAND_ITEM_CLICK_EVENT = "BRAND_ITEM_CLICK_EVENT";
    /**
     * Created on the first getFilter call and reused after that.
     */
    private Filter brandFilter;




    public AllBrandsAdapter(Context context, int textViewResourceId, List<BrandListVOTranform> arrayList) {
        super(context, textViewResourceId, arrayList);
        currentList.clear();
        originalList.clear();
        if (arrayList != null) {
            currentList.addAll(arrayList);
            originalList.addAll(arrayList);
        }
        inflater= LayoutInflater.from(context);
        mapIndex = new LinkedHashMap<String, Integer>();

        // Walking from the end means a later put for the same key overwrites an earlier one, so
        // each key ends up with its lowest index. For Apple, Avon, Bose: B gets 2, then A gets 1,
        // then 0, giving {B=2, A=0}. Each brand name must be non-empty, since substring(0, 1) is
        // taken.
        for (int i = currentList.size() - 1; i >= 0; i--) {
            String fruit = currentList.get(i).getBrandName().substring(0, 1);
            // Digits and any other non-letter fold into "#"; letters are upper-cased with
            // Locale.US, so "a" and "A" share a section.
            fruit = (!Character.isDigit(fruit.charAt(0))) ? (Character.isLetter(fruit.charAt(0))) ? fruit.toUpperCase(Locale.US) : "#" : "#";
            mapIndex.put(fruit, i);
        }
        Set<String> sectionLetters = mapIndex.keySet();
        ArrayList<String> sectionList = new ArrayList<>(sectionLetters);
        AppLogger.debug("sectionList",sectionList.toString());
        // The map keeps insertion order, which here follows the reverse walk, so the keys are
        // sorted; "#" sorts ahead of the letters.
        Collections.sort(sectionList);
        sections = new String[sectionList.size()];
        sectionList.toArray(sections);

        AppLogger.debug("mapIndex",mapIndex.toString());
        AppLogger.debug("sections",sections.toString());







        // The tag read here is the AllBrandsEvent that getView sets on each brand row; the blank
        // trailing row gets no listener.
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("DATA", (AllBrandsEvent) v.getTag());
                CoreEvent CoreEvent = new CoreEvent(BRAND_ITEM_CLICK_EVENT, bundle);
                APPNucleus.getmDispatcher().dispatchEvent(CoreEvent);

            }
        };

    }




    public Object[] getSections() { return sections; }

    /**
     * A key missing from the map unboxes to a NullPointerException, and sections is null after a
     * search. Both of these, like an out-of-range section, yield 0.
     */
    public int getPositionForSection(int section) {
        try {
            return mapIndex.get(sections[section]);
        } catch (NullPointerException e){
            return 0;
        } catch (ArrayIndexOutOfBoundsException e) {
            return 0;
        }
    }

    // when list is searched the currentlist may be a filtered one.
    // get the section for that alone
    public int getSectionForPosition(int position) {
        if(currentList == null || currentList.isEmpty()) {
            return 0;
        }

        // getCount adds one blank row past the list, so positions at or beyond the end take the
        // last item's section.
        if (position >= currentList.size()) {
            return (currentList.get(currentList.size() - 1)).getSectionIndex();
        }
        if (position >= 0)
            return currentList.get(position).getSectionIndex();
        else
            return 0;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Positions below the list size are brand rows; the one extra position from getCount falls
        // to the else branch as a blank row.
        if (position < currentList.size()) {
            if (convertView == null) {
                // The layout is picked from the item's view type only when inflating; a recycled
                // view keeps the layout it was made with.
                if (currentList.get(position).getViewType() == BrandListBasePresenter.TYPE_ALL_BRANDS) {
                    v = inflater.inflate(R.layout.list_item_brands, parent, false);
                } else {
                    v = inflater.inflate(R.layout.list_item_brand_search, parent, false);
                }
            }
            LabelTextView tv = (LabelTextView) v.findViewById(R.id.label);
            TextView item = (TextView)v.findViewById(R.id.brandsListItem);
            item.setText(currentList.get(position).getBrandName());
            // Only the first row of each section is a mapIndex value, so only that row shows the
            // letter label: row 0 for "Apple", but not row 1 for "Avon".
            if (mapIndex.containsValue(position)) {
                tv.setVisibility(View.VISIBLE);
                String str = currentList.get(position).getBrandName().substring(0, 1).toUpperCase(Locale.US);
                str = (Character.isLetter(str.charAt(0))) ? str.toUpperCase(Locale.US) : "#";
                tv.setText(str);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item.getLayoutParams();
                params.setMargins((int) getContext().getResources().getDimension(R.dimen.all_brands_text_with_label_left_margin), 0, 0, 0);
                item.setLayoutParams(params);

            } else {
                tv.setVisibility(View.GONE);
                // The sizes differ when a search has narrowed the list. Unlabelled rows then use
                // the without-label left margin; on the full list they keep the with-label margin.
                if(originalList.size()!=currentList.size()) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item.getLayoutParams();
                    params.setMargins((int) getContext().getResources().getDimension(R.dimen.all_brands_text_without_label_left_margin), 0, 0, 0);
                    item.setLayoutParams(params);
                } else {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item.getLayoutParams();
                    params.setMargins((int) getContext().getResources().getDimension(R.dimen.all_brands_text_with_label_left_margin), 0, 0, 0);
                    item.setLayoutParams(params);
                }
            }

            // The tag carries the name, url and legal brand names for the click listener to
            // forward.
            item.setTag(new AllBrandsEvent(currentList.get(position).getBrandName(),currentList.get(position).getUrl(), currentList.get(position).getLegalBrandNames()));
            item.setOnClickListener(listener);
        } else {

            if (convertView == null) {
                // Here position equals currentList.size(), so position-1 is the last brand, and
                // its type decides the layout of the blank row.
                if (currentList.get(position-1).getViewType() == BrandListBasePresenter.TYPE_ALL_BRANDS) {
                    v = inflater.inflate(R.layout.list_item_brands, parent, false);
                } else {
                    v = inflater.inflate(R.layout.list_item_brand_search, parent, false);
                }
            }

            LabelTextView tv = (LabelTextView) v.findViewById(R.id.label);
            TextView item = (TextView)v.findViewById(R.id.brandsListItem);
            item.setText("");
            tv.setVisibility(View.GONE);
            item.setOnClickListener(null);
        }
        return v;

    }

    @Override
    public int getCount() {
        // One extra row follows the brands; an empty list shows no rows at all.
        if(currentList.size()>0) {
            return (currentList.size()+1);
        } else {
            return 0;
        }

    }

    @Override
    public Filter getFilter() {
        if (brandFilter == null) {
            brandFilter = new BrandFilter();
        }
        return brandFilter;
    }

    private class BrandFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null, empty or blank input returns the full originalList without searching.
            if(constraint == null
                    || constraint.length() < 1
                    ||constraint.toString().trim().length()==0) {
                results.values = originalList;
                results.count = originalList.size();
            } else {
                String mConstraint = constraint.toString();
                LocalSearch<BrandListVOTranform> localSearch = new LocalSearch<>();
                // Android's Filter runs this method on a worker thread, so updateIndex changes
                // mapIndex and the items' section indexes before publishResults runs.
                List<BrandListVOTranform> nMatchList = localSearch.performFilter(mConstraint, originalList);
                // Gives each match a section index counted within the matches only, which
                // getSectionForPosition then reads.
                nMatchList = updateIndex(nMatchList);
                results.values = nMatchList;
                results.count = nMatchList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // results.values is either originalList or a new list, never currentList, so clearing
            // first does not empty the source.
            currentList.clear();
            currentList.addAll((List<BrandListVOTranform>) results.values);
            // The index is dropped for every result. After a non-blank search, mapIndex stays
            // empty and sections stays null, so no row shows a label and getPositionForSection
            // returns 0.
            mapIndex.clear();
            sections = null;
            // Only a non-null blank constraint rebuilds the full index, here from each item's
            // stored sectionKey, and rewrites every section index. A null constraint leaves the
            // index empty.
            if(constraint!=null&&constraint.toString().trim().length()==0) {
                for (int i = currentList.size() - 1; i >= 0; i--) {
                    mapIndex.put(currentList.get(i).getSectionKey(), i);
                }
                Set<String> sectionLetters = mapIndex.keySet();
                ArrayList<String> sectionList = new ArrayList<>(sectionLetters);
                AppLogger.debug("sectionList", sectionList.toString());
                Collections.sort(sectionList);
                sections = new String[sectionList.size()];
                sectionList.toArray(sections);
                for(BrandListVOTranform tVo : currentList) {
                    tVo.setSectionIndex(getSectionNumber(sections, tVo.getSectionKey()));
                }
            }

            notifyDataSetChanged();
        }

        /**
         * Linear, case-insensitive lookup; a key not in the array falls back to section 0.
         */
        private int getSectionNumber(String[] sections, String sectionKey) {
            int result = 0;

            for (int i = 0, len = sections.length; i < len; i++) {
                if (sections[i].equalsIgnoreCase(sectionKey)) {
                    result = i;
                    break;
                }
            }

            return result;
        }
    }



    /**
     * Rebuilds mapIndex from the matches and returns them in the same order, with section indexes
     * counted within the matches. For Bose, Brio, Canon the sections are [B, C] and the indexes
     * are 0, 0, 1. The sorted array stays local, so the sections field is not changed.
     */
    private List<BrandListVOTranform> updateIndex(List<BrandListVOTranform> list) {
        List<BrandListVOTranform> listSorted = new ArrayList<>();

        mapIndex.clear();
        for (int i = list.size() - 1; i >= 0; i--) {
            // could use charAt instead
            String fruit = list.get(i).getBrandName().substring(0, 1).toUpperCase(Locale.US);
            if (!Character.isDigit(fruit.charAt(0)) && Character.isLetter(fruit.charAt(0)))
                mapIndex.put(fruit, i);
            else
                mapIndex.put("#", i);
        }

		/*
         * get sections as an array or else you'll get an error of
		 * java.lang.ClassCastException
		 */
        String[] sectionsArr = new String[mapIndex.keySet().size()];

        // save all the sections in our sections array from map
        Set<String> sectionLetters = mapIndex.keySet();

        // sort the sections if user has unsorted items in the search list
        ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
        Collections.sort(sectionList);
        sectionList.toArray(sectionsArr);

        // assign each item its section index
        for(BrandListVOTranform item : list) {
            // setSectionIndex changes the item objects themselves; the blank-constraint branch of
            // publishResults later rewrites them for the full list.
            item.setSectionIndex(getSectionNumber(sectionsArr, item.getSectionKey()));
            listSorted.add(item);
        }
        return listSorted;
    }

    /**
     * Same lookup as BrandFilter's: the first case-insensitive match, or 0 when none matches.
     */
    private int getSectionNumber(String[] sectionsArr, String sectionKey) {
        int result = 0;

        for (int i = 0, len = sectionsArr.length; i < len; i++) {
            if (sectionsArr[i].equalsIgnoreCase(sectionKey)) {
                result = i;
                break;
            }
        }

        return result;
    }

}
