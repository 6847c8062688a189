/*
 * Performs the address list operations behind the presenter on the scheduler it is given. process
 * switches on the argument type: 20 fetches, 21 adds, 22 edits, 23 deletes and 24 sets the default
 * address. The add, edit, delete and default cases patch the inherited result list together with
 * the raw address list held in the arguments, and they try to keep both lists in the same order.
 * For view type 49 those cases end with a fresh server fetch that replaces the patched list. Every
 * fetch also pushes the returned account data into UserSession.
 */
package address;

import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.model.MyAddressVO;

import java.util.ArrayList;
import java.util.List;

import account.AuthManager;
import account.UserSession;
import com.zenroro.b2b.core.APPNucleus;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscriber;

public class AddressListInteractor extends AbstractProcessor<List<MyAddressVO>,MyAddressArguments> {
    public AddressListInteractor(MyAddressArguments accountArguments, Scheduler scheduler, Subscriber<List<MyAddressVO>> subscriber) {
        super(accountArguments, scheduler, subscriber);
    }

    private List<MyAddressVO> fetchAddressList() throws InteractionException {
        // Loads account details for the current access token and stores them in the session before
        // converting them.
        Response<MyAccountResponse> call = execute(APPNucleus.getUiAPIClient().getNewAccountDetails(AuthManager.getInstance().getAccessToken(),false,false));

        UserSession.getInstance().updateAccountData(call.body().getData(),false);
        // When the data or its address list is null, toViewModels throws a NullPointerException
        // and the result is an empty list, which the presenter then reports as error type 2.
        try {
            result = toViewModels(call.body().getData().getAddress(), 48);
        }catch (NullPointerException ex){
            result = new ArrayList<>();
        }
        return result;
    }
    private List<MyAddressVO> fetchAddressListForItem(String itemId) throws InteractionException {
        Response<MyAccountResponse> call = execute(APPNucleus.getUiAPIClient().getNewAccountDetails(AuthManager.getInstance().getAccessToken(),true,false));

        UserSession.getInstance().updateAccountData(call.body().getData(),false);
        try {
            result = toViewModels(call.body().getData().getAddress(), 49);
        }catch (NullPointerException ex){
            result = new ArrayList<>();
        }
        return result;

    }

    /**
     * Removes the entry whose id matches from both lists. It first tries the index found in
     * result, assuming the raw list is parallel; otherwise it searches the raw list and skips null
     * entries. Example: with result ids [a,b,c] and id b, position is 1, and if addressList[1] is
     * b it is removed directly.
     */
    private void removeAddress(final List<MyAddressVO> result, List<AccShippingAddress> addressList, String id) {
        if(result==null){
            return;
        }

        int position = result.size();
        for (int i =0;i<result.size();i++){
            if(result.get(i).getAddressId().equals(id)){
                position = i;
                result.remove(position);
                break;
            }
        }
        if(addressList==null)return;
        if(addressList.get(position).getAddressId().equals(id)){
            addressList.remove(position);
        }else {

            AccShippingAddress address = null;
            for (int i =0;i<addressList.size();i++){
                address = addressList.get(i);
                if(address!=null && address.getAddressId().equals(id))
                {
                    addressList.remove(address);
                    break;
                }
            }
        }
    }

    /**
     * Replaces in place without changing the order. Example: with [a,b,c] and oldId b, inserting
     * at 1 gives [a,new,b,c], and removing index 2 leaves [a,new,c]. The raw list gets the same
     * treatment, either at the same index or at the index found by searching.
     */
    private void replaceAddress( final List<MyAddressVO> result,String oldId, MyAddressVO address, final List<AccShippingAddress> rawlist) {
        int position = result.size();
        for (int i =0;i<result.size();i++){
            if(result.get(i).getAddressId().equals(oldId)){
                position = i;
                result.add(position,address);
                result.remove(position + 1);
                break;
            }
        }
        if(rawlist==null)return;
        if(rawlist.get(position).getAddressId().equals(oldId)){
            rawlist.add(position,address.getRaw());
            rawlist.remove(position + 1);
        }else {

            AccShippingAddress m = null;
            for (int i =0;i<rawlist.size();i++){
                m = rawlist.get(i);
                if(m!=null && m.getAddressId().equals(oldId))
                {
                    rawlist.add(i,address.getRaw());
                    rawlist.remove(i + 1);
                    break;
                }
            }
        }
    }

    private MyAddressVO toViewModel(AccShippingAddress result, int type){
        return new MyAddressVO(result,type);
    }
    /**
     * Unlike toViewModels, this returns an empty list for null input, drops null entries and
     * always uses view type 50.
     */
    private List<MyAddressVO> wrapAddressList(List<AccShippingAddress> address){
        List<MyAddressVO> list = new ArrayList<>();
        if(address==null){
            return list;
        }

        for (AccShippingAddress m : address){
            if(m!=null)
            list.add(new MyAddressVO(m,50));

        }
        return list;
    }
    private List<MyAddressVO> toViewModels(List<AccShippingAddress> list,int type) {
        List<MyAddressVO> model = new ArrayList<>();
        for (AccShippingAddress m : list){
            model.add(new MyAddressVO(m,type));
        }
        return model;
    }

    @Override
    protected  List<MyAddressVO> process(MyAddressArguments accountArguments) throws InteractionException {
        Response<AccShippingAddress> call;



        // Any other type leaves result unchanged and returns it as it is.
        switch (accountArguments.getType()){
            case 20 :
                //fetch viewModels
                if(accountArguments.getViewType()==48)
                    result = fetchAddressList();
                else if(accountArguments.getViewType()==49) {
                    result = fetchAddressListForItem(accountArguments.getItemId());
                }
                else
                    result = wrapAddressList(accountArguments.getAddressList());
                break;
            case 21:
                // add
                if(result==null){
                    result = new ArrayList<>();
                }
                // Adds go to index 0 of both lists, so a new address is shown first.
                result.add(0,toViewModel(accountArguments.getUpdateBody(),accountArguments.getViewType()));
                if(accountArguments.getAddressList()!=null)
                    accountArguments.getAddressList().add(0,accountArguments.getUpdateBody());
                if(accountArguments.getViewType()==49) {
                    result = fetchAddressListForItem(accountArguments.getItemId());
                   }

                break;
            case  22:
                // edit: drop the old entry and put the updated one first
                removeAddress(result,accountArguments.getAddressList(),accountArguments.getAddressId());
                result.add(0,new MyAddressVO(accountArguments.getUpdateBody(),accountArguments.getViewType()));
                if(accountArguments.getAddressList()!=null)
                    accountArguments.getAddressList().add(0,accountArguments.getUpdateBody());
                if(accountArguments.getViewType()==49)
                {
                    result = fetchAddressListForItem(accountArguments.getItemId());

                }

                break;
             case 23:
                 // delete
                 execute(APPNucleus.getUiAPIClient().deleteAddress(AuthManager.getInstance().getAccessToken(), accountArguments.getAddressId()));
                 removeAddress(result, accountArguments.getAddressList(), accountArguments.getAddressId());
                 if (accountArguments.getViewType() == 49)
                     result = fetchAddressListForItem(accountArguments.getItemId());
                 break;

            case 24:
                // set as default
                call = execute(APPNucleus.getUiAPIClient().updateDefaultAddress(AuthManager.getInstance().getAccessToken(), accountArguments.getAddressId()));
                // The requested id is copied onto the returned address so the replacement entry
                // matches the id being replaced.
                call.body().setAddressId(accountArguments.getAddressId());
                // The old default is cleared in both lists before the chosen entry is replaced
                // with the server's copy.
                clearDefaultAddress(result,accountArguments.getAddressList());
                replaceAddress(result,accountArguments.getAddressId(),new MyAddressVO(call.body(),accountArguments.getViewType()),accountArguments.getAddressList());

                if(accountArguments.getViewType()==49) {
                    result = fetchAddressListForItem(accountArguments.getItemId());
                }

                break;
        }

        return result;
    }

    /**
     * Stops at the first default entry in each list. On the view model it resets both flags, the
     * raw object's flags and the display string. In the raw list only the two flags are reset.
     */
    private void clearDefaultAddress(final List<MyAddressVO> result, List<AccShippingAddress> addressList) {
       for (int i = 0;i<result.size();i++) {

           if(result.get(i).isDefault())
           {
               result.get(i).setDefault(false);
               result.get(i).getRaw().setDefault(false);
               result.get(i).getRaw().setIsDefault(false);
               result.get(i).setDefaultString("");
               break;
           }
       }
        if(addressList==null)return;

        for (AccShippingAddress ad : addressList)
        {
            if(ad.getIsDefault())
            {
                ad.setDefault(false);
                ad.setIsDefault(false);

                break;
            }
        }
    }
}
