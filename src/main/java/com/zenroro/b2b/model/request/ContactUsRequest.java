package com.zenroro.b2b.model.request;

public class ContactUsRequest {
}
