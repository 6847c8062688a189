/*
 * Runs one address request per call on the scheduler it is given and hands the resulting list of
 * MyAddressVO to the subscriber. The request type picks the work. A show request builds the list
 * from the account API or from the addresses passed in. Add, update, delete and make-default
 * requests edit the inherited result list in place, and delete and make-default call the API
 * first. Each edit also updates the raw AccShippingAddress list inside the arguments, so that list
 * stays in step with the view list. For the returns view, every edit is followed by a fresh fetch
 * that replaces the locally edited list.
 */
package com.zenroro.b2b.myaccount.chooseaddress;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.myaccount.newaccount.Data;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.model.MyAddressVO;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.MyAccountManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class ChooseAddressInteractor extends AbstractProcessor<List<MyAddressVO>, MyAddressArguments> {
    public ChooseAddressInteractor(MyAddressArguments args, Scheduler on, Subscriber<List<MyAddressVO>> callback) {
        super(args, on, callback);
    }

    @Override
    protected List<MyAddressVO> process(MyAddressArguments source) throws InteractionException {
        Response<AccShippingAddress> response;
        // types: 20 show, 21 add, 22 update, 23 delete, 24 make default
        // view types: 48 checkout, 49 returns, 50 my account
        switch (source.getType()) {
            case 20:
                // Checkout and returns lists come from the server; any other view type converts
                // the list carried in the arguments, as view type 50.
                if(source.getViewType() == 48) {
                    result = getCheckoutAddressList();
                } else
                if(source.getViewType() == 49)  {
                    result = getReturnsAddressList();
                } else {
                    result = transform(source.getAddressList());
                }
                break;
            case 21:
                // result can be null if no list was built yet; the new address goes to index 0 of
                // both lists so it shows first.
                if (result == null) result = new ArrayList<>();
                result.add(0, transform(source.getUpdateBody(), source.getViewType()));
                if (source.getAddressList() != null) source.getAddressList().add(0, source.getUpdateBody());

                if(source.getViewType() == 49)  {
                    result = getReturnsAddressList();
                }
                break;

            case 22:
                // Removing and then adding at the front moves an edited address to the top: [A, B,
                // C] with B edited becomes [B', A, C].
                remove(result, source.getAddressList(), source.getAddressId());
                result.add(0, new MyAddressVO(source.getUpdateBody(), source.getViewType()));
                if (source.getAddressList() != null)
                    source.getAddressList().add(0, source.getUpdateBody());

                if(source.getViewType() == 49)  {
                    result = getReturnsAddressList();
                }
                break;
            case 23:
                // If execute throws, the removal below never runs, so the local lists stay as they
                // were.
                execute(APPNucleus.getUiAPIClient().deleteAddress(AuthenticationManager.getInstance().getAccessToken(), source.getAddressId()));
                remove(result, source.getAddressList(), source.getAddressId());

                if(source.getViewType() == 49)  {
                    result = getReturnsAddressList();
                }
                break;
            case 24:
                response = execute(APPNucleus.getUiAPIClient().updateDefaultAddress(AuthenticationManager.getInstance().getAccessToken(), source.getAddressId()));
                AccShippingAddress address = response.body();
                // The body's id is set to the requested id so the new VO carries the same id as
                // the entry that replace swaps out.
                address.setAddressId(source.getAddressId());

                // Clears the old default in both lists before the new address is swapped in.
                unDefaultIfAny(result, source.getAddressList());

                replace(result, source.getAddressId(), new MyAddressVO(response.body(), source.getViewType()), source.getAddressList());

                if(source.getViewType() == 49)  {
                    result = getReturnsAddressList();
                }
                break;
        }
        return result;
    }

    private List<MyAddressVO> getReturnsAddressList() throws InteractionException {
        Response<MyAccountResponse> response;
        response = execute(APPNucleus.getUiAPIClient().getNewAccountDetails(AuthenticationManager.getInstance().getAccessToken(), true, false));
        // The account data is stored in MyAccountManager before the list is built from it.
        MyAccountManager.getInstance().setMyAccount(response.body().getData(), false);
            try {
                Data accounts = (Data) response.body().getData();
                result = transform(accounts.getAddress(), 49);
            } catch (NullPointerException exception) {
                result = new ArrayList<>();
            }
        return result;
    }

    private List<MyAddressVO> getCheckoutAddressList() throws InteractionException {
        Response<MyAccountResponse> response;
        response = execute(APPNucleus.getUiAPIClient().getNewAccountDetails(AuthenticationManager.getInstance().getAccessToken(), false, false));
        MyAccountManager.getInstance().setMyAccount(response.body().getData(), false);
            try {
                Data accounts = (Data) response.body().getData();
                result = transform(accounts.getAddress(), 48);
            } catch (NullPointerException exception) {
                result = new ArrayList<>();
            }
        return result;
    }

    /**
     * Only the first default entry found in each list is cleared. A VO clears its own flag, both
     * flags on its raw address and its default label, while a raw address clears its two flags.
     */
    private void unDefaultIfAny(List<MyAddressVO> myAddressList, List<AccShippingAddress> address) {
        for (MyAddressVO vo : myAddressList) {
            if (vo.isDefault()) {
                vo.setDefault(false);
                vo.getRaw().setDefault(false);
                vo.getRaw().setIsDefault(false);
                vo.setDefaultString("");
                break;
            }
        }

        if (address != null) {
            for (AccShippingAddress vo : address) {
                if (vo.getIsDefault()) {
                    vo.setDefault(false);
                    vo.setIsDefault(false);
                    break;
                }
            }
        }
    }

    private void replace(List<MyAddressVO> voList, String addressId, MyAddressVO newAddress, List<AccShippingAddress> rawAddress) {
        int index;
        int size = voList.size();
        for (index = 0; index < size; index++) {
            if (voList.get(index).getAddressId().equals(addressId)) {
                // Inserting at index and removing index + 1 keeps the position: [A, B, C]
                // replacing B at 1 gives [A, B', B, C] and then [A, B', C].
                voList.add(index, newAddress);
                voList.remove(index + 1);
                break;
            }
        }

        if(rawAddress == null)  return;
        // The raw list is first checked at the same index as the VO list; if the id there differs,
        // for example because the raw list holds nulls, it is searched by id.
        if(!rawAddress.get(index).getAddressId().equals(addressId)) {
            for(int i = 0, rawSize = rawAddress.size(); i < rawSize; i++) {
                AccShippingAddress address = rawAddress.get(i);
                if(address != null) {
                    if(address.getAddressId().equals(addressId)) {
                        rawAddress.add(i, newAddress.getRaw());
                        rawAddress.remove(i + 1);
                        break;
                    }
                }
            }
        } else {
            rawAddress.add(index, newAddress.getRaw());
            rawAddress.remove(index + 1);
        }
    }

    private void remove(List<MyAddressVO> voList, List<AccShippingAddress> rawAddress, String addressId) {
        // A null view list means nothing is loaded yet, so neither list is touched.
        if (voList == null) return;
        int index;
        int size = voList.size();
        for (index = 0; index < size; index++) {
            if (voList.get(index).getAddressId().equals(addressId)) {
                voList.remove(index);
                break;
            }
        }

        if(rawAddress == null)  return;

        if(!rawAddress.get(index).getAddressId().equals(addressId)) {
            for(int i = 0, rawSize = rawAddress.size(); i < rawSize; i++) {
                AccShippingAddress address = rawAddress.get(i);
                if(address != null) {
                    if(address.getAddressId().equals(addressId)) {
                        // Removes by object, not by index, since i was found by its own scan.
                        rawAddress.remove(address);
                        break;
                    }
                }
            }
        } else
            rawAddress.remove(index);
    }

    /**
     * Three overloads: a single address; a list with a given view type, which must be non-null and
     * keeps null entries; and a list tagged 50 that accepts null and skips null entries.
     */
    private MyAddressVO transform(AccShippingAddress source, int viewType) {
        return new MyAddressVO(source, viewType);
    }

    private List<MyAddressVO> transform(List<AccShippingAddress> source, int viewType) {
        List<MyAddressVO> vo = new ArrayList<>();
        for (AccShippingAddress address : source) {
            vo.add(new MyAddressVO(address, viewType));
        }
        return vo;
    }

    private List<MyAddressVO> transform(List<AccShippingAddress> source) {
        List<MyAddressVO> vo = new ArrayList<>();
        if(source == null)  return vo;
        for (AccShippingAddress address : source) {
            if(address != null) {
                vo.add(new MyAddressVO(address, 50));
            }
        }
        return vo;
    }
}
