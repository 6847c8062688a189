/*
 * Turns a URL type into a redirection only when its lower-cased type is in the supported list. It
 * copies the type as given plus its PCM data, and a missing or other type gives null.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.model.UrlType;

import java.util.Arrays;

public class MasterRedirectionMapper extends Mapper<UrlType, RedirectionType> {

    private static final String[] SUPPORTED_TYPES = new String[]{"externalurl", "externalURL", "internalblog", "brand", "video", "collection", "product", "externalblog", "social", "nnnowurl", "style"};

    @Override
    public RedirectionType map(UrlType value) {

        // Only the input is lower-cased, so "ExternalURL" matches "externalurl" while the result
        // keeps the original casing.
        if (value.getType() != null && Arrays.asList(SUPPORTED_TYPES).contains(value.getType().toLowerCase())) {
            RedirectionType type = new RedirectionType();
            type.setType(value.getType());
            type.setPcmData(value.getPcmData());
            return type;
        }
        return null;
    }

    @Override
    public UrlType reverseMap(RedirectionType value) {
        throw new UnsupportedOperationException();
    }

}
