/*
 * Builds the contact-us screen from its layout, wires four validated input fields, and turns the
 * Send and back buttons into "SEND_EVENT" and "CLOSE_EVENT" on the app dispatcher. It holds no
 * network logic. The presenter pulls a request through getRequest when it hears the send event,
 * and ContactUsActivity closes on the close event. The help category that the activity sets is
 * kept and sent with the message.
 */
package com.zenroro.b2b.contactus;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.Constants;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.model.request.ContactUsRequest;
import com.zenroro.b2b.views.RegExView;

import java.util.regex.Pattern;

import account.RemoteConfigManager;

/**
 * The contact-us form: each field checks its input, "Send" hands a valid form to the presenter ("SEND_EVENT").
 */
public class ContactUsView extends ProgressView<View> implements RegExView.ValidationListener {

    private RegExView nameField, emailField, phoneField, messageField;
    private TextView helpCategoryText;
    private String helpCategory;

    @Override
    protected int getLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    public View getContentView() {
        return view.findViewById(R.id.form_holder);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        ((TextView) view.findViewById(R.id.tool_bar_title)).setText("Contact Us");
        // The back arrow does not finish the activity itself. It dispatches "CLOSE_EVENT", and
        // ContactUsActivity finishes when it hears it.
        view.findViewById(R.id.tool_bar_back_button).setOnClickListener(v -> APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null)));
        helpCategoryText = view.findViewById(R.id.txt_message);
        nameField = new RegExView(view.findViewById(R.id.name_holder), 1, "Enter your Name, please.", this);
        nameField.getInputLayout().setTextType(0);
        emailField = new RegExView(view.findViewById(R.id.email_holder),
                Pattern.compile("^([a-zA-Z0-9\\+_\\-]+)(\\.[a-zA-Z0-9\\+_\\-]+)*@([a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,6}$"),
                "Enter a valid Email address, please.", "Enter your Email Address, please.", this);
        phoneField = new RegExView(view.findViewById(R.id.phone_holder), Pattern.compile(Constants.PHONE_REG_EX),
                "Enter a valid 10-digit Phone Number, please.", "Enter your Phone number, please.", this);
        messageField = new RegExView(view.findViewById(R.id.input_holder), 1, "Please write your message", this);
        view.findViewById(R.id.submit_button).setOnClickListener(v -> onSendClick());
        String crmPhone = RemoteConfigManager.getInstance().getCrmPhoneNumber();
        View callButton = view.findViewById(R.id.help_cta);
        // The call button shows only when remote config sets it to 1 and gives a non-empty number.
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself.
        if (RemoteConfigManager.getInstance().getContactusCallButton() == 1 && !TextUtils.isEmpty(crmPhone)) {
            callButton.setVisibility(View.VISIBLE);
            callButton.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + crmPhone))));
        } else {
            callButton.setVisibility(View.GONE);
        }
    }

    public void setHelpCategory(String helpCategory) {
        this.helpCategory = helpCategory;
        helpCategoryText.setText(helpCategory);
        // A null or empty category, as when the intent has no "ARGUMENTS", hides the text line.
        helpCategoryText.setVisibility(TextUtils.isEmpty(helpCategory) ? View.GONE : View.VISIBLE);
    }

    void onSendClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("SEND_EVENT", null));
    }

    /**
     * The message to send, or null (each wrong field showing why) when a field is not valid.
     */
    public ContactUsRequest getRequest() {
        // The non-short-circuit &= makes every field validate and show its own error. With && the
        // fields after the first invalid one would show nothing.
        boolean valid = nameField.validate();
        valid &= emailField.validate();
        valid &= phoneField.validate();
        valid &= messageField.validate();
        if (!valid) {
            return null;
        }
        return new ContactUsRequest(nameField.getText2(), emailField.getText2(), phoneField.getText2(),
                helpCategory, messageField.getText2());
    }

    @Override
    public void onTextChanged2(String text2) {
    }

    @Override
    public void onValid() {
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back key to the activity's own handling.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Each field is released before the base view is torn down.
        nameField.onDestroyView();
        emailField.onDestroyView();
        phoneField.onDestroyView();
        messageField.onDestroyView();
        super.onDestroyView();
    }
}
