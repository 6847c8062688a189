/*
 * Fetches brands over the API and turns them into sorted BrandListVOTranform rows with section
 * indexes. process returns the cached result when there is one. Otherwise it picks the all-brands
 * or store-locator endpoint by argument and passes the response body to the matching transform.
 * Each transform sorts the input and collects the first-letter section keys in mapIndex. It sorts
 * those keys into an array, gives every row its position in that array, then sorts the rows
 * case-insensitively by name.
 */
package com.zenroro.b2b.allbrands;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import rx.Scheduler;
import rx.Subscriber;

public class BrandListInteractor extends AbstractProcessor<List<BrandListVOTranform>, Integer> {

    /**
     * Reused across calls and cleared each time; only its key set, the distinct section keys, is
     * read.
     */
    HashMap<String, Integer> mapIndex;

    public BrandListInteractor(Integer anObject, Scheduler scheduler, Subscriber<List<BrandListVOTranform>> subscriber) {
        super(anObject, scheduler, subscriber);
    }

    protected List<BrandListVOTranform> transform(BrandList obj) {
        List<BrandListVOTranform> brands = new ArrayList<>();
        if(obj==null) return brands;
        if(obj.getData() == null) return brands;
        List<BrandDetails> brandList = obj.getData().getBrandList();
        if(brandList ==null ) return brands;
        // Sorts the fetched list in place by BrandDetails' own ordering before sections are
        // computed. Each brand name must be non-empty, since its first character is taken.
        Collections.sort(brandList);
        if(mapIndex == null) {
            mapIndex = new LinkedHashMap<String, Integer>();
        } else {
            mapIndex.clear();
        }
        // Walking backwards leaves each key with its first index, though only the keys are used
        // afterwards.
        for(int i=brandList.size()-1; i>=0; i--) {
            String mSectionKey = brandList.get(i).getBrandName().substring(0, 1);
            // Non-letters, digits included, go under "#".
            mapIndex.put(Character.isLetter(mSectionKey.charAt(0)) ?
                    mSectionKey.toUpperCase(Locale.US) : "#", i);
        }




        String[] sections = new String[mapIndex.keySet().size()];

        Set<String> sectionLetters = mapIndex.keySet();

        ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
        Collections.sort(sectionList);
        sectionList.toArray(sections);
        // Example: apple, Bose, 3M give the sections [#, A, B], so 3M gets 0, apple 1 and Bose 2.
        for(int i= 0, len = brandList.size(); i<len; i++) {
            String itemStr = brandList.get(i).getBrandName();
            String mSectionKey = itemStr.substring(0, 1);
            mSectionKey = Character.isDigit(mSectionKey.charAt(0)) ?
                    "#" : Character.isLetter(mSectionKey.charAt(0)) ?
                    mSectionKey.toUpperCase(Locale.US) : "#";
            BrandListVOTranform item = new BrandListVOTranform(brandList.get(i), getSectionNumber(sections, mSectionKey),true);

            brands.add(item);
        }

        // This final case-insensitive sort by name reorders the rows, but each row keeps the
        // section index already stored.
        Collections.sort(brands);

        return brands;
    }

    protected List<BrandListVOTranform> transform(List<BrandSearchItem> obj) {
        List<BrandListVOTranform> brands = new ArrayList<>();
        if(obj==null) return brands;
        // Search items are sorted in place and keyed by parent brand, which must be non-empty.
        Collections.sort(obj);
        if(mapIndex == null) {
            mapIndex = new LinkedHashMap<String, Integer>();
        } else {
            mapIndex.clear();
        }
        for(int i=obj.size()-1; i>=0; i--) {
            String mSectionKey = obj.get(i).getParentBrand().substring(0, 1);
            mapIndex.put((!Character.isDigit(mSectionKey.charAt(0))) ?
                    (Character.isLetter(mSectionKey.charAt(0))) ? mSectionKey.toUpperCase(Locale.US) : "#" : "#", i);
        }

        String[] sections = new String[mapIndex.keySet().size()];

        Set<String> sectionLetters = mapIndex.keySet();

        ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
        Collections.sort(sectionList);
        sectionList.toArray(sections);
        for(int i= 0, len = obj.size(); i<len; i++) {
            String itemStr = obj.get(i).getParentBrand();
            String mSectionKey = itemStr.substring(0, 1);
            mSectionKey = (!Character.isDigit(mSectionKey.charAt(0))) ?
                    (Character.isLetter(mSectionKey.charAt(0))) ? mSectionKey.toUpperCase(Locale.US) : "#" : "#";
            BrandListVOTranform item = new BrandListVOTranform(obj.get(i), getSectionNumber(sections, mSectionKey),true);

            brands.add(item);
        }

        Collections.sort(brands);

        return brands;
    }

    @Override
    protected List<BrandListVOTranform> process(Integer anObject) throws InteractionException {
        // A result already held is returned without another network call.
        if(result !=null) {
            return result;
        }

        // Any argument other than TYPE_ALL_BRANDS takes the store-locator branch.
        if(anObject.equals(BrandListBasePresenter.TYPE_ALL_BRANDS)){
            // all brands page
            retrofit2.Response<BrandList> response = execute(APPNucleus.getUiAPIClient().getAllBrands());
            return transform(response.body());
        } else {
            // search brand page
            retrofit2.Response<BrandSearchResponse> response = execute(APPNucleus.getUiAPIClient().getBrandsForStoreLocator());
            // The body's data is cast to a list of BrandSearchItem; a null list yields an empty
            // result.
            return transform((List<BrandSearchItem>) response.body().getData());
        }

    }

    /**
     * Index of the first section equal to the key, ignoring case, or 0 when none matches.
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
