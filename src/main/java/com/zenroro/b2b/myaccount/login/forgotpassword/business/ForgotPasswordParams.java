/*
 * A parameter type with no fields, so it carries no values.
 */
package com.zenroro.b2b.myaccount.login.forgotpassword.business;

public class ForgotPasswordParams {
}
