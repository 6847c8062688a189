/*
 * Fills a MyAccountVO from the account response. It keeps the existing home page VO or creates
 * one, and adds three default menu entries when it has none. It then sets the display name, first
 * phone number, first email, raw address, saved cards and user info. Saved cards go through
 * CardTransformer together with the VO's current payment methods list.
 */
package com.zenroro.b2b.myaccount;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.model.myaccount.newaccount.Data;
import com.zenroro.b2b.model.myaccount.newaccount.Email;
import com.zenroro.b2b.model.myaccount.newaccount.MobileNumber;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.myaccount.model.MyAccountHomeVO;
import com.zenroro.b2b.myaccount.model.MyAccountVO;
import com.zenroro.b2b.pdp.productdetails.ProductInfoVOTransform;

import java.util.ArrayList;
import java.util.List;

public class MyAccountTransformer extends AbstractTransformer<MyAccountVO, MyAccountResponse, Void> {

    private final CardTransformer cardTransformer = new CardTransformer();

    @Override
    public void transform(MyAccountVO base, MyAccountResponse data, Void request) {
        // Reusing the existing page means menu items set on an earlier transform are kept rather
        // than rebuilt.
        MyAccountHomeVO homeVO = base.getMainPage() == null ? new MyAccountHomeVO(null, null, null) : base.getMainPage();
        if(!homeVO.hasItems()){
            List<ProductInfoVOTransform> productInfoVOS = new ArrayList<>();
            productInfoVOS.add(new ProductInfoVOTransform("My Information", R.drawable.icon_my_info));
            productInfoVOS.add(new ProductInfoVOTransform("My Address", R.drawable.icon_my_address));
            productInfoVOS.add(new ProductInfoVOTransform("Payment Methods", R.drawable.icon_my_payment));
            homeVO.setItems(productInfoVOS);
        }

        // The first name is always followed by a space. For example, "Ana", no middle name and
        // "Lee" gives "Ana Lee", while a first name alone gives "Ana ". A null first name becomes
        // the text "null " through string concatenation.
        String userName = data.getData().getUserInfo().getFirstName() + " ";
        if (data.getData().getUserInfo().getMiddleName() != null){
            userName += data.getData().getUserInfo().getMiddleName() + " ";
        }
        if (data.getData().getUserInfo().getLastName() != null){
            userName += data.getData().getUserInfo().getLastName();
        }
        homeVO.setUserName(userName);
        // Only the first number is used, with an empty string when the list is empty; a null list
        // throws here.
        homeVO.setPhoneNumber(((Data) data.getData()).getMobileNumbers().size() > 0 ? ((MobileNumber) ((Data) data.getData()).getMobileNumbers().get(0)).getPhoneNumber() : "");
        // The email follows the same first-entry rule and falls back to an empty string.
        base.setEmail(((Data) data.getData()).getEmails().size() > 0 ? ((Email) ((Data) data.getData()).getEmails().get(0)).getEmailID() : "");
        base.setMainPage(homeVO);
        base.setRawAddress(((Data) data.getData()).getAddress());
        base.setSavedCardList(cardTransformer.transform(base.getPaymentMethodsVOList(), ((Data) data.getData()).getSavedCards()));
        base.setUserInfo(data.getData().getUserInfo());
    }
}
