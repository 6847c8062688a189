/*
 * Turns the server's reply to an added NEFT bank account into a ReturnNeftRequest that carries the
 * submitted bank details plus the id the server keyed them under. Only this direction is
 * supported.
 */
package com.zenroro.b2b.returns.model;

import com.zenroro.b2b.model.orders.returns.ReturnNeftResponse;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.basetemplate.mastertemplate.mapper.Mapper;

import java.util.Map;

public class AddNeftResponseMapper extends Mapper<ReturnNeftResponse,ReturnNeftRequest> {

    public AddNeftResponseMapper() {
    }

    @Override
    public ReturnNeftRequest map(ReturnNeftResponse response) {
        ReturnNeftRequest value = null;
        // Each entry replaces value, so with several entries the one visited last is returned, and
        // an empty map returns null.
        for(Map.Entry<String,ReturnNeftRequest> mapValue : response.getData().response.entrySet()) {

            ReturnNeftRequest request=mapValue.getValue();
            value=new ReturnNeftRequest(
                    request.getCustomerName()
                    ,request.getBankName()
                    ,request.getAccountNature()
                    ,request.getBranchName()
                    ,request.getAccountNumber()
                    ,request.getIfscCode()
                    ,request.getEncrypted());


            // The map key is the only source of the id; the bank fields are copied from the
            // entry's value.
            value.setId(mapValue.getKey());
        }
        return value;
    }

    @Override
    public ReturnNeftResponse reverseMap(ReturnNeftRequest value) {
        throw new UnsupportedOperationException();

    }

}
