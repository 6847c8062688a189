/*
 * Bundles one mail trigger about an exchange: template, sender, recipient and bcc lists, subject,
 * the ExchangeInitiateData payload, a message and a mode. Values are set only through the
 * constructor, and there are no getters.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes.model;

import java.util.ArrayList;

public class MailTriggerExchangeRequest {

    private String templateId;

    private String from;

    private ArrayList<String> to;

    private ArrayList<String> bcc;

    private String subject;

    private ExchangeInitiateData data;

    private String message;

    private String mode;


    /**
     * The lists are stored as passed, not copied, so later edits to them also change this request.
     */
    public MailTriggerExchangeRequest(String templateId, String from, ArrayList<String> to, ArrayList<String> bcc, String subject, ExchangeInitiateData data, String message, String mode) {
        this.templateId = templateId;
        this.from = from;
        this.to = to;
        this.bcc = bcc;
        this.subject=subject;
        this.data=data;
        this.message=message;
        this.mode=mode;
    }
}
